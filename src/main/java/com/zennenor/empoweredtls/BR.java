package com.zennenor.empoweredtls;

/**
 * Data binding property ids. Each value must match the name DataBinderMapperImpl.InnerBrLookup
 * maps it back to.
 */
public class BR {
    public static final int _all = 0;
    public static final int captionValue = 1;
    public static final int fileMediaDetails = 2;
    public static final int folderClickListener = 3;
    public static final int folderName = 4;
    public static final int isCropped = 5;
    public static final int isImageSelection = 6;
    public static final int isLoading = 7;
    public static final int mediaClickListener = 8;
    public static final int modelWallFeedDetails = 9;
    public static final int position = 10;
    public static final int selected = 11;
    public static final int selectedFolder = 12;
    public static final int selectionType = 13;
    public static final int uploading = 14;
}
