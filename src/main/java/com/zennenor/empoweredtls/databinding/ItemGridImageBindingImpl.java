/*
 * Binds one cell of an image grid. The selected flag decides the grid image's margin and whether a
 * second image view is shown, and a click on the cell layout sends the current media details to a
 * media click listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings copies and clears the bits under the lock, then updates only what they
 * mark. The bits are 0x2 for media details, 0x4 for the listener, 0x8 for selected and 0x10 for a
 * full invalidation.
 */
package com.zennenor.empoweredtls.databinding;

public class ItemGridImageBindingImpl extends ItemGridImageBinding implements com.zennenor.empoweredtls.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Overlay image at index 2 whose visibility follows the selected flag; it has no public field.
     */
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ItemGridImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGridImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Index 1 is the grid image, index 0 the cell layout and index 2 the overlay, out of the 3
        // slots passed to mapBindings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.gridImage.setTag(null);
        this.imageItem.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Single click listener with source id 1. It is attached to the cell layout on the first
        // full bind and routed back into _internalCallbackOnClick.
        mCallback1 = new com.zennenor.empoweredtls.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id routes the object to its typed setter with a cast, so a value of the wrong type
        // throws ClassCastException; unknown ids return false.
        if (10 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setFileMediaDetails((com.zennenor.empoweredtls.create_feed.FileMediaDetails) variable);
        }
        else if (8 == variableId) {
            setMediaClickListener((com.zennenor.empoweredtls.create_feed.MediaClickListener) variable);
        }
        else if (11 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFileMediaDetails(com.zennenor.empoweredtls.create_feed.FileMediaDetails FileMediaDetails) {
        this.mFileMediaDetails = FileMediaDetails;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setMediaClickListener(com.zennenor.empoweredtls.create_feed.MediaClickListener MediaClickListener) {
        this.mMediaClickListener = MediaClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;

    }
    public void setSelected(java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        // These defaults stay in place when neither the selected bit nor a full refresh is set; in
        // that case the block that applies them is skipped too.
        boolean selectedGetValue = false;
        int mboundView2VISIBLEMboundView2GONE = 0;

        if ((dirtyFlags & 0x18L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset selection is bound as
                // unselected.
                selectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            // record which branch of the selected value was taken
            if((dirtyFlags & 0x18L) != 0) {
                if(selectedGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: selected = true gives VISIBLE for the overlay. False or null gives
                // GONE, which removes the overlay from layout rather than only hiding it.
                mboundView2VISIBLEMboundView2GONE = ((selectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means the selected bit (0x8) or a full refresh (0x10). A change to details or
        // listener alone leaves margin and overlay untouched, because both depend only on the
        // selected flag.
        if ((dirtyFlags & 0x18L) != 0) {
            // The margin logic lives in WallBindingAdapter.setGridImageMargin and receives the
            // unboxed flag.
            com.zennenor.empoweredtls.wall.WallBindingAdapter.setGridImageMargin(this.gridImage, selectedGetValue);
            this.mboundView2.setVisibility(mboundView2VISIBLEMboundView2GONE);
        }
        // The handler is set once, on a full refresh. It reads the listener and details at click
        // time, so their setters need not re-attach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageItem.setOnClickListener(mCallback1);
        }
    }
    /**
     * Uses the fields as they are when clicked. With a null listener the click is ignored, while
     * null media details are still passed on.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zennenor.empoweredtls.create_feed.FileMediaDetails fileMediaDetails = mFileMediaDetails;
        com.zennenor.empoweredtls.create_feed.MediaClickListener mediaClickListener = mMediaClickListener;
        boolean mediaClickListenerJavaLangObjectNull = false;

        mediaClickListenerJavaLangObjectNull = (mediaClickListener) != (null);
        if (mediaClickListenerJavaLangObjectNull) {
            mediaClickListener.onItemClick(fileMediaDetails);
        }
    }
}
