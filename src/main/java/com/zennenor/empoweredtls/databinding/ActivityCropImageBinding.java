/*
 * Gives typed access to the activity_crop_image layout: the CropImageView, four AppCompatImageView
 * buttons (done, edit, next and previous) and one bindable Boolean, isCropped, that decides which
 * buttons are shown. Callers inflate or bind through the static overloads, which resolve the
 * layout by its id through ViewDataBinding. They then call setIsCropped to switch the visible
 * buttons. ActivityCropImageBindingImpl implements the abstract setter and schedules the rebind it
 * causes.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityCropImageBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  /**
   * Held as a nullable Boolean. A null value is unboxed as false when bindings run, so it shows
   * the same buttons as false.
   */
  @Bindable
  protected Boolean mIsCropped;

  protected ActivityCropImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImage, AppCompatImageView doneButton, AppCompatImageView editButton,
      AppCompatImageView nextButton, AppCompatImageView prevButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImage = cropImage;
    this.doneButton = doneButton;
    this.editButton = editButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  /**
   * An implementation has to store the value in mIsCropped, because getIsCropped reads that field
   * directly, and has to request a rebind for the buttons to change.
   */
  public abstract void setIsCropped(@Nullable Boolean isCropped);

  @Nullable
  public Boolean getIsCropped() {
    return mIsCropped;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, com.zennenor.empoweredtls.R.layout.activity_crop_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ActivityCropImageBinding>inflateInternal(inflater, com.zennenor.empoweredtls.R.layout.activity_crop_image, null, false, component);
  }

  public static ActivityCropImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCropImageBinding)bind(component, view, com.zennenor.empoweredtls.R.layout.activity_crop_image);
  }
}
