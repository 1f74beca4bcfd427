/*
 * Fills a wall-feed list item from a ModelWallFeedDetails: user name, caption, date, profile
 * picture, like state, singular or plural like and comment counts, and which of three included
 * content layouts (document, image pager, video) is visible. Setting the model or calling
 * invalidateAll marks bits in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits under the lock, derives each display value from the model, writes it to the
 * views, and then runs the pending bindings of the three includes. The includes share this
 * binding's lifecycle owner and report changes through onFieldChange, and hasPendingBindings
 * counts their pending work as well as its own.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterWallContent;
import com.zennenor.empoweredtls.model.ModelWallFeedDetails;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemWallFeedsBindingImpl extends ListItemWallFeedsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 18 binding slots; slot 5, the contentLayout LinearLayout, holds three included layouts
        // whose bindings land in slots 9, 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(5
                , new String[]{"wall_content_doc", "wall_content_image_view_pager", "wall_content_video"}
                , new int[]{9, 10, 11}
                , new int[]{R.layout.wall_content_doc, R.layout.wall_content_image_view_pager, R.layout.wall_content_video});
        // Views with an id but no expression, mapped to slots 12 to 17 so that they can be handed
        // to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.deleteIcon, 13);
        sViewsWithIds.put(R.id.barrierTop, 14);
        sViewsWithIds.put(R.id.seeMore, 15);
        sViewsWithIds.put(R.id.heartPopup, 16);
        sViewsWithIds.put(R.id.action_comment, 17);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 video include changed, 0x2 doc include, 0x4 image include, 0x8 model set, 0x10
     * full rebind; higher bits only ever appear in executeBindings' local copy. Every bit starts
     * set, and the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemWallFeedsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ListItemWallFeedsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per include, matching the three cases
        // in onFieldChange; the slot indices here must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.constraintlayout.widget.Barrier) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.widget.LinearLayout) bindings[5], (androidx.appcompat.widget.AppCompatImageView) bindings[13], (View) bindings[12], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[16], (de.hdodenhof.circleimageview.CircleImageView) bindings[1], (WallContentDocBinding) bindings[9]
                , (WallContentImageViewPagerBinding) bindings[10], (WallContentVideoBinding) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[15], (com.zennenor.empoweredtls.utils.ExpandableTextView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Views that are bound by expressions have their tag cleared once they are captured;
        // id-only views such as divider and deleteIcon keep theirs.
        this.actionLike.setTag(null);
        this.commentCount.setTag(null);
        this.contentLayout.setTag(null);
        this.feedDate.setTag(null);
        this.imageProfileUser.setTag(null);
        // Registers each include as a child of this binding, so that its bindings are executed
        // from this class's executeBindings.
        setContainedBinding(this.includeLayoutDoc);
        setContainedBinding(this.includeLayoutImage);
        setContainedBinding(this.includeLayoutVideo);
        this.likesCount.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userComment.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces all bits with 0x10, which lies inside the 0x18 mask, and also
            // invalidates each include so that its views are redrawn in the same pass.
            mDirtyFlags = 0x10L;
        }
        includeLayoutDoc.invalidateAll();
        includeLayoutImage.invalidateAll();
        includeLayoutVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work makes this binding pending too, because this class's
        // executeBindings is what runs it.
        if (includeLayoutDoc.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutImage.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id the setter passes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (9 == variableId) {
            setModelWallFeedDetails((ModelWallFeedDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModelWallFeedDetails(ModelWallFeedDetails ModelWallFeedDetails) {
        // The model is stored before bit 0x8 is set, so the scheduled pass reads it; a null model
        // is accepted and binds the defaults described in executeBindings.
        this.mModelWallFeedDetails = ModelWallFeedDetails;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed to each include as well, so all four bindings observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutDoc.setLifecycleOwner(lifecycleOwner);
        includeLayoutImage.setLifecycleOwner(lifecycleOwner);
        includeLayoutVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the video include, 1 the doc include and 2 the image include; any other
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayoutVideo((WallContentVideoBinding) object, fieldId);
            case 1:
                return onChangeIncludeLayoutDoc((WallContentDocBinding) object, fieldId);
            case 2:
                return onChangeIncludeLayoutImage((WallContentImageViewPagerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeLayoutVideo(WallContentVideoBinding includeLayoutVideo, int fieldId) {
        // Only field id 0 sets the include's dirty bit and returns true; any other field id
        // returns false and adds no bit, and the doc and image handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayoutDoc(WallContentDocBinding includeLayoutDoc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLayoutImage(WallContentImageViewPagerBinding includeLayoutImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags inside the lock means a setter call that lands during
            // this pass sets a new bit and triggers another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local variable, so the whole pass works from one object
        // even if the setter runs in the meantime.
        ModelWallFeedDetails modelWallFeedDetails = mModelWallFeedDetails;
        java.lang.String modelWallFeedDetailsCaption = null;
        int modelWallFeedDetailsComments = 0;
        int modelWallFeedDetailsLikes = 0;
        int includeLayoutVideoRootVisibility = 0;
        int includeLayoutDocRootVisibility = 0;
        int includeLayoutImageRootVisibility = 0;
        java.lang.String modelWallFeedDetailsType = null;
        boolean modelWallFeedDetailsType1 = false;
        boolean modelWallFeedDetailsType2 = false;
        boolean modelWallFeedDetailsType3 = false;
        java.lang.String ModelWallFeedDetailsUserName = null;
        boolean modelWallFeedDetailsSelfLiked = false;
        java.lang.String modelWallFeedDetailsProfilePicture = null;
        java.lang.String modelWallFeedDetailsCreatedDate = null;
        boolean modelWallFeedDetailsLikesInt1 = false;
        boolean modelWallFeedDetailsCommentsInt1 = false;
        java.lang.String commentCountAndroidStringCommentTextModelWallFeedDetailsComments = null;
        java.lang.String likesCountAndroidStringLikeTextModelWallFeedDetailsLikesInt1 = null;
        java.lang.String likesCountAndroidStringLikesTextModelWallFeedDetailsLikesInt0 = null;
        java.lang.String commentCountAndroidStringCommentsTextModelWallFeedDetailsComments1 = null;
        java.lang.String modelWallFeedDetailsLikesInt1LikesCountAndroidStringLikeTextModelWallFeedDetailsLikesLikesCountAndroidStringLikesTextModelWallFeedDetailsLikes = null;
        java.lang.String commentCountAndroidStringCommentTextModelWallFeedDetailsCommentsCommentCountAndroidStringCommentsTextModelWallFeedDetailsComments = null;

        // 0x8: model changed, 0x10: full rebind
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model every read is skipped and the defaults remain: counts 0, texts
            // null and type null, so all three includes end up GONE and both counts use the
            // singular strings.
            if (modelWallFeedDetails != null) {
                // read modelWallFeedDetails.profilePicture
                modelWallFeedDetailsProfilePicture = modelWallFeedDetails.getProfilePicture();
                // read modelWallFeedDetails.comments
                modelWallFeedDetailsComments = modelWallFeedDetails.getComments();
                // read modelWallFeedDetails.type
                modelWallFeedDetailsType = modelWallFeedDetails.getType();
                // read modelWallFeedDetails.likes
                modelWallFeedDetailsLikes = modelWallFeedDetails.getLikes();
                // read modelWallFeedDetails.createdDate
                modelWallFeedDetailsCreatedDate = modelWallFeedDetails.getCreatedDate();
                // read modelWallFeedDetails.caption
                modelWallFeedDetailsCaption = modelWallFeedDetails.getCaption();
                // read modelWallFeedDetails.selfLiked
                modelWallFeedDetailsSelfLiked = modelWallFeedDetails.getSelfLiked();
                // read modelWallFeedDetails.userName
                ModelWallFeedDetailsUserName = modelWallFeedDetails.getUserName();
            }
            // read modelWallFeedDetails.comments > 1
            modelWallFeedDetailsCommentsInt1 = (modelWallFeedDetailsComments) > (1);
            // read modelWallFeedDetails.likes > 1
            modelWallFeedDetailsLikesInt1 = (modelWallFeedDetailsLikes) > (1);
            // Records which comment string is needed: 0x100 for more than one comment, 0x80
            // otherwise; these bits decide which getString calls run below.
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelWallFeedDetailsCommentsInt1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Same choice for likes. For example, likes = 1 is not greater than 1, so 0x200 is set
            // and only like_text is formatted; likes = 5 sets 0x400, so likes_text is formatted.
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelWallFeedDetailsLikesInt1) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Matching ignores case, so "Video" or "PDF" also count; a type that matches none of
            // the three leaves all three flags false.
            if (modelWallFeedDetailsType != null) {
                modelWallFeedDetailsType1 = modelWallFeedDetailsType.equalsIgnoreCase("video");
                modelWallFeedDetailsType2 = modelWallFeedDetailsType.equalsIgnoreCase("pdf");
                modelWallFeedDetailsType3 = modelWallFeedDetailsType.equalsIgnoreCase("image");
            }

            if ((dirtyFlags & 0x18L) != 0) {
                if (modelWallFeedDetailsType1) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelWallFeedDetailsType2) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (modelWallFeedDetailsType3) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }


            // read modelWallFeedDetails.type.equalsIgnoreCase("video") ? View.VISIBLE : View.GONE
            includeLayoutVideoRootVisibility = modelWallFeedDetailsType1 ? View.VISIBLE : View.GONE;
            // read modelWallFeedDetails.type.equalsIgnoreCase("pdf") ? View.VISIBLE : View.GONE
            includeLayoutDocRootVisibility = modelWallFeedDetailsType2 ? View.VISIBLE : View.GONE;
            // read modelWallFeedDetails.type.equalsIgnoreCase("image") ? View.VISIBLE : View.GONE
            includeLayoutImageRootVisibility = modelWallFeedDetailsType3 ? View.VISIBLE : View.GONE;
        }

        // These formats run only when one of the flags set above is present, which happens only in
        // a pass with bit 0x8 or 0x10; each pass builds exactly one comment string and one likes
        // string, each formatted with its count.
        if ((dirtyFlags & 0x80L) != 0) {
            commentCountAndroidStringCommentTextModelWallFeedDetailsComments = commentCount.getResources().getString(R.string.comment_text, modelWallFeedDetailsComments);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            likesCountAndroidStringLikeTextModelWallFeedDetailsLikesInt1 = likesCount.getResources().getString(R.string.like_text, modelWallFeedDetailsLikes);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            likesCountAndroidStringLikesTextModelWallFeedDetailsLikesInt0 = likesCount.getResources().getString(R.string.likes_text, modelWallFeedDetailsLikes);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            commentCountAndroidStringCommentsTextModelWallFeedDetailsComments1 = commentCount.getResources().getString(R.string.comments_text, modelWallFeedDetailsComments);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // Picks the plural or singular string built above; the other one stays null and is
            // never shown.
            if (modelWallFeedDetailsCommentsInt1) {
                commentCountAndroidStringCommentTextModelWallFeedDetailsCommentsCommentCountAndroidStringCommentsTextModelWallFeedDetailsComments = commentCountAndroidStringCommentsTextModelWallFeedDetailsComments1;
            } else {
                commentCountAndroidStringCommentTextModelWallFeedDetailsCommentsCommentCountAndroidStringCommentsTextModelWallFeedDetailsComments = commentCountAndroidStringCommentTextModelWallFeedDetailsComments;
            }
            if (modelWallFeedDetailsLikesInt1) {
                modelWallFeedDetailsLikesInt1LikesCountAndroidStringLikeTextModelWallFeedDetailsLikesLikesCountAndroidStringLikesTextModelWallFeedDetailsLikes = likesCountAndroidStringLikesTextModelWallFeedDetailsLikesInt0;
            } else {
                modelWallFeedDetailsLikesInt1LikesCountAndroidStringLikeTextModelWallFeedDetailsLikesLikesCountAndroidStringLikesTextModelWallFeedDetailsLikes = likesCountAndroidStringLikeTextModelWallFeedDetailsLikesInt1;
            }

            // The like state, date and profile picture go through binding adapters in
            // AdapterWallContent instead of being set directly on the views.
            AdapterWallContent.WallBindingAdapter.isSelfLiked(this.actionLike, modelWallFeedDetailsSelfLiked);
            TextViewBindingAdapter.setText(this.commentCount, commentCountAndroidStringCommentTextModelWallFeedDetailsCommentsCommentCountAndroidStringCommentsTextModelWallFeedDetailsComments);
            AdapterWallContent.WallBindingAdapter.getCreatedDate(this.feedDate, modelWallFeedDetailsCreatedDate);
            AdapterWallContent.WallBindingAdapter.userProfileImage(this.imageProfileUser, modelWallFeedDetailsProfilePicture);
            // At most one include is VISIBLE, because a type string can match only one of video,
            // pdf and image; when none matches, all three are GONE.
            this.includeLayoutDoc.getRoot().setVisibility(includeLayoutDocRootVisibility);
            this.includeLayoutImage.getRoot().setVisibility(includeLayoutImageRootVisibility);
            this.includeLayoutVideo.getRoot().setVisibility(includeLayoutVideoRootVisibility);
            TextViewBindingAdapter.setText(this.likesCount, modelWallFeedDetailsLikesInt1LikesCountAndroidStringLikeTextModelWallFeedDetailsLikesLikesCountAndroidStringLikesTextModelWallFeedDetailsLikes);
            TextViewBindingAdapter.setText(this.userComment, modelWallFeedDetailsCaption);
            TextViewBindingAdapter.setText(this.userName, ModelWallFeedDetailsUserName);
        }
        // Included bindings are run after this layout's own values, and the calls are made on
        // every pass, even one with none of this binding's bits set, so changes made only inside
        // an include still reach the screen.
        ViewDataBinding.executeBindingsOn(includeLayoutDoc);
        ViewDataBinding.executeBindingsOn(includeLayoutImage);
        ViewDataBinding.executeBindingsOn(includeLayoutVideo);
    }
}
