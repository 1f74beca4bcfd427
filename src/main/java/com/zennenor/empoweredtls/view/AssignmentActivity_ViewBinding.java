/*
 * Binds the assignment screen's views to the fields of AssignmentActivity and clears them on
 * unbind. Construction resolves twenty views, among them a toolbar, a WebView for the description
 * and several layouts, and assigns each to a non-private field of the activity in the same
 * package. unbind() nulls the same twenty fields and can be called once. The field set written
 * here and the set cleared in unbind() have to match, or a view reference outlives the binding.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class AssignmentActivity_ViewBinding implements Unbinder {
    private AssignmentActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run first; this
     * is the path ButterKnife.bind(activity) takes.
     */
    public AssignmentActivity_ViewBinding(AssignmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any other root view can be passed, as long as every ID below is somewhere in its hierarchy.
     */
    public AssignmentActivity_ViewBinding(AssignmentActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing ID or a view of another class throws, with the
        // quoted text naming the field, and the fields before that point stay assigned. mReplyText
        // is typed as AppCompatEditText and mUploadFile as AppCompatImageButton, so the layout
        // must use those classes or a subclass.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'mNameText'", AppCompatTextView.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", WebView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", AppCompatTextView.class);
        target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.replyLayout, "field 'mReplyLayout'", LinearLayout.class);
        target.mReplyText = Utils.findRequiredViewAsType(source, R.id.replyText, "field 'mReplyText'", AppCompatEditText.class);
        target.mAnsweredLayout = Utils.findRequiredViewAsType(source, R.id.answeredLayout, "field 'mAnsweredLayout'", LinearLayout.class);
        target.mTextAnswer = Utils.findRequiredViewAsType(source, R.id.textAnswer, "field 'mTextAnswer'", AppCompatTextView.class);
        target.mAnsweredFileLayout = Utils.findRequiredViewAsType(source, R.id.answeredFileLayout, "field 'mAnsweredFileLayout'", RelativeLayout.class);
        target.mViewFile = Utils.findRequiredViewAsType(source, R.id.viewFile, "field 'mViewFile'", AppCompatButton.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'mStatusLayout'", LinearLayout.class);
        target.mUploadFile = Utils.findRequiredViewAsType(source, R.id.uploadFile, "field 'mUploadFile'", AppCompatImageButton.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", AppCompatButton.class);
        target.recordvideo = Utils.findRequiredViewAsType(source, R.id.recordvideo, "field 'recordvideo'", AppCompatButton.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", AppCompatImageView.class);
        target.mFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'mFileName'", AppCompatTextView.class);
        target.video_file_name = Utils.findRequiredViewAsType(source, R.id.video_file_name, "field 'video_file_name'", AppCompatTextView.class);
        target.mRemarkLeyout = Utils.findRequiredViewAsType(source, R.id.remarkLeyout, "field 'mRemarkLeyout'", LinearLayout.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears this.target first, so a repeated call throws
        // IllegalStateException instead of clearing twice.
        AssignmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, in the same order; adding a binding means
        // adding its line here too.
        target.toolbar = null;
        target.mProgressBar = null;
        target.mNameText = null;
        target.mDescription = null;
        target.mStatus = null;
        target.mReplyLayout = null;
        target.mReplyText = null;
        target.mAnsweredLayout = null;
        target.mTextAnswer = null;
        target.mAnsweredFileLayout = null;
        target.mViewFile = null;
        target.mStatusLayout = null;
        target.mUploadFile = null;
        target.mSubmit = null;
        target.recordvideo = null;
        target.refresh = null;
        target.mFileName = null;
        target.video_file_name = null;
        target.mRemarkLeyout = null;
        target.mRemark = null;
    }
}
