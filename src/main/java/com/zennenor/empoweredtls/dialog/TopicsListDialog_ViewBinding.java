/*
 * Assigns the five bound views of TopicsListDialog by id, each checked for presence and cast to
 * its field type, and nulls them in unbind. With only the dialog given, it searches the window's
 * decor view; the two-argument form takes any root. A missing id fails at bind time with a message
 * naming the field.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.chip.ChipGroup;

public class TopicsListDialog_ViewBinding implements Unbinder {
  private TopicsListDialog target;

  public TopicsListDialog_ViewBinding(TopicsListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicsListDialog_ViewBinding(TopicsListDialog target, View source) {
    this.target = target;

    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup, "field 'chipGroup'", ChipGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.topicProgress, "field 'progressBar'", ProgressBar.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btnCloseTopics, "field 'btnClose'", LinearLayout.class);
    target.textModuleName = Utils.findRequiredViewAsType(source, R.id.moduleTitle, "field 'textModuleName'", AppCompatTextView.class);
    target.textNoTopicsForNow = Utils.findRequiredViewAsType(source, R.id.textNoTopicsAvailable, "field 'textNoTopicsForNow'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TopicsListDialog target = this.target;
    // Unbinding works once; target is cleared before the fields, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
    target.progressBar = null;
    target.btnClose = null;
    target.textModuleName = null;
    target.textNoTopicsForNow = null;
  }
}
