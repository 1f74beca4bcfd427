/*
 * Connects each view field of ActivityCategorization to the view with its resource id, and clears
 * those fields again on unbind. The one-argument constructor looks views up under the activity
 * window's decor view, and the two-argument one looks under any given root. unbind may be called
 * only once.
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

public class ActivityCategorization_ViewBinding implements Unbinder {
  private ActivityCategorization target;

  public ActivityCategorization_ViewBinding(ActivityCategorization target) {
    // The decor view is the window's root, so every id set by setContentView can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityCategorization_ViewBinding(ActivityCategorization target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error message.
    target.recyclerCategorization = Utils.findRequiredViewAsType(source, R.id.recyclerCategories, "field 'recyclerCategorization'", RecyclerView.class);
    target.progressCategory = Utils.findRequiredViewAsType(source, R.id.progressBarcategories, "field 'progressCategory'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCategories, "field 'toolbar'", Toolbar.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryName'", AppCompatTextView.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    target.buttonCloseSubCategory = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'buttonCloseSubCategory'", AppCompatImageView.class);
    target.progressBarcategories = Utils.findRequiredViewAsType(source, R.id.progressSubcategory, "field 'progressBarcategories'", ProgressBar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", AppCompatTextView.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ActivityCategorization target = this.target;
    // A second unbind fails here because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCategorization = null;
    target.progressCategory = null;
    target.toolbar = null;
    target.subCategoryLayout = null;
    target.categoryName = null;
    target.recyclerSubcategory = null;
    target.buttonCloseSubCategory = null;
    target.progressBarcategories = null;
    target.toolbar_title = null;
    target.textNoCourse = null;
  }
}
