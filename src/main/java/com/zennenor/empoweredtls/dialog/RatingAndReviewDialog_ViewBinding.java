/*
 * Connects eight view fields of a RatingAndReviewDialog to views found by id under a root view,
 * and clears them again on unbind. All the fields are filled once in the constructor. Any lookup
 * fails the whole bind if its view is absent or has another type. unbind later nulls the same
 * fields and can succeed only once per binding object.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class RatingAndReviewDialog_ViewBinding implements Unbinder {
  private RatingAndReviewDialog target;

  /**
   * Uses the dialog window's decor view as the search root. The dialog's content view must already
   * be set, or the required lookups below fail.
   */
  public RatingAndReviewDialog_ViewBinding(RatingAndReviewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RatingAndReviewDialog_ViewBinding(RatingAndReviewDialog target, View source) {
    this.target = target;

    target.textCourseName = Utils.findRequiredViewAsType(source, R.id.textCourseName, "field 'textCourseName'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.editReviewComment = Utils.findRequiredViewAsType(source, R.id.edit_comment_review, "field 'editReviewComment'", AppCompatEditText.class);
    target.btnSubmitReview = Utils.findRequiredViewAsType(source, R.id.btn_submit_review, "field 'btnSubmitReview'", AppCompatButton.class);
    target.layoutReview = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'layoutReview'", LinearLayout.class);
    target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'layoutSuccess'", LinearLayout.class);
    target.closeReview = Utils.findRequiredViewAsType(source, R.id.btnCloseReview, "field 'closeReview'", LinearLayout.class);
    target.textRatingCount = Utils.findRequiredViewAsType(source, R.id.textRatingCount, "field 'textRatingCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field before anything else means a second unbind
    // call hits the null check and throws instead of clearing twice.
    RatingAndReviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCourseName = null;
    target.ratingBar = null;
    target.editReviewComment = null;
    target.btnSubmitReview = null;
    target.layoutReview = null;
    target.layoutSuccess = null;
    target.closeReview = null;
    target.textRatingCount = null;
  }
}
