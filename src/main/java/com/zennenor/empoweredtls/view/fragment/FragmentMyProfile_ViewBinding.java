/*
 * Binds seven views of an inflated profile layout to fields of FragmentMyProfile, and later clears
 * them. The constructor looks up each id in the source view and casts it to the expected type,
 * failing if any id is absent. unbind nulls those fields and can succeed only once per binding.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentMyProfile_ViewBinding implements Unbinder {
  private FragmentMyProfile target;

  public FragmentMyProfile_ViewBinding(FragmentMyProfile target, View source) {
    this.target = target;

    target.cardAccountInformation = Utils.findRequiredViewAsType(source, R.id.cardAccountInformation, "field 'cardAccountInformation'", CardView.class);
    target.cardChangePassword = Utils.findRequiredViewAsType(source, R.id.cardChangePassword, "field 'cardChangePassword'", CardView.class);
    target.cardJobResponsibilities = Utils.findRequiredViewAsType(source, R.id.cardJobResponsibilities, "field 'cardJobResponsibilities'", CardView.class);
    target.cardJobGuide = Utils.findRequiredViewAsType(source, R.id.cardJobGuide, "field 'cardJobGuide'", CardView.class);
    target.cardKeyResultArea = Utils.findRequiredViewAsType(source, R.id.cardKeyResultArea, "field 'cardKeyResultArea'", CardView.class);
    // The field is cardrewardpoints but the id is rewardpoints, so renaming either one means
    // changing this lookup by hand.
    target.cardrewardpoints = Utils.findRequiredViewAsType(source, R.id.rewardpoints, "field 'cardrewardpoints'", CardView.class);
    target.mQRCodeIcon = Utils.findRequiredViewAsType(source, R.id.qrCodeIcon, "field 'mQRCodeIcon'", RelativeLayout.class);

  }

  @Override
  public void unbind() {
    FragmentMyProfile target = this.target;
    // The first unbind nulls target just below, so a second call lands here and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAccountInformation = null;
    target.cardChangePassword = null;
    target.cardJobResponsibilities = null;
    target.cardJobGuide = null;
    target.cardKeyResultArea = null;
    target.cardrewardpoints = null;
    target.mQRCodeIcon = null;
  }
}
