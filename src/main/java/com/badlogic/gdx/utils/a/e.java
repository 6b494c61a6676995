package com.badlogic.gdx.utils.a;

public interface e {
    public Object a();
}
