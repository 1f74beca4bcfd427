/*
 * ViewPager whose page-change animation speed can be scaled. After either constructor, reflection
 * swaps ViewPager's private scroller for a ScrollerCustomDuration built on ViewPager's own static
 * interpolator. Each scroll callback also records the index of the leftmost visible page for
 * getCurrentPosition.
 */
package com.zennenor.empoweredtls.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {
    /**
     * Assigned only when the reflective swap in postInitViewPager succeeds.
     */
    private ScrollerCustomDuration mScroller = null;
    int currentPosition;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        postInitViewPager();
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
    }

    /**
     * Both fields are private to ViewPager, hence setAccessible. sInterpolator is static, so
     * get(null) reads it. Any reflection error is swallowed and the default scroller stays in
     * place.
     */
    private void postInitViewPager() {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * The position is stored before calling super, which dispatches to page-change listeners, so a
     * listener that reads getCurrentPosition sees the new value.
     */
    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    /**
     * Set the factor by which the duration of sliding animation will be changed/scaled.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScroller.setScrollDurationFactor(scrollFactor);
    }
}
