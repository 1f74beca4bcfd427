/*
 * Binds the six views of a CourseAttedanceFilterDialog, the search box, the Go and Refresh
 * buttons, the column spinner, the close icon and the switch, to its fields, and nulls them on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds the wrong
 * view type, throws when the binding is made.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CourseAttedanceFilterDialog_ViewBinding implements Unbinder {
  private CourseAttedanceFilterDialog target;

  /**
   * Searches from the window's decor view, so the dialog must have called setContentView first, as
   * onCreate does before ButterKnife.bind.
   */
  public CourseAttedanceFilterDialog_ViewBinding(CourseAttedanceFilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup casts to the given class, and the quoted field name appears in the error if the
   * view is missing.
   */
  public CourseAttedanceFilterDialog_ViewBinding(CourseAttedanceFilterDialog target, View source) {
    this.target = target;

    target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AppCompatEditText.class);
    target.mGoButton = Utils.findRequiredViewAsType(source, R.id.goButton, "field 'mGoButton'", AppCompatButton.class);
    target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
    target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'mStatusSpinner'", AppCompatSpinner.class);
    target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.myswitch, "field 'switchButton'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CourseAttedanceFilterDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same six fields assigned above; a new bound field needs a lookup and a null here
    // to stay in step.
    target.mSearchBox = null;
    target.mGoButton = null;
    target.mRefreshButton = null;
    target.mStatusSpinner = null;
    target.mDialogClose = null;
    target.switchButton = null;
  }
}
