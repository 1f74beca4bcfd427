/*
 * Assigns each view field of MessageFromCEODialogue by looking up its id in a source view. The
 * dividers view1 and view2 are found as plain Views with no type check, while the other fields are
 * checked against their declared types. unbind clears all of them once.
 */
package com.zennenor.empoweredtls.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MessageFromCEODialogue_ViewBinding implements Unbinder {
  private MessageFromCEODialogue target;

  public MessageFromCEODialogue_ViewBinding(MessageFromCEODialogue target) {
    // Uses the window's decor view, so it is valid only after setContentView has run, as in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public MessageFromCEODialogue_ViewBinding(MessageFromCEODialogue target, View source) {
    this.target = target;

    target.mMessageHeading = Utils.findRequiredViewAsType(source, R.id.messageHeading, "field 'mMessageHeading'", AppCompatTextView.class);
    target.mCeoProfileImage = Utils.findRequiredViewAsType(source, R.id.ceoProfileImage, "field 'mCeoProfileImage'", CircleImageView.class);
    target.mCeoMessage = Utils.findRequiredViewAsType(source, R.id.ceoMessage, "field 'mCeoMessage'", WebView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btnClose, "field 'mBtnClose'", LinearLayout.class);
    // findRequiredView throws only when the id is missing, because the field is a plain View and
    // any view type fits.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
  }

  @Override
  public void unbind() {
    MessageFromCEODialogue target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageHeading = null;
    target.mCeoProfileImage = null;
    target.mCeoMessage = null;
    target.mBtnClose = null;
    target.view1 = null;
    target.view2 = null;
  }
}
