/*
 * Binds a folder row: a folder name string is shown in the text view, and a click on that text
 * view passes the current name back to a folder click listener. Each setter stores its value, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits
 * under the object's lock, then updates only the views whose bits are set. Bit 0x1 marks the name,
 * 0x2 the listener and 0x4 a full invalidation, which the constructor sets so the first pass
 * writes both the text and the click handler.
 */
package com.zennenor.empoweredtls.databinding;

public class ItemFolderBindingImpl extends ItemFolderBinding implements com.zennenor.empoweredtls.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with just the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Index 1 of the mapped views is the folder name text view and index 0 is the root layout,
        // matching the 2 slots requested from mapBindings.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.folderNameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One listener with source id 1 is built once and reused; its clicks come back through
        // _internalCallbackOnClick.
        mCallback2 = new com.zennenor.empoweredtls.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (4 == variableId) {
            setFolderName((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setFolderClickListener((com.zennenor.empoweredtls.create_feed.FolderClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolderName(java.lang.String FolderName) {
        this.mFolderName = FolderName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setFolderClickListener(com.zennenor.empoweredtls.create_feed.FolderClickListener FolderClickListener) {
        this.mFolderClickListener = FolderClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        java.lang.String folderName = mFolderName;

        // 0x5 covers a name change (0x1) or a full refresh (0x4). A listener change alone (0x2)
        // skips the text, since the listener is only read at click time.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderNameView, folderName);
        }
        // The handler is attached only on a full refresh because it reads the listener field when
        // clicked, so later listener changes need no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.folderNameView.setOnClickListener(mCallback2);
        }
    }
    /**
     * Reads the name and listener at the moment of the click, so it uses whatever was set last
     * even if no rebind has run yet; with a null listener the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        java.lang.String folderName = mFolderName;
        com.zennenor.empoweredtls.create_feed.FolderClickListener folderClickListener = mFolderClickListener;
        boolean folderClickListenerJavaLangObjectNull = false;

        folderClickListenerJavaLangObjectNull = (folderClickListener) != (null);
        if (folderClickListenerJavaLangObjectNull) {
            folderClickListener.onFolderClick(folderName);
        }
    }
}
