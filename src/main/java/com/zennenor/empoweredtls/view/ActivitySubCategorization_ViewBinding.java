/*
 * Binds the views of ActivitySubCategorization in the ButterKnife pattern: each annotated field is
 * looked up by id in the source view and cast to its declared type. unbind later clears every
 * field and marks the binding as used.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivitySubCategorization_ViewBinding implements Unbinder {
  private ActivitySubCategorization target;

  /**
   * Uses the activity window's decor view as the root in which all ids are searched.
   */
  public ActivitySubCategorization_ViewBinding(ActivitySubCategorization target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivitySubCategorization_ViewBinding(ActivitySubCategorization target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbartext, "field 'toolbar'", Toolbar.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    target.subsetSubCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subsetSubCategoryLayout, "field 'subsetSubCategoryLayout'", RelativeLayout.class);
    target.categoryNames = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryNames'", AppCompatTextView.class);
    target.subcategoryName = Utils.findRequiredViewAsType(source, R.id.subcategoryName, "field 'subcategoryName'", AppCompatTextView.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    target.recyclerSubsetOfSubCategory = Utils.findRequiredViewAsType(source, R.id.recycler_subset_of_SubCategory, "field 'recyclerSubsetOfSubCategory'", RecyclerView.class);
    target.buttonCloseSubCategory = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'buttonCloseSubCategory'", AppCompatImageView.class);
    target.progressBarcategories = Utils.findRequiredViewAsType(source, R.id.progressSubcategory, "field 'progressBarcategories'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ActivitySubCategorization target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.subCategoryLayout = null;
    target.subsetSubCategoryLayout = null;
    target.categoryNames = null;
    target.subcategoryName = null;
    target.recyclerSubcategory = null;
    target.recyclerSubsetOfSubCategory = null;
    target.buttonCloseSubCategory = null;
    target.progressBarcategories = null;
  }
}
