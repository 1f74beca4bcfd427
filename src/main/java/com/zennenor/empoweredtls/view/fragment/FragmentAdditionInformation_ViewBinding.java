/*
 * Connects FragmentAdditionInformation's four view fields to views found by id in a given root,
 * and clears them again on unbind. The constructor looks up each view with its expected type;
 * unbind can run only once, since a second call finds no target and throws IllegalStateException.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentAdditionInformation_ViewBinding implements Unbinder {
    private FragmentAdditionInformation target;

    public FragmentAdditionInformation_ViewBinding(FragmentAdditionInformation target, View source) {
        this.target = target;

        // Each lookup needs the id to exist in source with the given type; the quoted text names
        // the field for the error message.
        target.mSpinnerCurrency = Utils.findRequiredViewAsType(source, R.id.spinnerCurrency, "field 'mSpinnerCurrency'", AppCompatSpinner.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mSpinnerTimeZone = Utils.findRequiredViewAsType(source, R.id.spinnerTimeZone, "field 'mSpinnerTimeZone'", AppCompatSpinner.class);
        target.mRecyclerProfileField = Utils.findRequiredViewAsType(source, R.id.recyclerProfileField, "field 'mRecyclerProfileField'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentAdditionInformation target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is dropped before its fields are cleared, so any later unbind call throws.
        this.target = null;

        target.mSpinnerCurrency = null;
        target.mProgressBar = null;
        target.mSpinnerTimeZone = null;
        target.mRecyclerProfileField = null;
    }
}
