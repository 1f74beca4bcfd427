/*
 * Binds the category title, close icon, progress bar and subcategory list of a SubCategoryDialog
 * to views looked up by id, and nulls those fields on unbind.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class SubCategoryDialog_ViewBinding implements Unbinder {
  private SubCategoryDialog target;

  public SubCategoryDialog_ViewBinding(SubCategoryDialog target) {
    // The decor view is the lookup root, so each required id must be in the layout set by
    // setContentView, or binding fails.
    this(target, target.getWindow().getDecorView());
  }

  public SubCategoryDialog_ViewBinding(SubCategoryDialog target, View source) {
    this.target = target;

    target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategory, "field 'categoryName'", AppCompatTextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubCategoryDialog target = this.target;
    // The target field is cleared first, so only the first unbind succeeds and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryName = null;
    target.btnClose = null;
    target.progressBar = null;
    target.recyclerSubcategory = null;
  }
}
