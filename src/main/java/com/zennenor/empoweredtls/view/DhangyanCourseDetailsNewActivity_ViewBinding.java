/*
 * Looks up six views of DhangyanCourseDetailsNewActivity by id and stores them in the activity's
 * fields. On unbind it nulls those same fields, so the activity no longer holds them. The two
 * constructors differ only in the root view searched. The one-argument form searches the window's
 * decor view, so it must run after setContentView, as the activity's onCreate does.
 */
package com.zennenor.empoweredtls.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennenor.empoweredtls.R;
import com.google.android.material.tabs.TabLayout;

  public class DhangyanCourseDetailsNewActivity_ViewBinding implements Unbinder {
    private DhangyanCourseDetailsNewActivity target;

    public DhangyanCourseDetailsNewActivity_ViewBinding(DhangyanCourseDetailsNewActivity target) {
      this(target, target.getWindow().getDecorView());
    }

    public DhangyanCourseDetailsNewActivity_ViewBinding(DhangyanCourseDetailsNewActivity target, View source) {
      this.target = target;

      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
      // The ViewPager is bound from the id container, while the FrameLayout that holds the
      // fragment uses courseContainer.
      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
      target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
      target.mCourseNotAvailable = Utils.findRequiredViewAsType(source, R.id.courseNotAvailable, "field 'mCourseNotAvailable'", AppCompatTextView.class);
      target.courseContainer = Utils.findRequiredViewAsType(source, R.id.courseContainer, "field 'courseContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
      DhangyanCourseDetailsNewActivity target = this.target;
      // target is cleared before the fields, so a second unbind fails here instead of touching the
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.toolbar = null;
      target.tabLayout = null;
      target.mViewPager = null;
      target.mProgressBar = null;
      target.mCourseNotAvailable = null;
      target.courseContainer = null;
    }
  }
