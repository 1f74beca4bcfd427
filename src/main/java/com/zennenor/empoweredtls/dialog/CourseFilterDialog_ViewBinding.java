/*
 * Binds twenty-one views of a CourseFilterDialog to its fields by resource id: a search box, two
 * buttons, seven spinners, a close icon, two tab text views and eight RelativeLayout containers.
 * unbind clears those fields again. Each lookup is required and casts to the given class, so a
 * missing id or a mismatched view type throws at bind time. The error message names the quoted
 * field, which tells you which line of the layout and which field disagree.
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

public class CourseFilterDialog_ViewBinding implements Unbinder {
    private CourseFilterDialog target;

    /**
     * Searches the window's decor view, which holds the dialog's content only after
     * setContentView; binding earlier makes every required lookup fail.
     */
    public CourseFilterDialog_ViewBinding(CourseFilterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The two-argument form lets a caller choose another root view, but every id below must exist
     * under that root.
     */
    public CourseFilterDialog_ViewBinding(CourseFilterDialog target, View source) {
        this.target = target;

        // Assignments run one after another, so the first missing view throws and leaves any later
        // fields unset.
        target.mSearchBox = Utils.findRequiredViewAsType(source, R.id.searchBox, "field 'mSearchBox'", AppCompatEditText.class);
        target.mGoButton = Utils.findRequiredViewAsType(source, R.id.goButton, "field 'mGoButton'", AppCompatButton.class);
        target.mRefreshButton = Utils.findRequiredViewAsType(source, R.id.refreshButton, "field 'mRefreshButton'", AppCompatButton.class);
        // These seven spinners each bind to their own id; adding a spinner field requires both a
        // lookup here and a null in unbind.
        target.mAllCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allCategoriesSpinner, "field 'mAllCategoriesSpinner'", AppCompatSpinner.class);
        target.mAllSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubCategoriesSpinner, "field 'mAllSubCategoriesSpinner'", AppCompatSpinner.class);
        target.allSubsetSubCategoriesSpinner = Utils.findRequiredViewAsType(source, R.id.allSubsetSubCategoriesSpinner, "field 'allSubsetSubCategoriesSpinner'", AppCompatSpinner.class);
        target.mStatusSpinner = Utils.findRequiredViewAsType(source, R.id.statusSpinner, "field 'mStatusSpinner'", AppCompatSpinner.class);
        target.mTypeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'mTypeSpinner'", AppCompatSpinner.class);
        target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sortBySpinner, "field 'mSortBySpinner'", AppCompatSpinner.class);
        target.providerSpinner = Utils.findRequiredViewAsType(source, R.id.providerSpinner, "field 'providerSpinner'", AppCompatSpinner.class);
        target.mDialogClose = Utils.findRequiredViewAsType(source, R.id.dialogClose, "field 'mDialogClose'", AppCompatImageView.class);
        target.mTabYes = Utils.findRequiredViewAsType(source, R.id.tabYes, "field 'mTabYes'", AppCompatTextView.class);
        target.mTabNo = Utils.findRequiredViewAsType(source, R.id.tabNo, "field 'mTabNo'", AppCompatTextView.class);
        // The eight RelativeLayout fields are containers whose visibility the dialog can switch;
        // they are bound as RelativeLayout, so changing the layout's container type breaks the
        // cast.
        target.layoutShowinCatelogue = Utils.findRequiredViewAsType(source, R.id.layoutToggleShowinCatelogue, "field 'layoutShowinCatelogue'", RelativeLayout.class);
        target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", RelativeLayout.class);
        target.status_layout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'status_layout'", RelativeLayout.class);
        target.type_layout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'type_layout'", RelativeLayout.class);
        target.sortby_layout = Utils.findRequiredViewAsType(source, R.id.sortby_layout, "field 'sortby_layout'", RelativeLayout.class);
        target.allstatus_layout = Utils.findRequiredViewAsType(source, R.id.allstatus_layout, "field 'allstatus_layout'", RelativeLayout.class);
        target.provider_layout = Utils.findRequiredViewAsType(source, R.id.provider_layout, "field 'provider_layout'", RelativeLayout.class);
        target.subset_layout = Utils.findRequiredViewAsType(source, R.id.subset_layout, "field 'subset_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CourseFilterDialog target = this.target;
        // A second unbind throws, because the first call clears target; a dialog should unbind
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the twenty-one fields set in the constructor, so that no bound view stays
        // referenced through the dialog after unbinding.
        target.mSearchBox = null;
        target.mGoButton = null;
        target.mRefreshButton = null;
        target.mAllCategoriesSpinner = null;
        target.mAllSubCategoriesSpinner = null;
        target.allSubsetSubCategoriesSpinner = null;
        target.mStatusSpinner = null;
        target.mTypeSpinner = null;
        target.mSortBySpinner = null;
        target.providerSpinner = null;
        target.mDialogClose = null;
        target.mTabYes = null;
        target.mTabNo = null;
        target.layoutShowinCatelogue = null;
        target.category_layout = null;
        target.status_layout = null;
        target.type_layout = null;
        target.sortby_layout = null;
        target.allstatus_layout = null;
        target.provider_layout = null;
        target.subset_layout = null;
    }
}
