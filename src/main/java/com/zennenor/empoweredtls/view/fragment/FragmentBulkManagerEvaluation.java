/*
 * Shows a list of manager dashboard entries fetched from a remote service, with a
 * completion-percentage filter and a link to the leaderboard screen. onCreateView binds the views
 * and prepares the Retrofit service and the authorization string from the stored login. If the
 * device is online it then loads the unfiltered list; otherwise it shows a blocking alert that
 * closes the activity. Both load methods show the progress bar and send the shared index and
 * pageSize, then either refill managerDashboardList under a new adapter or show the empty-state
 * text. The filter dialog writes the chosen value into percentage, and its button picks which load
 * runs. onResume and setUserVisibleHint reload the unfiltered list whenever the fragment is
 * resumed while marked visible.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterManagerDashboard;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelBulkManagerEvaluationDetails;
import com.zennenor.empoweredtls.model.ModelManagerDashboard;
import com.zennenor.empoweredtls.model.ModelManagerDashboardPercentageRequest;
import com.zennenor.empoweredtls.model.ModelManagerDashboardRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passed as the ItemListener to each AdapterManagerDashboard it builds.
 */
public class FragmentBulkManagerEvaluation extends Fragment implements AdapterManagerDashboard.ItemListener{

    /**
     * These view fields stay null until ButterKnife.bind in onCreateView fills them, so no load or
     * listener may run before the view exists.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerManagerList)
    RecyclerView recyclerManagerList;

    @BindView(R.id.noDashboard)
    AppCompatTextView noDashboard;

    @BindView(R.id.actionToLeaderboard)
    RelativeLayout showDetails;

    @BindView(R.id.filterCourses)
    AppCompatImageView filterCourses;

    /**
     * Sent as startIndex in both request types; nothing here changes it or pageSize, so every load
     * asks for start index 1 with page size 50.
     */
    private int index = 1;
    private int pageSize = 50;

    private APIInterface userBaseService;

    /**
     * Built in onCreateView as the token type, a space, then the access token; it stays null if
     * reading the session throws.
     */
    private String access_token;
    private List<ModelManagerDashboard> managerList;
    /**
     * The one list handed to every new adapter; loads clear and refill it in place instead of
     * replacing the reference.
     */
    private List<ModelManagerDashboard> managerDashboardList = new ArrayList<>();

    public FragmentBulkManagerEvaluation() {

    }

    View rootView;
    AdapterManagerDashboard adapter;
    /**
     * Last spinner choice from the filter dialog; it starts as "Select" and keeps its value
     * between dialog openings.
     */
    String percentage = "Select";

    private String userId ="";



    /**
     * Unfiltered load through getBulkManagerEvaluation, sent with an empty user id and
     * showCatalogue false.
     */
    private void getManagerEvaluation() {

        // Only the progress bar shows while the request runs; the callbacks decide whether the
        // list or the empty text appears.
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);

        ModelManagerDashboardRequest dashboardRequest = new ModelManagerDashboardRequest();
        dashboardRequest.setUserId("");
        dashboardRequest.setStartIndex(index);
        dashboardRequest.setPageSize(pageSize);
        dashboardRequest.setShowCatalogue(false);

