package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import com.zennenor.empoweredtls.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application and an activity of it start under Robolectric with the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    @Test
    public void startsInTheAppWithItsLabel() {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertEquals("EmpoweredTLS", activity.getTitle().toString());
    }
}
