package com.zennenor.empoweredtls.utils;

import android.content.Context;

import java.io.File;

/** Cache folder for downloaded images and files. */
public class FileCache {

    private final File cacheDir;

    public FileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "FileCache");
        cacheDir.mkdirs();
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files == null)
            return;
        for (File f : files)
            f.delete();
    }
}
