/*
 * Attaches the tab bar, pager and container frame of a FragmentSections to its fields from the
 * inflated layout, and sets them back to null in unbind(). Binding happens once in the
 * constructor. Unbinding is allowed once, and a second call throws.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentSections_ViewBinding implements Unbinder {
  private FragmentSections target;

  public FragmentSections_ViewBinding(FragmentSections target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type. The tab layout, the pager and the frame are all required.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSectionContainer = Utils.findRequiredViewAsType(source, R.id.sectionContainer, "field 'mSectionContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FragmentSections target = this.target;
    // The stored target is nulled on the first unbind(), so this check fails on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSectionContainer = null;
  }
}
