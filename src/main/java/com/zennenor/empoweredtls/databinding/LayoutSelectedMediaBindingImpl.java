/*
 * Binds one Boolean, IsImageSelection, to the visibility of two views: when it is true the image
 * pager is shown and the media layout hidden, and when it is false or null the reverse. The setter
 * sets bit 0x1 in mDirtyFlags and requests a rebind, and invalidateAll replaces the flags with 0x2
 * to force a full pass. executeBindings then reads and clears the flags under the lock and writes
 * both visibilities only if either bit was set.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public class LayoutSelectedMediaBindingImpl extends LayoutSelectedMediaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views reached by id alone, mapped to binding slots 3 to 6; slot 0 is the root, 1 the
        // ViewPager and 2 the media layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.btnEnter, 4);
        sViewsWithIds.put(R.id.currentPageLabel, 5);
        sViewsWithIds.put(R.id.videoView, 6);
    }

    private final ConstraintLayout rootLayout;
    private final RelativeLayout mediaLayout;

    public LayoutSelectedMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutSelectedMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.VideoView) bindings[6], (androidx.viewpager.widget.ViewPager) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaLayout = (RelativeLayout) bindings[2];
        this.mediaLayout.setTag(null);
        this.viewPagerImages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit, which
            // still falls inside the 0x3 mask that executeBindings tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id the setter passes to notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (6 == variableId) {
            setIsImageSelection((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsImageSelection(Boolean IsImageSelection) {
        this.mIsImageSelection = IsImageSelection;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter call during this
            // pass sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsImageSelection = mIsImageSelection;
        int mediaLayoutVisibility = 0;
        int viewPagerImagesVisibility = 0;
        boolean isImageSelection = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox turns a null Boolean into false, so an unset value shows the media layout
            // and hides the pager.
            isImageSelection = androidx.databinding.ViewDataBinding.safeUnbox(IsImageSelection);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isImageSelection) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }


            viewPagerImagesVisibility = isImageSelection ? android.view.View.VISIBLE : android.view.View.GONE;
            // read isImageSelection ? View.GONE : View.VISIBLE
            mediaLayoutVisibility = isImageSelection ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With true, the pager gets VISIBLE (0) and the media layout GONE (8); the two views
            // always get opposite values.
            this.mediaLayout.setVisibility(mediaLayoutVisibility);
            this.viewPagerImages.setVisibility(viewPagerImagesVisibility);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
