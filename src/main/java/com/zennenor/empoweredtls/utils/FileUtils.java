package com.zennenor.empoweredtls.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** Path of a picked file; content:// items are first copied into the app cache. */
public class FileUtils {

    public static String getPathFromUri(Context context, Uri uri) {
        File file = FileSelectionUtils.getFilePathFromUri(context, uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
