/*
 * Butter Knife view binding for FragmentBasicInformation. The constructor finds nine views by id,
 * three text views with their cards plus the progress bar and the user id pair, and assigns them
 * to the fragment's package-visible fields. unbind drops every one of those references and the
 * target, so the binding cannot be used again.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentBasicInformation_ViewBinding implements Unbinder {
  private FragmentBasicInformation target;

  public FragmentBasicInformation_ViewBinding(FragmentBasicInformation target, View source) {
    this.target = target;

    // Lookups throw with the field name if the id is missing or the view is not the expected
    // class, so a layout mismatch fails at bind time instead of later.
    target.mUserID = Utils.findRequiredViewAsType(source, R.id.userID, "field 'mUserID'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mCardUserID = Utils.findRequiredViewAsType(source, R.id.cardUserID, "field 'mCardUserID'", CardView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
    target.mCardUserName = Utils.findRequiredViewAsType(source, R.id.cardUserName, "field 'mCardUserName'", CardView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mUserEmail'", AppCompatTextView.class);
    target.mCardEmail = Utils.findRequiredViewAsType(source, R.id.cardEmail, "field 'mCardEmail'", CardView.class);
    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mMobileNumber'", AppCompatTextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'mCardNumber'", CardView.class);
  }

  @Override
  public void unbind() {
    FragmentBasicInformation target = this.target;
    // Calling unbind twice throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so any code that runs later and touches
    // them would throw.
    target.mUserID = null;
    target.mProgressBar = null;
    target.mCardUserID = null;
    target.mUserName = null;
    target.mCardUserName = null;
    target.mUserEmail = null;
    target.mCardEmail = null;
    target.mMobileNumber = null;
    target.mCardNumber = null;
  }
}
