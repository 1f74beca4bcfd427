/*
 * Binds FragmentInterestingArticle's progress bar, empty-state text and recycler from the inflated
 * layout into its fields. Binding fails if any id is missing or has another widget type, and
 * unbind nulls the same three fields.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentInterestingArticle_ViewBinding implements Unbinder {
  private FragmentInterestingArticle target;

  public FragmentInterestingArticle_ViewBinding(FragmentInterestingArticle target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNOInterestingArticle = Utils.findRequiredViewAsType(source, R.id.noInterestingArticle, "field 'mNOInterestingArticle'", AppCompatTextView.class);
    target.mRecycleInterestingArticle = Utils.findRequiredViewAsType(source, R.id.recycleArticleCategories, "field 'mRecycleInterestingArticle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentInterestingArticle target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNOInterestingArticle = null;
    target.mRecycleInterestingArticle = null;
  }
}
