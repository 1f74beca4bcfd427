/*
 * Shows the signed-in profile held by the host TeamUserActivity. The email and mobile number are
 * decrypted with DataSecurity and shown on white cards; a card is grayed when its value is null or
 * empty. The user name and the "UserRole" argument are set as text, and the progress bar is hidden
 * once everything is set. Everything happens in onCreateView, so the screen reflects the profile
 * as it was when the view was created.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.view.TeamUserActivity;

public class FragmentBasicInformation extends Fragment {
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.userID)
    AppCompatTextView mUserID;

    @BindView(R.id.cardUserID)
    CardView mCardUserID;

    @BindView(R.id.userName)
    AppCompatTextView mUserName;

    @BindView(R.id.cardUserName)
    CardView mCardUserName;

    @BindView(R.id.userEmail)
    AppCompatTextView mUserEmail;


    @BindView(R.id.cardEmail)
    CardView mCardEmail;

    @BindView(R.id.mobileNumber)
    AppCompatTextView mMobileNumber;


    @BindView(R.id.cardNumber)
    CardView mCardNumber;


    View rootView;

    private ModelProfile modelProfile;

    /**
     * Shown as an empty string when the argument read below fails.
     */
    private String UserRole ="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        ButterKnife.bind(this, rootView);
        // The cast requires the host to be TeamUserActivity; any other host throws
        // ClassCastException.
        modelProfile = ((TeamUserActivity)getActivity()).modelProfile;
        setUpView();
        return rootView;
    }

    private void setUpView(){
        // A null argument bundle or a failed decryption jumps to the catch, skipping whatever in
        // this block has not run yet. For example, if decrypting the email throws, the mobile card
        // is left untouched.
        try {
            UserRole = getArguments().getString("UserRole");

        if (modelProfile.getEmailId() != null && modelProfile.getEmailId().length() != 0) {
            mCardEmail.setCardBackgroundColor(android.graphics.Color.WHITE);
            mUserEmail.setText(DataSecurity.DecryptServerResponce(modelProfile.getEmailId()));
        } else {
            mCardEmail.setCardBackgroundColor(Color.GRAY);
        }
        if (modelProfile.getMobileNumber() != null && modelProfile.getMobileNumber().length() != 0) {
            mCardNumber.setCardBackgroundColor(android.graphics.Color.WHITE);
            mMobileNumber.setText(DataSecurity.DecryptServerResponce(modelProfile.getMobileNumber()));
        } else {
            mCardNumber.setCardBackgroundColor(Color.GRAY);
        }
        }catch (Exception e){
            Log.e("FragmentBasicInformation", "Could not show email or mobile number", e);
        }
        // Runs even when the block above failed, but outside any catch, so a null modelProfile
        // throws here.
        mUserName.setText(modelProfile.getUserName());

        // The card bound to userID displays the role string, not an id.
        mUserID.setText(UserRole);

        mProgressBar.setVisibility(View.GONE);
    }
}
