/*
 * Gesture listener that only reports gestures through BaseScreen.log, so it prints nothing unless
 * that screen's debugEnabled is set. BaseScreen.init attaches a new one for each screen, and no
 * callback changes game state.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class GestureLogger extends com.badlogic.gdx.scenes.scene2d.b.a
{
	final BaseScreen screen;

	GestureLogger(BaseScreen screen)
	{
		this.screen = screen;
	}

	@Override
    public final boolean a()
    {
        screen.log("longPress 长按 .............");
        return false;
    }

	@Override
    public final void a(int count)
    {
        // The count passed in by the listener base class is appended to the message as it arrives.
        screen.log("tap 快速点击动作............." + count);
    }

	@Override
    public final void b()
    {
        screen.log("pan 手指捏的动作.............");
    }

	@Override
    public final void a(InputEvent event, float x, float y, float deltaX, float deltaY)
    {
        screen.log("pan 划屏动作.............");
    }

	@Override
    public final void c()
    {
        screen.log("zoom.............");
    }

	@Override
    public final void a(InputEvent event, float velocityX, float velocityY, int button)
    {
        screen.log("fling 翻页动作 .............");
    }
}
