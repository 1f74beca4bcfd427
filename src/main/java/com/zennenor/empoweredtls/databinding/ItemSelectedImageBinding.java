/*
 * Declares the typed binding for the item_selected_image layout, which exposes only the
 * selectedImage view and holds no bindable variables. Its static inflate and bind helpers pass the
 * layout resource to ViewDataBinding. The short overloads supply DataBindingUtil's default
 * component, so callers can stay with the non-deprecated forms.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class ItemSelectedImageBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView selectedImage;

  protected ItemSelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView selectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public final handle set once at construction. Nothing in this binding writes to the view, so
    // its contents are up to the caller.
    this.selectedImage = selectedImage;
  }

  public static ItemSelectedImageBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and unattached; the caller must place the root view.
    return ItemSelectedImageBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ItemSelectedImageBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from item_selected_image rather than creating one.
   */
  public static ItemSelectedImageBinding bind(View view) {
    return ItemSelectedImageBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemSelectedImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_image, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemSelectedImageBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemSelectedImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_image, null, false, component);
  }

  @Deprecated
  public static ItemSelectedImageBinding bind(View view, Object component) {
    return (ItemSelectedImageBinding) ViewDataBinding.bind(component, view, R.layout.item_selected_image);
  }
}
