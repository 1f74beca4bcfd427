package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

/**
 * Assigns the activity's bound view fields from its layout and clears them again on unbind.
 */
public class ActivityAlisonCatelog_ViewBinding implements Unbinder {
  private ActivityAlisonCatelog target;

  public ActivityAlisonCatelog_ViewBinding(ActivityAlisonCatelog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAlisonCatelog_ViewBinding(ActivityAlisonCatelog target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerAlisonCatelog = Utils.findRequiredViewAsType(source, R.id.recyclerAlisonCatelog, "field 'recyclerAlisonCatelog'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.alisonCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.alisonCategoriesSpinner, "field 'alisonCategoriesSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    ActivityAlisonCatelog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerAlisonCatelog = null;
    target.progressBar = null;
    target.alisonCategoriesSpinner = null;
  }
}
