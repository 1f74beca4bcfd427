/*
 * Shows a bottom sheet with two choices: adding a dream role or viewing a position. onCreateView
 * inflates the layout, binds its views through ButterKnife and only then attaches the click
 * handlers, because those handlers use the bound text views. Each choice opens a full-screen
 * dialog with a transparent background and then dismisses the sheet. A role added in the
 * dream-role dialog is reported back through the listener given to the constructor. onCreate
 * separately prepares an authorization string and an API service from the stored login session.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.AddDreamRolePositionDialog;
import com.zennenor.empoweredtls.dialog.CareerViewPositionDialog;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import retrofit2.Retrofit;

public class CareerAdvancementBottomSheet extends BottomSheetDialogFragment {

    View rootView;
    @BindView(R.id.add_dream_role)
    AppCompatTextView textAddDreamRole;
    @BindView(R.id.view_position)
    AppCompatTextView textViewPosition;
    @BindView(R.id.layout_language)
    LinearLayout linearLayout;
    @BindView(R.id.layout_bottomsheet)
    LinearLayout bootomSheet;
    private AddDreamRolePositionDialog addDreamRolePositionDialog;
    private CareerViewPositionDialog viewPositionDialog;
    /**
     * Passed as is to each new AddDreamRolePositionDialog; it stays null when the sheet is built
     * with the no-arg constructor.
     */
    private List<ModelUserJobRoles> modelUserJobRolesList;
    /**
     * Notified after the dream-role dialog reports a received role; it may be null, so every use
     * is guarded.
     */
    private SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener;
    private APIInterface courseBaseAPIService;
    /**
     * Holds the token type and the access token joined by one space; it stays null if session
     * setup in onCreate throws.
     */
    String access_token;

    public CareerAdvancementBottomSheet(List<ModelUserJobRoles> modelUserJobRolesList, SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener) {
        this.modelUserJobRolesList = modelUserJobRolesList;
        this.onPassDreamRoleToModuleListener = onPassDreamRoleToModuleListener;
    }

    /**
     * Leaves both the role list and the listener null, which is why the dream-role callback checks
     * the listener before calling it.
     */
    public CareerAdvancementBottomSheet() {
    }

    /**
     * The callback carries no data, so the receiver must reload whatever the new dream role
     * changed.
     */
    public interface SetOnPassDreamRoleToModuleListener {
        public void OnPassDreamRoleToModuleListener();
    }

    /**
     * Must run after ButterKnife.bind, because both handlers are set on fields that binding fills;
     * called earlier, they would be null and throw.
     */
    private void setClickListeners() {
        textAddDreamRole.setOnClickListener(view -> {
            // Each click builds a new dialog and replaces the stored reference, so only the latest
            // dialog stays referenced.
            addDreamRolePositionDialog = new AddDreamRolePositionDialog(getContext(), modelUserJobRolesList, new AddDreamRolePositionDialog.SetOnDreamRoleReceivedListener() {
                @Override
                public void onOnDreamRoleReceivedListener() {
                    if (onPassDreamRoleToModuleListener != null) {
                        onPassDreamRoleToModuleListener.OnPassDreamRoleToModuleListener();
                    }
                }
            });
            // The window is sized and cleared before show(), so the dialog opens full screen and
            // only its own layout's background is visible.
            addDreamRolePositionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addDreamRolePositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addDreamRolePositionDialog.show();
            // The sheet closes right after the dialog is shown, so the dialog stays on screen
            // alone while the sheet is dismissed.
            dismiss();
        });

        textViewPosition.setOnClickListener(v -> {
            // This dialog gets the hosting activity and no role list or callback, so nothing is
            // reported back from it.
            viewPositionDialog = new CareerViewPositionDialog(getActivity());
            viewPositionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewPositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            viewPositionDialog.show();
            dismiss();
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // For example, a token type "Bearer" and an access token "abc" give "Bearer abc"; a
            // null login response throws here and is swallowed below.
            final String persistedAccessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            access_token = persistedAccessToken;
            // If this or the line above throws, the catch leaves both access_token and
            // courseBaseAPIService null while the sheet still opens.
            Retrofit retrofit = ServiceClass.courseBaseUrlRetrofitClient();
            courseBaseAPIService = retrofit.create(APIInterface.class);
        } catch (Exception e) {
            // do nothing
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container.
        rootView = inflater.inflate(R.layout.carrer_advancement_more_options, container, false);
        ButterKnife.bind(this, rootView);
        // Set only once the views are bound.
        setClickListeners();
        return rootView;
    }
}
