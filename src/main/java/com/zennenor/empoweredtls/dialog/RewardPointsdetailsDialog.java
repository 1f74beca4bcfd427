/*
 * Shows a dialog listing reward point entries fetched from the user API for the value passed in at
 * construction, with an optional title. onCreate binds the views and builds the API client and the
 * authorization string from the stored login session. It then either starts the asynchronous
 * request or, when offline, opens a separate one-button alert. The request callbacks switch
 * between the list and the no-entries text depending on the outcome, so both views keep the state
 * the layout gives them until a callback runs.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterViewpointDetails;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelRewardPointDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardPointsdetailsDialog extends Dialog {

    @BindView(R.id.view_position_list)
    RecyclerView usersPositionList;
    @BindView(R.id.btnClosePositionDialog)
    LinearLayout layoutCloseDialog;
    @BindView(R.id.txtnoposition)
    TextView txtnoposition;
    @BindView(R.id.layout_title)
    AppCompatTextView layout_title;

    private APIInterface userApiService;
    /**
     * rewardDat is sent as-is with the request. pageTitle stays null when the two-argument
     * constructor is used, which leaves the layout's own title text in place.
     */
    private String pageTitle, access_token, rewardDat;
    private Context context;

    private AdapterViewpointDetails adapterViewpointDetails;

    public RewardPointsdetailsDialog(Context context, String rewardDat) {
        super(context);
        this.context = context;
        this.rewardDat = rewardDat;
    }

    public RewardPointsdetailsDialog(Context context, String rewardDat, String title) {
        super(context);
        this.context = context;
        this.rewardDat = rewardDat;
        this.pageTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_reward_points_details_dialog);
        // ButterKnife.bind fills the @BindView fields from the window's views, so it must follow
        // setContentView; every view access below depends on it.
        ButterKnife.bind(this);

        // If the session or client setup throws, userApiService stays null. The request call in
        // getRewardpointsDeails then throws inside its own try, so no request is sent and no view
        // changes.
        try {
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            // The header value is the token type and the access token joined by one space.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        } catch (Exception e) {
            //ignore
        }

        if (pageTitle != null) {
            layout_title.setText(pageTitle);
        }

        if (Connectivity.isConnected(getContext())) {
            getRewardpointsDeails();
        } else {
            // The reward dialog itself stays open behind this alert, and nothing in this class
            // retries the request later.
            showNoNetworkDialog();
        }

        layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardPointsdetailsDialog.this.dismiss();


            }
        });

    }

    /**
     * Queues the request asynchronously, so this returns at once and the views change only when
     * one of the callbacks runs.
     */
    private void getRewardpointsDeails() {
        try {
            userApiService.getRewardPointsDetails(access_token, rewardDat).enqueue(new Callback<List<ModelRewardPointDetails>>() {
                @Override
                public void onResponse(Call<List<ModelRewardPointDetails>> call, Response<List<ModelRewardPointDetails>> response) {
                    try {
                        // A non-200 code or a null body leaves both views untouched, so neither
                        // the list nor the no-entries text is forced visible.
                        if (response.code() == 200 && response.body() != null) {

                            // An empty list shows the no-entries text instead of an empty
                            // RecyclerView.
                            if (response.body().size() == 0) {
                                txtnoposition.setVisibility(View.VISIBLE);
                                usersPositionList.setVisibility(View.GONE);

                            } else {
                                txtnoposition.setVisibility(View.GONE);
                                usersPositionList.setVisibility(View.VISIBLE);

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                                adapterViewpointDetails = new AdapterViewpointDetails(getContext(), response.body());
                                usersPositionList.setLayoutManager(linearLayoutManager);
                                usersPositionList.setAdapter(adapterViewpointDetails);
                            }
                        }

                    } catch (Exception e) {
                        // An exception while updating the views is only logged, and the views keep
                        // whatever visibility they had already reached.
                        LogPrint.e("Constraints", "Exception--> " + e.toString());
                    }
                }

                // On failure the no-entries text is shown and the list is hidden.
                @Override
                public void onFailure(Call<List<ModelRewardPointDetails>> call, Throwable t) {
                    LogPrint.e("Constraints", "Failure--> " + t.toString());
                    txtnoposition.setVisibility(View.VISIBLE);
                    usersPositionList.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Builds an alert with only a positive button, labelled from the ok string, which just
     * dismisses the alert. Back press and a touch outside also cancel it.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getContext().getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getContext().getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getContext().getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
        // Window size and background are set before show(). The transparent background means the
        // window adds no opaque backdrop around the alert's own layout.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

}
