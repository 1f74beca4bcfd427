/*
 * Binds the views of an ExternalCoursesActivity layout into the activity's fields by resource id
 * and nulls them again on unbind. Several field names differ from their ids, so a layout id change
 * means editing the matching line here. Every lookup is required, so the layout must contain all
 * twenty-four ids with the listed view types before construction.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class ExternalCoursesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, and that null is what makes a second unbind
   * throw.
   */
  private ExternalCoursesActivity target;

  public ExternalCoursesActivity_ViewBinding(ExternalCoursesActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns directly to the activity's fields, which therefore cannot be private; source must hold
   * every id below.
   */
  public ExternalCoursesActivity_ViewBinding(ExternalCoursesActivity target, View source) {
    this.target = target;

    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    // toolbarTitle is bound to R.id.textTitle. Further down, filterDialog is bound to R.id.dialog
    // and mViewPager to R.id.container2. Searching the layout by field name will not find these.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.courseCategoriesTabsLayout = Utils.findRequiredViewAsType(source, R.id.layout_course_categories, "field 'courseCategoriesTabsLayout'", LinearLayout.class);
    // classRoomLayout (LinearLayout, id layout_ilt_courses) and classroomLayout (RelativeLayout,
    // id classroom_layout) differ only in letter case. They are distinct views of distinct types.
    target.classRoomLayout = Utils.findRequiredViewAsType(source, R.id.layout_ilt_courses, "field 'classRoomLayout'", LinearLayout.class);
    target.textClassroom = Utils.findRequiredViewAsType(source, R.id.classroomText, "field 'textClassroom'", AppCompatTextView.class);
    target.textBlended = Utils.findRequiredViewAsType(source, R.id.blended_text, "field 'textBlended'", AppCompatTextView.class);
    target.filterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'filterDialog'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mViewPager'", ViewPager.class);
    target.classroomLayout = Utils.findRequiredViewAsType(source, R.id.classroom_layout, "field 'classroomLayout'", RelativeLayout.class);
    target.blendedLayout = Utils.findRequiredViewAsType(source, R.id.bended_layout, "field 'blendedLayout'", RelativeLayout.class);
    // assignedText, inprogressText and completedText are RelativeLayout containers; the TextView
    // fields bound just after them carry the text.
    target.assignedText = Utils.findRequiredViewAsType(source, R.id.assignedText, "field 'assignedText'", RelativeLayout.class);
    target.inprogressText = Utils.findRequiredViewAsType(source, R.id.inprogressText, "field 'inprogressText'", RelativeLayout.class);
    target.completedText = Utils.findRequiredViewAsType(source, R.id.completedText, "field 'completedText'", RelativeLayout.class);
    target.assignedTexttext = Utils.findRequiredViewAsType(source, R.id.assignedTexttext, "field 'assignedTexttext'", TextView.class);
    target.inprogressTexttxt = Utils.findRequiredViewAsType(source, R.id.inprogressTexttxt, "field 'inprogressTexttxt'", TextView.class);
    target.completedTextttxt = Utils.findRequiredViewAsType(source, R.id.completedTextttxt, "field 'completedTextttxt'", TextView.class);
    // The ids cross over here: notStartedText is the TextView with id not_started_text, while
    // notStartedLay is the RelativeLayout with id notStartedText.
    target.notStartedText = Utils.findRequiredViewAsType(source, R.id.not_started_text, "field 'notStartedText'", TextView.class);
    target.notStartedLay = Utils.findRequiredViewAsType(source, R.id.notStartedText, "field 'notStartedLay'", RelativeLayout.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ExternalCoursesActivity target = this.target;
    // The field is cleared before the views, so calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-four view fields so the activity keeps no references to its views after
    // unbind.
    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.toolbarTitle = null;
    target.textPageTitle = null;
    target.toolbar = null;
    target.courseCategoriesTabsLayout = null;
    target.classRoomLayout = null;
    target.textClassroom = null;
    target.textBlended = null;
    target.filterDialog = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.classroomLayout = null;
    target.blendedLayout = null;
    target.assignedText = null;
    target.inprogressText = null;
    target.completedText = null;
    target.assignedTexttext = null;
    target.inprogressTexttxt = null;
    target.completedTextttxt = null;
    target.notStartedText = null;
    target.notStartedLay = null;
    target.coursesCount = null;
  }
}
