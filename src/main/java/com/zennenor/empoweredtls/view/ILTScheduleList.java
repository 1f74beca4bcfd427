package com.zennenor.empoweredtls.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterILTSchedules;
import com.zennenor.empoweredtls.dialog.AttendanceScheduleDialog;
import com.zennenor.empoweredtls.model.ModelScheduleByID;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.model.ModeliltAttendanceStatus;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One classroom schedule of ILTCourseList (extra "scheduleDetails") with its mark-attendance button.
 */
public class ILTScheduleList extends ActivityBase {

    /** True when attendance is taken on the current date (server parameter AttendanceOnCurrentDate). */
    public static boolean ILTATTENDANCESTATUS = false;

    RecyclerView mRecycleSchedules;
    ProgressBar mProgressBar;
    AppCompatTextView mNoSchedule;

    APIInterface courseBaseAPIService;
    String access_token;
    private ModelScheduleNewDetails scheduleDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilt_schedule_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mRecycleSchedules = findViewById(R.id.recycleILTCourses);
        mProgressBar = findViewById(R.id.progressBar);
        mNoSchedule = findViewById(R.id.noILTCourse);
        findViewById(R.id.filterCourses).setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }
        scheduleDetails = (ModelScheduleNewDetails) getIntent().getSerializableExtra("scheduleDetails");
        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
        getAttendanceStatus();
        getSchedule();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private void getAttendanceStatus() {
        courseBaseAPIService.getConfigIltAttendanceStatus(access_token).enqueue(new Callback<ModeliltAttendanceStatus>() {
            @Override
            public void onResponse(Call<ModeliltAttendanceStatus> call, Response<ModeliltAttendanceStatus> response) {
                if (response.code() == 200 && response.body() != null) {
                    ILTATTENDANCESTATUS = response.body().getattendanceStatus().equalsIgnoreCase("Yes");
                }
            }

            @Override
            public void onFailure(Call<ModeliltAttendanceStatus> call, Throwable t) {
            }
        });
    }

    private void getSchedule() {
        mProgressBar.setVisibility(View.VISIBLE);
        ModelScheduleByID modelScheduleByID = new ModelScheduleByID();
        modelScheduleByID.setScheduleID(scheduleDetails.getScheduleID());
        courseBaseAPIService.getNewScheduleDetailsList(access_token, modelScheduleByID).enqueue(new Callback<ModelScheduleNewDetails>() {
            @Override
            public void onResponse(Call<ModelScheduleNewDetails> call, Response<ModelScheduleNewDetails> response) {
                mProgressBar.setVisibility(View.GONE);
                if (response.code() == 200 && response.body() != null) {
                    mNoSchedule.setVisibility(View.GONE);
                    final ModelScheduleNewDetails modelSchedule = response.body();
                    AdapterILTSchedules adapter = new AdapterILTSchedules(ILTScheduleList.this, modelSchedule);
                    adapter.setClickListener(new AdapterILTSchedules.OnItemClickListener() {
                        @Override
                        public void onItemClick(ModelScheduleNewDetails modelScheduleNewDetails, int position) {
                            new AttendanceScheduleDialog(ILTScheduleList.this, modelScheduleNewDetails, scheduleDetails).show();
                        }
                    });
                    mRecycleSchedules.setLayoutManager(new LinearLayoutManager(ILTScheduleList.this));
                    mRecycleSchedules.setAdapter(adapter);
                } else {
                    mNoSchedule.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ModelScheduleNewDetails> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(ILTScheduleList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
