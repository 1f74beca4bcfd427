package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class WallContentVideoBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView fullScreenIcon;
    public final androidx.appcompat.widget.AppCompatImageView imageThumbnail;
    public final androidx.appcompat.widget.AppCompatImageView playPauseIcon;
    public final android.widget.VideoView videoView;

    protected WallContentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView fullScreenIcon, androidx.appcompat.widget.AppCompatImageView imageThumbnail, androidx.appcompat.widget.AppCompatImageView playPauseIcon, android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fullScreenIcon = fullScreenIcon;
        this.imageThumbnail = imageThumbnail;
        this.playPauseIcon = playPauseIcon;
        this.videoView = videoView;
    }

    public static WallContentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WallContentVideoBinding>inflateInternal(inflater, R.layout.wall_content_video, root, attachToRoot, component);
    }

    public static WallContentVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentVideoBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WallContentVideoBinding>inflateInternal(inflater, R.layout.wall_content_video, null, false, component);
    }

    public static WallContentVideoBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentVideoBinding bind(View view, Object component) {
        return (WallContentVideoBinding) bind(component, view, R.layout.wall_content_video);
    }
}
