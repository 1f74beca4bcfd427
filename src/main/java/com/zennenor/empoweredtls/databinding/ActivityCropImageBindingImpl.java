/*
 * Concrete binding for activity_crop_image that turns the isCropped flag into button visibility.
 * The constructor collects six views through mapBindings, passes slots 5, 1, 2, 3 and 4 to the
 * parent's fields, clears their tags and marks everything dirty. setIsCropped, called directly or
 * through setVariable with id 5, stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and applies the visibilities
 * when bit 0x1 or 0x2 is set.
 */
package com.zennenor.empoweredtls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennenor.empoweredtls.R;

public class ActivityCropImageBindingImpl extends ActivityCropImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the crop view is found by id, in slot 5. The buttons fill slots 1 to 4 through
        // their layout tags.
        sViewsWithIds.put(R.id.cropImage, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCropImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: slot 0 is the root, slots 1 to 4 are the buttons and slot 5 is the
        // crop view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCropImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // The buttons' tags are cleared once they are mapped, so the tags used to find them are
        // not left on the views.
        this.doneButton.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "everything dirty". With it set, the 0x3 test in executeBindings
                // passes even if isCropped was never set, so the buttons get their initial
                // visibility with null counting as false.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the binding id of isCropped
        if (5 == variableId) {
            setIsCropped((java.lang.Boolean) variable);
        }
        else {
            // Any id other than 5 changes nothing and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsCropped(@Nullable java.lang.Boolean IsCropped) {
        this.mIsCropped = IsCropped;
        synchronized(this) {
            // Bit 0x1 marks isCropped as changed; the OR keeps any bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that isCropped changed, before the rebind is
        // requested.
        notifyPropertyChanged(5);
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
            // The flags are copied and cleared together under the lock. A setIsCropped that
            // arrives while the views update then sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCropped = mIsCropped;
        int androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsCropped = false;

        // Recomputes when bit 0x1 (isCropped set) or bit 0x2 (invalidateAll) is present.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCropped)
                    androidxDatabindingViewDataBindingSafeUnboxIsCropped = androidx.databinding.ViewDataBinding.safeUnbox(isCropped);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsCropped) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isCropped) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsCropped) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isCropped) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsCropped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, isCropped true hides done and shows edit, next and previous. False or
            // null does the reverse: done is shown and the other three are hidden.
            this.doneButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewGONEViewVISIBLE);
            this.editButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewVISIBLEViewGONE);
            this.nextButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewVISIBLEViewGONE);
            this.prevButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsCroppedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
