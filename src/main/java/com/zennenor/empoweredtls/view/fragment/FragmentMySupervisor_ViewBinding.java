/*
 * Binds the six views used by FragmentMySupervisor from its inflated layout and clears them on
 * unbind. Each lookup casts to the stated type and fails when an id is missing from the layout.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMySupervisor_ViewBinding implements Unbinder {
  private FragmentMySupervisor target;

  public FragmentMySupervisor_ViewBinding(FragmentMySupervisor target, View source) {
    this.target = target;

    // Every id here must exist in the layout passed as source, or construction throws naming the
    // field.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutSupervisor = Utils.findRequiredViewAsType(source, R.id.layoutSupervisor, "field 'layoutSupervisor'", LinearLayout.class);
    target.noSupervisors = Utils.findRequiredViewAsType(source, R.id.noSupervisors, "field 'noSupervisors'", AppCompatTextView.class);
    target.imageProfileSupervisor = Utils.findRequiredViewAsType(source, R.id.imageProfileSupervisor, "field 'imageProfileSupervisor'", CircleImageView.class);
    target.userNameSupervisor = Utils.findRequiredViewAsType(source, R.id.userNameSupervisor, "field 'userNameSupervisor'", AppCompatTextView.class);
    target.userRoleSupervisor = Utils.findRequiredViewAsType(source, R.id.userRoleSupervisor, "field 'userRoleSupervisor'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FragmentMySupervisor target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.layoutSupervisor = null;
    target.noSupervisors = null;
    target.imageProfileSupervisor = null;
    target.userNameSupervisor = null;
    target.userRoleSupervisor = null;
  }
}
