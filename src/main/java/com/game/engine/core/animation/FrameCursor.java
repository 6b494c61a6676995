/*
 * Maps elapsed time to a frame number for AnimationActor. The constructor expands frames into
 * frameMap, one entry per tick of each delay. update turns accumulated time into an index under
 * the play mode and returns that entry. isFinished and hasChanged read the index that the last
 * update left, and hasChanged also stores it in lastIndex, which isFinished uses in mode 4.
 */
package com.game.engine.core.animation;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ShortArray;

public final class FrameCursor {

    private float duration;
    private float frameDuration;
    private byte playMode;
    private short[] frameMap;
    private float time;
    private short index;
    private short lastIndex = -1;
    private boolean pendingAdvance = false;

    public FrameCursor(float frame_duration, Frame[] frames, byte playMode) {
        this.frameDuration = frame_duration;
        this.playMode = playMode;
        this.frameMap = buildFrameMap(frames);
        this.duration = this.frameMap.length * frame_duration;
    }

    // Each frame is repeated |delay| times; a non-positive delay stores the frame number negated
    private static short[] buildFrameMap(Frame[] frames) {
        ShortArray animationMap = new ShortArray();

        // Delays 2, 0 and -1 give 1, 1, -3: frame 2 gets no entry and frame 3 one negative entry.
        for (int i = 0; i < frames.length; i++) {
            final int delay = frames[i].delay;
            int frame = i + 1;

            if (delay <= 0) frame *= -1;
            for (int s = 0; s < Math.abs(delay); s++) {
                animationMap.add((short) frame);
            }
        }

        short[] out = new short[animationMap.size];
        System.arraycopy(animationMap.items, 0, out, 0, animationMap.size);
        return out;
    }

    /**
     * Returns raw unless a step is pending; then it returns the next frame number, which past the
     * end wraps to 1 in mode 2 and stays at the last entry in mode 0.
     */
    public final int adjustIndex(int raw) {
        if (pendingAdvance) {
            pendingAdvance = false;
            final int nextFrame = raw + 1;
            if (nextFrame > frameMap.length) {
                switch (playMode) {
                    case 0:
                        return frameMap.length;
                    case 2:
                        return 1;
                }
            }
            return nextFrame;
        }
        return raw;
    }

    public final short update(float delta) {
        short rawFrame = 1;

        short count = (short) frameMap.length;
        // The index comes from the time before delta is added, so each call returns the entry for
        // the previous total; frameDuration 0.1 and time 0.25 give index 2.
        index = (short) ((int) (time / frameDuration));
        time += delta;
        // A single-entry map returns 1 whatever the sign of its entry.
        if (count != 1) {
            switch (this.playMode) {
                case 0:
                    index = (short) Math.min(count - 1, index);
                    break;
                case 1:
                    index = (short) Math.max(count - index - 1, 0);
                    break;
                case 2:
                    index = (short) (index % count);
                    break;
                case 3:
                    index = (short) (count - index % count - 1);
                    break;
                // Ping-pong: with 4 entries the period is 6, and indices 0 to 5 map to 0, 1, 2, 3,
                // 2, 1.
                case 4:
                    index = (short) (index % (count * 2 - 2));
                    if (index >= count) {
                        index = (short) (count - 2 - (index - count));
                    }
                    break;
                case 5:
                    index = (short) MathUtils.c(count - 1);
                    break;
                default:

                    index = (short) Math.min(count - 1, index);
                    break;
            }

            rawFrame = frameMap[index];
        }

        return rawFrame;
    }

    /**
     * Modes 1 and 3 end at index 0, mode 4 when index 1 is reached on the way back, mode 5 never,
     * and every other mode at the last entry.
     */
    public final boolean isFinished() {
        switch (playMode) {
            case 1:
            case 3:
                if (index == 0) return true;
                break;
            case 4:
                if (index == 1 && lastIndex > index) return true;
                break;
            case 5:
                break;
            default:
                if (frameMap.length - 1 == index) return true;
                break;
        }
        return false;
    }

    public final boolean hasChanged() {
        if (lastIndex == (int) index) {
            return false;
        }
        lastIndex = index;
        return true;
    }
}
