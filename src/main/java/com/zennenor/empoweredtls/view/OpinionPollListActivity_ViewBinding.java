/*
 * Binds the four views of the poll list screen into an OpinionPollListActivity and clears them
 * again on unbind. The constructor fills the activity's toolbar, progress bar, empty-state text
 * and recycler fields from the given root, failing at once if any id is missing or has the wrong
 * type. unbind nulls the same four fields and throws if called a second time.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class OpinionPollListActivity_ViewBinding implements Unbinder {
  private OpinionPollListActivity target;
  
  public OpinionPollListActivity_ViewBinding(OpinionPollListActivity activity) {
    // Searches the whole window through its decor view, so the toolbar is found along with the
    // content views.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public OpinionPollListActivity_ViewBinding(OpinionPollListActivity target, View view) {
    this.target = target;
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoPolls = Utils.findRequiredViewAsType(view, R.id.noPolls, "field 'mNoPolls'", AppCompatTextView.class);
    target.mRecyclerPollList = Utils.findRequiredViewAsType(view, R.id.recyclerPollList, "field 'mRecyclerPollList'", RecyclerView.class);
  }
  
  public void unbind() {
    OpinionPollListActivity opinionPollListActivity = this.target;
    if (opinionPollListActivity != null) {
      // target is reset before the fields are cleared, so a repeated unbind reaches the exception
      // below.
      this.target = null;
      opinionPollListActivity.toolbar = null;
      opinionPollListActivity.mProgressBar = null;
      opinionPollListActivity.mNoPolls = null;
      opinionPollListActivity.mRecyclerPollList = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
