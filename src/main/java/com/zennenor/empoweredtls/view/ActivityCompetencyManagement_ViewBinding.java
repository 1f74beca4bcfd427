/*
 * Binds the toolbar, tab layout and pager of ActivityCompetencyManagement by id under a root view.
 * unbind nulls those fields once.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityCompetencyManagement_ViewBinding implements Unbinder {
    private ActivityCompetencyManagement target;

    public ActivityCompetencyManagement_ViewBinding(ActivityCompetencyManagement target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    public ActivityCompetencyManagement_ViewBinding(ActivityCompetencyManagement target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivityCompetencyManagement target = this.target;
        // A second unbind on the same binding throws, because target was cleared by the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
