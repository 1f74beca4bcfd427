/*
 * Shows the signed-in user's reward entries in a list, using two requests that run in a fixed
 * order. onCreateView builds the API service and the authorization header, then asks for the
 * number of entries. When that count arrives and the device is online, a second request fetches
 * the entries, passing 1 and the count. The response then fills the shared list behind a new
 * adapter. The screen shuts its host activity when setup fails, when the list reply cannot be
 * read, or when the user confirms the no-network dialog.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterRewardList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelRewardList;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRewardPoints extends Fragment {

    private static final String TAG = "FragmentRewardPoints";

    /**
     * ButterKnife fills this field and progressBar in onCreateView. The request callbacks use
     * both, so binding must happen before any request is sent.
     */
    @BindView(R.id.recyclerViewlist)
    RecyclerView recyclerview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * The adapter reads this list. It is emptied and refilled on each successful list reply.
     */
    private ArrayList<ModelRewardList> modelRewardListArrayList = new ArrayList<>();

    View rootView;

    /**
     * Set in onCreateView. Both request methods depend on this field and on access_token, so they
     * must not run before setup succeeds.
     */
    APIInterface courseBaseService;
    /**
     * Token type and token joined by one space; for example, a type Bearer and a token abc give
     * "Bearer abc".
     */
    String access_token;
    /**
     * Entry count from the first request. It is passed on as the second argument to the list
     * request.
     */
    int count = 0;
    AdapterRewardList adapterReward;

    public FragmentRewardPoints() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_reward_pointlist, container, false);
        ButterKnife.bind(this, rootView);
        // Failures here are logged and close the screen before any request is made.
        try {

            courseBaseService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // A null login response in SessionStore throws here. The catch block below turns that
            // into a failure toast and finishes the activity.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
            LogPrint.e(TAG, "Exception" + e.toString());
            Toast.makeText(getActivity(), getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            getActivity().finish();
            return rootView;
        }
        // Reached only when the service and token were both set.
        getRewardPointsCounts();

        return rootView;
    }

    private void getRewardPointsCounts() {
        // enqueue runs the request in the background. Retrofit on Android delivers these callbacks
        // on the main thread, so the views can be touched here.
        courseBaseService.getRewardCount(access_token).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                try {
                    // Only a 200 with a body goes on. Any other response or an exception leaves
                    // the progress bar showing and the list empty.
                    if (response.body() != null && response.code() == 200) {
                        // The Integer body is unboxed into the count field. For example, a body of
                        // 12 later requests the list with 1 and 12.
                        count = response.body();
                        // Connectivity is checked only after the count arrives. Offline, the
                        // dialog is shown instead, and its OK button closes the activity.
                        if (Connectivity.isConnected(getActivity()))
                            getRewardPointsList(count);
                        else showNoNetworkDialog();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                LogPrint.e(TAG, "Exception" + t.toString());
                // getActivity() can be null once the fragment has been detached, which is why it
                // is checked before the toast.
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getRewardPointsList(int count) {
        ModelRewardList modelRewardList = new ModelRewardList();
        // The local model created above is not used by the request.
        courseBaseService.getRewardPoints(access_token,1, count).enqueue(new Callback<List<ModelRewardList>>() {
            @Override
            public void onResponse(Call<List<ModelRewardList>> call, Response<List<ModelRewardList>> response) {
                // The progress bar is hidden first, so it disappears whatever branch follows.
                progressBar.setVisibility(View.GONE);
                try {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    if (response != null) {
                        // Retrofit gives a null body for unsuccessful codes. In that case the size
                        // check in the else-if throws, and the catch block shows the failure toast
                        // and finishes.
                        if (response.code() == 200 && response.body().size() > 0) {
                            // Entries replace any kept from an earlier call.
                            modelRewardListArrayList.clear();
                            modelRewardListArrayList.addAll(response.body());
                            recyclerview.setLayoutManager(linearLayoutManager);
                            adapterReward = new AdapterRewardList(getContext(), modelRewardListArrayList);
                            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
                            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                            recyclerview.setAdapter(adapterReward);
                            recyclerview.addItemDecoration(dividerItemDecoration);
                        } else if (response.body().size() == 0) {
                            Toast.makeText(getActivity(), "No data to Display", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    }
                } catch (Exception e) {
                    // Guards the toast and finish against a fragment that is no longer attached.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<List<ModelRewardList>> call, Throwable t) {
                LogPrint.e(TAG, "Exception" + t.toString());
                progressBar.setVisibility(View.GONE);
                if (getActivity() != null)
                    Toast.makeText(getActivity(), getActivity().getString(R.string.loadFailed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The dialog model turns on only the positive button, labelled OK. The success and info flags
     * are set to false.
     */
    private void showNoNetworkDialog() {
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
        // With both cancel paths off, the OK button is the only way to dismiss the dialog.
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Closing the host activity also removes this fragment.
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }


}
