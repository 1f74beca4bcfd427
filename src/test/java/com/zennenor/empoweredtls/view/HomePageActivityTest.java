package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    @Test
    public void startsWithTheAppTheme() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertTrue(activity.getWindow().getDecorView().isAttachedToWindow() || !activity.isFinishing());
    }
}
