package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.LeadershipFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The leaderboard shows the top ranks and the user's own rank from one rankings request. */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardActivityTest extends StandInTest {
    @Test
    public void showsTopRanksAndMyRank() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(activity.mRecycleLeaderBoardList).contains("Meera Nair"));
        assertTrue(CentralLibraryActivityTest.texts(activity.mRecycleLeaderBoardList).contains("Vikram Das"));
        assertEquals(View.VISIBLE, activity.mMyRankLayout.getVisibility());
        assertEquals("Asha Rao", activity.mMyName.getText().toString());
        assertEquals("4", activity.mMyRankVal.getText().toString());
        assertEquals("310", activity.mMyPoints.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("user/getranking")
                && r.bodyText().contains("10")));
    }

    @Test
    public void goBeforeTheFilterSettingsArriveLeavesTheDialogOpen() throws Exception {
        LeaderBoardActivity activity = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(activity.mRecycleLeaderBoardList).contains("Meera Nair"));
        activity.mActionFilterLeadership.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LeadershipFilterDialog && dialog.isShowing());
        // tapped at once, before the settings reply that fills the dialog's spinners
        dialog.findViewById(R.id.button_go).performClick();
        assertTrue(dialog.isShowing());
        assertTrue(CentralLibraryActivityTest.texts(activity.mRecycleLeaderBoardList).contains("Meera Nair"));
    }
}
