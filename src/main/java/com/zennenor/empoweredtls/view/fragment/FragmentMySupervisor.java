/*
 * Shows the signed-in user's supervisor (name, role and profile picture) or a "no supervisors"
 * message. onCreateView inflates and binds the views, builds the Retrofit service and the token
 * string from SessionStore, then fetches. When offline it shows an alert that cannot be dismissed
 * except by OK, which finishes the host activity. getMySupervisor runs the request asynchronously.
 * Its callback hides the progress bar and fills the views for a 200, or shows the message for a
 * 204. A network failure or any exception while handling the reply toasts an error and finishes
 * the activity.
 */
package com.zennenor.empoweredtls.view.fragment;

import static android.widget.Toast.LENGTH_SHORT;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelMySuperVisor;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMySupervisor extends Fragment {

    View rootView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutSupervisor)
    LinearLayout layoutSupervisor;
    @BindView(R.id.noSupervisors)
    AppCompatTextView noSupervisors;
    @BindView(R.id.imageProfileSupervisor)
    CircleImageView imageProfileSupervisor;
    @BindView(R.id.userNameSupervisor)
    AppCompatTextView userNameSupervisor;
    @BindView(R.id.userRoleSupervisor)
    AppCompatTextView userRoleSupervisor;ModelMySuperVisor modelMySuperVisor;
    /**
     * Set in onCreateView before getMySupervisor runs, which sends it with the request.
     */
    private String access_token;
    APIInterface userBaseService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_supervisor, container, false);
        ButterKnife.bind(this,rootView);

        userBaseService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        // Joins token type and token with a space, e.g. type "Bearer" and token "abc" give "Bearer
        // abc". No try guards this, so SessionStore.modelLoginResponse must already be set.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();

        if (Connectivity.isConnected(getActivity())) {

            getMySupervisor();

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
            // Sizes the window to its content and makes its background transparent so only the
            // dialog's own layout shows. This must come after construction and before show.
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(false);
            customAlertDialog.setCanceledOnTouchOutside(false);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // With no connection this screen has nothing to show, so OK closes the whole
                    // host activity, not just the dialog.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }

        return rootView;
    }


    private void getMySupervisor() {
        // enqueue runs the call off the main thread. Retrofit on Android delivers the callbacks
        // back on the main thread, so they may touch views.
        Call<ModelMySuperVisor> response = userBaseService.getMySupervisor(access_token);
        response.enqueue(new Callback<ModelMySuperVisor>() {
            @Override
            public void onResponse(Call<ModelMySuperVisor> call, @NonNull Response<ModelMySuperVisor> response) {
                // A reply after the fragment has left its screen has nothing to update.
                if (getActivity() == null) {
                    return;
                }
                // Hidden for every reply, whatever its code, so a code other than 200 or 204
                // leaves only an empty screen.
                progressBar.setVisibility(View.GONE);
                try {
                    // A 200 with a null body changes nothing further. Codes other than 200 and 204
                    // fall through with no message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            modelMySuperVisor = response.body();
                            layoutSupervisor.setVisibility(View.VISIBLE);
                            noSupervisors.setVisibility(View.GONE);
                            userNameSupervisor.setText(modelMySuperVisor.getName());
                            userRoleSupervisor.setText(modelMySuperVisor.getUserRole());
                            // A null or empty picture skips loading, leaving the layout's default
                            // image, which is still made visible below.
                            if (modelMySuperVisor.getProfilePicture() != null && modelMySuperVisor.getProfilePicture().length() > 0) {
                                RequestOptions options = new RequestOptions().error(R.mipmap.profile_gray).placeholder(R.mipmap.profile_gray);
                                // When blob storage is off, the stored value is a path appended to
                                // BASE_URL plus CONTENT_TRIM_BASE_URL.
                                if (!SessionStore.blobStorageStatus) {
                                    Glide.with(getActivity()).applyDefaultRequestOptions(options).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + modelMySuperVisor.getProfilePicture()).into(imageProfileSupervisor);
                                } else {
                                    String urlFirstHalf;
                                    String profilePictureUnRemovedURL = modelMySuperVisor.getProfilePicture();
                                    String[] arr = profilePictureUnRemovedURL.split("://");
                                    String urlLast = arr[arr.length - 1];
                                    urlFirstHalf = profilePictureUnRemovedURL.substring(0, profilePictureUnRemovedURL.length() - urlLast.length());
                                    String profilePicture;
                                    if (urlFirstHalf.matches("https://")) {
                                        String[] arr1 = profilePictureUnRemovedURL.split(SessionStore.ORG_NAME);
                                        String urlLast1 = arr1[arr1.length - 1];
                                        profilePicture = urlLast1;
                                        String finalURL = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + profilePicture;
                                        Glide.with(getActivity()).applyDefaultRequestOptions(options).load(finalURL).into(imageProfileSupervisor);
                                    } else {
                                        String finalURL = ServiceClass.S3_CONTENT_URL + profilePictureUnRemovedURL;
                                        Glide.with(getActivity()).applyDefaultRequestOptions(options).load(finalURL).into(imageProfileSupervisor);
                                    }
                                }
                            }
                            imageProfileSupervisor.setVisibility(View.VISIBLE);
                            userRoleSupervisor.setVisibility(View.VISIBLE);
                            userNameSupervisor.setVisibility(View.VISIBLE);

                        }
                    } else if (response.code() == 204) {
                        // A 204 means there is no supervisor to show, so the details block gives
                        // way to the message.
                        layoutSupervisor.setVisibility(View.GONE);
                        noSupervisors.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    // Any exception while filling views is treated as a server error and closes
                    // the host activity.
                    Toast.makeText(getActivity(), getResources().getString(R.string.server_error), LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<ModelMySuperVisor> call, Throwable t) {
                // A failure after the fragment has left its screen has nothing to update.
                if (getActivity() == null) {
                    return;
                }
                // A failed call always closes the host activity. If the first toast or finish
                // throws, the catch repeats the same two steps.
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
}
