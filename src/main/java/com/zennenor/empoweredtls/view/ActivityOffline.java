/*
 * Lists the courses saved for offline use by the current session user and organisation, and lets
 * the user open one or log out. onCreate binds the views, reads the "isOfflineLogin" extra and
 * hands courseInfoList to an AdapterOfflineCourseList. onResume then clears and refills that list
 * from CRUDOperationsCourse using SessionStore.USER_ID and ORG_NAME, so the list reloads each time
 * the screen comes to the front. Tapping a course opens ActivityOfflineCourseDetails with its id.
 * The logoff menu item asks for confirmation, clears the session fields and the
 * "offlinePreference" store, and then restarts at LoginActivity.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterOfflineCourseList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseInfo;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class ActivityOffline extends ActivityBase {
    /**
     * Stays false when the "isOfflineLogin" extra is absent or reading it fails, and onBackPressed
     * opens the dashboard only while it is false.
     */
    boolean isOfflineLogin = false;
    boolean isOnlineModeDeclined = false;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    @BindView(R.id.recycle_courses)
    RecyclerView mRecycleCourses;
    @BindView(R.id.text_no_course)
    AppCompatTextView mTextNoCourse;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Created once in onCreate and handed to the adapter; onResume clears and refills this same
     * instance so the adapter sees the new rows.
     */
    List<CourseInfo> courseInfoList;
    CRUDOperationsCourse crudOperationsCourse;
    AdapterOfflineCourseList adapterOfflineCourseList;

    /**
     * Builds a yes/no confirm dialog in which only the yes button runs the logout steps, while no
     * just dismisses it.
     */
    public void logoutClicked() {
        try {
            ModelAlertDialog alertDialog = new ModelAlertDialog();
            alertDialog.setSuccess(true);
            alertDialog.setInfo(true);
            alertDialog.setAlertTitle(getResources().getString(R.string.logout_title));
            alertDialog.setAlertMsg(getResources().getString(R.string.logout_msg));
            alertDialog.setPositiveEnabled(true);
            alertDialog.setNegativeEnabled(true);
            alertDialog.setNeutralEnabled(false);
            alertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
            alertDialog.setTextNegativeBtn(getResources().getString(R.string.no));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, alertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    try {
                        customAlertDialog.dismiss();
                        // Resets the in-memory session that other code reads, for example
                        // onResume's course query, and then wipes every entry in the
                        // "offlinePreference" store.
                        SessionStore.modelLoginResponse = null;
                        SessionStore.USER_ID = null;
                        SessionStore.ORG_NAME = null;

                        SharedPreferences sharedPreferences = getSharedPreferences("offlinePreference", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.apply();

                        Intent intent = new Intent(ActivityOffline.this, LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK removes every activity already in the
                        // task, so pressing back from the login screen cannot return to this list.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                    }
                }
            });
            customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                }
            });
            // Skips showing the dialog while the activity is finishing, when its window may
            // already be going away.
            if (!isFinishing()) {
                customAlertDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was not reached through an offline login, back opens
        // UjjivanDashboardActivity and finishes this screen, and super.onBackPressed still runs
        // afterwards in both cases.
        if (!isOfflineLogin) {
            Intent intent = new Intent(this, UjjivanDashboardActivity.class);
            startActivity(intent);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_course_list);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        sharedpreferences = getSharedPreferences("offlinePreference", MODE_PRIVATE);
        editor = sharedpreferences.edit();
        setSupportActionBar(mToolbar);
        mProgressBar.setVisibility(View.VISIBLE);
        try {
            if (getIntent() != null) {
                // getExtras() returns null when no extras were sent; the resulting exception is
                // caught and the flag keeps its default of false.
                isOfflineLogin = getIntent().getExtras().getBoolean("isOfflineLogin");
            }
        } catch (Exception e) {
        }

        crudOperationsCourse = new CRUDOperationsCourse(this);
        courseInfoList = new ArrayList<CourseInfo>();
        // The third argument reverses the layout, so the first course in the list is drawn at the
        // bottom and later ones stack above it.
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        adapterOfflineCourseList = new AdapterOfflineCourseList(this, courseInfoList);
        mRecycleCourses.setLayoutManager(llm);
        mRecycleCourses.setAdapter(adapterOfflineCourseList);
        // A tapped course opens its detail screen and passes its id under the "CourseID" key that
        // ActivityOfflineCourseDetails reads.
        adapterOfflineCourseList.setOnCourseClickListener(new AdapterOfflineCourseList.ClickListener() {
            @Override
            public void courseClick(CourseInfo courseInfo1) {
                Intent intent = new Intent(ActivityOffline.this, ActivityOfflineCourseDetails.class);
                intent.putExtra("CourseID", courseInfo1.getCourseID());
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu_offline, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logoff) {
            logoutClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so courses changed elsewhere
        // show up; clearing first keeps rows from being duplicated.
        courseInfoList.clear();
        courseInfoList.addAll(crudOperationsCourse.getUserWiseCourse(SessionStore.USER_ID, SessionStore.ORG_NAME));
        // Both branches notify the adapter, and only the visibility of the "no course" message
        // depends on whether any rows came back.
        if (courseInfoList.size() > 0) {
            mTextNoCourse.setVisibility(View.GONE);
            adapterOfflineCourseList.notifyDataSetChanged();
        } else {
            mTextNoCourse.setVisibility(View.VISIBLE);
            adapterOfflineCourseList.notifyDataSetChanged();
        }
        // Hides the progress bar that onCreate made visible once the first load has finished.
        mProgressBar.setVisibility(View.GONE);
    }
}
