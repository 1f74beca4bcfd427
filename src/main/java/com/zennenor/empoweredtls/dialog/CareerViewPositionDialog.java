/*
 * Shows the signed-in user's job positions in a dialog with a close control. onCreate builds the
 * API client and authorization header from the stored login. If online, it fetches the positions
 * asynchronously; if offline, it shows an alert whose OK finishes the host activity. The reply
 * either fills a vertical RecyclerView through AdapterViewPosition or, for an empty list, shows
 * the no-position text instead.
 */
package com.zennenor.empoweredtls.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterViewPosition;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerViewPositionDialog extends Dialog {

    /**
     * Host activity; it supplies the Context for the adapter and layout manager and is finished
     * from the offline alert.
     */
    private Activity mContext;

    @BindView(R.id.view_position_list)
    RecyclerView usersPositionList;

    @BindView(R.id.btnClosePositionDialog)
    LinearLayout layoutCloseDialog;

    @BindView(R.id.txtnoposition)
    TextView txtnoposition;


    private String access_token;
    private APIInterface userApiService;
    private AdapterViewPosition adapterViewPosition;

    public CareerViewPositionDialog(Activity activity) {
        super(activity);
        this.mContext = activity;
    }


    /**
     * Requests the positions with the stored access token; the RecyclerView gets its layout
     * manager and adapter only after a successful, non-empty reply.
     */
    private void getUserPositions() {

        try {
            userApiService.getUserPositions(access_token).enqueue(new Callback<List<ModelUserJobRoles>>() {
                @Override
                public void onResponse(Call<List<ModelUserJobRoles>> call, Response<List<ModelUserJobRoles>> response) {
                    try {

                        // Only a 200 with a body changes the views. Other codes or a null body
                        // leave the dialog as first laid out, and exceptions are only logged.
                        if (response.code() == 200 && response.body() != null) {
                            // An empty reply hides the RecyclerView and shows txtnoposition; a
                            // non-empty one swaps the two and builds a new adapter over the
                            // returned list.
                            if (response.body().size() == 0) {
                                txtnoposition.setVisibility(View.VISIBLE);
                                usersPositionList.setVisibility(View.GONE);
                            } else {

                                txtnoposition.setVisibility(View.GONE);
                                usersPositionList.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                adapterViewPosition = new AdapterViewPosition(mContext, response.body());
                                usersPositionList.setLayoutManager(linearLayoutManager);
                                usersPositionList.setAdapter(adapterViewPosition);

                            }
                        }

                    } catch (Exception e) {
                        LogPrint.e("TAG", "Exception--> " + e.toString());

                    }
                }

                // Network failures are ignored, so the dialog keeps its initial layout.
                @Override
                public void onFailure(Call<List<ModelUserJobRoles>> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {
        }
    }


    /**
     * Shows the no-connection alert; confirming it closes the activity.
     */
    private void showNoNetworkDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        // Strings come from the dialog's own Context, while the OK handler finishes the activity
        // passed to the constructor.
        modelAlertDialog.setAlertTitle(getContext().getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getContext().getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getContext().getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or an outside touch only closes the alert; the activity is finished only through
        // the OK button.
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                mContext.finish();
            }
        });
        customAlertDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_position_dialog);
        ButterKnife.bind(this);
        try {
            // Errors here, such as no stored login, are swallowed and leave the client and token
            // null. getUserPositions then catches the resulting exception in its own try.
            userApiService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " +
                    SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ignored) {
        }

        // Connectivity is checked once, at creation, and the close listener below is attached
        // whichever branch runs.
        if (Connectivity.isConnected(getContext())) {
            getUserPositions();
        } else {
            showNoNetworkDialog();
        }

        layoutCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
