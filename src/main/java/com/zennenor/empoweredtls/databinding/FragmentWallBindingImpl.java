/*
 * Implements the wall binding, switching the screen between a loading state and a content state
 * from one boxed flag. setIsLoading stores the value, marks bit 0x1 and requests a rebind.
 * executeBindings then clears the flags under the lock and sets visibility on the button, the feed
 * list and an unnamed LinearLayout. While loading, only that layout shows; otherwise the button
 * and list show and the layout is gone. The swipe-refresh view is found but not touched here.
 */
package com.zennenor.empoweredtls.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public class FragmentWallBindingImpl extends FragmentWallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only swiperefresh is found by id, into slot 4; slots 0 to 3 hold the root, list, button
        // and LinearLayout, located by tag.
        sViewsWithIds.put(R.id.swiperefresh, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView3;

    public FragmentWallBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, for indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.btnCreateFeed.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerFeed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and falls inside the 0x3 mask, so the first pass sets
                // all three visibilities.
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
        // Any other id returns false and leaves the binding unchanged.
        if (7 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x1 also falls inside the 0x3 mask, so every isLoading change reapplies all
            // three visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running mid-pass sets bits for the next pass
        // instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int loadingVisibility = 0;
        int isLoadingVisibleViewGONE = 0;
        boolean isLoadingBoolean = false;

        // For example, isLoading TRUE gives loadingVisibility VISIBLE and GONE for the button and
        // list; FALSE or null gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isLoading (null counts as false)
                isLoadingBoolean = ViewDataBinding.safeUnbox(isLoading);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isLoadingBoolean) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }

                // read isLoading ? View.VISIBLE : View.GONE
                loadingVisibility = ((isLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isLoading ? View.GONE : View.VISIBLE
                isLoadingVisibleViewGONE = ((isLoadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCreateFeed.setVisibility(isLoadingVisibleViewGONE);
            this.mboundView3.setVisibility(loadingVisibility);
            this.recyclerFeed.setVisibility(isLoadingVisibleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): full rebind
      flag mapping end*/
}
