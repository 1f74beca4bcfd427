/*
 * Shows a manager's evaluation list for the user id passed in the fragment arguments, with an
 * optional filter on completion percentage. onCreateView binds the views and builds the API
 * service and the authorization header from the session store. If the device is online it loads
 * the unfiltered list; if not, it shows a dialog that closes the activity. The filter dialog
 * stores the chosen option in the percentage field, and its Update button reloads either the
 * unfiltered list or the list for that percentage. Both loads fill the shared managerDashboardList
 * and switch between a progress bar, the list and an empty-state message.
 */
package com.zennenor.empoweredtls.view.fragment;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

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
import com.zennenor.empoweredtls.adapter.AdapterManagerDashboard;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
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

public class FragmentManagerEvaluation extends Fragment implements AdapterManagerDashboard.ItemListener {
    View rootView;
    @BindView(R.id.recyclerManagerList)
    RecyclerView recyclerManagerList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noDashboard)
    AppCompatTextView noDashboard;
    @BindView(R.id.actionToLeaderboard)
    RelativeLayout showDetails;
    @BindView(R.id.filterCourses)
    AppCompatImageView filterCourses;

    AdapterManagerDashboard adapter;
    String[] filterlist;

    /*Getting Data from User Base URL*/
    private APIInterface userBaseService;
    private List<ModelManagerDashboard> managerList;
    private String access_token;
    /**
     * Both requests send these values as start index and page size. Nothing here changes them, so
     * every load asks for the same window: start 1, size 50.
     */
    private int index = 1;
    private int pageSize = 50;
    /**
     * Shared by both loads. Each non-empty successful response clears the list, refills it, and
     * wraps it in a fresh adapter.
     */
    private List<ModelManagerDashboard> managerDashboardList = new ArrayList<>();
    /**
     * The last option picked in the filter spinner, where "Select" means no filter. It is a field,
     * so it keeps its value between openings of the dialog.
     */
    String percentage = "Select";
    private String userId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_manager_evaluation, container, false);
        ButterKnife.bind(this, rootView);

        // The spinner offers "Select" and then 0 to 100 in steps of 20. Every option except
        // "Select" is later passed to Integer.parseInt, so these entries must stay plain integers.
        ArrayList<String> list = new ArrayList<>();
        list.add("Select");
        list.add("0");
        list.add("20");
        list.add("40");
        list.add("60");
        list.add("80");
        list.add("100");


        // Any exception here is swallowed, which leaves userBaseService and access_token unset.
        // Both load methods use these two fields.
        try {
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // The header value is the token type, one space, then the token. For example, type
            // "Bearer" and token "abc" give "Bearer abc".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }

        // The fragment must be given an arguments bundle. If the "UserID" key is absent, userId
        // becomes null and is sent that way.
        userId = getArguments().getString("UserID");
        // When offline, no request is made. The dialog cannot be cancelled, and its only button
        // closes the host activity.
        if (Connectivity.isConnected(getActivity())) {
            getManagerEvaluation();
        } else {
            ModelAlertDialog alert = new ModelAlertDialog();
            alert.setSuccess(false);
            alert.setInfo(false);
            alert.setAlertTitle(getResources().getString(R.string.noConnection));
            alert.setAlertMsg(getResources().getString(R.string.noInternet));
            alert.setPositiveEnabled(true);
            alert.setNegativeEnabled(false);
            alert.setNeutralEnabled(false);
            alert.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), alert);
            dialog.getWindow().setLayout(WRAP_CONTENT, WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With both kinds of cancel turned off, the OK button is the only way out of the
            // dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    getActivity().finish();
                }
            });
            dialog.show();
        }


        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(in);
            }
        });

        // Every click opens a new dialog that uses the same option list.
        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterDialog(list);
            }
        });
        return rootView;
    }

    /**
     * Loads the unfiltered list for userId. It shows only the progress bar while waiting, then
     * ends in one of three states: the list is shown; the empty message is shown; or a
     * server-error toast appears with the empty message.
     */
    private void getManagerEvaluation() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);
        ModelManagerDashboardRequest request = new ModelManagerDashboardRequest();
        request.setUserId(userId);
        request.setStartIndex(index);
        request.setPageSize(pageSize);
        request.setShowCatalogue(false);

        Call<List<ModelManagerDashboard>> call = userBaseService.getManagerEvaluation(access_token, request);
        // The request runs in the background. Retrofit on Android calls these callbacks on the
        // main thread, so they can change views directly.
        call.enqueue(new Callback<List<ModelManagerDashboard>>() {
            @Override
            public void onResponse(Call<List<ModelManagerDashboard>> call, Response<List<ModelManagerDashboard>> response) {
                progressBar.setVisibility(View.GONE);
                // The list is made visible before the response is checked. The branches below hide
                // it again whenever there is nothing to show.
                recyclerManagerList.setVisibility(View.VISIBLE);
                try {
                    // Both checks must pass. For example, code 201 with a non-null list still
                    // leads to the empty message.
                    if (response.body() != null && response.code() == 200) {
                        if (response.body().size() > 0) {
                            // Clearing first ensures the shared list holds only this response, not
                            // rows left from an earlier filter.
                            managerDashboardList.clear();
                            managerDashboardList.addAll(response.body());
                            LinearLayoutManager layoutMgr = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerManagerList.setLayoutManager(layoutMgr);

                            // A new layout manager and a new adapter are set on every success
                            // instead of notifying an existing adapter.
                            AdapterManagerDashboard adapter = new AdapterManagerDashboard(getActivity(),
                                    managerDashboardList, FragmentManagerEvaluation.this, recyclerManagerList);
                            recyclerManagerList.setAdapter(adapter);
                        } else {
                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelManagerDashboard>> call, Throwable t) {
                // Runs on a network or conversion failure. The catch block repeats the same steps
                // in case the first attempt throws.
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clicks on items are received here but do nothing.
     */
    @Override
    public void onItemClick(ModelManagerDashboard item) {

    }

    /**
     * Loads the list filtered by completion percentage p, which comes from the dialog as one of 0,
     * 20, 40, 60, 80 or 100. The request carries only start index, page size and p; it does not
     * set userId.
     */
    private void getManagerEvaluation(int p) {
        progressBar.setVisibility(View.VISIBLE);
        recyclerManagerList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);
        ModelManagerDashboardPercentageRequest request = new ModelManagerDashboardPercentageRequest();
        request.setStartIndex(index);
        request.setPageSize(pageSize);
        request.setCompletionPer(p);

        Call<List<ModelManagerDashboard>> call = userBaseService.getManagerEvaluationByPercentage(access_token, request);
        call.enqueue(new Callback<List<ModelManagerDashboard>>() {
            @Override
            public void onResponse(Call<List<ModelManagerDashboard>> call, Response<List<ModelManagerDashboard>> response) {
                // Unlike the unfiltered load, this one keeps the list hidden until a non-empty
                // result arrives.
                progressBar.setVisibility(View.GONE);

                try {

                    if (response.body() != null && response.code() == 200) {
                        if (response.body().size() > 0) {
                            managerDashboardList.clear();
                            managerDashboardList.addAll(response.body());
                            recyclerManagerList.setVisibility(View.VISIBLE);
                            LinearLayoutManager layoutMgr = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerManagerList.setLayoutManager(layoutMgr);

                            AdapterManagerDashboard adapter = new AdapterManagerDashboard(getActivity(),
                                    managerDashboardList, FragmentManagerEvaluation.this, recyclerManagerList);
                            recyclerManagerList.setAdapter(adapter);
                        } else {

                            recyclerManagerList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerManagerList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelManagerDashboard>> call, Throwable t) {
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerManagerList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds a new filter dialog on each call. A spinner selection only updates percentage; Update
     * closes the dialog and reloads; the close icon only closes it.
     */
    private void showFilterDialog(ArrayList<String> list) {
        final Dialog alertDialog = new Dialog(getContext());
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.manager_filter_dialog);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatSpinner percentSpinner = alertDialog.findViewById(R.id.percentSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        percentSpinner.setAdapter(adapter);

        percentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the text of the chosen option, for example "40".
                percentage = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        AppCompatButton updateButton = (AppCompatButton) alertDialog.findViewById(R.id.filterbtn);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                // matches does a whole-string regex match, so only exactly "Select" takes the
                // unfiltered path. Otherwise the text is parsed: for example, "40" leads to
                // getManagerEvaluation(40).
                if(percentage.matches("Select"))
                    getManagerEvaluation();
                else
                    getManagerEvaluation(Integer.parseInt(percentage));
            }
        });

        // Closing this way does not reload. Any option picked while the dialog was open stays in
        // percentage.
        AppCompatImageView dialogClose = (AppCompatImageView) alertDialog.findViewById(R.id.dialogClose);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

}
