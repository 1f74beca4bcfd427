/*
 * Connects the ratings-and-reviews activity's fields to its layout for ButterKnife. The
 * constructor finds the list, toolbar, spinner, write button, empty-state text, title,
 * average-rating button and header by id and assigns them to the activity's package-visible
 * fields. unbind() clears them, and a second call throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityRatingsAndReviews_ViewBinding implements Unbinder {
  private ActivityRatingsAndReviews target;

  /**
   * The decor view contains the content view, so this must run after setContentView.
   */
  public ActivityRatingsAndReviews_ViewBinding(ActivityRatingsAndReviews target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of the wrong type, makes findRequiredViewAsType throw, naming the field
   * in the message.
   */
  public ActivityRatingsAndReviews_ViewBinding(ActivityRatingsAndReviews target, View source) {
    this.target = target;

    target.recyclerReviewsList = Utils.findRequiredViewAsType(source, R.id.recyclerReviewsList, "field 'recyclerReviewsList'", RecyclerView.class);
    // The field is named toolbar, but the view is looked up by id toolbarReviews.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarReviews, "field 'toolbar'", Toolbar.class);
    target.reviewProgressbar = Utils.findRequiredViewAsType(source, R.id.progressReview, "field 'reviewProgressbar'", ProgressBar.class);
    target.btnWriteReview = Utils.findRequiredViewAsType(source, R.id.btnWriteReview, "field 'btnWriteReview'", AppCompatButton.class);
    target.textNoReviews = Utils.findRequiredViewAsType(source, R.id.textNoReviews, "field 'textNoReviews'", AppCompatTextView.class);
    target.textCourseTitle = Utils.findRequiredViewAsType(source, R.id.textCourseTitle, "field 'textCourseTitle'", AppCompatTextView.class);
    target.buttonTotalRating = Utils.findRequiredViewAsType(source, R.id.button_total_rating, "field 'buttonTotalRating'", AppCompatButton.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivityRatingsAndReviews target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReviewsList = null;
    target.toolbar = null;
    target.reviewProgressbar = null;
    target.btnWriteReview = null;
    target.textNoReviews = null;
    target.textCourseTitle = null;
    target.buttonTotalRating = null;
    target.layoutHeader = null;
  }
}
