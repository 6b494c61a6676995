// Stand-in for part of libGDX: InputProcessor (screen pixels, origin top-left).
package com.badlogic.gdx;

public interface InputProcessor {
	boolean touchDown(int screenX, int screenY, int pointer, int button);

	boolean touchUp(int screenX, int screenY, int pointer, int button);

	boolean touchDragged(int screenX, int screenY, int pointer);

	boolean keyDown(int keycode);

	boolean keyUp(int keycode);
}
