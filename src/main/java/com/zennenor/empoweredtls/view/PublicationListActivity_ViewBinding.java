/*
 * Connects PublicationListActivity's six view fields to views found by ID, and clears them again
 * on unbind.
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

public class PublicationListActivity_ViewBinding implements Unbinder {
    private PublicationListActivity target;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    public PublicationListActivity_ViewBinding(PublicationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with an exception quoting the field description when the ID is absent or
     * the view has another type.
     */
    public PublicationListActivity_ViewBinding(PublicationListActivity target, View source) {
        this.target = target;

        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mNoPublication = Utils.findRequiredViewAsType(source, R.id.noPublication, "field 'mNoPublication'", AppCompatTextView.class);
        target.mRecyclePublication = Utils.findRequiredViewAsType(source, R.id.recyclePublication, "field 'mRecyclePublication'", RecyclerView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", AppCompatTextView.class);
    }

    /**
     * Nulls the six fields; a second call throws IllegalStateException because target was already
     * cleared.
     */
    @Override
    public void unbind() {
        PublicationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appBar = null;
        target.toolbar = null;
        target.mProgressBar = null;
        target.mNoPublication = null;
        target.mRecyclePublication = null;
        target.textTitle = null;
    }
}
