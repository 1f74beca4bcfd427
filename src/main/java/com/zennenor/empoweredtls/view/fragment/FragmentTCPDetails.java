/*
 * Loads the TCP list from the server once per view creation and shows it in a RecyclerView, or a
 * no-records message. onCreate prepares the API service and the authorization header, and
 * onCreateView binds the views and sends the request. The callback hides the progress bar and
 * installs an adapter on the returned data. A connectivity check runs separately in onResume each
 * time the fragment resumes. It only shows an informational dialog and does not stop or repeat the
 * request.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterTCPList;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelTCPHeader;
import com.zennenor.empoweredtls.model.ModelTCPList;
import com.zennenor.empoweredtls.model.ModelTCPResponse;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTCPDetails extends Fragment {
    @BindView(R.id.recyclerTCPList)
    RecyclerView recyclerTCPList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noRecordfound)
    TextView noRecordfound;
    private AdapterTCPList adapterTCPList;
    /**
     * Null until onCreate builds it from the session, and it stays null if the session lookup
     * throws.
     */
    private String access_token;
    View rootView;
    /**
     * The data list from the latest response, handed to the adapter as is.
     */
    List<ModelTCPList> tcpLists;
    APIInterface userBaseAPIService;
    private String pageTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, so the token and service exist before onCreateView sends the
        // request. Exceptions are swallowed; the service is made first, so a missing session
        // leaves only the token null.
        try {
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_tcp, container, false);
        ButterKnife.bind(this, rootView);
        getTCPList();
        return rootView;
    }

    private void getTCPList() {
        // The header is built with the same fixed arguments on every call, so each view creation
        // sends an identical request; the list keeps its layout visibility while loading.
        ModelTCPHeader modelTCPHeader = new ModelTCPHeader(null, true, 1, 10);
        progressBar.setVisibility(View.VISIBLE);
        userBaseAPIService.getTCPDetails(access_token, modelTCPHeader).enqueue(new Callback<ModelTCPResponse>() {
            @Override
            public void onResponse(Call<ModelTCPResponse> call, Response<ModelTCPResponse> response) {
                try {
                    progressBar.setVisibility(View.GONE);
                    // isSuccessful is true for any 2xx code; only a 200 fills the list, other 2xx
                    // codes show the no-records text, and a non-2xx response only hides the
                    // progress bar.
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            ModelTCPResponse modelTCPResponse = response.body();
                            // A null body or null data throws inside this try, and the catch then
                            // shows the no-records text.
                            tcpLists = modelTCPResponse.getData();
                            if (tcpLists.size() > 0) {
                                // The layout manager and adapter are replaced on each response
                                // rather than updated.
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                recyclerTCPList.setLayoutManager(layoutManager);
                                adapterTCPList = new AdapterTCPList(getContext(),tcpLists);
                                recyclerTCPList.setAdapter(adapterTCPList);
                            } else {
                                noRecordfound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noRecordfound.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    noRecordfound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ModelTCPResponse> call, Throwable t) {
                try {
                    // The failure's text is logged before the progress bar gives way to the
                    // no-records text.
                    LogPrint.e("ERROR",""+t.toString());
                    progressBar.setVisibility(View.GONE);
                    noRecordfound.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    noRecordfound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one, after onCreateView has already sent
        // the request, so the dialog shows again each time the fragment resumes offline.
        if (!Connectivity.isConnected(getActivity())) {
            showNoInternetDialog();
        }

    }

    /**
     * The dialog cannot be cancelled by back or an outside tap; its OK button only dismisses it
     * and keeps the host activity open, unlike mDisplayAlert in FragmentStarEvaluation.
     */
    private void showNoInternetDialog() {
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
            }
        });
        customAlertDialog.show();
    }
}
