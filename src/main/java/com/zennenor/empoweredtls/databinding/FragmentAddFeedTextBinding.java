/*
 * Declares the typed view holder for the add-feed-text layout. Each constructor argument is a view
 * already found in the inflated layout, and it is stored in a public final field so callers reach
 * views without lookups. Two bindable values, a caption string and an uploading flag, live in
 * protected fields that a subclass writes through its abstract setters. The static inflate and
 * bind methods all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_add_feed_text, so the object returned is whatever binding the data binding
 * library maps to that layout.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAddFeedTextBinding extends ViewDataBinding {
  /**
   * Views arrive already resolved from the layout, and _localFieldCount goes to the base class,
   * which sizes its observable-field tracking by it.
   */
  protected FragmentAddFeedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addDocument, AppCompatTextView addImage, AppCompatTextView addVideo,
      AppCompatImageView btnClose, AppCompatTextView btnEnter, AppCompatEditText editCaption,
      RelativeLayout headerLayout, ImageView infoButton, Barrier nameBarrier, ProgressBar progress,
      RecyclerView selectedMediaList, AppCompatTextView time, AppCompatTextView title,
      AppCompatTextView userName, CircleImageView userProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDocument = addDocument;
    this.addImage = addImage;
    this.addVideo = addVideo;
    this.btnClose = btnClose;
    this.btnEnter = btnEnter;
    this.editCaption = editCaption;
    this.headerLayout = headerLayout;
    this.infoButton = infoButton;
    this.nameBarrier = nameBarrier;
    this.progress = progress;
    this.selectedMediaList = selectedMediaList;
    this.time = time;
    this.title = title;
    this.userName = userName;
    this.userProfileImage = userProfileImage;
  }

  public final AppCompatTextView addDocument;

  public final AppCompatTextView addImage;

  public final AppCompatTextView addVideo;

  public final AppCompatImageView btnClose;

  public final AppCompatTextView btnEnter;

  public final AppCompatEditText editCaption;

  public final RelativeLayout headerLayout;

  public final ImageView infoButton;

  public final Barrier nameBarrier;

  public final ProgressBar progress;

  public final RecyclerView selectedMediaList;

  public final AppCompatTextView time;

  public final AppCompatTextView title;

  public final AppCompatTextView userName;

  public final CircleImageView userProfileImage;

  /**
   * Backing value for the caption; it stays null until a setter runs, and the getter only reads
   * it.
   */
  protected String mCaptionValue;

  /**
   * Boxed, so it can be null; the subclass treats null as false when it applies visibility.
   */
  protected Boolean mUploading;

  public abstract void setCaptionValue(String captionValue);

  public String getCaptionValue() {
    return mCaptionValue;
  }

  public abstract void setUploading(Boolean uploading);

  public Boolean getUploading() {
    return mUploading;
  }

  public static FragmentAddFeedTextBinding inflate(LayoutInflater inflater) {
    // the default component is looked up and passed on
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so no parent layout params are
   * applied to the root view.
   */
  @Deprecated
  public static FragmentAddFeedTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentAddFeedTextBinding>inflateInternal(inflater, R.layout.fragment_add_feed_text, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  public static FragmentAddFeedTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFeedTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentAddFeedTextBinding>inflateInternal(inflater, R.layout.fragment_add_feed_text, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from fragment_add_feed_text instead of inflating a new
   * one.
   */
  public static FragmentAddFeedTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddFeedTextBinding bind(View view, Object component) {
    return (FragmentAddFeedTextBinding)bind(component, view, R.layout.fragment_add_feed_text);
  }
}
