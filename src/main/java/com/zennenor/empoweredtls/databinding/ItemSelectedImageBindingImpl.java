/*
 * Implements the selected image binding with nothing to bind: it maps the root layout and the
 * selectedImage view, then keeps only a dirty flag. executeBindings clears that flag without
 * touching any view. The static table maps the selectedImage resource id to slot 1 so mapBindings
 * can place it, while the root layout takes slot 0.
 */
package com.zennenor.empoweredtls.databinding;

public class ItemSelectedImageBindingImpl extends ItemSelectedImageBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennenor.empoweredtls.R.id.selectedImage, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemSelectedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 2 is the slot count covering the root at 0 and selectedImage at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSelectedImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so hasPendingBindings stays true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no variables, so a pass only resets the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
