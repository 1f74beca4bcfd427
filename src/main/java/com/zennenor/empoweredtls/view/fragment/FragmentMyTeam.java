/*
 * Lists the signed-in user's team members and opens a member's screen or the leaderboard on tap.
 * onCreateView inflates and binds the views, builds the service and token, and fetches the team
 * when online. For the org "bfdl" it hides the leaderboard link; when offline it shows an alert
 * whose OK finishes the host activity. The reply is stored in the static myTeamList and shown
 * through AdapterMyTeam, which gets this fragment as its listener, so row taps arrive at
 * onItemClick.
 */
package com.zennenor.empoweredtls.view.fragment;

import static android.widget.Toast.LENGTH_SHORT;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterMyTeam;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelMyTeam;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;
import com.zennenor.empoweredtls.view.TeamUserActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyTeam extends Fragment implements AdapterMyTeam.ItemListener {


    View rootView;
    @BindView(R.id.recyclerMyTeam)
    RecyclerView recyclerMyTeam;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.noTeam)
    AppCompatTextView noTeam;
    @BindView(R.id.actionToLeaderboard)
    RelativeLayout showDetails;
    /**
     * Static and public, so it outlives this fragment, is shared by every instance and is replaced
     * by each non-null reply.
     */
    public static List<ModelMyTeam> myTeamList;
    private APIInterface userBaseService;
    private String access_token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_my_team, container, false);
        ButterKnife.bind(this, rootView);

        // Any exception here is swallowed, leaving userBaseService or access_token unset;
        // getMyTeam uses both.
        try {

            userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception ex) {
        }

        if (Connectivity.isConnected(getActivity())) {
            // Compared ignoring case, so "BFDL" also hides the link. This runs only on the online
            // path, and ORG_NAME must be non-null.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("bfdl"))
            {
                showDetails.setVisibility(View.GONE);
            }
            getMyTeam();
        } else {
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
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
        // Attached on both the online and offline paths; a tap opens LeaderBoardActivity.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    private void getMyTeam() {
        Call<List<ModelMyTeam>> response = userBaseService.getMyTeam(access_token);
        response.enqueue(new Callback<List<ModelMyTeam>>() {
            @Override
            public void onResponse(Call<List<ModelMyTeam>> call, @NonNull Response<List<ModelMyTeam>> response) {
                // Hidden for every reply, whatever its status code.
                progressBar.setVisibility(View.GONE);

                try {
                    // There is no status check: a non-null body fills the list. Retrofit returns a
                    // null body for non-2xx codes, so those change nothing else.
                    if (response.body() != null) {
                        myTeamList = response.body();
                        if (myTeamList.size() > 0) {
                            // Passing this fragment as listener is what routes row taps to
                            // onItemClick.
                            AdapterMyTeam adapterMyTeam = new AdapterMyTeam(getActivity(), myTeamList, FragmentMyTeam.this);
                            recyclerMyTeam.setAdapter(adapterMyTeam);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerMyTeam.setLayoutManager(layoutManager);
                            noTeam.setVisibility(View.GONE);
                        } else {
                            // An empty list shows the message but keeps any adapter set earlier.
                            noTeam.setVisibility(View.VISIBLE);
                        }

                    }
                } catch (Exception ex) {
                    // Any exception while building the list counts as a server error and closes
                    // the host activity.
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<List<ModelMyTeam>> call, Throwable t) {
                // A failure after the fragment has left its screen has nothing to update.
                if (getActivity() == null) {
                    return;
                }
                // A failed call always closes the host activity. The catch repeats the toast and
                // finish if the first attempt throws.
                try {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), LENGTH_SHORT).show();
                    getActivity().finish();
                } catch (Exception e) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), LENGTH_SHORT).show();
                    getActivity().finish();

                }
            }
        });
    }

    @Override
    public void onItemClick(ModelMyTeam item) {
        // Sends the tapped member's user id and changed role as the extras "UserID" and
        // "UserRole".
        Intent intent = new Intent(getActivity(), TeamUserActivity.class);
        intent.putExtra("UserID", item.getUserId());
        intent.putExtra("UserRole", item.getChangedUserRole());
        startActivity(intent);
    }
}
