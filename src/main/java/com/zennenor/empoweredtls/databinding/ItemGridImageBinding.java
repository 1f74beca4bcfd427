/*
 * Declares the typed binding for the item_grid_image layout. It holds public handles for the grid
 * image and its enclosing layout. It also stores media details, a click listener, a position and a
 * selected flag, which subclasses set through the abstract setters. The static inflate and bind
 * helpers all end in ViewDataBinding's inflateInternal or bind with the layout resource, and the
 * short overloads fill in DataBindingUtil's default component. The getters only return the stored
 * fields, so they reflect the last setter call.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class ItemGridImageBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView gridImage;
    public final androidx.constraintlayout.widget.ConstraintLayout imageItem;
  /**
   * Protected so the implementing subclass can write these fields from its setters and read them
   * when binding or handling clicks.
   */
  protected com.zennenor.empoweredtls.create_feed.FileMediaDetails mFileMediaDetails;

  protected com.zennenor.empoweredtls.create_feed.MediaClickListener mMediaClickListener;

  protected Integer mPosition;

  protected Boolean mSelected;

  protected ItemGridImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView gridImage,
      androidx.constraintlayout.widget.ConstraintLayout imageItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridImage = gridImage;
    this.imageItem = imageItem;
  }

  public abstract void setFileMediaDetails(
      com.zennenor.empoweredtls.create_feed.FileMediaDetails fileMediaDetails);

  public com.zennenor.empoweredtls.create_feed.FileMediaDetails getFileMediaDetails() {
    return mFileMediaDetails;
  }

  public abstract void setMediaClickListener(
      com.zennenor.empoweredtls.create_feed.MediaClickListener mediaClickListener);

  public com.zennenor.empoweredtls.create_feed.MediaClickListener getMediaClickListener() {
    return mMediaClickListener;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * hierarchy.
   */
  public static ItemGridImageBinding inflate(LayoutInflater inflater) {
    return ItemGridImageBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters.
   */
  public static ItemGridImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ItemGridImageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_grid_image instead of inflating a new one.
   */
  public static ItemGridImageBinding bind(View view) {
    return ItemGridImageBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads do the work; the public short forms delegate here with the default
   * component.
   */
  @Deprecated
  public static ItemGridImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemGridImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_image, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemGridImageBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemGridImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_grid_image, null, false, component);
  }

  @Deprecated
  public static ItemGridImageBinding bind(View view, Object component) {
    return (ItemGridImageBinding) ViewDataBinding.bind(component, view, R.layout.item_grid_image);
  }
}
