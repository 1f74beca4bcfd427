/*
 * ButterKnife view binding for PolicyDocumentsActivity, reached by ButterKnife.bind(this) in its
 * onCreate. The constructors look up each of the five bound views by id under a root view and
 * assign it to the activity's field. unbind sets those fields back to null.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.appbar.AppBarLayout;

public class PolicyDocumentsActivity_ViewBinding implements Unbinder {
    private PolicyDocumentsActivity target;

    /**
     * Uses the activity's decor view as the root, so every view inflated by setContentView can be
     * found.
     */
    public PolicyDocumentsActivity_ViewBinding(PolicyDocumentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PolicyDocumentsActivity_ViewBinding(PolicyDocumentsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has a different type.
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoPolicyDocuments = Utils.findRequiredViewAsType(source, R.id.noPolicyDocuments, "field 'mNoPolicyDocuments'", AppCompatTextView.class);
        target.mRecyclePolicyDocuments = Utils.findRequiredViewAsType(source, R.id.recyclePolicyDocuments, "field 'mRecyclePolicyDocuments'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PolicyDocumentsActivity target = this.target;
        // A second unbind throws, because the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;
        target.toolbar = null;
        target.mProgressBar = null;
        target.mNoPolicyDocuments = null;
        target.mRecyclePolicyDocuments = null;
    }
}
