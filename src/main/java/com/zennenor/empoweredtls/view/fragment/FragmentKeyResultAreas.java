/*
 * Fetches the user's key result areas from the API and lists them vertically. onCreateView
 * inflates and binds the views and builds the authorization string. It then requests the data or,
 * when offline, shows only the no-internet message. The callback hands a non-empty list to
 * successScreen and everything else to failScreen. onDestroyView unbinds and nulls unbinder, which
 * both callbacks test before touching any view.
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
import com.zennenor.empoweredtls.adapter.AdapterKeyResultAreas;
import com.zennenor.empoweredtls.model.ModelKeyResultArea;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentKeyResultAreas extends Fragment {
    AdapterKeyResultAreas adapterKeyResultAreas;
    View rootView;
    private APIInterface userBaseAPIService;
    /**
     * Built as token type, a space and access token, e.g. "Bearer" and "abc" become "Bearer abc".
     */
    private String access_token;
    private Unbinder unbinder;

    /**
     * Assigned by ButterKnife.bind in onCreateView and nulled by unbind, so these views exist only
     * while the fragment has a view.
     */
    @BindView(R.id.recyclerKeyResult)
    RecyclerView mRecyclerKeyResult;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.noKeyResult)
    AppCompatTextView mNoKeyResult;

    @BindView(R.id.noInternet)
    AppCompatTextView mNoInternet;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_key_result, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Requires a login response already in SessionStore; the next line's cast fails unless the
        // host is ActivityMyProfile.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.keyResultArea));

        if (Connectivity.isConnected(getActivity()))
            getKeyResultAreas();
        else {
            mRecyclerKeyResult.setVisibility(View.GONE);
            mNoKeyResult.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.GONE);
            mNoInternet.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind would throw IllegalStateException; nulling unbinder afterwards also
        // signals the callbacks that the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }

    private void getKeyResultAreas() {
        userBaseAPIService.getKeyResultAreas(access_token).enqueue(new Callback<List<ModelKeyResultArea>>() {
            @Override
            public void onFailure(Call<List<ModelKeyResultArea>> call, Throwable t) {
                // A null unbinder means onDestroyView has run and the view fields are null, so a
                // late result is dropped.
                if (unbinder == null)
                    return;
                try {
                    // A network error shows the no-key-results message, not the no-internet one.
                    failScreen();
                } catch (Exception e) {
                }
            }

            @Override
            public void onResponse(Call<List<ModelKeyResultArea>> call, Response<List<ModelKeyResultArea>> response) {
                if (unbinder == null)
                    return;
                try {
                    // Retrofit yields a null body for a non-2xx status, so HTTP errors, a null
                    // list and zero items all reach failScreen.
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
     * Creates a fresh layout manager and adapter per call and then shows only the list.
     */
    private void successScreen(List<ModelKeyResultArea> modelKeyResultArea) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerKeyResult.setLayoutManager(linearLayoutManager);
        adapterKeyResultAreas = new AdapterKeyResultAreas(getActivity(), modelKeyResultArea);
        mRecyclerKeyResult.setAdapter(adapterKeyResultAreas);
        adapterKeyResultAreas.setClickListener(new AdapterKeyResultAreas.OnItemClickListener() {
            @Override
            public void onItemClick(ModelKeyResultArea item, int position) {
                // The dialog appears only for descriptions of at least 250 characters: 250 opens
                // it, 249 does nothing.
                if (item.getAdditionalDescription().length() >= 250) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setMessage(item.getAdditionalDescription());
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.show();
                }
            }
        });

        mRecyclerKeyResult.setVisibility(View.VISIBLE);
        mNoKeyResult.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }

    /**
     * Used for errors and empty results alike; only the no-key-results message stays visible.
     */
    private void failScreen() {
        mRecyclerKeyResult.setVisibility(View.GONE);
        mNoKeyResult.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mNoInternet.setVisibility(View.GONE);
    }
}
