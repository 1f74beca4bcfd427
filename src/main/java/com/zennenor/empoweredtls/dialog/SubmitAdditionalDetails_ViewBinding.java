/*
 * Fills the five view fields of SubmitAdditionalDetails by id from a root view, casting each to
 * its declared type, and clears them again in unbind. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument one takes any root. A missing id fails at bind
 * time with an error naming the field.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class SubmitAdditionalDetails_ViewBinding implements Unbinder {
  private SubmitAdditionalDetails target;

  public SubmitAdditionalDetails_ViewBinding(SubmitAdditionalDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAdditionalDetails_ViewBinding(SubmitAdditionalDetails target, View source) {
    this.target = target;

    target.pinList = Utils.findRequiredViewAsType(source, R.id.pin_list, "field 'pinList'", ListView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", AppCompatButton.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", AppCompatButton.class);
    target.select_star_layout = Utils.findRequiredViewAsType(source, R.id.select_star_layout, "field 'select_star_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitAdditionalDetails target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinList = null;
    target.radiogroup = null;
    target.backButton = null;
    target.submitButton = null;
    target.select_star_layout = null;
  }
}
