/*
 * Binds the five view fields of TeamUserActivity to their layout views by ID, and clears them
 * again in unbind.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamUserActivity_ViewBinding implements Unbinder {
  private TeamUserActivity target;

  /**
   * Searches from the activity's decor view, so the content view must already be set.
   */
  public TeamUserActivity_ViewBinding(TeamUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamUserActivity_ViewBinding(TeamUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, naming the field in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserName'", AppCompatTextView.class);
    target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mUserEmail'", AppCompatTextView.class);
    target.userLastLogin = Utils.findRequiredViewAsType(source, R.id.userLastLogin, "field 'userLastLogin'", AppCompatTextView.class);
    target.mUserProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'mUserProfileImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    TeamUserActivity target = this.target;
    // Target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mUserName = null;
    target.mUserEmail = null;
    target.userLastLogin = null;
    target.mUserProfileImage = null;
  }
}
