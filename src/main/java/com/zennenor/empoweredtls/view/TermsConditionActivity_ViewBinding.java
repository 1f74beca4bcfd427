/*
 * Fills the five view fields of TermsConditionActivity by looking up their ids in a source view
 * and sets them to null again on unbind. Utils.findRequiredViewAsType fails with a message naming
 * the field when a view is missing or has another type.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class TermsConditionActivity_ViewBinding implements Unbinder {
  private TermsConditionActivity target;

  public TermsConditionActivity_ViewBinding(TermsConditionActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TermsConditionActivity_ViewBinding(TermsConditionActivity target, View source) {
    this.target = target;

    target.mTermsText = Utils.findRequiredViewAsType(source, R.id.termsText, "field 'mTermsText'", AppCompatTextView.class);
    target.mRadioAccept = Utils.findRequiredViewAsType(source, R.id.radioAccept, "field 'mRadioAccept'", AppCompatRadioButton.class);
    target.mAcceptButton = Utils.findRequiredViewAsType(source, R.id.acceptButton, "field 'mAcceptButton'", AppCompatButton.class);
    target.mDeclineButton = Utils.findRequiredViewAsType(source, R.id.declineButton, "field 'mDeclineButton'", AppCompatButton.class);
    target.mProgressTerms = Utils.findRequiredViewAsType(source, R.id.progressTerms, "field 'mProgressTerms'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TermsConditionActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once unbound.
    target.mTermsText = null;
    target.mRadioAccept = null;
    target.mAcceptButton = null;
    target.mDeclineButton = null;
    target.mProgressTerms = null;
  }
}
