/*
 * Shows the user's basic profile details. onCreateView binds the views and takes the profile from
 * the hosting ActivityMyProfile. setUserView then shows the role and user ID, runs the stored
 * mobile number and email through DataSecurity.DecryptServerResponce, and fills the language
 * spinner with one option.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfile;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.view.ActivityMyProfile;

import java.util.ArrayList;

public class FragmentMyBasicInfo extends Fragment {

    View rootView;
    @BindView(R.id.mobileNumber)
    AppCompatEditText mMobileNumber;
    @BindView(R.id.userID)
    AppCompatTextView mEmployeeCode;
    @BindView(R.id.emailId)
    AppCompatTextView mEmailId;
    @BindView(R.id.userRole)
    AppCompatTextView mUserRole;
    @BindView(R.id.spinnerLanguage)
    AppCompatSpinner mSpinnerLanguage;
    /**
     * Set from the host activity in onCreateView before setUserView reads it.
     */
    private ModelProfile modelProfile;

    /**
     * This method sets the required details of the use to the views
     */
    private void setUserView() {
        // An exception here stops the remaining setText calls, but a mobile number that cannot
        // be read is logged and skipped on its own. The language spinner below is still set up.
        try {
            // String.valueOf turns a null value into the text "null" rather than throwing.
            mUserRole.setText(String.valueOf(modelProfile.getUserRole()));
            mEmployeeCode.setText(String.valueOf(modelProfile.getUserId()));
            try {
                // The inner catch lets the email line still run when the mobile number cannot be
                // processed.
                mMobileNumber.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getMobileNumber())));
            } catch (Exception ex) {
                Log.e("FragmentMyBasicInfo", "Could not read mobile number", ex);
            }
            mEmailId.setText(DataSecurity.DecryptServerResponce(String.valueOf(modelProfile.getEmailId())));
        } catch (Exception ex) {
            Log.e("FragmentMyBasicInfo", "Could not set profile details", ex);
        }

        // The list holds a single entry, so the spinner always offers exactly one choice.
        ArrayList<String> languageArray = new ArrayList<>();
        languageArray.add("English");
        ArrayAdapter<String> timeZoneAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, languageArray);
        mSpinnerLanguage.setAdapter(timeZoneAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_basic_info, container, false);
        // Binding must come before setUserView, which writes to every bound view.
        ButterKnife.bind(this, rootView);
        // Requires an ActivityMyProfile host; any other host throws ClassCastException.
        modelProfile = ((ActivityMyProfile) getActivity()).getModelProfile();
        setUserView();
        return rootView;
    }
}
