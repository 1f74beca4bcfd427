/*
 * Binds seventeen views of ExternalCourseFilterDialog by id into its fields and sets all of them
 * back to null on unbind. The views are a search box, two buttons, ten spinners, a close icon, two
 * tab text views and a relative layout. Construction goes through the one-argument constructor,
 * which searches the dialog window's decor view. Every lookup is required, so a missing id or a
 * wrong view type stops binding with an exception.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ExternalCourseFilterDialog_ViewBinding implements Unbinder {
    private ExternalCourseFilterDialog target;

    public ExternalCourseFilterDialog_ViewBinding(ExternalCourseFilterDialog target) {
        // The decor view is the search root, so the dialog must have its content view set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ExternalCourseFilterDialog_ViewBinding(ExternalCourseFilterDialog target, View source) {
        this.target = target;

        // Each target field must be non-private and able to hold the class passed here for these
        // assignments to compile. The quoted name is used only in the error raised when a view is
        // missing or has the wrong type.
        target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AppCompatEditText.class);
        target.mGoButton = Utils.findRequiredViewAsType(source, R.id.goButton, "field 'mGoButton'", AppCompatButton.class);
        target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
        target.mAllCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allCategoriesSpinner, "field 'mAllCategoriesSpinner'", AppCompatSpinner.class);
        target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'mStatusSpinner'", AppCompatSpinner.class);
        target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'mTypeSpinner'", AppCompatSpinner.class);
        target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sortBySpinner, "field 'mSortBySpinner'", AppCompatSpinner.class);
        target.allcourseLevelSpinner = Utils.findRequiredViewAsType(source, R.id.allcourseLevelSpinner, "field 'allcourseLevelSpinner'", AppCompatSpinner.class);
        target.courseDurationSpinner = Utils.findRequiredViewAsType(source, R.id.courseDurationSpinner, "field 'courseDurationSpinner'", AppCompatSpinner.class);
        target.allProviderSpinner = Utils.findRequiredViewAsType(source, R.id.allProviderSpinner, "field 'allProviderSpinner'", AppCompatSpinner.class);
        target.allLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.allLanguageSpinner, "field 'allLanguageSpinner'", AppCompatSpinner.class);
        target.allSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubCategoriesSpinner, "field 'allSubCategoriesSpinner'", AppCompatSpinner.class);
        target.allSubsetCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubsetCategoriesSpinner, "field 'allSubsetCategoriesSpinner'", AppCompatSpinner.class);
        target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
        target.mTabYes = Utils.findRequiredViewAsType(source, R.id.tabYes, "field 'mTabYes'", AppCompatTextView.class);
        target.mTabNo = Utils.findRequiredViewAsType(source, R.id.tabNo, "field 'mTabNo'", AppCompatTextView.class);
        // This field is bound to the id layoutToggleShowinCatelogue, whose name differs from the
        // field's. A rename on either side, in the layout or in the class, has to be matched on
        // this line.
        target.layoutShowinCatelogue = Utils.findRequiredViewAsType(source, R.id.layoutToggleShowinCatelogue, "field 'layoutShowinCatelogue'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ExternalCourseFilterDialog target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any dialog code that touches these fields gets null, so view work must
        // stop once unbind has run.
        target.mSearchBox = null;
        target.mGoButton = null;
        target.mRefreshButton = null;
        target.mAllCategoriesSpinner = null;
        target.mStatusSpinner = null;
        target.mTypeSpinner = null;
        target.mSortBySpinner = null;
        target.allcourseLevelSpinner = null;
        target.courseDurationSpinner = null;
        target.allProviderSpinner = null;
        target.allLanguageSpinner = null;
        target.allSubCategoriesSpinner = null;
        target.allSubsetCategoriesSpinner = null;
        target.mDialogClose = null;
        target.mTabYes = null;
        target.mTabNo = null;
        target.layoutShowinCatelogue = null;
    }
}
