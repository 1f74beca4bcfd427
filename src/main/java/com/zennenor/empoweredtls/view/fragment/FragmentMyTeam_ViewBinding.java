/*
 * Binds FragmentMyTeam's four views from its inflated layout and nulls them on unbind. A missing
 * id or wrong view type fails at construction.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentMyTeam_ViewBinding implements Unbinder {
  private FragmentMyTeam target;

  public FragmentMyTeam_ViewBinding(FragmentMyTeam target, View source) {
    this.target = target;

    target.recyclerMyTeam = Utils.findRequiredViewAsType(source, R.id.recyclerMyTeam, "field 'recyclerMyTeam'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.noTeam = Utils.findRequiredViewAsType(source, R.id.noTeam, "field 'noTeam'", AppCompatTextView.class);
    // The field showDetails takes the view with id actionToLeaderboard, so searching by either
    // name alone misses the other.
    target.showDetails = Utils.findRequiredViewAsType(source, R.id.actionToLeaderboard, "field 'showDetails'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentMyTeam target = this.target;
    // Only the first unbind can succeed; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMyTeam = null;
    target.progressBar = null;
    target.noTeam = null;
    target.showDetails = null;
  }
}
