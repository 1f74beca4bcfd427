/*
 * Connects FragmentLearn's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in the source view and casts it to its field's
 * type. unbind nulls the same fields and may run only once per binding.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentLearn_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FragmentLearn target;

  @UiThread
  public FragmentLearn_ViewBinding(FragmentLearn target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so binding fails fast on a layout that lacks any of these ids.
    target.recyclerCategorization = Utils.findRequiredViewAsType(source, R.id.recyclerCategories, "field 'recyclerCategorization'", RecyclerView.class);
    target.progressCategory = Utils.findRequiredViewAsType(source, R.id.progressBarcategories, "field 'progressCategory'", ProgressBar.class);
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryName'", AppCompatTextView.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    target.buttonCloseSubCategory = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'buttonCloseSubCategory'", AppCompatImageView.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    target.progressBarcategories = Utils.findRequiredViewAsType(source, R.id.progressSubcategory, "field 'progressBarcategories'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentLearn target = this.target;
    // A second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree so that tree can be
    // collected after the view is destroyed.
    target.recyclerCategorization = null;
    target.progressCategory = null;
    target.subCategoryLayout = null;
    target.categoryName = null;
    target.recyclerSubcategory = null;
    target.buttonCloseSubCategory = null;
    target.textNoCourse = null;
    target.progressBarcategories = null;
  }
}
