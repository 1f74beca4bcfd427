/*
 * Declares the typed binding for the layout_selected_media screen. It holds close and enter
 * buttons, a page label, a VideoView and a ViewPager for images, plus a stored isImageSelection
 * flag set through an abstract setter. Static inflate and bind helpers pass the layout resource to
 * ViewDataBinding, and the short overloads add DataBindingUtil's default component. The flag is
 * only stored here; any effect on the views belongs to the subclass that implements the setter.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public abstract class LayoutSelectedMediaBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public final view handles are fixed at construction and never reassigned.
     */
    public final androidx.appcompat.widget.AppCompatImageView btnClose;
    public final androidx.appcompat.widget.AppCompatImageView btnEnter;
    public final androidx.appcompat.widget.AppCompatTextView currentPageLabel;
    public final android.widget.VideoView videoView;
    public final androidx.viewpager.widget.ViewPager viewPagerImages;
  /**
   * Boxed Boolean, so it stays null until the setter runs; callers that unbox it must handle that.
   */
  protected Boolean mIsImageSelection;

  protected LayoutSelectedMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.appcompat.widget.AppCompatImageView btnEnter,
      androidx.appcompat.widget.AppCompatTextView currentPageLabel, android.widget.VideoView videoView,
      androidx.viewpager.widget.ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.currentPageLabel = currentPageLabel;
    this.videoView = videoView;
    this.viewPagerImages = viewPagerImages;
  }

  /**
   * getIsImageSelection returns mIsImageSelection, so an implementation must write that field for
   * the getter to reflect the value set.
   */
  public abstract void setIsImageSelection(Boolean isImageSelection);

  public Boolean getIsImageSelection() {
    return mIsImageSelection;
  }

  /**
   * Inflates with no parent and unattached.
   */
  public static LayoutSelectedMediaBinding inflate(LayoutInflater inflater) {
    return LayoutSelectedMediaBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static LayoutSelectedMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return LayoutSelectedMediaBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from layout_selected_media.
   */
  public static LayoutSelectedMediaBinding bind(View view) {
    return LayoutSelectedMediaBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads do the work; the public short forms delegate here with the default
   * component.
   */
  @Deprecated
  public static LayoutSelectedMediaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutSelectedMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_selected_media, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutSelectedMediaBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutSelectedMediaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_selected_media, null, false, component);
  }

  @Deprecated
  public static LayoutSelectedMediaBinding bind(View view, Object component) {
    return (LayoutSelectedMediaBinding) ViewDataBinding.bind(component, view, R.layout.layout_selected_media);
  }
}
