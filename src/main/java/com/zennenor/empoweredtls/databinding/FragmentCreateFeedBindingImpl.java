/*
 * Implements the create-feed binding as a container whose own root has no bound expressions, so
 * its work is forwarding to the two included bindings. Invalidation, the pending check, the
 * lifecycle owner and execution are each passed on to selectedMedia and galleryView, which keeps
 * the outer binding in step with both. The children are registered as local fields 0 and 1. A
 * change reported with field id 0 from either child sets that child's dirty bit here.
 */
package com.zennenor.empoweredtls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentCreateFeedBindingImpl extends FragmentCreateFeedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root that holds the includes. The included layouts land in slots 1 and 2
        // in the order of the name array, so layout_selected_media goes to 1 and
        // layout_select_images goes to 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_selected_media", "layout_select_images"},
            new int[] {1, 2},
            new int[] {com.zennenor.empoweredtls.R.layout.layout_selected_media, com.zennenor.empoweredtls.R.layout.layout_select_images});
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;

    public FragmentCreateFeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two includes, with no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCreateFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves one tracking slot per child, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.zennenor.empoweredtls.databinding.LayoutSelectImagesBinding) bindings[2]
            , (com.zennenor.empoweredtls.databinding.LayoutSelectedMediaBinding) bindings[1]
            );
        // Links the child to this binding so the child's rebind requests are scheduled through
        // this one.
        setContainedBinding(this.galleryView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.selectedMedia);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and both children are invalidated too so the next
                // pass rebinds their views.
                mDirtyFlags = 0x8L;
        }
        selectedMedia.invalidateAll();
        galleryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because executeBindings here runs the children's
        // bindings.
        if (selectedMedia.hasPendingBindings()) {
            return true;
        }
        if (galleryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setSelectionType((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectionType(Integer SelectionType) {
        this.mSelectionType = SelectionType;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        selectedMedia.setLifecycleOwner(lifecycleOwner);
        galleryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is selectedMedia and 1 is galleryView; any other id is declined.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedMedia((com.zennenor.empoweredtls.databinding.LayoutSelectedMediaBinding) object, fieldId);
            case 1 :
                return onChangeGalleryView((com.zennenor.empoweredtls.databinding.LayoutSelectImagesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedMedia(com.zennenor.empoweredtls.databinding.LayoutSelectedMediaBinding SelectedMedia, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled: it sets bit 0x1 and returns true so the change counts as
            // handled. Any other field id returns false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeGalleryView(com.zennenor.empoweredtls.databinding.LayoutSelectImagesBinding GalleryView, int fieldId) {
        switch (fieldId) {
            // Same rule for the gallery, recorded in bit 0x2.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because this binding has no expressions of its
        // own. The children then bind in order, selected media first.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(selectedMedia);
        executeBindingsOn(galleryView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedMedia
        flag 1 (0x2L): galleryView
        flag 3 (0x8L): full rebind
      flag mapping end*/
}
