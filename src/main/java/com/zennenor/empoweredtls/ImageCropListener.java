package com.zennenor.empoweredtls;

import android.graphics.Bitmap;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface ImageCropListener {
    void onImageCropped(Bitmap croppedImage);
}
