/*
 * Connects the many view fields of AllCoursesActivity to views in its layout and releases them
 * again. Binding starts at the window's decor view, or at a caller-supplied root, and assigns each
 * field from a required lookup by resource ID. Lookups happen in declaration order, and the first
 * missing or wrongly typed view throws, leaving later fields unassigned. unbind reverses the
 * process by clearing the stored target and nulling every field; a second call throws because the
 * target is already gone. Field names do not always match their IDs, so a layout change has to
 * follow the ID named in each lookup, not the field name.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class AllCoursesActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, and unbind uses that as its "already cleared" marker.
   */
  private AllCoursesActivity target;

  public AllCoursesActivity_ViewBinding(AllCoursesActivity target) {
    // Uses the whole window as the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AllCoursesActivity_ViewBinding(AllCoursesActivity target, View source) {
    this.target = target;

    // Each lookup checks the view's class against the given type, so changing a view's type in the
    // layout also requires changing the type here.
    target.recyclerCourses = Utils.findRequiredViewAsType(source, R.id.recyclerCourses, "field 'recyclerCourses'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.textNoCourse = Utils.findRequiredViewAsType(source, R.id.textNoCourse, "field 'textNoCourse'", AppCompatTextView.class);
    // The toolbarTitle field is filled from the view with ID textTitle.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarCoach = Utils.findRequiredViewAsType(source, R.id.toolbarCoach, "field 'toolbarCoach'", Toolbar.class);
    // The field names for these two layouts differ from their IDs: layout_course_categories and
    // layout_ilt_courses.
    target.courseCategoriesTabsLayout = Utils.findRequiredViewAsType(source, R.id.layout_course_categories, "field 'courseCategoriesTabsLayout'", LinearLayout.class);
    target.classRoomLayout = Utils.findRequiredViewAsType(source, R.id.layout_ilt_courses, "field 'classRoomLayout'", LinearLayout.class);
    target.textClassroom = Utils.findRequiredViewAsType(source, R.id.classroomText, "field 'textClassroom'", AppCompatTextView.class);
    target.textBlended = Utils.findRequiredViewAsType(source, R.id.blended_text, "field 'textBlended'", AppCompatTextView.class);
    target.textVILT = Utils.findRequiredViewAsType(source, R.id.vilt_text, "field 'textVILT'", AppCompatTextView.class);
    target.SelectedfilterText = Utils.findRequiredViewAsType(source, R.id.SelectedfilterText, "field 'SelectedfilterText'", AppCompatTextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.coursesCount = Utils.findRequiredViewAsType(source, R.id.coursesCount, "field 'coursesCount'", TextView.class);
    target.notification = Utils.findRequiredViewAsType(source, R.id.notification, "field 'notification'", AppCompatImageView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", AppCompatImageView.class);
    target.orgLogo = Utils.findRequiredViewAsType(source, R.id.orgLogo, "field 'orgLogo'", AppCompatImageView.class);
    // The filterDialog field is a RelativeLayout found under ID dialog, not a dialog object.
    target.filterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'filterDialog'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The ViewPager is found under ID container2.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mViewPager'", ViewPager.class);
    target.classroomLayout = Utils.findRequiredViewAsType(source, R.id.classroom_layout, "field 'classroomLayout'", RelativeLayout.class);
    // The blendedLayout field reads the ID bended_layout, spelled as it appears here.
    target.blendedLayout = Utils.findRequiredViewAsType(source, R.id.bended_layout, "field 'blendedLayout'", RelativeLayout.class);
    target.VILTLayout = Utils.findRequiredViewAsType(source, R.id.vilt_layout, "field 'VILTLayout'", RelativeLayout.class);
    // assignedText is bound as a RelativeLayout, and its label is the separate assignedTexttext
    // field below.
    target.assignedText = Utils.findRequiredViewAsType(source, R.id.assignedText, "field 'assignedText'", RelativeLayout.class);
    target.recommendedForYou = Utils.findRequiredViewAsType(source, R.id.recommended_for_you, "field 'recommendedForYou'", RelativeLayout.class);
    target.careerAdvancement = Utils.findRequiredViewAsType(source, R.id.careerAdvancement, "field 'careerAdvancement'", RelativeLayout.class);
    target.assignedTexttext = Utils.findRequiredViewAsType(source, R.id.assignedTexttext, "field 'assignedTexttext'", TextView.class);
    target.careerAdvancementText = Utils.findRequiredViewAsType(source, R.id.careerAdvancementText, "field 'careerAdvancementText'", TextView.class);
    target.notStartedText = Utils.findRequiredViewAsType(source, R.id.not_started_text, "field 'notStartedText'", TextView.class);
    // developmentText is also a RelativeLayout, with its text in developmentTexttext.
    target.developmentText = Utils.findRequiredViewAsType(source, R.id.developmentText, "field 'developmentText'", RelativeLayout.class);
    target.developmentTexttext = Utils.findRequiredViewAsType(source, R.id.developmentTexttext, "field 'developmentTexttext'", TextView.class);
    // Last required lookup; it runs only if every earlier view was found.
    target.searchCourses = Utils.findRequiredViewAsType(source, R.id.searchCourses, "field 'searchCourses'", AppCompatImageView.class);
  }

    @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released.
    AllCoursesActivity target = this.target;
    // Guards against a second unbind, since the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, so each bound field has a matching
    // null assignment.
    target.recyclerCourses = null;
    target.progressBar = null;
    target.textNoCourse = null;
    target.toolbarTitle = null;
    target.textPageTitle = null;
    target.toolbar = null;
    target.toolbarCoach = null;
    target.courseCategoriesTabsLayout = null;
    target.classRoomLayout = null;
    target.textClassroom = null;
    target.textBlended = null;
    target.textVILT = null;
    target.SelectedfilterText = null;
    target.frameLayout = null;
    target.coursesCount = null;
    target.notification = null;
    target.logout = null;
    target.orgLogo = null;
    // Only the references are dropped here; the views themselves are left unchanged.
    target.filterDialog = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.classroomLayout = null;
    target.blendedLayout = null;
    target.VILTLayout = null;
    target.assignedText = null;
    target.recommendedForYou = null;
    target.careerAdvancement = null;
    target.assignedTexttext = null;
    target.careerAdvancementText = null;
    target.notStartedText = null;
    target.developmentText = null;
    target.developmentTexttext = null;
    // After this the activity holds no view references from this binding, so none of its fields
    // should be used until it is bound again.
    target.searchCourses = null;
  }
}
