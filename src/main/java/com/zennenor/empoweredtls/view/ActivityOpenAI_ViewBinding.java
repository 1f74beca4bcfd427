/*
 * Binds the question screen's expandable list and toolbar by id into the activity's fields and
 * sets both back to null on unbind.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityOpenAI_ViewBinding implements Unbinder {
  private ActivityOpenAI target;

  public ActivityOpenAI_ViewBinding(ActivityOpenAI target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOpenAI_ViewBinding(ActivityOpenAI target, View source) {
    this.target = target;

    // Lookups throw if either id is missing or bound to a view of another class.
    target.expandableListViewExample = Utils.findRequiredViewAsType(source, R.id.expandableListViewSample, "field 'expandableListViewExample'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ActivityOpenAI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

    target.expandableListViewExample = null;
    target.toolbar = null;
  }
}
