/*
 * Implements the add-feed-text binding by resolving the layout's views into an index array and
 * keeping the caption text and upload state in step with them. Setters record which value changed
 * as a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * under the lock and touches only the views whose inputs changed. Text the user types flows back
 * through an inverse listener that calls setCaptionValue, so the field follows the EditText both
 * ways. While uploading, the close button and caption stop taking input, the enter button hides
 * and the progress views show.
 */
package com.zennenor.empoweredtls.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennenor.empoweredtls.R;

public class FragmentAddFeedTextBindingImpl extends FragmentAddFeedTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; the unlisted slots 0 to 5 are the
        // views with bound expressions, located by tag instead of id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.userProfileImage, 8);
        sViewsWithIds.put(R.id.userName, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.nameBarrier, 11);
        sViewsWithIds.put(R.id.selectedMediaList, 12);
        sViewsWithIds.put(R.id.addImage, 13);
        sViewsWithIds.put(R.id.addVideo, 14);
        sViewsWithIds.put(R.id.addDocument, 15);
        sViewsWithIds.put(R.id.infoButton, 16);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editCaptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mCaptionValue
            //         is mCaptionValue = (newValue)
            String newValue = TextViewBindingAdapter.getTextString(editCaption);
            // mCaptionValue
            String mCaptionValue = FragmentAddFeedTextBindingImpl.this.mCaptionValue;

            FragmentAddFeedTextBindingImpl.this.setCaptionValue(((String) (newValue)));
        }
    };

    public FragmentAddFeedTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, covering indexes 0 through 16 as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddFeedTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Each index must match
        // the slot the view was given in sViewsWithIds or by its tag.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            );
        // The tags were only used to find these views during mapping, so they are cleared;
        // setRootTag then tags the root so a later bind on it finds this binding.
        this.btnClose.setTag(null);
        this.btnEnter.setTag(null);
        this.editCaption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind flag so the first executeBindings installs the text watcher
        // and applies the current values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is the full-rebind bit. Because 0x4 & 0x6, 0x4 & 0x5 and 0x4 & 0x4 are
                // all non-zero, every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setter or invalidateAll and the next executeBindings, which zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setCaptionValue((String) variable);
        }
        else if (14 == variableId) {
            setUploading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaptionValue(String CaptionValue) {
        this.mCaptionValue = CaptionValue;
        synchronized(this) {
            // Bit 0x1 selects only the caption text block: 0x1 & 0x5 is non-zero, while 0x1 & 0x6
            // is zero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUploading(Boolean Uploading) {
        this.mUploading = Uploading;
        synchronized(this) {
            // Bit 0x2 selects only the visibility and enabled block: 0x2 & 0x6 is non-zero, while
            // 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a setter running during this
        // pass sets fresh bits for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass sees the same values.
        java.lang.String captionValue = mCaptionValue;
        int mboundView1VISIBLEViewGONE = 0;
        java.lang.Boolean uploading = mUploading;
        int btnEnterVisible = 0;
        boolean uploadingBoolean = false;
        boolean uploadingBoolean1 = false;
        boolean notUploading = false;

        // For example, uploading TRUE gives VISIBLE for the LinearLayout and progress bar, GONE
        // for enter, and notUploading false, so close stops being clickable and the caption is
        // disabled. Null or FALSE gives the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

                // read uploading (null counts as false)
                uploadingBoolean = ViewDataBinding.safeUnbox(uploading);
                if((dirtyFlags & 0x6L) != 0) {
                    if(uploadingBoolean) {
                            dirtyFlags |= 0x50L;
                    }
                    else {
                            dirtyFlags |= 0x28L;
                    }
                }
                // read !(uploading)
                uploadingBoolean1 = !(uploadingBoolean);

                // read uploading ? View.VISIBLE : View.GONE
                mboundView1VISIBLEViewGONE = ((uploadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read uploading ? View.GONE : View.VISIBLE
                btnEnterVisible = ((uploadingBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            notUploading = ViewDataBinding.safeUnbox(Boolean.valueOf(uploadingBoolean1));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.btnClose.setClickable(notUploading);
            this.btnEnter.setVisibility(btnEnterVisible);
            this.editCaption.setEnabled(notUploading);
            this.mboundView1.setVisibility(mboundView1VISIBLEViewGONE);
            this.progress.setVisibility(mboundView1VISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for a caption change or a full rebind.
            TextViewBindingAdapter.setText(this.editCaption, captionValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached only on a full rebind, that is after construction or
            // invalidateAll, not on each caption change.
            TextViewBindingAdapter.setTextWatcher(this.editCaption, null, null, null, editCaptionandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): captionValue
        flag 1 (0x2L): uploading
        flag 2 (0x4L): full rebind
      flag mapping end*/
}
