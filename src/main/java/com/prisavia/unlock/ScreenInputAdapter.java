/*
 * Input listener that passes stage input on to its BaseScreen. Touch coordinates are cut to int
 * before they reach touchDown and touchUp, one other touch callback calls onZoom, and one boolean
 * callback returns onLongPress. The remaining overrides do nothing or return false.
 */
package com.prisavia.unlock;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ScreenInputAdapter extends com.badlogic.gdx.scenes.scene2d.InputListener
{
	final BaseScreen screen;

	ScreenInputAdapter(BaseScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public final void a(int amountX)
	{
		;
	}

	@Override
	public final boolean b() 
	{
		
		return false;
	}

	@Override
	public final void b(int amountX)
	{
		;
	}

	@Override
	public final boolean a(InputEvent event, float x, float y, int pointer, int button)
	{
		// Example: a touch at (12.7, 40.2) reaches touchDown as (12, 40), and the screen's boolean
		// result is returned unchanged.
		return screen.touchDown((int) x, (int) y, pointer);
	}

	@Override
	public final void b(InputEvent event, float x, float y, int pointer, int button)
	{
		screen.onZoom();
	}

	@Override
	public final void a(InputEvent event, float x, float y, int pointer)
	{
		screen.touchUp((int) x, (int) y, pointer);
	}

	@Override
	public final boolean a()
	{
		return screen.onLongPress();
	}

	@Override
	public final boolean c()
	{
		return false;
	}

	@Override
	public final boolean d()
	{
		return false;
	}

	@Override
	public final boolean e()
	{
		return false;
	}

}
