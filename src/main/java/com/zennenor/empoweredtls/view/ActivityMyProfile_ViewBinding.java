/*
 * Fills ActivityMyProfile's nineteen view fields from ids in its window and sets each back to null
 * on unbind. Lookups run in the listed order, and each is required. The first missing id, or view
 * of a class that doesn't fit its field, throws with that field's description, and later fields
 * stay unset. unbind keeps the same one-time rule as the other bindings: the target reference is
 * its flag.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityMyProfile_ViewBinding implements Unbinder {
  private ActivityMyProfile target;

  /**
   * Uses the decor view as the search root, so the profile layout must be set on the window before
   * this constructor runs.
   */
  public ActivityMyProfile_ViewBinding(ActivityMyProfile target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMyProfile_ViewBinding(ActivityMyProfile target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // CircleImageView is an ImageView from the hdodenhof library that draws its image clipped to a
    // circle, and the layout view must be that class.
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'userProfileImage'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", AppCompatTextView.class);
    target.userRoleTxt = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'userRoleTxt'", AppCompatTextView.class);
    target.profileTabBtn = Utils.findRequiredViewAsType(source, R.id.profileTab, "field 'profileTabBtn'", AppCompatButton.class);
    target.progressTabBtn = Utils.findRequiredViewAsType(source, R.id.progressTab, "field 'progressTabBtn'", AppCompatButton.class);
    target.myteamTabBtn = Utils.findRequiredViewAsType(source, R.id.myteamTab, "field 'myteamTabBtn'", AppCompatButton.class);
    target.lastLogin = Utils.findRequiredViewAsType(source, R.id.lastLogin, "field 'lastLogin'", AppCompatTextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'userEmail'", AppCompatTextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoInternet = Utils.findRequiredViewAsType(source, R.id.noInternet, "field 'mNoInternet'", AppCompatTextView.class);
    target.mNoData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'mNoData'", AppCompatTextView.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.pictureLayout, "field 'mPictureLayout'", RelativeLayout.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    // The lookup uses the id, not the field name, so framelayout is filled from the view with id
    // frame.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'framelayout'", FrameLayout.class);
    target.mCameraIcon = Utils.findRequiredViewAsType(source, R.id.cameraIcon, "field 'mCameraIcon'", AppCompatImageView.class);
    // The id is all lower case, rewardpoints, while the field is rewardPoints, and only the id has
    // to match the layout.
    target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.rewardpoints, "field 'rewardPoints'", AppCompatTextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    // Despite the field name, this is an image view, so the view with id my_qr_code must be an
    // AppCompatImageView or a subclass.
    target.buttonMyQRCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'buttonMyQRCode'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ActivityMyProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call throws at the check above and
    // never reruns the loop of assignments.
    this.target = null;

    target.toolbar = null;
    target.userProfileImage = null;
    target.userName = null;
    target.userRoleTxt = null;
    target.profileTabBtn = null;
    target.progressTabBtn = null;
    target.myteamTabBtn = null;
    target.lastLogin = null;
    target.userEmail = null;
    target.mProgressBar = null;
    target.mNoInternet = null;
    target.mNoData = null;
    target.mPictureLayout = null;
    target.linear = null;
    target.framelayout = null;
    target.mCameraIcon = null;
    target.rewardPoints = null;
    target.relativeLayout = null;
    // After this line the activity holds no view references from this binding, and any later
    // access to these fields finds null.
    target.buttonMyQRCode = null;
  }
}
