/*
 * Fills ActivityLearningPath's four @BindView fields from views in its window and sets them back
 * to null on unbind. The one-argument constructor searches the whole decor view, so setContentView
 * must already have run. Each lookup throws if its id is missing or if the view's class doesn't
 * fit the field.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityLearningPath_ViewBinding implements Unbinder {
  private ActivityLearningPath target;

  public ActivityLearningPath_ViewBinding(ActivityLearningPath target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityLearningPath_ViewBinding(ActivityLearningPath target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.learningPathContainer, "field 'container'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutLearningPath, "field 'tabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.learningPathPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityLearningPath target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
