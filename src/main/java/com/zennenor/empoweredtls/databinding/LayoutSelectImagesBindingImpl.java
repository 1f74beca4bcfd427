/*
 * Binds the selected folder name to the folder text view of the image selection screen; the image
 * list and multiple-selection view are only located, not bound. setSelectedFolder stores the name,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under the
 * lock before writing the text. Bit 0x2 is the full invalidation set from the constructor, so the
 * first pass writes the text even if no name was set.
 */
package com.zennenor.empoweredtls.databinding;

public class LayoutSelectImagesBindingImpl extends LayoutSelectImagesBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views are found here by resource id: the selection view goes to slot 2 and the list to
        // slot 3. Slots 0 and 1 are the root and the folder text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennenor.empoweredtls.R.id.multipleSelectionView, 2);
        sViewsWithIds.put(com.zennenor.empoweredtls.R.id.imageList, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutSelectImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 4 is the total slot count covering indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Argument order follows the base constructor (list, selection view, text), not slot
        // order, so slots 3, 2 and 1 are passed in that sequence.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedFolderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 12 is the only variable; any other id returns false.
        if (12 == variableId) {
            setSelectedFolder((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedFolder(java.lang.String SelectedFolder) {
        this.mSelectedFolder = SelectedFolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
        java.lang.String selectedFolder = mSelectedFolder;

        // 0x3 covers a new name (0x1) or a full refresh (0x2). The name is passed to setText as it
        // is, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedFolderView, selectedFolder);
        }
    }
}
