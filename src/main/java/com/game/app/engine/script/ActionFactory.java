/*
 * Turns one scripted command into a scene2d Action. parseAction takes the command name from
 * parts[0] and splits parts[1] on commas into the static args array. The parse helpers then read
 * numbered entries from that array, so they only work after the split and within the same call.
 * Movement, size, scale, rotation, colour, alpha, delay and touch commands build library actions,
 * while game commands wrap a callback in DelegateAction or a Runnable in Actions.run. An
 * unrecognised name gives null.
 */
package com.game.app.engine.script;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeByAction;
import com.badlogic.gdx.scenes.scene2d.actions.SizeToAction;
import com.badlogic.gdx.scenes.scene2d.actions.TouchableAction;
import com.game.shooter.engine.scene.actions.AlignAction;
import com.game.shooter.engine.scene.actions.ArcAction;
import com.game.shooter.engine.scene.actions.DelegateAction;
import com.game.shooter.engine.scene.actions.OrbitAction;
import com.game.shooter.engine.scene.actions.PoolWaitAction;
import com.prisavia.unlock.Assets;
import com.prisavia.unlock.StringUtils;
import com.a.a.b.actions.Geometry;

public final class ActionFactory {
    /**
     * Holds the comma-split arguments of the command being parsed. Because it is static, the
     * helpers below see only the most recent split, and two calls to parseAction running at the
     * same time would overwrite each other's arguments.
     */
    private static String[] args;
    /**
     * Lookup table for interpolation arguments, indexed by the integer a script writes. Slot 0 is
     * never filled, so index 0 yields null just as a negative index does. Any index above 35
     * throws ArrayIndexOutOfBoundsException.
     */
    public static Interpolation[] interpolations;

    static {
        // Thirty-six slots let script indexes 1 to 35 map straight onto array positions with no
        // offset.
        Interpolation[] table = new Interpolation[36];
        table[1] = Interpolation.q;
        table[2] = Interpolation.p;
        table[3] = Interpolation.r;
        table[4] = Interpolation.s;
        table[5] = Interpolation.t;
        table[6] = Interpolation.u;
        table[7] = Interpolation.v;
        table[8] = Interpolation.w;
        table[9] = Interpolation.x;
        table[10] = Interpolation.y;
        table[11] = Interpolation.z;
        table[12] = Interpolation.A;
        table[13] = Interpolation.B;
        table[14] = Interpolation.C;
        table[15] = Interpolation.D;
        table[16] = Interpolation.E;
        table[17] = Interpolation.F;
        table[18] = Interpolation.j;
        table[19] = Interpolation.k;
        table[20] = Interpolation.l;
        table[21] = Interpolation.m;
        table[22] = Interpolation.n;
        table[23] = Interpolation.o;
        table[24] = Interpolation.d;
        table[25] = Interpolation.e;
        table[26] = Interpolation.f;
        table[27] = Interpolation.g;
        table[28] = Interpolation.h;
        table[29] = Interpolation.i;
        table[30] = Interpolation.G;
        table[31] = Interpolation.H;
        table[32] = Interpolation.I;
        table[33] = Interpolation.a;
        table[34] = Interpolation.b;
        table[35] = Interpolation.c;
        interpolations = table;
    }

    /**
     * Wraps a RolesEffectAction in DelegateAction. Both rolesEffect argument counts come through
     * here, and the shorter form supplies 1.0 as the duration.
     */
    private static Action createRolesEffect(String effectName,  int offsetX,  int offsetY,  boolean looping,  float duration) {
        return DelegateAction.obtain(new RolesEffectAction(effectName, offsetX, offsetY, looping, duration));
    }

