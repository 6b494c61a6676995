// Stand-in for part of libGDX's Android backend: internal files are the app's assets, local files its files dir.
package com.badlogic.gdx.backends.android;

import android.content.res.AssetManager;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.c.f;

import java.io.File;

final class AndroidFiles implements Files {
    private final AssetManager assets;
    private final File local;

    AndroidFiles(AssetManager assets, File local) {
        this.assets = assets;
        this.local = local;
    }

    public f b(String path) {
        return new AndroidFileHandle(assets, path);
    }

    public f c(String path) {
        return new f(new File(local, path));
    }

    public String b() {
        return local.getAbsolutePath();
    }
}
