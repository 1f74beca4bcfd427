/*
 * Shows the details of one calendar event passed in by ActivityMyCalender: course, module, title,
 * venue, date range and time range. The window fills the screen, and the OK and close controls
 * both dismiss it. The course link opens the course details for the event's course, and it is
 * hidden while the calendar's static tab_status is "trainer".
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCalenderEvents;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyCalender;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

public class CalenderEventDialog extends Dialog {


    /**
     * Host calendar activity, also used as the Context for starting the course screen.
     */
    private ActivityMyCalender context;
    private ModelCalenderEvents modelCalenderEvents;

    @BindView(R.id.textCourseName)
    AppCompatTextView textCourseName;

    @BindView(R.id.textTitle)
    AppCompatTextView textTitle;

    @BindView(R.id.textModuleName)
    AppCompatTextView textModuleName;
    @BindView(R.id.textDate)
    AppCompatTextView textDate;
    @BindView(R.id.textTime)
    AppCompatTextView textTime;
    @BindView(R.id.textVenue)
    AppCompatTextView textVenue;
    @BindView(R.id.gotocourse)
    AppCompatTextView gotocourse;
    @BindView(R.id.ok)
    AppCompatTextView ok;
    @BindView(R.id.btnCloseReview)
    LinearLayout btnCloseReview;


    private String access_token;
    private APIInterface userApiService;


    public CalenderEventDialog(ActivityMyCalender activity, ModelCalenderEvents modelCalenderEvents) {
        super(activity);
        this.context = activity;
        this.modelCalenderEvents = modelCalenderEvents;
    }


    private void setListener() {

        // Starts the course screen with the event's course ID and a fromCalender flag set to true;
        // the dialog is not dismissed, so it stays open behind the new activity.
        gotocourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, CourseDetailsNewActivity.class);
                i.putExtra("CourseId", modelCalenderEvents.getCourseId());
                i.putExtra("fromCalender", true);
                context.startActivity(i);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnCloseReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calender_event);
        // Makes the dialog window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);

        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }

        // The comparison ignores case, so "Trainer" also hides the link; tab_status must be
        // non-null at this point.
        if(ActivityMyCalender.tab_status.equalsIgnoreCase("trainer"))
            gotocourse.setVisibility(View.GONE);

        // Keeps only the date part of the start and end timestamps, which are parsed as yyyy-MM-dd
        // HH:mm:ss. The time range comes separately from getStartTimes and getEndTimes.
        String startDateTime = CommonFunctions.getDateFromDiffFormat(modelCalenderEvents.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        String endDateTime = CommonFunctions.getDateFromDiffFormat(modelCalenderEvents.getEnd(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        textCourseName.setText(modelCalenderEvents.getCourseName());
        textModuleName.setText(modelCalenderEvents.getModuleName());
        textTitle.setText(modelCalenderEvents.getTitle());
        textVenue.setText(modelCalenderEvents.getPlaceName());
        // Always shown as "start - end", even when both dates are the same day.
        textDate.setText(startDateTime + " - " + endDateTime);
        textTime.setText(modelCalenderEvents.getStartTimes() + " - " + modelCalenderEvents.getEndTimes());

        setListener();

    }

}
