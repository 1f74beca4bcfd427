/*
 * Attaches fifteen views from an inflated profile layout to fields of a FragmentProfile, and later
 * sets those fields back to null. The constructor does the binding once, when the view is created.
 * Each lookup uses the view id and the type the field expects. unbind() may run only once per
 * binding, after the view is no longer needed.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentProfile_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between binding and unbind(). A null value marks the bindings as
   * already cleared.
   */
  private FragmentProfile target;

  public FragmentProfile_ViewBinding(FragmentProfile target, View source) {
    this.target = target;

    // The quoted text only names the field in the error that is raised when the view is missing or
    // has another type.
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatTextView.class);
    // Field names and layout ids need not match. Here mEmployeeCode takes the view whose id is
    // userID.
    target.mEmployeeCode = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mEmployeeCode'", AppCompatTextView.class);
    target.mEmailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'mEmailId'", AppCompatTextView.class);
    target.mUserRole = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'mUserRole'", AppCompatTextView.class);
    target.rewardPointsText = Utils.findRequiredViewAsType(source, R.id.rewardpoints, "field 'rewardPointsText'", AppCompatTextView.class);
    target.lastLoginText = Utils.findRequiredViewAsType(source, R.id.lastLoginText, "field 'lastLoginText'", AppCompatTextView.class);
    target.businessCountry = Utils.findRequiredViewAsType(source, R.id.businessCountry, "field 'businessCountry'", AppCompatTextView.class);
    target.supervisorEmail = Utils.findRequiredViewAsType(source, R.id.supervisorEmail, "field 'supervisorEmail'", AppCompatTextView.class);
    // Unlike its neighbours, this field is a ScrollView, and the two spinners below are
    // AppCompatSpinner. A layout that gives these ids another widget type makes binding fail.
    target.layoutBasic = Utils.findRequiredViewAsType(source, R.id.layoutBasic, "field 'layoutBasic'", ScrollView.class);
    target.showBasicInfo = Utils.findRequiredViewAsType(source, R.id.showBasicInfo, "field 'showBasicInfo'", AppCompatTextView.class);
    target.showAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.showAdditionalInfo, "field 'showAdditionalInfo'", AppCompatTextView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", LinearLayout.class);
    target.recyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'recyclerProfileField'", RecyclerView.class);
    target.spinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'spinnerTimeZone'", AppCompatSpinner.class);
    target.spinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'spinnerCurrency'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    FragmentProfile target = this.target;
    // A second call to unbind() on the same binding lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later unbind() call fails fast
    // instead of clearing the fields again.
    this.target = null;

    target.mMobileNumber = null;
    target.mEmployeeCode = null;
    target.mEmailId = null;
    target.mUserRole = null;
    target.rewardPointsText = null;
    target.lastLoginText = null;
    target.businessCountry = null;
    target.supervisorEmail = null;
    target.layoutBasic = null;
    target.showBasicInfo = null;
    target.showAdditionalInfo = null;
    target.state_layout = null;
    target.recyclerProfileField = null;
    target.spinnerTimeZone = null;
    target.spinnerCurrency = null;
  }
}