        userBaseService.getBulkManagerEvaluation(access_token,dashboardRequest).enqueue(new Callback<ModelBulkManagerEvaluationDetails>() {
            @Override
            public void onResponse(Call<ModelBulkManagerEvaluationDetails> call, Response<ModelBulkManagerEvaluationDetails> response) {
                progressBar.setVisibility(View.GONE);
                // The list is shown before the body is checked, and the branches below hide it
                // again when there is nothing to show.
                recyclerManagerList.setVisibility(View.VISIBLE);
                try {
                    if (response.body()!= null && response.code() == 200) {
                        // If the body carries a null list, size() throws and the catch below shows
                        // the server error toast with the empty state.
                        List<ModelManagerDashboard> list = response.body().getModelManagerDashboard();
                        // An empty reply leaves managerDashboardList with its previous contents
                        // and only hides the view.
                        if (list.size() > 0) {
                            managerDashboardList.clear();
                            managerDashboardList.addAll(list);
                            // A new layout manager and adapter are built on each successful load
                            // instead of notifying an existing adapter; this load passes true as
                            // the adapter's last argument, which the filtered load omits.
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                            recyclerManagerList.setLayoutManager(linearLayoutManager);
                            AdapterManagerDashboard dashboardAdapter = new AdapterManagerDashboard(getActivity(), managerDashboardList,FragmentBulkManagerEvaluation.this,recyclerManagerList,true);
                            recyclerManagerList.setAdapter(dashboardAdapter);

                        }else {
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply or building the adapter ends in the
                    // same state as a failed call: toast, empty text, no progress bar.
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelBulkManagerEvaluationDetails> call, Throwable t) {
                // Retrofit calls this on network errors and on failures while building the request
                // or reading the response.
                // A failure after the fragment has left its screen has nothing to update.
                if (getActivity() == null) {
                    return;
                }
                try {
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }catch (Exception e){
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }
    /**
     * Filtered load: filter is the completion percentage picked in the dialog, so the spinner
     * entry "60" arrives as 60 and is sent as completionPer. The reply here is a bare list rather
     * than a wrapper object.
     */
    private void getManagerEvaluation(int filter) {

        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);

        ModelManagerDashboardPercentageRequest dashboardPercentageRequest = new ModelManagerDashboardPercentageRequest();
        dashboardPercentageRequest.setStartIndex(index);
        dashboardPercentageRequest.setPageSize(pageSize);
        dashboardPercentageRequest.setCompletionPer(filter);


        userBaseService.getManagerEvaluationByPercentage(access_token,dashboardPercentageRequest).enqueue(new Callback<List<ModelManagerDashboard>>() {
            @Override
            public void onResponse(Call<List<ModelManagerDashboard>> call, Response<List<ModelManagerDashboard>> response) {
                // Unlike the unfiltered load, the list becomes visible only after a non-empty
                // reply is confirmed.
                progressBar.setVisibility(View.GONE);

                try {
                    if (response.body()!= null && response.code() == 200) {
                        List<ModelManagerDashboard> list = response.body();
                        if (list.size() > 0) {
                            managerDashboardList.clear();
                            managerDashboardList.addAll(list);
                            recyclerManagerList.setVisibility(View.VISIBLE);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
                            recyclerManagerList.setLayoutManager(linearLayoutManager);
                            // Built without the trailing true flag the unfiltered load passes.
                            AdapterManagerDashboard dashboardAdapter = new AdapterManagerDashboard(getActivity(), managerDashboardList,FragmentBulkManagerEvaluation.this,recyclerManagerList);
                            recyclerManagerList.setAdapter(dashboardAdapter);

                        }else {
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelManagerDashboard>> call, Throwable t) {
                // A failure after the fragment has left its screen has nothing to update.
                if (getActivity() == null) {
                    return;
                }
                try {
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }catch (Exception e){
                    Toast.makeText(getActivity(),getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }


    /**
     * Builds a new title-less dialog on each call; list supplies the spinner entries, and the
     * first entry "Select" stands for no filter.
     */
    private void showFilterDialog(ArrayList<String> list) {

        final Dialog alertDialog = new Dialog(getContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.manager_filter_dialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatSpinner percentSpinner = alertDialog.findViewById(R.id.percentSpinner);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_dropdown_item,list);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        percentSpinner.setAdapter(spinnerArrayAdapter);

        percentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the text of the chosen entry, so percentage always holds one of the
                // list's strings.
                percentage = adapterView.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        AppCompatButton buttonFilter = alertDialog.findViewById(R.id.filterbtn);

        // matches treats "Select" as a pattern without special characters, so it acts as an exact
        // comparison. Any other entry, such as "80", is parsed to 80 and runs the filtered load.
        buttonFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed first so the fragment's progress bar is visible while the load runs.
                alertDialog.dismiss();
                // "Select" means no percentage filter
                if(percentage.matches("Select"))
                    getManagerEvaluation();
                else
                    getManagerEvaluation(Integer.parseInt(percentage));
            }
        });

        // Closing by the icon runs no load, but a value already picked in the spinner stays in
        // percentage.
        AppCompatImageView dialogClose = alertDialog.findViewById(R.id.dialogClose);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();

    }

    String[] filterlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_manager_evaluation, container,
                false);
        // Must come after inflation and before any load, since the callbacks and click listeners
        // use the bound fields.
        ButterKnife.bind(this, rootView);

        // Spinner choices are "Select" for no filter, then percentages in steps of 20; every other
        // entry must parse as an int for the filter button.
        ArrayList<String> filter = new ArrayList();
        filter.add("Select");
        filter.add("0");
        filter.add("20");
        filter.add("40");
        filter.add("60");
        filter.add("80");
        filter.add("100");


        // An exception here is swallowed and leaves whichever of userBaseService and access_token
        // was not yet assigned null, and later loads need both.
        try {
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }

        // Only this first load checks connectivity; onResume reloads without checking.
        if (Connectivity.isConnected(getActivity())) {

            getManagerEvaluation();

        } else {

            // Offline alert with only an OK button, which cannot be cancelled by back or an
            // outside touch; OK closes the host activity.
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

        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            }
        });

        // The listener captures the local filter list, so every dialog opening offers the same
        // seven entries.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(filter);
            }
        });

        return rootView;
    }

    @Override
    public void onItemClick(ModelManagerDashboard item) {

    }


    /**
     * Each resume while visible reloads the unfiltered list, replacing any filtered result, while
     * percentage keeps its last spinner value. On first display both onCreateView and this method
     * can start a load.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The hint defaults to true, so the reload is skipped only after it has been set false.
        if (!getUserVisibleHint())
            return;
        getManagerEvaluation();

    }




    /**
     * If the fragment becomes visible while already resumed, this calls onResume to reload; before
     * resume it does nothing and the later onResume does the load.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isResumed()) {
            onResume();

        }
    }

}
