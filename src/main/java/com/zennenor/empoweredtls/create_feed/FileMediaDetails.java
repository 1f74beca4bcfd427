package com.zennenor.empoweredtls.create_feed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class FileMediaDetails implements Parcelable {
    private String absolutePath;
    private String name;
    private Uri contentURI;
    private String relativePath;
    private String mimeType;

    public static final Creator<FileMediaDetails> CREATOR = new Creator<FileMediaDetails>() {
        @Override
        public FileMediaDetails createFromParcel(Parcel in) {
            return new FileMediaDetails(in);
        }

        @Override
        public FileMediaDetails[] newArray(int size) {
            return new FileMediaDetails[size];
        }
    };

    public FileMediaDetails() {
    }

    protected FileMediaDetails(Parcel in) {
        absolutePath = in.readString();
        name = in.readString();
        contentURI = in.readParcelable(Uri.class.getClassLoader());
        relativePath = in.readString();
        mimeType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(absolutePath);
        dest.writeString(name);
        dest.writeParcelable(contentURI, flags);
        dest.writeString(relativePath);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getContentURI() {
        return contentURI;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContentURI(Uri contentURI) {
        this.contentURI = contentURI;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }
}
