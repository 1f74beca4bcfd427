/*
 * Fills the five view fields of an LCPTCPActivity by looking each id up in a root view, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws when
 * the id is missing or the view has another type, so the layout must hold all five ids.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class LCPTCPActivity_ViewBinding implements Unbinder {
  private LCPTCPActivity target;

  public LCPTCPActivity_ViewBinding(LCPTCPActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LCPTCPActivity_ViewBinding(LCPTCPActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.textTitleText = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitleText'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LCPTCPActivity target = this.target;
    // A second unbind on the same binding throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.textTitleText = null;
    target.frameLayout = null;
  }
}
