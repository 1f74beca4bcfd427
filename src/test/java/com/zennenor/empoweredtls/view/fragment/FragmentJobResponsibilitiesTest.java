package com.zennenor.empoweredtls.view.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.ActivityMyProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My job role's responsibilities, opened in the profile screen, are listed as the stand-in has them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // room for both rows under the profile header
public class FragmentJobResponsibilitiesTest extends StandInTest {
    @Test
    public void showsTheResponsibilities() throws Exception {
                ActivityMyProfile activity = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, new FragmentJobResponsibilities()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recyclerJobResponsibility);
        StandIn.idleUntil(() -> list.getChildCount() == 2);

        assertEquals(2, list.getChildCount());
        assertEquals("Open the store on time", ((TextView) list.getChildAt(0).findViewById(R.id.jobResponsibility)).getText().toString());
        assertEquals("Record deliveries and returns the same day.",
                ((TextView) list.getChildAt(1).findViewById(R.id.jobResponsibilityDetails)).getText().toString());
        assertEquals(activity.getString(R.string.jobResponsibilities), activity.getSupportActionBar().getTitle().toString());
    }
}
