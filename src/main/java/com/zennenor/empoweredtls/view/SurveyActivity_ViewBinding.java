/*
 * Wires the four views SurveyActivity uses to its fields by id and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches the
 * given view. unbind nulls each field and drops the target, so a second call throws
 * IllegalStateException.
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

public class SurveyActivity_ViewBinding implements Unbinder {
  private SurveyActivity target;

  public SurveyActivity_ViewBinding(SurveyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyActivity_ViewBinding(SurveyActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoSurvey = Utils.findRequiredViewAsType(source, R.id.noSurvey, "field 'mNoSurvey'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerSurveyList = Utils.findRequiredViewAsType(source, R.id.recyclerSurveyList, "field 'mRecyclerSurveyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SurveyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mNoSurvey = null;
    target.toolbar = null;
    target.mRecyclerSurveyList = null;
  }
}
