package com.zennenor.empoweredtls.utils;

import java.util.HashMap;
import java.util.Locale;

/** File types by MIME type and extension (audio, video, image, other). */
public class MediaFile {

    public static final int FILE_TYPE_UNKNOWN = 0;
    public static final int FILE_TYPE_AUDIO = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    public static final int FILE_TYPE_IMAGE = 3;
    public static final int FILE_TYPE_OTHER = 4;

    private static final HashMap<String, String> MIME_BY_EXTENSION = new HashMap<>();

    static {
        String[][] types = {
                {"mp3", "audio/mpeg"}, {"m4a", "audio/mp4"}, {"wav", "audio/x-wav"}, {"aac", "audio/aac"},
                {"ogg", "audio/ogg"}, {"amr", "audio/amr"},
                {"mp4", "video/mp4"}, {"m4v", "video/mp4"}, {"3gp", "video/3gpp"}, {"webm", "video/webm"},
                {"mkv", "video/x-matroska"}, {"avi", "video/avi"}, {"mov", "video/quicktime"},
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"bmp", "image/x-ms-bmp"}, {"webp", "image/webp"},
                {"pdf", "application/pdf"}, {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"txt", "text/plain"}, {"zip", "application/zip"}
        };
        for (String[] type : types)
            MIME_BY_EXTENSION.put(type[0], type[1]);
    }

    public static int getFileTypeForMimeType(String mimeType) {
        if (mimeType == null)
            return FILE_TYPE_UNKNOWN;
        if (mimeType.startsWith("audio/"))
            return FILE_TYPE_AUDIO;
        if (mimeType.startsWith("video/"))
            return FILE_TYPE_VIDEO;
        if (mimeType.startsWith("image/"))
            return FILE_TYPE_IMAGE;
        return FILE_TYPE_OTHER;
    }

    public static boolean isAudioFileType(int fileType) {
        return fileType == FILE_TYPE_AUDIO;
    }

    public static boolean isVideoFileType(int fileType) {
        return fileType == FILE_TYPE_VIDEO;
    }

    public static boolean isImageFileType(int fileType) {
        return fileType == FILE_TYPE_IMAGE;
    }

    public static String getMimeTypeForFile(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot < 0 ? null : MIME_BY_EXTENSION.get(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** File name without folder and extension. */
    public static String getFileTitle(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
