/*
 * Binds the wall_content_doc layout, which has no variables and no expressions: the constructor
 * locates the root and two id-only views, and each pass only clears the dirty flags. invalidateAll
 * sets bit 0x1, so hasPendingBindings reports work until executeBindings resets the flags to zero.
 */
package com.zennenor.empoweredtls.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public class WallContentDocBindingImpl extends WallContentDocBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are reached by id alone, in slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.openContent, 2);
    }

    private final ConstraintLayout rootLayout;

    public WallContentDocBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WallContentDocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2], (View) bindings[1]
        );
        // Only the root's tag is cleared; the two id-only views keep theirs.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only resets the flags, which also lets the parent list item's
        // hasPendingBindings stop counting this include.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
