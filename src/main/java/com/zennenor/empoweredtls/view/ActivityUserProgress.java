/*
 * Shows the signed-in user's course progress as a pie chart of in-progress, completed and
 * not-started counts fetched from the course API. onCreate binds the views, builds the Retrofit
 * service and the authorization header, then either calls getUserProgress or, when offline, shows
 * a dialog whose button puts the dashboard fragment into R.id.container. getUserProgress runs
 * asynchronously. A body reaches setChart, which hides the spinner and fills the chart. A failure,
 * a null body or an exception in the callback instead shows a toast and puts in the dashboard
 * fragment. The sync button repeats the request, and the details row opens the per-course list for
 * the stored user id.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelUserProgress;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.ConfigurationClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentDashboardDesign2;
import com.zennenor.empoweredtls.view.fragment.FragmentHomePage;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityUserProgress extends ActivityBase {

    /**
     * Filled by ButterKnife.bind in onCreate; each bound field is null before that call and after
     * unbinding.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.progressBar) ProgressBar mProgressBar;
    @BindView(R.id.pieChart) PieChart mPieChart;
    @BindView(R.id.syncData) AppCompatImageButton imgButtonSyncChart;
    @BindView(R.id.showDetails) RelativeLayout mShowDetails;

    /**
     * Authorization header value, built once in onCreate as the token type, one space and the
     * access token, and sent with every chart request.
     */
    private String access_token;
    private APIInterface courseBaseService;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_progress);
        // Must come after setContentView, because the bindings look up views in the inflated
        // layout; before this call every @BindView field is null.
        ButterKnife.bind(this);

        // When the app-wide switch is on, FLAG_SECURE keeps this window out of screenshots and off
        // non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; the exception is swallowed so the screen still
        // opens, only without the up arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
            /* We can leave this Error */
        }

        //api init
        courseBaseService= ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        // The spinner shows and the chart stays hidden until setChart runs; no other path in this
        // class hides the spinner again.
        mProgressBar.setVisibility(View.VISIBLE);
        mPieChart.setVisibility(View.GONE);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // Only this first request is gated on connectivity; the sync button below calls
        // getUserProgress without the check.
        if (Connectivity.isConnected(ActivityUserProgress.this)) {
            // Sending Request To Server
            getUserProgress();
        } else {
            // Showing Custom No Internet Alert Dialog Box
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or an outside touch closes the dialog without the fragment swap that the
            // positive button performs.
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);

            // When User Click on the Positive Button then Close This Dialog Box
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Design number 2 picks FragmentDashboardDesign2 with back-stack name
                    // "DASHBOARD_2"; any other value picks FragmentHomePage with "HOME". The same
                    // choice is repeated in each failure path of getUserProgress.
                    ft.replace(R.id.container, (ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)?
                            new FragmentDashboardDesign2() :
                            new FragmentHomePage());
                    ft.addToBackStack((ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)? "DASHBOARD_2" : "HOME");
                    ft.commit();
                    customAlertDialog.dismiss();
                }
            });

            customAlertDialog.show();
        }

        // Each tap enqueues a fresh request, and setChart then replaces the chart data as a whole.
        imgButtonSyncChart.setOnClickListener(view -> getUserProgress());

        mShowDetails.setOnClickListener(view -> {
            Intent intent = new Intent(ActivityUserProgress.this, LearningStatusCourseListActivity.class);
            // Passes the session's user id under the key "UserID" for the course list screen.
            intent.putExtra("UserID", SessionStore.USER_ID);
            startActivity(intent);
        });
    }

    /**
     * Enqueues the chart request and returns at once. Retrofit delivers the result to the callback
     * on the Android main thread, so views can be touched there. Exceptions thrown while building
     * or enqueuing the call are swallowed.
     */
    private void getUserProgress() {
        try {
            courseBaseService.getRefreshedChartStatus(access_token).enqueue(new Callback<ModelUserProgress>() {
                @Override
                public void onFailure(@NonNull Call<ModelUserProgress> call, @NonNull Throwable t) {
                    // Covers network or conversion failure. After the toast, the dashboard
                    // fragment replaces R.id.container and is added to the back stack.
                    Toast.makeText(ActivityUserProgress.this, ActivityUserProgress.this.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.container, (ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)?
                            new FragmentDashboardDesign2() :
                            new FragmentHomePage());
                    ft.addToBackStack((ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)? "DASHBOARD_2" : "HOME");
                    ft.commit();
                }

                @Override
                public void onResponse(@NonNull Call<ModelUserProgress> call, @NonNull Response<ModelUserProgress> response) {
                    try {
                        // A null body, for example from a non-2xx response, takes the same
                        // fallback as a failure; only a non-null body reaches setChart.
                        if (response.body() != null) {
                            setChart(response.body());
                        } else {
                            Toast.makeText(ActivityUserProgress.this, ActivityUserProgress.this.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.container, (ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)?
                                    new FragmentDashboardDesign2() :
                                    new FragmentHomePage());
                            ft.addToBackStack((ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)? "DASHBOARD_2" : "HOME");
                            ft.commit();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityUserProgress.this, ActivityUserProgress.this.getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.container, (ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)?
                                new FragmentDashboardDesign2() :
                                new FragmentHomePage());
                        ft.addToBackStack((ConfigurationClass.DASHBOARD_DESIGN_NUMBER==2)? "DASHBOARD_2" : "HOME");
                        ft.commit();
                    }
                }
            });
        }catch (Exception e){
            /*We will Leave Empty */
        }
    }

    // IValueFormatter for show integer of float
    public class IntValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Chart values are floats, and the cast truncates toward zero, so 3.0 is shown as "3"
            // and 2.7 as "2".
            return String.valueOf((int) value);
        }
    }

    /**
     * Builds a fresh data set from the response on every call. yvalues and colors are filled in
     * step, so the Nth entry gets the Nth colour.
     */
    private void setChart(ModelUserProgress response) {
        // Appears on every successful load, including the first one from onCreate, not only after
        // a sync tap.
        Toast.makeText(this, getResources().getString(R.string.progress_refresh), Toast.LENGTH_SHORT).show();

        mProgressBar.setVisibility(View.GONE);

        ArrayList<PieEntry> yvalues = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // Zero or negative counts are left out, so no empty slice is drawn. Example: in progress
        // 3, completed 0, not started 2 gives entries [3, 2] with only the in-progress and
        // not-started colours.
        if (response.getInprogressCount() > 0) {
            yvalues.add(new PieEntry(response.getInprogressCount()));
            colors.add(Color.rgb(252, 181, 61));
        }

        if (response.getCompletedCount() > 0) {
            yvalues.add(new PieEntry(response.getCompletedCount()));
            colors.add(Color.rgb(19, 158, 91));
        }

        if (response.getNotStartedCount() > 0) {
            yvalues.add(new PieEntry(response.getNotStartedCount()));
            colors.add(Color.rgb(216, 66, 39));
        }

        // The label is empty because the legend is disabled below.
        PieDataSet dataSet = new PieDataSet(yvalues, "");
        PieData pieData = new PieData(dataSet);
        dataSet.setColors(colors);
        dataSet.setValueFormatter(new IntValueFormatter());

        mPieChart.setDescription(null);
        pieData.setValueTextSize(14f);
        pieData.setValueTextColor(Color.BLACK);
        mPieChart.setData(pieData);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.animateY(1000);
        mPieChart.setHoleColor(Color.TRANSPARENT);

        // With all three counts at zero the data set has no entries, so isEmpty reports true and
        // the chart stays hidden even though the spinner is already gone.
        if (mPieChart.isEmpty()) {
            mPieChart.setVisibility(View.GONE);
        } else {
            mPieChart.setVisibility(View.VISIBLE);
        }
    }
}
