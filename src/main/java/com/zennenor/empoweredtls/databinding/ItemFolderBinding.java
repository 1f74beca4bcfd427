/*
 * Declares the binding for one folder entry, exposing the text view for the folder name and two
 * bindable values: the name string and a FolderClickListener. Both values sit in protected fields
 * that only the abstract setters of a subclass write and the getters read back. Instances come
 * from the static inflate methods, which resolve R.layout.item_folder through ViewDataBinding, or
 * from bind on a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.create_feed.FolderClickListener;

public abstract class ItemFolderBinding extends ViewDataBinding {
  protected ItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView folderNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderNameView = folderNameView;
  }

  public final AppCompatTextView folderNameView;

  /**
   * Null until set; the getter returns whatever was last stored.
   */
  protected FolderClickListener mFolderClickListener;

  protected String mFolderName;

  public abstract void setFolderClickListener(FolderClickListener folderClickListener);

  public FolderClickListener getFolderClickListener() {
    return mFolderClickListener;
  }

  public abstract void setFolderName(String folderName);

  public String getFolderName() {
    return mFolderName;
  }

  public static ItemFolderBinding inflate(LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, null, false, component);
  }

  /**
   * Passing a parent with attachToRoot false lets the parent's layout params apply without adding
   * the view to it.
   */
  public static ItemFolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemFolderBinding>inflateInternal(inflater, R.layout.item_folder, root, attachToRoot, component);
  }

  public static ItemFolderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFolderBinding bind(View view, Object component) {
    return (ItemFolderBinding)bind(component, view, R.layout.item_folder);
  }
}
