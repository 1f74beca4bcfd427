/*
 * Shows a user's star evaluation results as a list fetched from the server, and opens a result
 * screen for a tapped entry. onCreateView builds the API service and the authorization header from
 * the stored login session and reads the user id from the fragment arguments. It then either sends
 * the request or, with no connection, shows a dialog that closes the host activity. The
 * asynchronous callback refills starEvaluationList, renumbers it and installs a fresh adapter,
 * switching between the progress bar, the list and the empty-state text. Row taps come back
 * through AdapterStarEvaluation.ItemListener and pass the chosen item on through a static field.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterManagerDashboard;
import com.zennenor.empoweredtls.adapter.AdapterStarEvaluation;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelStarEvaluation;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.StarEvaluationResultActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment hands itself to each AdapterStarEvaluation it creates, so taps on rows arrive in
 * onItemClick below.
 */
public class FragmentStarEvaluation extends Fragment implements AdapterStarEvaluation.ItemListener{

    /**
     * These views are filled in by ButterKnife.bind in onCreateView through
     * FragmentStarEvaluation_ViewBinding; they are null before that and after unbind.
     */
    @BindView(R.id.recyclerStarList)
    RecyclerView recyclerStarList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noDashboard)
    AppCompatTextView noDashboard;

    View rootView;
    private APIInterface userBaseService;
    AdapterManagerDashboard adapter;
    /**
     * Holds the items of the latest non-empty response and is the same list object given to the
     * adapter.
     */
    private List<ModelStarEvaluation> starEvaluationList = new ArrayList<>();
    /**
     * Only userId gets an initial value; access_token is null until onCreateView builds it, and it
     * stays null if reading the session throws.
     */
    private String access_token,userId = "";
    /**
     * Static, so it outlives this fragment instance; it holds the last tapped item and is replaced
     * on each later tap.
     */
    public static ModelStarEvaluation modelStarEvaluation;

    /**
     * While the request is pending only the progress bar is visible; the callback decides which of
     * the list or the empty-state text to show afterwards.
     */
    private void getStarEvaluation() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerStarList.setVisibility(View.GONE);
        noDashboard.setVisibility(View.GONE);
        Call<List<ModelStarEvaluation>> cal = null;
        // An exception while building the call is rethrown unchecked, so it propagates out of
        // onCreateView instead of leaving cal null.
        try {
            cal = userBaseService.getStarEvalResult(access_token, userId);
        }catch (Exception e) {
            throw new RuntimeException(e);
        }
        cal.enqueue(new Callback<List<ModelStarEvaluation>>() {
            @Override
            public void onResponse(Call<List<ModelStarEvaluation>> call, Response<List<ModelStarEvaluation>> response) {
                progressBar.setVisibility(View.GONE);
                recyclerStarList.setVisibility(View.VISIBLE);
                try {
                    // Both checks must pass; a 200 with a null body falls to the else branch and
                    // shows the empty-state text.
                    if (response.body() != null && response.code() == 200) {
                        if(response.body().size() > 0) {
                            // Clearing first keeps a repeated request from appending the same
                            // items twice.
                            starEvaluationList.clear();
                            starEvaluationList.addAll(response.body());
                            // Items are numbered in descending order, newest first
                            int count = starEvaluationList.size();
                            // For example, a response of three items gets ids 3, 2 and 1, so the
                            // first item in the response carries the highest number.
                            for (int i=0;i<starEvaluationList.size();i++){
                                starEvaluationList.get(i).setId(count);
                                count--;
                            }

                            // The layout manager and adapter are created anew on every non-empty
                            // response rather than updated in place.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerStarList.setLayoutManager(layoutManager);
                            AdapterStarEvaluation myAdapter = new AdapterStarEvaluation(getActivity(), starEvaluationList,FragmentStarEvaluation.this,recyclerStarList);
                            recyclerStarList.setAdapter(myAdapter);
                        } else {
                            recyclerStarList.setVisibility(View.GONE);
                            noDashboard.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerStarList.setVisibility(View.GONE);
                        noDashboard.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e){
                    // Any exception thrown while handling the response, including from building
                    // the adapter, lands here and leaves only the toast and the empty-state text.
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerStarList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<List<ModelStarEvaluation>> call, Throwable t) {
                // A failure after the fragment has left its screen has nothing to update.
                if (getActivity() == null) {
                    return;
                }
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerStarList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e){
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    recyclerStarList.setVisibility(View.GONE);
                    noDashboard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_star_evaluation, container, false);
        ButterKnife.bind(this, rootView);
        try {
            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) { }

        // The fragment must be created with an arguments bundle; a missing "UserID" key gives a
        // null id, which is passed to the request as is.
        userId = getArguments().getString("UserID");
        // Connectivity is checked once per view creation; without a connection no request is sent
        // and the alert is shown instead.
        if (Connectivity.isConnected(getActivity())) {
            getStarEvaluation();
        } else {
            mDisplayAlert();
        }
        return rootView;
    }

    /**
     * The dialog cannot be closed by back or by an outside tap, and its only button finishes the
     * host activity, so the screen closes without loading.
     */
    private void mDisplayAlert() {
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
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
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

    @Override
    public void onItemClick(ModelStarEvaluation item) {
        Intent intent = new Intent(getActivity(), StarEvaluationResultActivity.class);
        // The item is stored before startActivity, so it is already in place when the new activity
        // is launched.
        modelStarEvaluation = item;
        startActivity(intent);
    }
}
