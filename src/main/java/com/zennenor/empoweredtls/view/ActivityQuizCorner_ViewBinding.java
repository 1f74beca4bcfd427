/*
 * Connects the quiz-corner activity's fields to its inflated layout for ButterKnife. The
 * constructor looks up each view by id under a root view and stores it in the matching field on
 * the activity, which must therefore be package-visible. unbind() then clears those fields and may
 * run only once per binding.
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
import com.google.android.material.appbar.AppBarLayout;

public class ActivityQuizCorner_ViewBinding implements Unbinder {
  private ActivityQuizCorner target;

  /**
   * The decor view contains the content view, so this works only after setContentView has run; any
   * id that is missing or has the wrong type makes findRequiredViewAsType throw.
   */
  public ActivityQuizCorner_ViewBinding(ActivityQuizCorner target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityQuizCorner_ViewBinding(ActivityQuizCorner target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecycleQuizList = Utils.findRequiredViewAsType(source, R.id.recycleQuizList, "field 'mRecycleQuizList'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoQuizList = Utils.findRequiredViewAsType(source, R.id.noQuizList, "field 'mNoQuizList'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityQuizCorner target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.mRecycleQuizList = null;
    target.mProgressBar = null;
    target.mNoQuizList = null;
  }
}
