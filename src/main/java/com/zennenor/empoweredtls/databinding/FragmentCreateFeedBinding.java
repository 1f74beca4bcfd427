/*
 * Declares the binding for the create-feed screen, which is built from two nested layouts rather
 * than single views. A selected-media section and an image gallery are each exposed as their own
 * binding. One bindable value, a selection type, is kept as a nullable Integer that a subclass
 * sets. The static inflate and bind methods all resolve against R.layout.fragment_create_feed
 * through ViewDataBinding, and the variants without a component pass DataBindingUtil's default.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class FragmentCreateFeedBinding extends ViewDataBinding {
  /**
   * The child bindings arrive already built from the included layouts, and their views are reached
   * through those bindings' own fields.
   */
  protected FragmentCreateFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSelectImagesBinding galleryView, LayoutSelectedMediaBinding selectedMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galleryView = galleryView;
    this.selectedMedia = selectedMedia;
  }

  public final LayoutSelectImagesBinding galleryView;

  public final LayoutSelectedMediaBinding selectedMedia;

  /**
   * Null until setSelectionType runs.
   */
  protected Integer mSelectionType;

  public abstract void setSelectionType(Integer selectionType);

  public Integer getSelectionType() {
    return mSelectionType;
  }

  public static FragmentCreateFeedBinding inflate(LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateFeedBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentCreateFeedBinding>inflateInternal(inflater, R.layout.fragment_create_feed, null, false, component);
  }

  public static FragmentCreateFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCreateFeedBinding>inflateInternal(inflater, R.layout.fragment_create_feed, root, attachToRoot, component);
  }

  public static FragmentCreateFeedBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateFeedBinding bind(View view, Object component) {
    return (FragmentCreateFeedBinding)bind(component, view, R.layout.fragment_create_feed);
  }
}
