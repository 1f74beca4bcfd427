/*
 * Builds the dashboard screen. onCreateView inflates and binds the layout, creates the Retrofit
 * service and a "token_type access_token" header, then, if the device is online, starts three
 * asynchronous requests: chart counts, mobile permissions and the top-10 leaderboard. Each
 * callback updates only its own views: the pie chart inside layout1, or the leaderboard recycler
 * and its no-user text. The permission response fills a list that onClick later reads when the
 * attendance card is tapped. When offline, an alert is shown instead, and its OK button swaps the
 * visible sections.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterDashboardLeaderboard;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.model.ModelLeaderBoardRequest;
import com.zennenor.empoweredtls.model.ModelMobilePermissions;
import com.zennenor.empoweredtls.model.ModelUserProgress;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityCategorization;
import com.zennenor.empoweredtls.view.ActivitySocial;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.ILTCourseList;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;
import com.zennenor.empoweredtls.view.SurveyActivity;
import com.zennenor.empoweredtls.view.TODOListActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard fragment with cards like Attendance, My team, Categorization,
 * To do list, social, courses, survey, poll
 */
public class FragmentDashboardDesign2 extends Fragment implements View.OnClickListener {

    View rootView;

    /**
     * Authorization header built once in onCreateView; getLeaderBoard and getUserProgress read it,
     * so it must be set before they are called.
     */
    String access_token;
    /**
     * Replaced by each non-empty leaderboard response and handed to a newly built adapter.
     */
    List<ModelLeaderBoard> leaderBoardList;
    AdapterDashboardLeaderboard adapterDashboardLeaderboard;
    /**
     * Created in onCreateView before any request starts; all three requests go through it.
     */
    APIInterface apiService;
    /**
     * Starts as an empty list rather than null, so the attendance loop in onClick can run before
     * the permission response arrives; until then attendance is refused.
     */
    List<ModelMobilePermissions> modelMobilePermissions = new ArrayList<>();

    @BindView(R.id.progressLeaderBoard)
    ProgressBar mProgressLeaderBoard;

    @BindView(R.id.recyclerLeaderBoard)
    RecyclerView mRecyclerLeaderBoard;

    /**
     * Holds the progress chart; setChart shows it, while a failed progress load or the offline
     * alert's OK button hides it.
     */
    @BindView(R.id.layout1)
    RelativeLayout mLayout1;

    @BindView(R.id.layout2)
    LinearLayout mLayout2;

    /**
     * Made visible only by the offline alert's OK button, which hides layout1 and layout2 at the
     * same time.
     */
    @BindView(R.id.layout3)
    LinearLayout mLayout3;

    @BindView(R.id.progressBarUserProgress)
    ProgressBar mProgressBarUserProgress;

    @BindView(R.id.userProgressPieChart)
    PieChart mUserProgressPieChart;

    /**
     * Shown in place of the leaderboard list when the response is empty, has a null body, or the
     * call fails.
     */
    @BindView(R.id.noUser)
    AppCompatTextView mNoUser;

    // View all LeaderBoard Text view
    @BindView(R.id.viewAllid)
    AppCompatTextView viewall;

    // Categorization
    @BindView(R.id.cardCategorization)
    CardView cardCategorization;

    // My Team
    @BindView(R.id.cardMyTeam)
    CardView cardMyTeam;

    // My Courses
    @BindView(R.id.cardMyCourses)
    CardView cardMyCourses;

    // Opinion Poll
    @BindView(R.id.cardOpinionPoll)
    CardView cardOpinionPoll;

    // Attendance
    @BindView(R.id.cardAttendance)
    CardView cardAttendance;

    // Survey
    @BindView(R.id.cardSurvey)
    CardView cardSurvey;

    // Social
    @BindView(R.id.cardSocial)
    CardView cardSocial;

    // Leader Board
    @BindView(R.id.cardLeaderBoard)
    CardView cardLeaderBoard;

    // Catalogue
    @BindView(R.id.cardCatelogue)
    CardView cardCatelogue;

    // To Do List
    @BindView(R.id.cardToDoList)
    CardView cardToDoList;

