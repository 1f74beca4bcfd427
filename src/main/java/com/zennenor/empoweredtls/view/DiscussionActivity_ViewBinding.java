/*
 * Looks up the views of a DiscussionActivity layout by resource id, stores each in a matching
 * field of the activity, and clears those fields again on unbind. Every lookup is required, so
 * construction fails on the first id that is missing or whose view has another type. One instance
 * serves one activity: unbind hands back the references and leaves the binding unusable, so a
 * second unbind throws.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private DiscussionActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run; otherwise none
   * of the ids below are found and the first lookup throws.
   */
  public DiscussionActivity_ViewBinding(DiscussionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so they must be visible from this package; source
   * can be any view that contains all twenty-six ids below.
   */
  public DiscussionActivity_ViewBinding(DiscussionActivity target, View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. The quoted
    // field name is used only in the error raised when the id is absent or the type differs. In
    // that case construction stops at that line, and fields assigned before it keep their views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mThreadCreateLayout = Utils.findRequiredViewAsType(source, R.id.threadCreateLayout, "field 'mThreadCreateLayout'", LinearLayout.class);
    target.mTopicLayout = Utils.findRequiredViewAsType(source, R.id.topicLayout, "field 'mTopicLayout'", RelativeLayout.class);
    target.mListComments = Utils.findRequiredViewAsType(source, R.id.listComments, "field 'mListComments'", ListView.class);
    target.mSendLayout = Utils.findRequiredViewAsType(source, R.id.sendLayout, "field 'mSendLayout'", RelativeLayout.class);
    target.mDiscussionForumWarning = Utils.findRequiredViewAsType(source, R.id.discussionForumWarning, "field 'mDiscussionForumWarning'", AppCompatTextView.class);
    // mDiscussionForumWarning and mDiscussionForumWarningnew are separate text views with separate
    // ids; both must exist in the layout.
    target.mDiscussionForumWarningnew = Utils.findRequiredViewAsType(source, R.id.discussionForumWarningnew, "field 'mDiscussionForumWarningnew'", AppCompatTextView.class);
    target.mCreateNewThreadText = Utils.findRequiredViewAsType(source, R.id.createNewThreadText, "field 'mCreateNewThreadText'", AppCompatTextView.class);
    target.mTopicEditText = Utils.findRequiredViewAsType(source, R.id.topicEditText, "field 'mTopicEditText'", AppCompatEditText.class);
    target.mBtnCreateThread = Utils.findRequiredViewAsType(source, R.id.btnCreateThread, "field 'mBtnCreateThread'", AppCompatButton.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'mProfileImage'", CircleImageView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'mFullName'", AppCompatTextView.class);
    target.mFullNameTopicAdmin = Utils.findRequiredViewAsType(source, R.id.fullNameTopicAdmin, "field 'mFullNameTopicAdmin'", AppCompatTextView.class);
    target.mDiscussionTopic = Utils.findRequiredViewAsType(source, R.id.discussionTopic, "field 'mDiscussionTopic'", AppCompatTextView.class);
    target.mDateTopicAdmin = Utils.findRequiredViewAsType(source, R.id.dateTopicAdmin, "field 'mDateTopicAdmin'", AppCompatTextView.class);
    target.mImageProfileTopicAdmin = Utils.findRequiredViewAsType(source, R.id.imageProfileTopicAdmin, "field 'mImageProfileTopicAdmin'", CircleImageView.class);
    target.mCommentBox = Utils.findRequiredViewAsType(source, R.id.commentBox, "field 'mCommentBox'", AppCompatEditText.class);
    // The send control is typed as an AppCompatImageView, not a button; if the layout element
    // changes type, this class argument must change too or the cast fails.
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btnSend, "field 'mBtnSend'", AppCompatImageView.class);
    // The upload, clear and file-name views come in pairs, a plain one and a Reply one. btnClr and
    // btnClrReply map to the clearfilename and clearfilenamereply ids.
    target.btnUploadDiscussionFile = Utils.findRequiredViewAsType(source, R.id.uploadDiscussionFile, "field 'btnUploadDiscussionFile'", AppCompatImageButton.class);
    target.btnUploadDiscussionFileReply = Utils.findRequiredViewAsType(source, R.id.uploadDiscussionFileReply, "field 'btnUploadDiscussionFileReply'", AppCompatImageButton.class);
    target.btnClr = Utils.findRequiredViewAsType(source, R.id.clearfilename, "field 'btnClr'", AppCompatImageButton.class);
    target.btnClrReply = Utils.findRequiredViewAsType(source, R.id.clearfilenamereply, "field 'btnClrReply'", AppCompatImageButton.class);
    target.mFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'mFileName'", AppCompatTextView.class);
    target.mFileNameReply = Utils.findRequiredViewAsType(source, R.id.fileNameReply, "field 'mFileNameReply'", AppCompatTextView.class);
    target.viewFileName = Utils.findRequiredViewAsType(source, R.id.viewFileName, "field 'viewFileName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference and nulls the field before clearing views, so a second call sees null
    // and throws instead of running again.
    DiscussionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity holds no views after unbind; reading these fields
    // afterwards gives null.
    target.toolbar = null;
    target.mProgressBar = null;
    target.mThreadCreateLayout = null;
    target.mTopicLayout = null;
    target.mListComments = null;
    target.mSendLayout = null;
    target.mDiscussionForumWarning = null;
    target.mDiscussionForumWarningnew = null;
    target.mCreateNewThreadText = null;
    target.mTopicEditText = null;
    target.mBtnCreateThread = null;
    target.mProfileImage = null;
    target.mFullName = null;
    target.mFullNameTopicAdmin = null;
    target.mDiscussionTopic = null;
    target.mDateTopicAdmin = null;
    target.mImageProfileTopicAdmin = null;
    target.mCommentBox = null;
    target.mBtnSend = null;
    target.btnUploadDiscussionFile = null;
    target.btnUploadDiscussionFileReply = null;
    target.btnClr = null;
    target.btnClrReply = null;
    target.mFileName = null;
    target.mFileNameReply = null;
    target.viewFileName = null;
  }
}
