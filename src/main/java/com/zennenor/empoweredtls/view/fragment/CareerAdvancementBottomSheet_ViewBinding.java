/*
 * Fills the four view fields of CareerAdvancementBottomSheet from an inflated view and clears them
 * again. The constructor looks up each view by id, and ButterKnife.bind in that fragment runs it.
 * unbind nulls the same fields and can run only once per instance.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class CareerAdvancementBottomSheet_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; null marks this binding as already released.
   */
  private CareerAdvancementBottomSheet target;

  public CareerAdvancementBottomSheet_ViewBinding(CareerAdvancementBottomSheet target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.textAddDreamRole = Utils.findRequiredViewAsType(source, R.id.add_dream_role, "field 'textAddDreamRole'", AppCompatTextView.class);
    target.textViewPosition = Utils.findRequiredViewAsType(source, R.id.view_position, "field 'textViewPosition'", AppCompatTextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_language, "field 'linearLayout'", LinearLayout.class);
    target.bootomSheet = Utils.findRequiredViewAsType(source, R.id.layout_bottomsheet, "field 'bootomSheet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CareerAdvancementBottomSheet target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clears below after the stored reference
    // is dropped.
    this.target = null;

    target.textAddDreamRole = null;
    target.textViewPosition = null;
    target.linearLayout = null;
    target.bootomSheet = null;
  }
}
