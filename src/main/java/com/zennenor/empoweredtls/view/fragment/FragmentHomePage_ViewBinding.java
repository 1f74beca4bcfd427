/*
 * Attaches the views of an already inflated layout to the fields of a FragmentHomePage and later
 * detaches them. The constructor looks up each view by its id in the given root view and stores it
 * in the matching fragment field. unbind must be called once, after binding, and sets every one of
 * those fields back to null.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentHomePage_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binder fills; it is null once unbind has run, which is how a
   * second unbind is detected.
   */
  private FragmentHomePage target;

  /**
   * source must be the inflated root that contains every id used below; binding happens entirely
   * here, so the fragment's fields are usable as soon as this constructor returns.
   */
  public FragmentHomePage_ViewBinding(FragmentHomePage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout change fails here rather than later as a null field. The quoted
    // text only names the field in that error.
    target.allCategoriesRecycler = Utils.findRequiredViewAsType(source, R.id.allCategoriesRecycler, "field 'allCategoriesRecycler'", RecyclerView.class);
    target.startedCourseRecycler = Utils.findRequiredViewAsType(source, R.id.startedCourseRecycler, "field 'startedCourseRecycler'", RecyclerView.class);
    target.notStartedCourseRecycler = Utils.findRequiredViewAsType(source, R.id.notStartedCourseRecycler, "field 'notStartedCourseRecycler'", RecyclerView.class);
    target.completedCourseRecycler = Utils.findRequiredViewAsType(source, R.id.completedCourseRecycler, "field 'completedCourseRecycler'", RecyclerView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.textCategory, "field 'textCategory'", AppCompatTextView.class);
    target.textStarted = Utils.findRequiredViewAsType(source, R.id.textStarted, "field 'textStarted'", AppCompatTextView.class);
    target.textNotStarted = Utils.findRequiredViewAsType(source, R.id.textNotStarted, "field 'textNotStarted'", AppCompatTextView.class);
    target.textCompleted = Utils.findRequiredViewAsType(source, R.id.textCompleted, "field 'textCompleted'", AppCompatTextView.class);
    target.progressCategory = Utils.findRequiredViewAsType(source, R.id.progressCategory, "field 'progressCategory'", ProgressBar.class);
    target.progressStarted = Utils.findRequiredViewAsType(source, R.id.progressStarted, "field 'progressStarted'", ProgressBar.class);
    target.progressNotStarted = Utils.findRequiredViewAsType(source, R.id.progressNotStarted, "field 'progressNotStarted'", ProgressBar.class);
    target.progressCompleted = Utils.findRequiredViewAsType(source, R.id.progressCompleted, "field 'progressCompleted'", ProgressBar.class);
    // The field and id names differ here: categoryName is filled from textCategoryDialog, and
    // recyclerSubcategory below comes from recycleSubCategory.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.textCategoryDialog, "field 'categoryName'", AppCompatTextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", AppCompatImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.recyclerSubcategory = Utils.findRequiredViewAsType(source, R.id.recycleSubCategory, "field 'recyclerSubcategory'", RecyclerView.class);
    // findRequiredView is still required but casts nothing, so viewBack is held as a plain View.
    target.viewBack = Utils.findRequiredView(source, R.id.viewBack, "field 'viewBack'");
    target.subCategoryLayout = Utils.findRequiredViewAsType(source, R.id.subCategoryLayout, "field 'subCategoryLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentHomePage target = this.target;
    // The target is read and the field is cleared before the fields are nulled, so a repeated call
    // fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each reference stops the fragment from holding views after its layout is gone.
    target.allCategoriesRecycler = null;
    target.startedCourseRecycler = null;
    target.notStartedCourseRecycler = null;
    target.completedCourseRecycler = null;
    target.textCategory = null;
    target.textStarted = null;
    target.textNotStarted = null;
    target.textCompleted = null;
    target.progressCategory = null;
    target.progressStarted = null;
    target.progressNotStarted = null;
    target.progressCompleted = null;
    target.categoryName = null;
    target.btnClose = null;
    target.progressBar = null;
    target.recyclerSubcategory = null;
    target.viewBack = null;
    target.subCategoryLayout = null;
  }
}
