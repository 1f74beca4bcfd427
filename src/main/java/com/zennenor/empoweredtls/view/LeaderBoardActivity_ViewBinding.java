/*
 * Fills the ten view fields of a LeaderBoardActivity from a root view and clears them again on
 * unbind. Each field is looked up by its layout id through Utils.findRequiredViewAsType, which
 * throws when the id is absent or the view is not of the expected type, so activity_leaderboard
 * must provide every one of these ids. The activity reads these fields throughout its request
 * callbacks, so unbinding before those callbacks finish leaves them null.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardActivity_ViewBinding implements Unbinder {
  private LeaderBoardActivity target;

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
    this.target = target;

    // Each lookup's string names the field in the error message thrown when that view is missing
    // or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mNoLeaderBoardList = Utils.findRequiredViewAsType(source, R.id.noLeaderBoardList, "field 'mNoLeaderBoardList'", AppCompatTextView.class);
    target.mRecycleLeaderBoardList = Utils.findRequiredViewAsType(source, R.id.recycleLeaderBoardList, "field 'mRecycleLeaderBoardList'", RecyclerView.class);
    target.mMyProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mMyProfileImage'", CircleImageView.class);
    target.mMyRankVal = Utils.findRequiredViewAsType(source, R.id.rankVal, "field 'mMyRankVal'", AppCompatTextView.class);
    target.mMyName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mMyName'", AppCompatTextView.class);
    target.mMyPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mMyPoints'", AppCompatTextView.class);
    target.mMyRankLayout = Utils.findRequiredViewAsType(source, R.id.myRankLayout, "field 'mMyRankLayout'", RelativeLayout.class);
    target.mActionFilterLeadership = Utils.findRequiredViewAsType(source, R.id.action_filter_leadership, "field 'mActionFilterLeadership'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LeaderBoardActivity target = this.target;
    // Throws on a second unbind of the same binding, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the activity's views.
    target.toolbar = null;
    target.mProgressBar = null;
    target.mNoLeaderBoardList = null;
    target.mRecycleLeaderBoardList = null;
    target.mMyProfileImage = null;
    target.mMyRankVal = null;
    target.mMyName = null;
    target.mMyPoints = null;
    target.mMyRankLayout = null;
    target.mActionFilterLeadership = null;
  }
}
