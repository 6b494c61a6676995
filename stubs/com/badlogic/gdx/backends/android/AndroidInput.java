// Stand-in for part of libGDX's Android backend: touches and keys to the input processor, text input requests.
package com.badlogic.gdx.backends.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.f;

import java.util.HashSet;
import java.util.Set;

public final class AndroidInput implements Input {
    private final Set<Integer> keys = new HashSet<Integer>();
    private InputProcessor processor;
    private boolean catchBack;
    private f textListener;
    private long eventTime;

    public void a(InputProcessor processor) {
        this.processor = processor;
    }

    public boolean b(int key) {
        return keys.contains(key);
    }

    public void a(boolean catchBack) {
        this.catchBack = catchBack;
    }

    public void e() {
    }

    public void a(long[] pattern) {
    }

    /**
     * Shows no dialog, unlike libGDX: the listener waits for answer(), and a new request replaces
     * an unanswered one.
     */
    public void a(f listener, String title, String text) {
        textListener = listener;
        System.out.println("text input: " + title);
    }

    /** Answers the pending text input request; false if none is pending. */
    public boolean answer(String text) {
        f listener = textListener;
        textListener = null;
        if (listener == null) return false;
        listener.a(text);
        return true;
    }

    public long getCurrentEventTime() {
        return eventTime;
    }

    /**
     * Touches and keys reach the processor at once, inside Android's dispatch call, whereas libGDX
     * queues them until the next frame.
     */
    boolean onTouch(MotionEvent e) {
        if (processor == null) return true;
        eventTime = e.getEventTime() * 1000000L;
        int i = e.getActionIndex();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                processor.touchDown((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                processor.touchUp((int) e.getX(i), (int) e.getY(i), e.getPointerId(i), 0);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int p = 0; p < e.getPointerCount(); p++) {
                    processor.touchDragged((int) e.getX(p), (int) e.getY(p), e.getPointerId(p));
                }
                break;
        }
        return true;
    }

    boolean onKey(KeyEvent e) {
        int code = e.getKeyCode();
        if (e.getAction() == KeyEvent.ACTION_DOWN) {
            keys.add(code);
            if (processor != null) processor.keyDown(code);
        } else if (e.getAction() == KeyEvent.ACTION_UP) {
            keys.remove(code);
            if (processor != null) processor.keyUp(code);
        }
        return code == KeyEvent.KEYCODE_BACK && catchBack;
    }
}
