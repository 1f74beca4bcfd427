/*
 * Connects FragmentMyAdditionalInfo's recycler view and two spinners to views found by ID in an
 * inflated layout, and clears those fields again on unbind.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentMyAdditionalInfo_ViewBinding implements Unbinder {
  private FragmentMyAdditionalInfo target;

  /**
   * Each lookup throws if its ID is missing or has another view type; the quoted text names the
   * field in that error.
   */
  public FragmentMyAdditionalInfo_ViewBinding(FragmentMyAdditionalInfo target, View source) {
    this.target = target;

    target.mRecyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
    target.mSpinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", AppCompatSpinner.class);
    target.mSpinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    FragmentMyAdditionalInfo target = this.target;
    // Unbind can run only once; this.target is cleared, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerProfileField = null;
    target.mSpinnerCurrency = null;
    target.mSpinnerTimeZone = null;
  }
}
