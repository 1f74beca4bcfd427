/*
 * Connects NewsUpdateActivity's view fields and click handlers to the views in a layout, and later
 * undoes the connection. The constructor looks up each id in the source view and throws an
 * exception naming the field when a view is missing or has the wrong type. It then attaches
 * debounced listeners that call click, onRightArrowClick and onLeftArrowClick. It keeps those
 * three clickable views so that unbind can detach their listeners after nulling every bound field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.ViewPagerCustomDuration;
import com.google.android.material.appbar.AppBarLayout;

public class NewsUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private NewsUpdateActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewNewsSearchImage;

  private View viewRightPagerImage;

  private View viewLeftPagerImage;

  /**
   * Uses the window's decor view as the source, so the activity's content view must already be
   * set; ButterKnife.bind(this) in onCreate reaches this constructor after setContentView.
   */
  public NewsUpdateActivity_ViewBinding(NewsUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsUpdateActivity_ViewBinding(final NewsUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoNews = Utils.findRequiredViewAsType(source, R.id.noNews, "field 'mNoNews'", AppCompatTextView.class);
    target.mRecycleNews = Utils.findRequiredViewAsType(source, R.id.recycleNewsList, "field 'mRecycleNews'", RecyclerView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'mParentLayout'", ConstraintLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.newsViewPager, "field 'vp'", ViewPagerCustomDuration.class);
    // Uses findRequiredView and castView separately because the view is needed both as a typed
    // field and as a listener target; the description names both the field and the method in any
    // error.
    view = Utils.findRequiredView(source, R.id.newsSearchImage, "field 'mNewsSearchImage' and method 'click'");
    target.mNewsSearchImage = Utils.castView(view, R.id.newsSearchImage, "field 'mNewsSearchImage'", AppCompatImageView.class);
    viewNewsSearchImage = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled, so
    // a quick double tap runs a single search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.mNewsSearch = Utils.findRequiredViewAsType(source, R.id.newsSearch, "field 'mNewsSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.rightPagerImage, "field 'mRightPagerImage' and method 'onRightArrowClick'");
    target.mRightPagerImage = Utils.castView(view, R.id.rightPagerImage, "field 'mRightPagerImage'", AppCompatImageView.class);
    viewRightPagerImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightArrowClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftPagerImage, "field 'mLeftPagerImage' and method 'onLeftArrowClick'");
    target.mLeftPagerImage = Utils.castView(view, R.id.leftPagerImage, "field 'mLeftPagerImage'", AppCompatImageView.class);
    viewLeftPagerImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLeftArrowClick(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsUpdateActivity target = this.target;
    // A second unbind throws here instead of going on to touch already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoNews = null;
    target.mRecycleNews = null;
    target.mParentLayout = null;
    target.vp = null;
    target.mNewsSearchImage = null;
    target.mNewsSearch = null;
    target.mRightPagerImage = null;
    target.mLeftPagerImage = null;
    target.textTitle = null;

    // Removes each listener from its view because the listener holds the activity, so a view that
    // outlives the activity would otherwise keep it reachable.
    viewNewsSearchImage.setOnClickListener(null);
    viewNewsSearchImage = null;
    viewRightPagerImage.setOnClickListener(null);
    viewRightPagerImage = null;
    viewLeftPagerImage.setOnClickListener(null);
    viewLeftPagerImage = null;
  }
}
