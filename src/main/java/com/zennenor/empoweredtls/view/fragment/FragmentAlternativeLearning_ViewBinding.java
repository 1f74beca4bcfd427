/*
 * Connects FragmentAlternativeLearning's six panel fields to the layouts found by id in a given
 * root view, and sets them back to null on unbind. The constructor requires each id to exist with
 * a RelativeLayout type. unbind runs at most once: it drops the target first, so a second call
 * finds it null and throws IllegalStateException.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;

public class FragmentAlternativeLearning_ViewBinding implements Unbinder {
    private FragmentAlternativeLearning target;

    public FragmentAlternativeLearning_ViewBinding(FragmentAlternativeLearning target, View source) {
        this.target = target;

        // Each lookup needs the id in source with a RelativeLayout type; the quoted text names the
        // field for the error message.
        target.layoutGamification = Utils.findRequiredViewAsType(source, R.id.layoutGamification, "field 'layoutGamification'", RelativeLayout.class);
        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layoutVideo, "field 'layoutVideo'", RelativeLayout.class);
        target.layoutRadio = Utils.findRequiredViewAsType(source, R.id.layoutRadio, "field 'layoutRadio'", RelativeLayout.class);
        target.layoutWebinar = Utils.findRequiredViewAsType(source, R.id.layoutWebinar, "field 'layoutWebinar'", RelativeLayout.class);
        target.layoutOpinionPoll = Utils.findRequiredViewAsType(source, R.id.layoutOpinionPoll, "field 'layoutOpinionPoll'", RelativeLayout.class);
        target.layoutMediaLibrary = Utils.findRequiredViewAsType(source, R.id.layoutMediaLibrary, "field 'layoutMediaLibrary'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FragmentAlternativeLearning target = this.target;
        // A null target shows the bindings were cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The stored target is dropped before the fields are cleared, so the fragment's fields are
        // released even though this object remains.
        this.target = null;

        target.layoutGamification = null;
        target.layoutVideo = null;
        target.layoutRadio = null;
        target.layoutWebinar = null;
        target.layoutOpinionPoll = null;
        target.layoutMediaLibrary = null;
    }
}
