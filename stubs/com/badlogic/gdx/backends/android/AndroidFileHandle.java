// Stand-in for part of libGDX's Android backend: a file handle on the app's assets.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.c.f;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

final class AndroidFileHandle extends f {
    private final AssetManager assets;

    AndroidFileHandle(AssetManager assets, String path) {
        // java.io.File collapses a doubled '/'; a leading one is dropped here
        super(new File(path.replaceFirst("^/+", "")));
        this.assets = assets;
    }

    public InputStream read() {
        try {
            return assets.open(path());
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file: " + path(), e);
        }
    }

    /**
     * A folder of assets gives false here, since only opening it as a file is tried; libGDX also
     * lists the folder.
     */
    public boolean a() {
        try {
            assets.open(path()).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public AndroidFileHandle child(String name) {
        return new AndroidFileHandle(assets, path() + "/" + name);
    }

    public AndroidFileHandle parent() {
        int i = path().lastIndexOf('/');
        return new AndroidFileHandle(assets, i < 0 ? "" : path().substring(0, i));
    }

    public AndroidFileHandle sibling(String name) {
        return parent().child(name);
    }
}
