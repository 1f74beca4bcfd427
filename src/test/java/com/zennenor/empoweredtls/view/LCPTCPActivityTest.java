package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.RewardPointsdetailsDialog;
import com.zennenor.empoweredtls.view.fragment.FragmentTCPDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** LCP (reward point) entries with the details of one day, and TCP points, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LCPTCPActivityTest extends StandInTest {
    private static LCPTCPActivity open(String pageTitle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LCPTCPActivity.class).putExtra("pageTitle", pageTitle);
        return Robolectric.buildActivity(LCPTCPActivity.class, intent).setup().get();
    }

    @Test
    public void lcpEntriesAndTheDetailsOfADay() throws Exception {
        LCPTCPActivity activity = open("LCP Details");
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(activity.viewPager).contains("May 05, 2026"));
        assertTrue(CentralLibraryActivityTest.texts(activity.viewPager).contains("25"));
        assertTrue(CentralLibraryActivityTest.texts(activity.viewPager).contains("Apr 04, 2026"));

        activity.viewPager.findViewById(R.id.details).performClick();
        RewardPointsdetailsDialog dialog = (RewardPointsdetailsDialog) ShadowDialog.getLatestDialog();
        View list = dialog.findViewById(R.id.view_position_list);
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(list).contains("Completed Branch Safety"));
        assertTrue(CentralLibraryActivityTest.texts(list).contains("Quiz of the week"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("GetRewarPointDetails/2026-05-05")));
    }

    @Test
    public void tcpPointsOnTheirTab() throws Exception {
        LCPTCPActivity activity = open("TCP Details");
        assertEquals("TCP Details", activity.textTitleText.getText().toString());
        assertEquals(1, activity.viewPager.getCurrentItem());
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(activity.viewPager).contains("Branch Safety"));
        assertTrue(CentralLibraryActivityTest.texts(activity.viewPager).contains("15"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("tcp/gettcpdetails")));
    }

    @Test
    public void tcpPointsThatCannotBeLoadedStopTheSpinner() throws Exception {
        server.stop();
        LCPTCPActivity activity = open("TCP Details");
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentTCPDetails).findFirst().get().getView();
        StandIn.idleUntil(() -> page.findViewById(R.id.noRecordfound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.noRecordfound).getVisibility());
    }
}
