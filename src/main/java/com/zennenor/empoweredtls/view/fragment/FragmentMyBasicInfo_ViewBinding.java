/*
 * Connects FragmentMyBasicInfo's mobile number field, three text views and language spinner to
 * views found by ID, and sets them back to null on unbind.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentMyBasicInfo_ViewBinding implements Unbinder {
  private FragmentMyBasicInfo target;

  /**
   * Each lookup throws if its ID is absent from source or the view has another type; the quoted
   * string names the field in that error.
   */
  public FragmentMyBasicInfo_ViewBinding(FragmentMyBasicInfo target, View source) {
    this.target = target;

    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatEditText.class);
    target.mEmployeeCode = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mEmployeeCode'", AppCompatTextView.class);
    target.mEmailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'mEmailId'", AppCompatTextView.class);
    target.mUserRole = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'mUserRole'", AppCompatTextView.class);
    target.mSpinnerLanguage = Utils.findRequiredViewAsType(source, R.id.spinnerLanguage, "field 'mSpinnerLanguage'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    FragmentMyBasicInfo target = this.target;
    // Bindings can be cleared once only; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets code that checks them see that the views are gone.
    target.mMobileNumber = null;
    target.mEmployeeCode = null;
    target.mEmailId = null;
    target.mUserRole = null;
    target.mSpinnerLanguage = null;
  }
}
