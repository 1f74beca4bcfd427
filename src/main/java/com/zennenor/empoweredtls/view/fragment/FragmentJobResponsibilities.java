/*
 * Loads the logged-in user's job responsibilities from the API and shows them as a vertical list.
 * onCreateView inflates and binds the views and builds the authorization string. It then either
 * starts getJobResponsibilities or, offline, shows only the no-internet message. The asynchronous
 * callback calls successScreen for a non-empty list and failScreen otherwise. onDestroyView
 * unbinds, nulling the bound view fields that onResponse checks before touching them.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterJobResponsibilities;
import com.zennenor.empoweredtls.model.ModelJobResponsibilities;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentJobResponsibilities extends Fragment {
    AdapterJobResponsibilities adapterJobResponsibilities;
    View rootView;
    private APIInterface userBaseAPIService;
    /**
     * Token type, a space, then the access token, so "Bearer" and "abc" give "Bearer abc"; sent
     * with the request.
     */
    private String access_token;
    private Unbinder unbinder;

    /**
     * The four bound views are set by ButterKnife.bind in onCreateView and reset to null by
     * unbind, so they are null whenever no view exists.
     */
    @BindView(R.id.recyclerJobResponsibility)
    RecyclerView mRecyclerJobResponsibility;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noJobResponsibility)
    AppCompatTextView mNoJobResponsibility;

    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_job_responsibilities, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Needs a login response already stored in SessionStore; the cast below requires the host
        // activity to be ActivityMyProfile.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.jobResponsibilities));

        if (Connectivity.isConnected(getActivity()))
            getJobResponsibilities();
        else {
            mRecyclerJobResponsibility.setVisibility(View.GONE);
            mNoJobResponsibility.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so it runs once and the reference
        // is then dropped.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    private void getJobResponsibilities() {
        userBaseAPIService.getJobResponsibilities(access_token).enqueue(new Callback<List<ModelJobResponsibilities>>() {
            @Override
            public void onFailure(Call<List<ModelJobResponsibilities>> call, Throwable t) {
                // A network error shows the empty-list message, not the no-internet one; an
                // exception from touching views already unbound is discarded.
                try {
                    failScreen();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<List<ModelJobResponsibilities>> call, Response<List<ModelJobResponsibilities>> response) {
                // The view may have been destroyed and unbound before the response arrived.
                if (mProgressBar == null)
                    return;
                try {
                    // Retrofit gives a null body for a non-2xx status, so HTTP errors and an empty
                    // list both end in failScreen; only one or more items reach successScreen.
                    if (response.body() != null && response.body().size() > 0)
                        successScreen(response.body());
                    else
                        failScreen();
                } catch (Exception e) {
                    failScreen();
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on each call, then leaves only the list visible.
     */
    private void successScreen(List<ModelJobResponsibilities> modelJobResponsibilities) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerJobResponsibility.setLayoutManager(linearLayoutManager);
        adapterJobResponsibilities = new AdapterJobResponsibilities(getActivity(), modelJobResponsibilities);
        mRecyclerJobResponsibility.setAdapter(adapterJobResponsibilities);
        // Only descriptions of 250 characters or more open a cancelable dialog with the full text;
        // one of 249 characters does nothing on tap.
        adapterJobResponsibilities.setClickListener(new AdapterJobResponsibilities.OnItemClickListener() {
            @Override
            public void onItemClick(ModelJobResponsibilities item, int position) {
                if (item.getAdditionalDescription().length() >= 250) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage(item.getAdditionalDescription());
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.show();
                }
            }
        });

        mRecyclerJobResponsibility.setVisibility(View.VISIBLE);
        mNoJobResponsibility.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    private void failScreen() {
        mRecyclerJobResponsibility.setVisibility(View.GONE);
        mNoJobResponsibility.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }
}
