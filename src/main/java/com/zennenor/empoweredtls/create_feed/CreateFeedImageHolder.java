package com.zennenor.empoweredtls.create_feed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares the picked images and their cropped bitmaps between ActivityCreateFeed and ActivityCropImages.
 */
public class CreateFeedImageHolder {
    private static CreateFeedImageHolder instance;
    private List<FileMediaDetails> imageList;
    private final Map<FileMediaDetails, Bitmap> bitmapHolder = new HashMap<>();

    public static CreateFeedImageHolder getInstance() {
        if (instance == null) {
            instance = new CreateFeedImageHolder();
        }
        return instance;
    }

    public List<FileMediaDetails> getImageList() {
        return imageList;
    }

    public void setImageList(List<FileMediaDetails> imageList) {
        this.imageList = imageList;
        bitmapHolder.clear();
    }

    public void addBitmapHolder(FileMediaDetails fileMediaDetails, Bitmap bitmap) {
        bitmapHolder.put(fileMediaDetails, bitmap);
    }

    public boolean isAllConvertedToSquare() {
        return imageList != null && bitmapHolder.keySet().containsAll(imageList);
    }
}
