package com.zennenor.empoweredtls.create_feed;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shares the picked images and their cropped bitmaps between ActivityCreateFeed, ActivityCropImages
 * and FragmentAddFeedText, which uploads the crops.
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

    /** The cropped bitmap kept for this image, or null if it was not cropped. */
    public Bitmap getCroppedBitmap(FileMediaDetails fileMediaDetails) {
        return bitmapHolder.get(fileMediaDetails);
    }

    public boolean isAllConvertedToSquare() {
        return imageList != null && bitmapHolder.keySet().containsAll(imageList);
    }
}
