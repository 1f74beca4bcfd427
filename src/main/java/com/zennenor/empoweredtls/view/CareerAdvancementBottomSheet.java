/*
 * Shows a bottom sheet with two options: one opens a full-screen dialog for adding a dream role,
 * the other a full-screen dialog for viewing positions. The role list and a listener come in
 * through the constructor. The list goes to the add dialog, and when that dialog reports a
 * received role, the listener tells the host. onCreate builds a token string and a service client
 * from the session before any view exists. onCreateView then inflates the layout, binds the
 * annotated views and only after that attaches the click handlers. Each option dismisses the sheet
 * right after showing its dialog.
 */
package com.zennenor.empoweredtls.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

public class CareerAdvancementBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.layout_bottomsheet)
    LinearLayout bootomSheet;
    @BindView(R.id.add_dream_role)
    AppCompatTextView textAddDreamRole;

    @BindView(R.id.view_position)
    AppCompatTextView textViewPosition;

    @BindView(R.id.layout_language)
    LinearLayout linearLayout;
    View rootView;
    private APIInterface courseBaseAPIService;
    String access_token;
    private CareerViewPositionDialog viewPositionDialog;
    private List<ModelUserJobRoles> modelUserJobRolesList;
    private AddDreamRolePositionDialog addDreamRolePositionDialog;
    private SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener;

    /**
     * Keeps the given list reference and listener as they are. The list is passed on to the
     * add-dream-role dialog, and a null listener is allowed because the callback checks for null
     * before calling it.
     */
    public CareerAdvancementBottomSheet(List<ModelUserJobRoles> modelUserJobRolesList, SetOnPassDreamRoleToModuleListener onPassDreamRoleToModuleListener) {
        this.modelUserJobRolesList = modelUserJobRolesList;
        this.onPassDreamRoleToModuleListener = onPassDreamRoleToModuleListener;
    }

    public CareerAdvancementBottomSheet() {
    }


    /**
     * Must run after ButterKnife.bind, because it dereferences textAddDreamRole and
     * textViewPosition, which stay null until the binding assigns them.
     */
    private void setClickListeners() {
        textAddDreamRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap and replaces any earlier one held in the
                // field. Its callback forwards to the host's listener only when one was supplied.
                addDreamRolePositionDialog = new AddDreamRolePositionDialog(getContext(), modelUserJobRolesList, new AddDreamRolePositionDialog.SetOnDreamRoleReceivedListener() {
                    @Override
                    public void onOnDreamRoleReceivedListener() {
                        if (onPassDreamRoleToModuleListener != null) {
                            onPassDreamRoleToModuleListener.OnPassDreamRoleToModuleListener();
                        }
                    }
                });

                // The dialog fills the screen. ColorDrawable(Color.TRANSPARENT) is fully transparent, so only the
                // dialog layout's own background shows.
                addDreamRolePositionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                addDreamRolePositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addDreamRolePositionDialog.show();
                // The sheet closes only after the dialog has been shown, so the dialog takes its
                // place on screen.
                dismiss();
            }
        });

        textViewPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the hosting activity as context. Unlike the add option, no role list is
                // passed in and no callback reports back.
                viewPositionDialog = new CareerViewPositionDialog(getActivity());
                viewPositionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                viewPositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                viewPositionDialog.show();
                dismiss();
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Joins the token type and the access token with one space. For example, type "Bearer"
            // and token "abc" give "Bearer abc".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its container
        // itself.
        rootView = inflater.inflate(R.layout.carrer_advancement_more_options, container, false);
        ButterKnife.bind(this, rootView);
        setClickListeners();
        return rootView;
    }

    /**
     * The host implements this to learn that the add dialog received a dream role. The call
     * carries no arguments.
     */
    public interface SetOnPassDreamRoleToModuleListener {
        void OnPassDreamRoleToModuleListener();
    }
}
