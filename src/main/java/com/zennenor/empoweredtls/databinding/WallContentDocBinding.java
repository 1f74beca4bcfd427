/*
 * Exposes the two views of the wall_content_doc layout, openContent and view, as public final
 * fields, with static factories that inflate that layout or bind an existing view of it. Overloads
 * without a component forward DataBindingUtil's default component to the deprecated overloads,
 * which call inflateInternal or bind with R.layout.wall_content_doc.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class WallContentDocBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView openContent;
    public final View view;

    /**
     * The subclass supplies both views from its bindings array.
     */
    protected WallContentDocBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatTextView openContent, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.openContent = openContent;
        this.view = view;
    }

    public static WallContentDocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentDocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<WallContentDocBinding>inflateInternal(inflater, R.layout.wall_content_doc, root, attachToRoot, component);
    }

    public static WallContentDocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentDocBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<WallContentDocBinding>inflateInternal(inflater, R.layout.wall_content_doc, null, false, component);
    }

    public static WallContentDocBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WallContentDocBinding bind(View view, Object component) {
        return (WallContentDocBinding) bind(component, view, R.layout.wall_content_doc);
    }
}
