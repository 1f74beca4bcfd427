/*
 * Shows a user's course progress as a pie chart and, in profile mode, the user's rank and points.
 * onCreateView reads the UserID and isProfile arguments, shows or hides the rank section and wires
 * the details button to a course list screen. onActivityCreated, when online, queues two
 * independent requests, progress and rank, whose callbacks fill the chart and the rank texts in
 * either order. Offline, a dialog that cannot be dismissed without pressing OK is shown, and OK
 * closes the host activity. A progress load that fails also shows a toast and closes the activity.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.model.ModelLeaderBoardRequest;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.model.ModelUserProgress;
import com.zennenor.empoweredtls.model.ModelUserProgressRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.LearningStatusCourseListActivity;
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

public class FragmentLearningStatus extends Fragment {
    @BindView(R.id.user_chart)
    PieChart mUserProgressChart;

    @BindView(R.id.progressBarLearning)
    ProgressBar mProgressBar;

    @BindView(R.id.noDataTextView)
    AppCompatTextView mNoData;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.statTitle)
    AppCompatTextView statTitle;

    @BindView(R.id.myRankLayout)
    LinearLayout myRankLayout;

    @BindView(R.id.rankvalText)
    AppCompatTextView rankvalText;

    @BindView(R.id.pointsText)
    AppCompatTextView pointsText;

    @BindView(R.id.textCompletedPercent)
    AppCompatTextView textCompletedPercent;

    @BindView(R.id.textInProgressPercent)
    AppCompatTextView textInProgressPercent;

    @BindView(R.id.textNotStartedPercent)
    AppCompatTextView textNotStartedPercent;
    @BindView(R.id.showDetails)
    RelativeLayout mShowDetails;
    APIInterface courseBaseService;
    View rootView;
    /**
     * Authorization value "<token_type> <access_token>" built in onCreateView from the session
     * login.
     */
    String access_token;
    private String userId = "";
    private String encryptedId = "";
    private boolean isFromProfile = false;
    private ModelProfile modelProfile;
    /**
     * First entry of the rank response, whose rank and total points fill the rank row.
     */
    private ModelLeaderBoard myLeaderBoard;

    /**
     * Chart value labels drop the fraction by casting to int, which truncates toward zero: 3.0
     * shows as "3" and 2.9 as "2".
     */
    public class IntValueFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry,
                                        int dataSetIndex,
                                        ViewPortHandler paramViewPortHandler) {
            return String.valueOf((int) value);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_learning_status, container, false);
        ButterKnife.bind(this, rootView);
        courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // The fragment must be created with an arguments bundle; a missing UserID reads as null
        // and a missing isProfile as false.
        Bundle bundleExtras = getArguments();
        userId = bundleExtras.getString("UserID");
        isFromProfile = bundleExtras.getBoolean("isProfile");
        // Profile mode shows the stats title and the rank row; team mode hides both.
        if (isFromProfile) {
            statTitle.setVisibility(View.VISIBLE);
            myRankLayout.setVisibility(View.VISIBLE);
        } else {
            statTitle.setVisibility(View.GONE);
            myRankLayout.setVisibility(View.GONE);
        }
        mShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LearningStatusCourseListActivity.class);
                intent.putExtra("UserID", userId);
                // The course list receives fromTeam as the inverse of isFromProfile, so the two
                // screens agree on the mode.
                intent.putExtra("fromTeam", !isFromProfile);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both requests are queued only when online; their callbacks are independent and may
        // arrive in either order.
        if (Connectivity.isConnected(getActivity())) {
            try {
                getUserProgress(userId);
                // Rank is requested in both modes, although its row is only visible in profile
                // mode.
                getMyRank();
            } catch (Exception e) {
            }
        } else {
            // Offline dialog with only the OK button enabled and cancelling disabled, so pressing
            // OK, which finishes the activity, is the only way out.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);

            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
    }

    private void getMyRank() {

        ModelLeaderBoardRequest myLeaderboardRequest = new ModelLeaderBoardRequest();
        myLeaderboardRequest.setRanks(10);
        myLeaderboardRequest.setConfiguredColumnName("");
        myLeaderboardRequest.setHouseCode("");

        Call<List<ModelLeaderBoard>> call1 = courseBaseService.getMyRank(access_token, myLeaderboardRequest);
        call1.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().size() > 0) {
                            // Only the first returned entry is used; an empty list leaves the rank
                            // texts unchanged.
                            myLeaderBoard = response.body().get(0);
                            rankvalText.setText(String.valueOf(myLeaderBoard.getRank()));
                            pointsText.setText(String.valueOf(myLeaderBoard.getTotalPoint()));
                        }
                        LogPrint.i("TAG", "Learning Status" + response.body().toString());
                    } else {
                        // A null body hides the rank row.
                        myRankLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    // A failed rank call only shows a toast; the chart and the rank texts are not
                    // touched.
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        });
    }

    private void getUserProgress(String userID) {
        ModelUserProgressRequest userProgressRequest = new ModelUserProgressRequest();
        userProgressRequest.setUserID(userID);
        // The request body carries the user ID and is only sent by the non-profile call; the
        // profile endpoint takes just the token.
        Call<ModelUserProgress> call;
        if (isFromProfile) {// the profile view uses the refreshed chart status
            call = courseBaseService.getRefreshedChartStatus(access_token);
        } else {
            call = courseBaseService.getUserProgressByID(access_token, userProgressRequest);
        }
        call.enqueue(new Callback<ModelUserProgress>() {
            @Override
            public void onResponse(Call<ModelUserProgress> call, Response<ModelUserProgress> response) {
                try {
                    if (response.body() != null) {
                        // Any exception while drawing the chart is caught below and treated like a
                        // failed load.
                        setChart(response.body());
                    } else {
                        // A null body counts as a failed load: a toast is shown and the host
                        // activity is closed.
                        Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    // getActivity is checked because the callback can arrive after the fragment
                    // has been detached from its activity.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelUserProgress> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Adds a slice only for each count above zero, with colorsList kept in the same order so each
     * color lines up with its slice: green for completed, amber for in progress, red for not
     * started. For example completed 3, in progress 0 and not started 2 give two slices, green 3
     * and red 2.
     */
    private void setChart(ModelUserProgress modelUserProgress) {
        mProgressBar.setVisibility(View.GONE);
        ArrayList<PieEntry> entries = new ArrayList<>();
        List<Integer> colorsList = new ArrayList<>();
        if (modelUserProgress.getCompletedCount() > 0) {
            entries.add(new PieEntry((float) modelUserProgress.getCompletedCount()));
            colorsList.add(Color.rgb(19, 158, 91));
        }
        if (modelUserProgress.getInprogressCount() > 0) {
            entries.add(new PieEntry((float) modelUserProgress.getInprogressCount()));
            colorsList.add(Color.rgb(252, 181, 61));
        }
        if (modelUserProgress.getNotStartedCount() > 0) {
            entries.add(new PieEntry((float) modelUserProgress.getNotStartedCount()));
            colorsList.add(Color.rgb(216, 66, 39));
        }

        PieDataSet pieDataSet = new PieDataSet(entries, "");
        PieData data = new PieData(pieDataSet);
        // Colors are matched to entries by index, so they must be added in the same order as the
        // entries above.
        pieDataSet.setColors(colorsList);

        pieDataSet.setValueFormatter(new IntValueFormatter());

        mUserProgressChart.setDescription(null);
        data.setValueTextSize(14.0f);
        data.setValueTextColor(Color.BLACK);
        mUserProgressChart.setData(data);
        mUserProgressChart.getLegend().setEnabled(false);
        // Slices animate in over 1000 milliseconds.
        mUserProgressChart.animateY(1000);
        mUserProgressChart.setHoleColor(Color.TRANSPARENT);

        // isEmpty is true when no slice was added, that is, when all three counts are zero or
        // less. The legend row is then made INVISIBLE, which keeps its space, and the no-data text
        // is shown.
        if (mUserProgressChart.isEmpty()) {
            linearLayout.setVisibility(View.INVISIBLE);
            mNoData.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            mNoData.setVisibility(View.GONE);
        }
    }
}
