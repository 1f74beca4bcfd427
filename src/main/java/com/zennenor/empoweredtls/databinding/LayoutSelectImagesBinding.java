/*
 * Declares the typed binding for the layout_select_images screen. It holds handles for the image
 * list, the multiple-selection image and the selected-folder text view, plus a stored selected
 * folder name that the subclass sets through setSelectedFolder. The static inflate and bind
 * helpers hand the layout resource to ViewDataBinding, with the short overloads using
 * DataBindingUtil's default component. getSelectedFolder returns the last value set, which is null
 * before any call.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class LayoutSelectImagesBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView imageList;
    public final androidx.appcompat.widget.AppCompatImageView multipleSelectionView;
    public final androidx.appcompat.widget.AppCompatTextView selectedFolderView;
  /**
   * Protected so the implementation can store the name and read it when it binds the text.
   */
  protected String mSelectedFolder;

  protected LayoutSelectImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView imageList,
      androidx.appcompat.widget.AppCompatImageView multipleSelectionView,
      androidx.appcompat.widget.AppCompatTextView selectedFolderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageList = imageList;
    this.multipleSelectionView = multipleSelectionView;
    this.selectedFolderView = selectedFolderView;
  }

  public abstract void setSelectedFolder(String selectedFolder);

  public String getSelectedFolder() {
    return mSelectedFolder;
  }

  /**
   * Creates a new unattached instance of the layout; the caller must add its root to a parent.
   */
  public static LayoutSelectImagesBinding inflate(LayoutInflater inflater) {
    return LayoutSelectImagesBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent lets the root take layout parameters from it even when attachToRoot is false.
   */
  public static LayoutSelectImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return LayoutSelectImagesBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from layout_select_images.
   */
  public static LayoutSelectImagesBinding bind(View view) {
    return LayoutSelectImagesBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutSelectImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_select_images, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutSelectImagesBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutSelectImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_select_images, null, false, component);
  }

  @Deprecated
  public static LayoutSelectImagesBinding bind(View view, Object component) {
    return (LayoutSelectImagesBinding) ViewDataBinding.bind(component, view, R.layout.layout_select_images);
  }
}
