/*
 * onCreateView binds the menu cards, decrypts the session user's role into userRole and hides the
 * reward points card. It also registers this fragment as the click listener for each card and sets
 * the host's action bar title. A tap on the QR icon opens a full-screen QRCodeDialog for the
 * profile taken from the host ActivityMyProfile. The key result area card is hidden when
 * SessionStore.ORG_NAME matches one fixed name, ignoring case. onClick maps the tapped card's ID
 * to a new screen and a back-stack tag.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.QRCodeDialog;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityMyProfile;

/**
 * A menu of profile cards. Each click swaps the screen shown in ActivityMyProfile's frame and adds the swap
 * to the back stack.
 */
public class FragmentMyProfile extends Fragment implements View.OnClickListener {

    View rootView;
    /**
     * Starts as an empty string and keeps that value when decrypting the session role throws.
     */
    private String userRole = "";
    @BindView(R.id.cardAccountInformation)
    CardView cardAccountInformation;
    @BindView(R.id.cardChangePassword)
    CardView cardChangePassword;
    @BindView(R.id.cardJobResponsibilities)
    CardView cardJobResponsibilities;
    @BindView(R.id.cardJobGuide)
    CardView cardJobGuide;
    @BindView(R.id.cardKeyResultArea)
    CardView cardKeyResultArea;
    @BindView(R.id.cardrewardpoints)
    CardView cardrewardpoints;
    @BindView(R.id.qrCodeIcon)
    RelativeLayout mQRCodeIcon;
    /**
     * Read from the host in onCreateView; the QR listener uses it each time the icon is tapped.
     */
    private ModelProfile modelProfile;

    @Override
    public void onClick(View view) {

        // A new transaction starts on every click; getActivity() must be non-null, which holds
        // while the fragment's views can receive clicks.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        String TAG = "";
        switch (view.getId()) {
            case R.id.cardAccountInformation:
                fragment = new FragmentProfile();
                TAG = "PROFILE_ACCOUNT_INFO";
                break;
            case R.id.cardChangePassword:
                fragment = new FragmentChangePassword();
                TAG = "PROFILE_CHANGE_PASS";
                break;
            case R.id.cardJobGuide:
                fragment = new FragmentJobAid();
                TAG = "PROFILE_JOB_AID";
                break;
            case R.id.cardJobResponsibilities:
                fragment = new FragmentJobResponsibilities();
                TAG = "PROFILE_JOB_RESPONSIBILITIES";
                break;
            case R.id.cardKeyResultArea:
                fragment = new FragmentKeyResultAreas();
                TAG = "PROFILE_KEY_RESULT";
                break;
            case R.id.rewardpoints:
                fragment = new FragmentRewardPoints();
                TAG = "REWARD_POINTS";
                break;
            // Any ID without its own case opens a new instance of this menu, tagged "PROFILE".
            default:
                fragment = new FragmentMyProfile();
                TAG = "PROFILE";
                break;
        }
        // The tag names the back-stack entry, so Back returns to the screen that was showing
        // before the swap.
        ft.addToBackStack(TAG);
        ft.replace(R.id.frame, fragment);
        ft.setCustomAnimations(R.anim.tran_right_in, R.anim.tran_right_out);
        ft.commit();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profile_new, container, false);
        ButterKnife.bind(this, rootView);
        try {
            // The empty catch leaves userRole as "" when decryption fails.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
        }
        // The reward points card is hidden here, though a click listener is still attached to it
        // below.
        cardrewardpoints.setVisibility(View.GONE);
        cardAccountInformation.setOnClickListener(this);
        cardChangePassword.setOnClickListener(this);
        cardJobResponsibilities.setOnClickListener(this);
        cardJobGuide.setOnClickListener(this);
        cardKeyResultArea.setOnClickListener(this);
        cardrewardpoints.setOnClickListener(this);
        // Like the other profile screens, this requires an ActivityMyProfile host; other hosts
        // throw ClassCastException.
        modelProfile = ((ActivityMyProfile) getActivity()).getModelProfile();
        ((ActivityMyProfile) getActivity()).actionbar.setTitle(getResources().getString(R.string.profile));
        mQRCodeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog with the current modelProfile.
                Dialog mQRCodeDialog = new QRCodeDialog(getActivity(), modelProfile);
                // The window layout is set before show so the dialog fills the screen. Color.TRANSPARENT
                // makes the window background fully transparent.
                mQRCodeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                mQRCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mQRCodeDialog.show();
            }
        });
        // The organization name is compared ignoring case, so any capitalization of the fixed name
        // hides the key result area card.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("acmeorg")) {
            cardKeyResultArea.setVisibility(View.GONE);
        }



        return rootView;
    }
}
