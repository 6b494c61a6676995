/*
 * Plays a frame animation from AnimationCache as a scene2d Actor. applyAnimation looks up the
 * AnimationData, builds one ElementNode per frame element and starts a FrameCursor. a(float)
 * advances that cursor into rawFrame and frameIndex. a(SpriteBatch, float) draws
 * nodes[frameIndex], passing each element through combineElements with a snapshot of the actor's
 * own values before drawElement renders it. snapshot, combineElements and drawElement write static
 * scratch objects shared by every instance, so each result must be used before the next call
 * overwrites it; until an animation is applied the cursor is null and both a() methods skip their
 * work.
 */
package com.game.engine.core.animation;

import com.prisavia.unlock.ShapeDrawer;
import com.prisavia.unlock.StageManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ae;
import com.badlogic.gdx.utils.x;

public class AnimationActor extends Actor implements ae {

	/**
	 * Atlases keyed by directory name, static so every actor reuses an atlas that ElementNode has
	 * already fetched.
	 */
	static final x atlasCache = new x();
	
	/**
	 * One region reused by every drawElement call; it is refreshed from the element's region each
	 * time, so flips applied to it never reach the atlas region.
	 */
	private static TextureAtlas.AtlasRegion sharedRegion;

    public static boolean debugDraw = false;
    
    /**
     * Scratch result of snapshot(), valid only until the next snapshot.
     */
    private static final FrameElement tmpElement = new FrameElement(null);
    /**
     * Scratch result of combineElements, overwritten on every call.
     */
    private static final FrameElement tmpResult = new FrameElement(null);
    
	/**
	 * Play mode handed to FrameCursor; 2 wraps around and is what c_ restores.
	 */
	private byte playMode = 2;
	/**
	 * Flip bits passed as snapshot's transMode, so combineElements mirrors the whole frame: 1 on
	 * the x axis, 2 on the y axis, 3 on both.
	 */
	private byte flipMode;
	/**
	 * nodes[i] holds the nodes drawn while the cursor reports frame number i + 1.
	 */
	private ElementNode[][] nodes;

    private Frame[] frames;
    private FrameCursor cursor;
    private AnimationListener listener;
    /**
     * When true, ElementNode combines nested children with their parent element at build time, and
     * drawing skips that step.
     */
    public boolean absolute = false;
    /**
     * Frame number from the cursor, counted from 1 and negative for frames with a negative delay,
     * which are not drawn.
     */
    private short rawFrame = 1;
    private short frameIndex = 0;
    NameResolver nameResolver;
    /**
     * Chooses between advancing by elapsed time and stepping through FrameCursor.adjustIndex.
     */
    public boolean timeBased = true;
    /**
     * Folder of the current animation; ElementNode records atlases under it and the setAnimation
     * overloads reuse it.
     */
    String groupName;

    /**
     * Copies t(), u(), s(), h(), k(), l(), n(), o() and p() into tmpElement's position, size,
     * origin, rotation and scale, with flipMode as its flip bits and argb -1 so it adds no tint;
     * draw uses it as the outermost parent in combineElements.
     */
    private FrameElement snapshot() {
        tmpElement.posX = t();
        tmpElement.posY = u();
        tmpElement.width = s();
        tmpElement.height = h();
        tmpElement.originX = k();
        tmpElement.originY = l();
        tmpElement.rotation = n();
        tmpElement.scaleX = o();
        tmpElement.scaleY = p();
        tmpElement.transMode = flipMode;
        tmpElement.argb = -1;
        return tmpElement;
    }

