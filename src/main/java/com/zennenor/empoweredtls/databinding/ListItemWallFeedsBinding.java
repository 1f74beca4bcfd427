/*
 * Holds the bound views of the wall-feed list item as public final fields and offers static
 * factories that inflate the list_item_wall_feeds layout or bind an existing view of it. A
 * subclass passes each view into the protected constructor and implements setModelWallFeedDetails,
 * while this class only keeps the last model in mModelWallFeedDetails for the getter. Factory
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated overloads, which do the actual inflation or binding.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelWallFeedDetails;

public abstract class ListItemWallFeedsBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView actionComment;
    public final androidx.appcompat.widget.AppCompatImageView actionLike;
    public final androidx.constraintlayout.widget.Barrier barrierTop;
    public final androidx.appcompat.widget.AppCompatTextView commentCount;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.appcompat.widget.AppCompatImageView deleteIcon;
    public final View divider;
    public final androidx.appcompat.widget.AppCompatTextView feedDate;
    public final androidx.appcompat.widget.AppCompatImageView heartPopup;
    public final de.hdodenhof.circleimageview.CircleImageView imageProfileUser;
    /**
     * The three include fields are bindings in their own right, not views; the subclass shows or
     * hides their roots according to the feed type.
     */
    public final WallContentDocBinding includeLayoutDoc;
    public final WallContentImageViewPagerBinding includeLayoutImage;
    public final WallContentVideoBinding includeLayoutVideo;
    public final androidx.appcompat.widget.AppCompatTextView likesCount;
    public final androidx.appcompat.widget.AppCompatTextView seeMore;
    public final com.zennenor.empoweredtls.utils.ExpandableTextView userComment;
    public final androidx.appcompat.widget.AppCompatTextView userName;
    /**
     * Written by the subclass setter; it stays null until a model is bound, and the getter then
     * returns null.
     */
    protected ModelWallFeedDetails mModelWallFeedDetails;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; each
     * view argument is stored exactly as given.
     */
    protected ListItemWallFeedsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView actionComment, androidx.appcompat.widget.AppCompatImageView actionLike, androidx.constraintlayout.widget.Barrier barrierTop, androidx.appcompat.widget.AppCompatTextView commentCount, android.widget.LinearLayout contentLayout, androidx.appcompat.widget.AppCompatImageView deleteIcon, View divider, androidx.appcompat.widget.AppCompatTextView feedDate, androidx.appcompat.widget.AppCompatImageView heartPopup, de.hdodenhof.circleimageview.CircleImageView imageProfileUser, WallContentDocBinding includeLayoutDoc, WallContentImageViewPagerBinding includeLayoutImage, WallContentVideoBinding includeLayoutVideo, androidx.appcompat.widget.AppCompatTextView likesCount, androidx.appcompat.widget.AppCompatTextView seeMore, com.zennenor.empoweredtls.utils.ExpandableTextView userComment, androidx.appcompat.widget.AppCompatTextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionComment = actionComment;
        this.actionLike = actionLike;
        this.barrierTop = barrierTop;
        this.commentCount = commentCount;
        this.contentLayout = contentLayout;
        this.deleteIcon = deleteIcon;
        this.divider = divider;
        this.feedDate = feedDate;
        this.heartPopup = heartPopup;
        this.imageProfileUser = imageProfileUser;
        this.includeLayoutDoc = includeLayoutDoc;
        this.includeLayoutImage = includeLayoutImage;
        this.includeLayoutVideo = includeLayoutVideo;
        this.likesCount = likesCount;
        this.seeMore = seeMore;
        this.userComment = userComment;
        this.userName = userName;
    }

    public static ListItemWallFeedsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemWallFeedsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates list_item_wall_feeds and returns its binding; with attachToRoot
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ListItemWallFeedsBinding>inflateInternal(inflater, R.layout.list_item_wall_feeds, root, attachToRoot, component);
    }

    public static ListItemWallFeedsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemWallFeedsBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return ViewDataBinding.<ListItemWallFeedsBinding>inflateInternal(inflater, R.layout.list_item_wall_feeds, null, false, component);
    }

    public static ListItemWallFeedsBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemWallFeedsBinding bind(View view, Object component) {
        // Binds a view that is already inflated rather than inflating one; the view must come from
        // list_item_wall_feeds for the cast to hold.
        return (ListItemWallFeedsBinding) bind(component, view, R.layout.list_item_wall_feeds);
    }

    /**
     * The subclass implementation stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setModelWallFeedDetails(ModelWallFeedDetails modelWallFeedDetails);

    public ModelWallFeedDetails getModelWallFeedDetails() {
        return mModelWallFeedDetails;
    }
}
