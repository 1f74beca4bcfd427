/*
 * Gives typed access to the views of the activity_video_full_screen layout: an exit icon, a
 * SimpleExoPlayerView, a ProgressBar and a VideoView, each a final field set once in the
 * constructor. The layout has no bindable variables, so the class only carries view references.
 * The inflate overloads go through ViewDataBinding.inflateInternal with the layout id, and the
 * bind overloads attach to a view tree already inflated from it. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public abstract class ActivityVideoFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView fullScreenExitIcon;

  @NonNull
  public final SimpleExoPlayerView idExoPlayerVIew;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VideoView videoView;

  /**
   * The subclass passes the four views in this order, taken from its bindings array.
   */
  protected ActivityVideoFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView fullScreenExitIcon,
      SimpleExoPlayerView idExoPlayerVIew, ProgressBar progressBar, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullScreenExitIcon = fullScreenExitIcon;
    this.idExoPlayerVIew = idExoPlayerVIew;
    this.progressBar = progressBar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Keeps root and attachToRoot and adds the default component before delegating.
   */
  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFullScreenBinding>inflateInternal(inflater, com.zennenor.empoweredtls.R.layout.activity_video_full_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoFullScreenBinding>inflateInternal(inflater, com.zennenor.empoweredtls.R.layout.activity_video_full_screen, null, false, component);
  }

  public static ActivityVideoFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFullScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_video_full_screen.
    return (ActivityVideoFullScreenBinding)bind(component, view, com.zennenor.empoweredtls.R.layout.activity_video_full_screen);
  }
}