    /**
     * Asks for the top 10 ranks with an empty column name and house code. A null body shows a
     * toast and the no-user text; an empty list hides the recycler; anything else gets a
     * horizontal layout manager and a fresh adapter on every response. Exceptions are swallowed,
     * for example getResources() throwing once the fragment is detached, and the views are left as
     * they were.
     */
    private void getLeaderBoard() {
        ModelLeaderBoardRequest utilLeaderBoardModel = new ModelLeaderBoardRequest();
        utilLeaderBoardModel.setRanks(10);
        utilLeaderBoardModel.setConfiguredColumnName("");
        utilLeaderBoardModel.setHouseCode("");

        apiService.getTopRanks(access_token, utilLeaderBoardModel).enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    if (response.body() != null) {
                        // The progress spinner is hidden on both the empty and non-empty paths,
                        // but only when a body exists.
                        mProgressLeaderBoard.setVisibility(View.GONE);
                        if (response.body().size() > 0) {
                            mNoUser.setVisibility(View.GONE);
                            mRecyclerLeaderBoard.setVisibility(View.VISIBLE);
                            leaderBoardList = response.body();
                            // Horizontal orientation, not reversed, so ranks scroll sideways in
                            // the order the server returned them.
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(
                                    getActivity(), LinearLayoutManager.HORIZONTAL, false);
                            mRecyclerLeaderBoard.setLayoutManager(mLayoutManager);
                            adapterDashboardLeaderboard = new AdapterDashboardLeaderboard(getActivity(),
                                    leaderBoardList);
                            mRecyclerLeaderBoard.setAdapter(adapterDashboardLeaderboard);
                        } else {
                            mRecyclerLeaderBoard.setVisibility(View.GONE);
                            mNoUser.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null body covers error status codes, so the user sees the same
                        // server-error state as in onFailure.
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        mProgressLeaderBoard.setVisibility(View.GONE);
                        mRecyclerLeaderBoard.setVisibility(View.GONE);
                        mNoUser.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    mProgressLeaderBoard.setVisibility(View.GONE);
                    mRecyclerLeaderBoard.setVisibility(View.GONE);
                    mNoUser.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds its header from SessionStore in the same format as access_token. Only an HTTP 200
     * replaces the list; any other code keeps the previous list, and a failure only logs, so
     * attendance stays refused until a 200 arrives.
     */
    private void getMobilePermissions() {
        String bearerToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        apiService.getMobilePermissions(bearerToken).enqueue(new Callback<List<ModelMobilePermissions>>() {
            @Override
            public void onResponse(Call<List<ModelMobilePermissions>> call, Response<List<ModelMobilePermissions>> response) {
                try {
                    if (response.code() == 200) {
                        modelMobilePermissions = response.body();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelMobilePermissions>> call, Throwable t) {
                LogPrint.e("TAG", "onFailure--> " + t.toString());
            }
        });
    }

    private void getUserProgress() {
        // A non-null body goes to setChart. A null body, any exception thrown inside setChart, or
        // a failed call all end in the loadFailed toast with layout1 hidden. The inner try keeps
        // that fallback itself from throwing when the fragment is detached.
        apiService.getRefreshedChartStatus(access_token).enqueue(new Callback<ModelUserProgress>() {
            @Override
            public void onResponse(Call<ModelUserProgress> call, Response<ModelUserProgress> response) {
                try {
                    if (response.body() != null) {
                        setChart(response.body());
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        mLayout1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        mLayout1.setVisibility(View.GONE);
                    } catch (Exception e1) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelUserProgress> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    mLayout1.setVisibility(View.GONE);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Draws one slice for each positive count, with colors appended in the same order as entries
     * so color i matches slice i. Example: in progress 3, completed 5, not started 0 gives two
     * slices, 3 yellow and 5 green, and the zero count is skipped.
     */
    private void setChart(ModelUserProgress modelUserProgress) {
        mLayout1.setVisibility(View.VISIBLE);
        mProgressBarUserProgress.setVisibility(View.GONE);

        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        // With every count at zero, a single slice of value 1 in the not-started red is drawn, so
        // the chart shows a full circle instead of nothing.
        if (modelUserProgress.getInprogressCount() == 0 && modelUserProgress.getCompletedCount() == 0 &&
                modelUserProgress.getNotStartedCount() == 0) {
            PieEntry pieEntry = new PieEntry(1);
            entries.add(pieEntry);
            colors.add(Color.rgb(221, 79, 67));
        } else {
            // If no count is positive but not all are zero (negative values), no entry is added,
            // and the isEmpty check below hides the chart and layout1.
            if (modelUserProgress.getInprogressCount() > 0) {
                PieEntry pieEntry = new PieEntry(modelUserProgress.getInprogressCount());
                entries.add(pieEntry);
                colors.add(Color.rgb(255, 206, 69));
            }
            if (modelUserProgress.getCompletedCount() > 0) {
                PieEntry pieEntry = new PieEntry(modelUserProgress.getCompletedCount());
                entries.add(pieEntry);
                colors.add(Color.rgb(19, 158, 91));
            }
            if (modelUserProgress.getNotStartedCount() > 0) {
                PieEntry pieEntry = new PieEntry(modelUserProgress.getNotStartedCount());
                entries.add(pieEntry);
                colors.add(Color.rgb(221, 79, 67));
            }
        }

        // The data-set label is empty because the legend is disabled a few lines below.
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        PieData pieData = new PieData(pieDataSet);
        pieDataSet.setColors(colors);

        // Passing null removes the chart's description text.
        mUserProgressPieChart.setDescription(null);
        pieData.setValueTextSize(14);
        pieData.setValueTextColor(Color.BLACK);
        mUserProgressPieChart.setData(pieData);
        mUserProgressPieChart.getLegend().setEnabled(false);
        // Animate the chart over 1000 ms
        mUserProgressPieChart.animateY(1000);
        mUserProgressPieChart.setHoleColor(Color.TRANSPARENT);

        // isEmpty is true when the data holds no entries; only the negative-count case above
        // reaches that here.
        if (mUserProgressPieChart.isEmpty()) {
            mUserProgressPieChart.setVisibility(View.GONE);
            mLayout1.setVisibility(View.GONE);
        } else {
            mUserProgressPieChart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.viewAllid:
                intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.cardCategorization:
                intent = new Intent(getActivity(), ActivityCategorization.class);
                startActivity(intent);
                break;
            case R.id.cardMyTeam:
                intent = new Intent(getActivity(), ActivityCategorization.class);
                startActivity(intent);
                break;
            case R.id.cardOpinionPoll:
                // Replaces whatever fills R.id.container in the host activity with the poll list.
                // The named back-stack entry lets Back return to this dashboard.
                final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragmentOpinionPoll = new FragmentPollList();
                transaction.replace(R.id.container, fragmentOpinionPoll);
                transaction.addToBackStack("OPINION_POLL_LIST");
                transaction.commit();
                break;
            case R.id.cardSurvey:
                intent = new Intent(getActivity(), SurveyActivity.class);
                startActivity(intent);
                break;
            case R.id.cardSocial:
                intent = new Intent(getActivity(), ActivitySocial.class);
                startActivity(intent);
                break;
            case R.id.cardLeaderBoard:
                intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
                break;
            case R.id.cardToDoList:
                intent = new Intent(getActivity(), TODOListActivity.class);
                startActivity(intent);
                break;
            case R.id.cardMyCourses:
                intent = new Intent(getActivity(), AllCoursesActivity.class);
                // My courses and catalogue share AllCoursesActivity and differ by the PageTitle
                // extra; catalogue also passes status as the literal string "null".
                intent.putExtra("PageTitle", "My courses");
                startActivity(intent);
                break;
            case R.id.cardCatelogue:
                intent = new Intent(getActivity(), AllCoursesActivity.class);
                intent.putExtra("status", "null");
                intent.putExtra("PageTitle", "catalogue");
                startActivity(intent);
                break;
            case R.id.cardAttendance:
                // Access is granted only if the list has an entry with code "ilta", in any letter
                // case, whose access is true. The loop does not break, so the last matching entry
                // wins: [ilta true, ILTA false] gives false. An empty list gives the
                // attendance_feature toast.
                boolean attendanceAccess = false;
                for (ModelMobilePermissions list : modelMobilePermissions) {
                    if (list.getCode().equalsIgnoreCase("ilta")) {
                        attendanceAccess = list.getAccess();
                    }
                }
                if (attendanceAccess) {
                    intent = new Intent(getContext(), ILTCourseList.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.attendance_feature), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Must run before any bound field is touched, since every view field below is assigned by
        // this call.
        ButterKnife.bind(this, rootView);

        // The service and token are prepared before the requests start, because all three requests
        // need them.
        apiService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        mUserProgressPieChart.setVisibility(View.VISIBLE);
        mProgressBarUserProgress.setVisibility(View.GONE);

        // Needs SessionStore.modelLoginResponse to be set already; it is read directly here.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        // The three requests run at once and can finish in any order; each callback touches only
        // its own views, so the order does not matter.
        if (Connectivity.isConnected(getActivity())) {
            getUserProgress();
            getMobilePermissions();
            getLeaderBoard();
        } else {
            // Configures an error-style alert (neither success nor info) with only the positive
            // button enabled.
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            //noinspection ConstantConditions
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A transparent window background with wrap-content size leaves only the dialog's own
            // layout visible.
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither Back nor an outside tap closes it, so OK is the only way out, and the layout
            // swap below always runs.
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    mLayout1.setVisibility(View.GONE);
                    mLayout2.setVisibility(View.GONE);
                    mLayout3.setVisibility(View.VISIBLE);
                    customAlertDialog.dismiss();
                }
            });
            customAlertDialog.show();
        }

        // Matching User Click with the card which user has clicked
        cardMyTeam.setOnClickListener(this);
        // Listeners are registered whether or not the device is online; every tap goes through
        // onClick.
        cardCategorization.setOnClickListener(this);
        cardMyCourses.setOnClickListener(this);
        cardOpinionPoll.setOnClickListener(this);
        cardSurvey.setOnClickListener(this);
        cardSocial.setOnClickListener(this);
        cardCatelogue.setOnClickListener(this);
        cardToDoList.setOnClickListener(this);
        cardLeaderBoard.setOnClickListener(this);
        cardAttendance.setOnClickListener(this);
        viewall.setOnClickListener(this);
        return rootView;
    }
}
