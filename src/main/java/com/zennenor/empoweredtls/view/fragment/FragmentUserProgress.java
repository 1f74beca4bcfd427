/*
 * Shows the signed-in user's course progress as a pie chart of in-progress, completed and
 * not-started counts fetched from the course API. onCreateView binds the views, shows the spinner,
 * builds the authorization header from the login data held in SessionStore and, when online,
 * starts an asynchronous request; offline, it shows a one-button dialog whose button opens the
 * dashboard. The Retrofit callback passes a non-null body to setChart, which builds the slices and
 * colours. On a null body, an exception or a network failure it shows a toast and replaces the
 * container with the dashboard fragment picked by ConfigurationClass.DASHBOARD_DESIGN_NUMBER.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUserProgress extends Fragment {


    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.pieChart)
    PieChart mPieChart;

    /**
     * Authorization header value, token type and token joined by one space, e.g. type "Bearer" and
     * token "abc" give "Bearer abc".
     */
    private String access_token;
    /**
     * Retrofit service for the course base URL; it is created in onCreateView, which has to happen
     * before getUserProgress runs.
     */
    private APIInterface courseBaseService;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_user_progress, container, false);
        // Must run before the visibility calls below, since mProgressBar and mPieChart are null
        // until bound.
        ButterKnife.bind(this, rootView);
        courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        mProgressBar.setVisibility(View.VISIBLE);
        mPieChart.setVisibility(View.GONE);
        // If SessionStore.modelLoginResponse is null, this line throws before any request is made.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                SessionStore.modelLoginResponse.getAccess_token();
        // Offline no request is sent, so the spinner stays up until the user leaves through the
        // dialog.
        if (Connectivity.isConnected(getActivity()))
            getUserProgress();
        else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog cdd = new CustomAlertDialog(getActivity(), modelAlertDialog);
            cdd.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither the back key nor a tap outside closes the dialog, so the positive button is
            // the only way out.
            cdd.setCancelable(false);
            cdd.setCanceledOnTouchOutside(false);
            cdd.setOnPositiveButtonClickListener(
                    new CustomAlertDialog.OnPositiveButtonClickListener() {
                        @Override
                        public void onClick() {
                            // Same choice as the error paths: design 2 opens
                            // FragmentDashboardDesign2 under back-stack name "DASHBOARD_2", any
                            // other value opens FragmentHomePage under "HOME".
                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container,
                                    ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() :
                                            new FragmentHomePage());
                            transaction.addToBackStack(ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? "DASHBOARD_2" : "HOME");
                            transaction.commit();
                            cdd.dismiss();
                        }
                    });
            cdd.show();
        }

        return rootView;
    }

    private void getUserProgress() {
        Call<ModelUserProgress> call_product = courseBaseService.getUserProgress(access_token);
        // enqueue returns at once; on Android, Retrofit runs these callbacks later on the main
        // thread, possibly after the fragment has been detached.
        call_product.enqueue(new Callback<ModelUserProgress>() {
            @Override
            public void onResponse(Call<ModelUserProgress> call, Response<ModelUserProgress> response) {
                try {
                    // Retrofit leaves body() null for non-2xx responses, so server errors also
                    // lead back to the dashboard.
                    if (response.body() != null) {
                        setChart(response.body());
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container,
                                ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() :
                                        new FragmentHomePage());
                        if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2)
                            transaction.addToBackStack("DASHBOARD_2");
                        else
                            transaction.addToBackStack("HOME");
                        transaction.commit();
                    }
                } catch (Exception e) {
                    // If the fragment is detached, getActivity() is null and the resulting
                    // exception from the branch above lands here; returning stops a second failure
                    // in this handler.
                    if (getActivity() == null)
                        return;
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container,
                            ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() :
                                    new FragmentHomePage());
                    if (ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2)
                        transaction.addToBackStack("DASHBOARD_2");
                    else
                        transaction.addToBackStack("HOME");
                    transaction.commit();
                }
            }

            @Override
            public void onFailure(Call<ModelUserProgress> call, Throwable t) {
                // Any exception thrown while showing the toast or navigating, including one from a
                // null activity, is caught and ignored, so this callback ends quietly.
                try {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.container,
                            ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? new FragmentDashboardDesign2() :
                                    new FragmentHomePage());
                    transaction.addToBackStack(ConfigurationClass.DASHBOARD_DESIGN_NUMBER == 2 ? "DASHBOARD_2" : "HOME");
                    transaction.commit();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Hides the spinner first, then adds one slice per strictly positive count, so a zero category
     * produces no slice at all.
     */
    private void setChart(ModelUserProgress userProgress) {
        mProgressBar.setVisibility(View.GONE);
        ArrayList<PieEntry> progressTypesList = new ArrayList<>();
        // Kept parallel to progressTypesList: each entry is added together with its colour, so
        // index i of both lists refers to the same category.
        List<Integer> colors = new ArrayList<>();
        // Example: in progress 3, completed 0, not started 2 give two slices, 3 then 2, coloured
        // with the first and third colours.
        if (userProgress.getInprogressCount() > 0) {
            progressTypesList.add(new PieEntry(userProgress.getInprogressCount()));
            colors.add(Color.rgb(255, 206, 69));
        }
        if (userProgress.getCompletedCount() > 0) {
            progressTypesList.add(new PieEntry(userProgress.getCompletedCount()));
            colors.add(Color.rgb(19, 158, 91));
        }
        if (userProgress.getNotStartedCount() > 0) {
            progressTypesList.add(new PieEntry(userProgress.getNotStartedCount()));
            colors.add(Color.rgb(221, 79, 67));
        }
        // The label is empty because the legend is switched off below.
        PieDataSet dataSet = new PieDataSet(progressTypesList, "");
        PieData data = new PieData(dataSet);
        dataSet.setColors(colors);
        mPieChart.setDescription(null);
        data.setValueTextSize(14);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);
        mPieChart.getLegend().setEnabled(false);
        mPieChart.animateY(1000);
        mPieChart.setHoleColor(Color.TRANSPARENT);
        // isEmpty is true when no entry was added, i.e. all three counts are zero or below, so the
        // chart stays hidden with the spinner already gone.
        if (mPieChart.isEmpty())
            mPieChart.setVisibility(View.GONE);
        else
            mPieChart.setVisibility(View.VISIBLE);
    }
}
