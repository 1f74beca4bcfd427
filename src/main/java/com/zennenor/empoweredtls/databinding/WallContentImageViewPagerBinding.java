package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class WallContentImageViewPagerBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView currentPageLabel;
    public final androidx.viewpager.widget.ViewPager viewPagerImages;

    protected WallContentImageViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView currentPageLabel, androidx.viewpager.widget.ViewPager viewPagerImages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPageLabel = currentPageLabel;
        this.viewPagerImages = viewPagerImages;
    }

    public static WallContentImageViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentImageViewPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WallContentImageViewPagerBinding>inflateInternal(inflater, R.layout.wall_content_image_view_pager, root, attachToRoot, component);
    }

    public static WallContentImageViewPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentImageViewPagerBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<WallContentImageViewPagerBinding>inflateInternal(inflater, R.layout.wall_content_image_view_pager, null, false, component);
    }

    public static WallContentImageViewPagerBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentImageViewPagerBinding bind(View view, Object component) {
        return (WallContentImageViewPagerBinding) bind(component, view, R.layout.wall_content_image_view_pager);
    }
}