    /**
     * Expects parts to hold at least two entries; a missing parts[1] throws
     * ArrayIndexOutOfBoundsException, and a malformed number throws NumberFormatException from the
     * parse helpers. For example, parts {"moveTo", "100,200,0.5,3"} calls Actions.b(100f, 200f,
     * 0.5f, interpolations[3]). Unknown names return null, so callers have to handle a null
     * result.
     */
    public static Action parseAction(String[] parts) {
        String type = parts[0];
        args = StringUtils.split(parts[1], ",");
        Action action;
        // sizeTo and sizeBy obtain a pooled action through Actions.action and then set it up field
        // by field. Their argument order is width, height, duration, interpolation index.
        if (type.equals("sizeTo")) {
            float width = parseFloatArg(0);
            float height = parseFloatArg(1);
            float duration = parseFloatArg(2);
            Interpolation interpolation = parseInterpolationArg(3);
            SizeToAction sizeToAction = Actions.action(SizeToAction.class);
            sizeToAction.setSize(width, height);
            sizeToAction.e(duration);
            sizeToAction.setInterpolation(interpolation);
            action = sizeToAction;
        }else if (type.equals("sizeBy")) {
            float width = parseFloatArg(0);
            float height = parseFloatArg(1);
            float duration = parseFloatArg(2);
            Interpolation interpolation = parseInterpolationArg(3);
            SizeByAction sizeByAction = Actions.action(SizeByAction.class);
            sizeByAction.setAmount(width, height);
            sizeByAction.e(duration);
            sizeByAction.setInterpolation(interpolation);
            action = sizeByAction;
        }else if (type.equals("moveTo")) {
            action = Actions.b(parseFloatArg(0), parseFloatArg(1), parseFloatArg(2), parseInterpolationArg(3));
        } else if (type.equals("moveBy")) {
            action = Actions.a(parseFloatArg(0), parseFloatArg(1), parseFloatArg(2), parseInterpolationArg(3));
        }else if (type.equals("arcMoveTo")) {
        	action = ArcAction.obtain(parseFloatArg(0), parseFloatArg(1), parseFloatArg(2), parseFloatArg(3), parseFloatArg(4), parseInterpolationArg(5));
        }else if (type.equals("arcMoveBy")) {
            action = OrbitAction.obtain(parseFloatArg(0), parseFloatArg(1), parseFloatArg(2), parseFloatArg(3), parseIntArg(4), parseInterpolationArg(5));
        }else if (type.equals("scaleTo")) {
            action = Actions.d(parseFloatArg(0), parseFloatArg(1), parseFloatArg(2), parseInterpolationArg(3));
        }else if (type.equals("scaleBy")) {
            action = Actions.c(parseFloatArg(0), parseFloatArg(1), parseFloatArg(2), parseInterpolationArg(3));
        } else if (type.equals("rotateTo")) {
        	// Argument order is target rotation, then duration, then interpolation index.
        	float rotation = parseFloatArg(0);
            float duration = parseFloatArg(1);
            Interpolation interpolation = parseInterpolationArg(2);
            RotateToAction rotateToAction = Actions.action(RotateToAction.class);
            rotateToAction.b(rotation);
            rotateToAction.e(duration);
            rotateToAction.setInterpolation(interpolation);
            action = rotateToAction;
        }else if (type.equals("rotateBy")) {
            action = Actions.b(parseFloatArg(0), parseFloatArg(1), parseInterpolationArg(2));
        }else if (type.equals("color")) {
        	// Only the sign of the first argument matters: a negative value picks Color.m, and
        	// zero or positive picks Color.l. It must still parse as an integer.
        	Color color = Integer.parseInt(args[0]) < 0 ? Color.m : Color.l;
            float duration = parseFloatArg(1);
            Interpolation interpolation = parseInterpolationArg(2);
            ColorAction colorAction = Actions.action(ColorAction.class);
            colorAction.a(color);
            colorAction.e(duration);
            colorAction.setInterpolation(interpolation);
            action = colorAction;
        } else if (type.equals("alpha")) {
            action = Actions.a(parseFloatArg(0), parseFloatArg(1), parseInterpolationArg(2));
        } else if (type.equals("delay")) {
            action = Actions.a(parseFloatArg(0));
        } else if (type.equals("touchable")) {
        	// Index 0 gives enabled, 1 gives disabled and 2 gives childrenOnly. Any negative value
        	// also gives disabled, and 3 or more throws ArrayIndexOutOfBoundsException.
        	Touchable[] touchables = {Touchable.enabled, Touchable.disabled, Touchable.childrenOnly};
            int index = Integer.parseInt(args[0]);
            Touchable touchable;
            if (index < 0) {
                touchable = Touchable.disabled;
            } else {
                touchable = touchables[index];
            }
            TouchableAction touchableAction = Actions.action(TouchableAction.class);
            touchableAction.setTouchable(touchable);
            action = touchableAction;
        }else if (type.equals("visible")) {
            // Because of parseBool's inverted mapping, "visible" with argument "0" passes true and
            // "1" passes false.
            action = Actions.visible(parseBool(0));
        } else if (type.equals("originTo")) {
            action = AlignAction.obtainAt(parseFloatArg(0), parseFloatArg(1));
        } else if (type.equals("originToAnchor")) {
            action = AlignAction.obtainAnchor(parseIntArg(0));
        }else if (type.equals("shoot")) {
            parseIntArg(0);
            // ShootAction is built from the result of Geometry.parseInts(args, 1); StopShootAction
            // below is built the same way.
            action = DelegateAction.obtain(new ShootAction(Geometry.parseInts(args, 1)));
        } else if (type.equals("shootAll")) {
            Geometry.parseInts(args);
            action = DelegateAction.obtain(new ShootAllAction());
        } else if (type.equals("stop")) {
            parseIntArg(0);
            action = DelegateAction.obtain(new StopShootAction(Geometry.parseInts(args, 1)));
        } else if (type.equals("stopAll")) {
            Geometry.parseInts(args);
            action = DelegateAction.obtain(new StopAllAction());
        } else if (type.equals("checkHp")) {
            action = DelegateAction.obtain(new CheckHpAction(parseIntArg(0)));
        } else if (type.equals("changeAnimation")) {
            parseIntArg(0);
            // The mode from args[2] is narrowed to a byte, so values outside -128..127 wrap; for
            // example, 200 becomes -56.
            action = DelegateAction.obtain(new ChangeAnimationAction(args[1], (byte) parseIntArg(2)));
        } else if (type.equals("nextAnimation")) {
            parseIntArg(0);
            action = DelegateAction.obtain(new NextAnimationAction(args[1]));
        } else if (type.equals("bossAI")) {
            // The single argument reaches BossAiAction as a raw string, with no further parsing.
            action = DelegateAction.obtain(new BossAiAction(args[0]));
        } else if (type.equals("freeRoles")) {
            action = DelegateAction.obtain(new FreeRolesAction());
        } else if (type.equals("changeHit")) {
            parseIntArg(0);
            Geometry.parseInts(args, 1);
            action = DelegateAction.obtain(new NoOpAction());
        } else {
            // With 4 or 5 arguments this returns at once, and 4 arguments imply a duration of 1. Any
            // other count falls through to the remaining checks and ends up returning null.
            if (type.equals("rolesEffect")) {
                if (args.length == 4) {
                    return createRolesEffect(args[0], parseIntArg(1), parseIntArg(2), parseBool(3), 1.0f);
                }
                if (args.length == 5) {
                    return createRolesEffect(args[0], parseIntArg(1), parseIntArg(2), parseBool(3), parseFloatArg(4));
                }
            }
            if (type.equals("addEffect")) {
                // addEffect reads its first four arguments in the same order as rolesEffect: name,
                // two integers, then a flag.
                action = DelegateAction.obtain(new AddEffectAction(args[0], parseIntArg(1), parseIntArg(2), parseBool(3)));
            } else if (type.equals("addFollowEffect")) {
                action = DelegateAction.obtain(new FollowEffectAction(args[0], parseIntArg(1), parseIntArg(2)));
            } else if (type.equals("fireEffect")) {
                String effectName = args[0];
                parseIntArg(1);
                action = DelegateAction.obtain(new FireEffectAction(effectName, Geometry.parseInts(args, 2)));
            } else if (type.equals("userBullet")) {
                // userBullet, finish, sound and music wrap a Runnable with Actions.run instead of
                // a step callback in DelegateAction.
                action = Actions.run(new HeroControlAction(parseBool(0)));
            } else if (type.equals("moveShooter")) {
                parseIntArg(0);
                // moveShooter and setShooter both build ShooterAction from arguments 1 to 3.
                // setShooter selects the other constructor by adding a trailing byte 0.
                action = DelegateAction.obtain(new ShooterAction(parseIntArg(1), parseIntArg(2), parseIntArg(3)));
            } else if (type.equals("setShooter")) {
                parseIntArg(0);
                action = DelegateAction.obtain(new ShooterAction(parseIntArg(1), parseIntArg(2), parseIntArg(3), (byte) 0));
            } else if (type.equals("finish")) {
                // Given parseBool's mapping, "finish" with argument "0" passes a newly obtained
                // PoolWaitAction and the run action to Actions.b. With "1" it returns the run
                // action alone.
                boolean waitForPool = parseBool(0);
                action = Actions.run(new PrintFinishAction());
                if (waitForPool) {
                    action = Actions.b(PoolWaitAction.obtain(), action);
                }
            } else if (type.equals("sound")) {
                action = Actions.run(new PlaySoundAction(args[0]));
            } else if (type.equals("music")) {
                String musicName = args[0];
                boolean looping = parseBool(1);
                boolean pauseIfPlaying = parseBool(2);
                // Assets.getMusic resolves the name while the command is parsed, not when the
                // action runs. Both flags follow parseBool's inverted mapping.
                action = Actions.run(new MusicAction(Assets.getMusic(musicName), looping, pauseIfPlaying));
            } else if (type.equals("teach")) {
                action = DelegateAction.obtain(new TeachAction(parseIntArg(0)));
            } else {
                action = null;
            }
        }
        // Every branch except the two early rolesEffect returns reaches this single return.
        return action;
    }

    // "0" reads as true and "1" as false; anything else goes through Boolean.parseBoolean
    private static boolean parseBool( int i) {
        // Examples: "TRUE" gives true because Boolean.parseBoolean ignores case, while "2" or
        // "yes" give false.
        return args[i].equals("0") ? true : args[i].equals("1") ? false : Boolean.parseBoolean(args[i]);
    }

    private static float parseFloatArg( int i) {
        // Throws NumberFormatException on text that is not a float, and
        // ArrayIndexOutOfBoundsException when the command has fewer than i+1 arguments.
        // parseIntArg behaves the same way for integers.
        return Float.parseFloat(args[i]);
    }

    private static int parseIntArg( int i) {
        return Integer.parseInt(args[i]);
    }

    // A negative index means no interpolation
    private static Interpolation parseInterpolationArg( int i) {
        // Worked values: "3" returns interpolations[3]; "-1" and "0" both return null; "40" throws
        // ArrayIndexOutOfBoundsException.
        int index = Integer.parseInt(args[i]);
        return index >= 0 ? interpolations[index] : null;
    }
}
