/*
 * Finds ProfilePictureDialog's five views by id in a root view and assigns them to its fields;
 * unbind later sets them back to null. Each lookup throws if the view is missing or has the wrong
 * type, naming the field in the message.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilePictureDialog_ViewBinding implements Unbinder {
  private ProfilePictureDialog target;

  public ProfilePictureDialog_ViewBinding(ProfilePictureDialog target) {
    // The decor view is the window root, so it only contains the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ProfilePictureDialog_ViewBinding(ProfilePictureDialog target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message when this id is absent or not a
    // LinearLayout.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'btnClose'", LinearLayout.class);
    target.mBtnCamera = Utils.findRequiredViewAsType(source, R.id.btnCamera, "field 'mBtnCamera'", LinearLayout.class);
    target.mBtnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'mBtnUpload'", AppCompatButton.class);
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'mUserProfileImage'", CircleImageView.class);
    target.mProgressUpload = Utils.findRequiredViewAsType(source, R.id.progressUpload, "field 'mProgressUpload'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfilePictureDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.mBtnCamera = null;
    target.mBtnUpload = null;
    target.mUserProfileImage = null;
    target.mProgressUpload = null;
  }
}
