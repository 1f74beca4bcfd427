/*
 * Fills the dashboard fragment's view fields by looking up each id in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind(fragment, view) creates this class for the
 * fragment, so each @BindView field there needs a matching lookup here and a matching reset in
 * unbind.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.github.mikephil.charting.charts.PieChart;

public class FragmentDashboardDesign2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind so that a second call can be detected.
     */
    private FragmentDashboardDesign2 target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view is not the given
     * type. The quoted field text names the field in that error.
     */
    public FragmentDashboardDesign2_ViewBinding(FragmentDashboardDesign2 target, View source) {
        this.target = target;

        // Field assignments do not depend on each other, so their order does not matter.
        target.mProgressBarUserProgress = Utils.findRequiredViewAsType(source, R.id.progressBarUserProgress, "field 'mProgressBarUserProgress'", ProgressBar.class);
        target.mUserProgressPieChart = Utils.findRequiredViewAsType(source, R.id.userProgressPieChart, "field 'mUserProgressPieChart'", PieChart.class);
        target.mProgressLeaderBoard = Utils.findRequiredViewAsType(source, R.id.progressLeaderBoard, "field 'mProgressLeaderBoard'", ProgressBar.class);
        target.mRecyclerLeaderBoard = Utils.findRequiredViewAsType(source, R.id.recyclerLeaderBoard, "field 'mRecyclerLeaderBoard'", RecyclerView.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", RelativeLayout.class);
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", LinearLayout.class);
        target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", LinearLayout.class);
        target.mNoUser = Utils.findRequiredViewAsType(source, R.id.noUser, "field 'mNoUser'", AppCompatTextView.class);
        target.cardMyTeam = Utils.findRequiredViewAsType(source, R.id.cardMyTeam, "field 'cardMyTeam'", CardView.class);
        target.cardCategorization = Utils.findRequiredViewAsType(source, R.id.cardCategorization, "field 'cardCategorization'", CardView.class);
        target.cardMyCourses = Utils.findRequiredViewAsType(source, R.id.cardMyCourses, "field 'cardMyCourses'", CardView.class);
        target.cardOpinionPoll = Utils.findRequiredViewAsType(source, R.id.cardOpinionPoll, "field 'cardOpinionPoll'", CardView.class);
        target.cardAttendance = Utils.findRequiredViewAsType(source, R.id.cardAttendance, "field 'cardAttendance'", CardView.class);
        target.cardSurvey = Utils.findRequiredViewAsType(source, R.id.cardSurvey, "field 'cardSurvey'", CardView.class);
        target.cardSocial = Utils.findRequiredViewAsType(source, R.id.cardSocial, "field 'cardSocial'", CardView.class);
        target.cardLeaderBoard = Utils.findRequiredViewAsType(source, R.id.cardLeaderBoard, "field 'cardLeaderBoard'", CardView.class);
        target.cardCatelogue = Utils.findRequiredViewAsType(source, R.id.cardCatelogue, "field 'cardCatelogue'", CardView.class);
        target.cardToDoList = Utils.findRequiredViewAsType(source, R.id.cardToDoList, "field 'cardToDoList'", CardView.class);
        target.viewall = Utils.findRequiredViewAsType(source, R.id.viewAllid, "field 'viewall'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FragmentDashboardDesign2 target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above fires on any later call.
        this.target = null;

        // After this the fragment holds no view references; a late network callback that touches
        // these fields throws, and the fragment's try/catch blocks absorb it.
        target.mProgressBarUserProgress = null;
        target.mUserProgressPieChart = null;
        target.mProgressLeaderBoard = null;
        target.mRecyclerLeaderBoard = null;
        target.mLayout1 = null;
        target.mLayout2 = null;
        target.mLayout3 = null;
        target.mNoUser = null;
        target.cardMyTeam = null;
        target.cardCategorization = null;
        target.cardMyCourses = null;
        target.cardOpinionPoll = null;
        target.cardAttendance = null;
        target.cardSurvey = null;
        target.cardSocial = null;
        target.cardLeaderBoard = null;
        target.cardCatelogue = null;
        target.cardToDoList = null;
        target.viewall = null;
    }
}
