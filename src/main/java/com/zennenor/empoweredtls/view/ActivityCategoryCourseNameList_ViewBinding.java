/*
 * Binds the six views of ActivityCategoryCourseNameList through ButterKnife. The constructors look
 * each view up by id under a root view and assign it to the matching field of the activity. unbind
 * clears those fields and can succeed only once per binding.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class ActivityCategoryCourseNameList_ViewBinding implements Unbinder {
    private ActivityCategoryCourseNameList target;

    public ActivityCategoryCourseNameList_ViewBinding(ActivityCategoryCourseNameList target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityCategoryCourseNameList_ViewBinding(ActivityCategoryCourseNameList target, View source) {
        this.target = target;

        // A required lookup fails at bind time if the id is missing from the layout or the view
        // has another type. The quoted field name is used in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.hoursText = Utils.findRequiredViewAsType(source, R.id.hourstext, "field 'hoursText'", AppCompatTextView.class);
        target.noSubcategoryAvailable = Utils.findRequiredViewAsType(source, R.id.no_subcategory, "field 'noSubcategoryAvailable'", AppCompatTextView.class);
        target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", TextView.class);
        target.recyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerviewcatcourselist, "field 'recyclerViewCategory'", RecyclerView.class);
        target.relativeCourses = Utils.findRequiredViewAsType(source, R.id.relativeCourses, "field 'relativeCourses'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ActivityCategoryCourseNameList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind call hits the
        // check above and throws.
        this.target = null;

        target.toolbar = null;
        target.hoursText = null;
        target.noSubcategoryAvailable = null;
        target.coursesCount = null;
        target.recyclerViewCategory = null;

        target.relativeCourses = null;
    }
}