    /**
     * Draws one combined element: the position is shifted back by k() and l(), the region is
     * copied into sharedRegion and flipped by the element's transMode, and a transformed draw is
     * used only when scale, rotation or a rotated region need it.
     */
    private void drawElement(SpriteBatch batch, FrameElement f, int transMode, float rot, TextureAtlas.AtlasRegion region) {

        String resDir = f.resDir;
        String resName = f.resName;

        float x = f.posX - k();
        float y = f.posY - l();
        float originX = f.originX;
        float originY = f.originY;
        float scaleX = f.scaleX;
        float scaleY = f.scaleY;
        float rotation = f.rotation;
        float width = f.width;
        float height = f.height;
        int argb = f.argb;

        Color oldColor = batch.getColor();
        boolean tint = argb != -1;

        // Only the top byte of argb is used: 0x80 gives 128/255 ≈ 0.502, multiplied into the batch
        // colour's p value, while the other three values pass through.
        if (tint) {
            float alpha = ((argb & 0xff000000) >>> 24) / 255f * oldColor.p;
            batch.setColor(oldColor.s, oldColor.r, oldColor.q, alpha);
        }


        byte transMode2 = f.transMode;
        // Adds 360 - 2*rot: with element rotation 30 and rot 30 the result is 330; the angle is
        // not wrapped, so rotation 30 with rot 0 gives 390.
        if (transMode == 1 || transMode == 2) {
            rotation += 360 - rot - rot;
        }

        // The first call builds sharedRegion from region; later calls copy region and its fields a
        // to k into it instead of allocating.
        if (sharedRegion != null) {
            sharedRegion.setRegion(region);
            sharedRegion.a = region.a;
            sharedRegion.b = region.b;
            sharedRegion.c = region.c;
            sharedRegion.d = region.d;
            sharedRegion.h = region.h;
            sharedRegion.g = region.g;
            sharedRegion.f = region.f;
            sharedRegion.e = region.e;
            sharedRegion.rotate = region.rotate;
            sharedRegion.k = region.k;
        } else {
            sharedRegion = new TextureAtlas.AtlasRegion(region);
        }

        // The flip uses the element's transMode, which combineElements computed by XOR; 0 and
        // other values leave the region unflipped.
        switch (transMode2) {
            case 1:
                sharedRegion.flip(true, false);
                break;
            case 2:
                sharedRegion.flip(false, true);
                break;
            case 3:
                sharedRegion.flip(true, true);
                break;
        }

        region = sharedRegion;

        // The plain draw at (x, y) ignores origin, width and height and uses the region's own
        // size.
        if (scaleX != 1f || scaleY != 1f || rotation != 0f || sharedRegion.rotate) {
            if (sharedRegion.rotate) {
                batch.b(sharedRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            } else {
                batch.a(sharedRegion, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
            }
        } else {
            batch.draw(sharedRegion, x, y);
        }

        if (tint) {
            batch.setColor(oldColor);
        }

    }

    /**
     * Rebuilds nodes for every frame and restarts the cursor; the tick length is
     * StageManager.getDelta() at this moment. A name not in the cache is reported and changes
     * nothing.
     */
    private void applyAnimation(String actionDir, String actionName, byte playMode, NameResolver nameResolver,
                                AnimationListener l, boolean absoluteAnimation) {

        // Assigned before the lookup, so absolute takes the new value even when the name is
        // missing.
        this.absolute = absoluteAnimation;

        AnimationData data = AnimationCache.getAnimation(actionDir, actionName);

        // On a miss every cached key is printed to System.err, and the current nodes and cursor
        // stay as they were.
        if (data == null) {

            System.err.println("ERROR can not find animation : " + actionDir + "|" + actionName + " -------begin");
            for (String name : AnimationCache.getAnimationNames()) {
                System.err.println("---" + name);
            }
            System.err.println("------end");
            return;
        }

        // These fields are set before nodes are built because the ElementNode constructor reads
        // the owner's absolute, groupName and nameResolver.
        this.playMode = playMode;
        this.listener = l;
        this.groupName = actionDir;
        this.nameResolver = nameResolver;

        FrameElement[][] elements = data.elements;

        // Nested animations expand into children inside the ElementNode constructor, so every
        // referenced animation and atlas is fetched here, not at draw time.
        nodes = new ElementNode[elements.length][];
        for (int i = 0; i < elements.length; i++) {
            nodes[i] = new ElementNode[elements[i].length];
            for (int j = 0; j < elements[i].length; j++) {
                nodes[i][j] = new ElementNode(this, elements[i][j], false);
            }
        }

        this.frames = data.frames;
        atlasCache.a();
        // Each frame-map entry lasts StageManager.getDelta() seconds as read now; a later change
        // of that value does not reach this cursor.
        this.cursor = new FrameCursor(StageManager.getDelta(), frames, this.playMode);
        this.cursor.update(0f);

        this.b(data.originX, data.originY);
        this.e(data.width, data.height);
        this.a(data.name);

        String[][] s = data.scripts;
        AnimationCache.getSharedInstance();
        // update(0f) leaves time at 0, so this reads the starting entry; in mode 2, with a first
        // frame of delay 3, rawFrame is 1 and frameIndex 0.
        this.rawFrame = this.cursor.update(0f);
        this.frameIndex = (short) (Math.abs(this.rawFrame) - 1);
    }

    public AnimationActor() {

    }

    /**
     * Field initialisers run first, so the animation is applied with playMode 2, no listener or
     * resolver, and absolute false.
     */
    public AnimationActor(String format, String action) {
        applyAnimation(format, action, this.playMode, this.nameResolver, this.listener, this.absolute);
    }

    /**
     * Restores the field defaults and drops the cursor, so both a() methods do nothing until an
     * animation is applied again; sharedRegion is static, so the next drawElement of any actor
     * rebuilds it.
     */
    @Override
    public void c_() {
        this.playMode = 2;
        this.flipMode = 0;
        this.rawFrame = 1;
        this.frameIndex = 0;
        this.timeBased = true;
        this.cursor = null;
        this.listener = null;
        this.nameResolver = null;
        sharedRegion = null;
        this.frames = null;
        this.groupName = null;

        this.a(Color.m);
        this.b(0, 0, 0, 0);
        this.a((String) null);
    }

    // Places the child element in the parent's space; returns a shared instance
    static FrameElement combineElements(FrameElement parent, FrameElement child) {
        // child may be tmpResult itself, since draw passes an earlier result back in; that works
        // because every child field is read into a local before tmpResult is written.
        float prCx = parent.originX;
        float prCy = parent.originY;
        float scaleX = child.posX;
        float scaleY = child.posY;
        float rotation = child.rotation;
        float scaleX_ = child.scaleX;
        float scaleY_ = child.scaleY;

        // x and y end as the parent origin minus the child origin, and tmpx, tmpy as the child
        // pivot minus the parent origin: parent origin 10, child x 5 and origin 2 give x = 3, tmpx
        // = -3, then x = 8, and with scale 1 and rotation 0, dx = 5.
        float x = prCx + (-scaleX - child.originX);
        float y = -scaleY - child.originY + prCy;

        float tmpx = -x;
        float tmpy = -y;
        x = (scaleX - tmpx);
        y = (scaleY - tmpy);

		float prScaleX = parent.scaleX;
		float prScaleY = parent.scaleY;
        // Parent scale stretches the pivot offset about the parent origin and multiplies into the
        // child scale; with scale 2 in the example above, tmpx = -6 and dx = 2.
        if (prScaleX != 1f || prScaleY != 1f) {
            tmpx *= prScaleX;
            tmpy *= prScaleY;
            scaleX_ *= prScaleX;
            scaleY_ *= prScaleY;
        }

        float dx = x, dy = y;

        float a = parent.rotation;

        // A non-zero parent rotation combines the offset with MathUtils.c(a) and MathUtils.f(a)
        // and adds a to the child's rotation.
        if (a == 0.0f) {
            dx += tmpx;
            dy += tmpy;
        } else {
            float cos = MathUtils.c(a);
            float sin = MathUtils.f(a);
            dy += (tmpy * cos + tmpx * sin);
            rotation += a;
            dx += (tmpx * cos - tmpy * sin);
        }

        float originX = child.originX;
        float originY = child.originY;

        float pWidth = parent.width;
        float pHeight = parent.height;
        float width = child.width;
        float height = child.height;

        tmpResult.width = width;
        tmpResult.height = height;

        // XOR stacks flips, so a flipped child in a parent flipped on the same axis draws
        // unflipped (1 ^ 1 = 0).
        byte transMode = (byte) (parent.transMode);
        transMode ^= (byte) child.transMode;

        tmpResult.transMode = transMode;

        // Mirrors the child inside the parent box: parent width 100, dx 5 and child width 20 give
        // dx 75 in case 1; case 3 flips both axes and keeps the rotation.
        switch (parent.transMode) {
            case 1:
                dx = pWidth - dx - width;
                rotation = 360 - rotation;
                originX = width - originX;
                break;
            case 2:
                dy = pHeight - dy - height;
                rotation = 360 - rotation;
                originY = height - originY;
                break;
            case 3:
                dx = pWidth - dx - width;
                dy = pHeight - dy - height;
                originX = width - originX;
                originY = height - originY;
                break;
        }

        tmpResult.resDir = child.resDir;
        tmpResult.resName = child.resName;
        tmpResult.resType = child.resType;
        tmpResult.scaleX = scaleX_;
        tmpResult.scaleY = scaleY_;

        tmpResult.originX = originX;
        tmpResult.originY = originY;

        tmpResult.posX = parent.posX + dx;
        tmpResult.posY = parent.posY + dy;

        tmpResult.rotation = rotation;
        tmpResult.argb = child.argb;

        return tmpResult;
    }


    /**
     * Shifts the queried point by k() and l() before the base hit test.
     */
    @Override
    public final Actor a(float x, float y, boolean touchable) {
        return super.a(this.k() + x, this.l() + y, touchable);
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        if (cursor != null) {

            // isFinished reads the index left by the previous call; in modes that hold the last
            // frame it stays true, so the listener is called again on every call.
            if (listener != null) {
                if (cursor.isFinished()) {

                    listener.onAnimationEnd(this);
                    // A listener that clears the cursor, for example through c_, ends the call
                    // here.
                    if (cursor == null) {
                        return;
                    }
                }
            }

            // Time-based playback maps accumulated time to an entry; otherwise rawFrame changes
            // only when the cursor has a pending step.
            if (this.timeBased) {
                this.rawFrame = this.cursor.update(delta);
            } else {
               this.rawFrame = (short) cursor.adjustIndex(this.rawFrame);
            }
            this.frameIndex = (short) (Math.abs(this.rawFrame) - 1);

            // hasChanged stores the index, so this branch runs once per new index.
            if (this.cursor.hasChanged()) {
                int frame = this.frameIndex;

                if (AnimationCache.getInstance() != null && frame >= 0 && frames[frame].scripts != null
                        && frames[frame].scripts.length != 0) {
                    String[][] scripts = frames[frame].scripts;
                }
            }
        }
    }

    public final void setListener(AnimationListener l) {
        this.listener = l;
    }

    /**
     * Sets the batch colour from g(), with its p value scaled by parentAlpha, then draws every
     * node of frameIndex; the debugDraw outline is drawn even for hidden frames.
     */
    @Override
    public void a(SpriteBatch batch, float parentAlpha) {

        if (cursor != null) {
            Color col = g();
            batch.setColor(col.s, col.r, col.q, col.p * parentAlpha);

            // Negative raw frames come from frames with a negative delay and draw nothing.
            if (rawFrame >= 0) {

				ElementNode[] nodeElements = nodes[frameIndex];

				for (int i = 0; i < nodeElements.length; i++) {
					boolean multi = nodeElements[i].children != null;

                    // A node with children is a nested animation: its element's argb sets the
                    // alpha for all children. Without absolute, each child is first placed in that
                    // element and then in the snapshot; in absolute mode ElementNode has already
                    // done the first step.
                    if (multi) {
						int argb = nodeElements[i].element.argb;

						boolean tint = false;

                        Color oldColor = batch.getColor();
                        tint = argb != -1;

                        if (tint) {
                            float alpha = ((argb & 0xff000000) >>> 24) / 255f * oldColor.p;
                            batch.setColor(oldColor.s, oldColor.r, oldColor.q, alpha);
                        }

                        ElementNode[] children = nodeElements[i].children;
                        for (int m = 0; m < children.length; m++) {

                            FrameElement e = children[m].element;
                            // The nested call returns tmpResult, which combineElements accepts as
                            // its child.
                            if (!absolute) e = combineElements(nodeElements[i].element, e);
							drawElement(batch, combineElements(snapshot(), e), children[m].transMode,
                                    children[m].rotation, children[m].region);
						}

                        if (tint) {
							batch.setColor(oldColor);
						}
					} else {
						drawElement(batch, combineElements(snapshot(), nodeElements[i].element), nodeElements[i].transMode,
								nodeElements[i].rotation, nodeElements[i].region);
					}
				}
			}


            // The box starts at t() - k()*o() and u() - l()*p(), with size and origin scaled by
            // o() and p(); the rotation is mirrored for a single-axis flip, as in drawElement.
            if (debugDraw) {
                float x = t()-k() * o();
                float y = u()-l() * p();

                float width = s() * o();
                float height = h() * p();
                float origX = k()*o();
                float origY = l()*p();
                float rot = n();
                if (this.flipMode == 1 || this.flipMode == 2)
                    rot = 360 - rot;

                ShapeDrawer.drawOutline(batch, Color.g, x, y, width, height,  origX, origY, rot);
            }

        }
    }

	/**
	 * Keeps the group, resolver, listener and absolute setting, and swaps only the name and play
	 * mode.
	 */
	public final void setAnimation(final String actionName, final byte playMode) {
		applyAnimation(groupName, actionName, playMode, nameResolver, listener, absolute);		
	}
	
	/**
	 * Switches group but keeps the current play mode; atlases of the new nodes are recorded under
	 * the new group.
	 */
	public final void setAnimation(final String groupName, final String actionName) {
		applyAnimation(groupName, actionName, this.playMode, nameResolver, listener, absolute);		
	}
	
	public final void setAnimationName(final String actionName) {
		applyAnimation(groupName, actionName, this.playMode, nameResolver, listener, absolute);
	}
	
	/**
	 * XOR on bit 0 swaps 0 with 1 and 2 with 3, so a vertical flip is kept; false changes nothing.
	 */
	public final void toggleFlip(boolean flip) {
		if (flip) flipMode ^= 1;
	}
}
