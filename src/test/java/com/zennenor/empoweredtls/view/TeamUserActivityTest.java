package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A team member's learning status (the progress of that member is asked for and drawn), currency and time-zone lists, and STAR results. */
@RunWith(RobolectricTestRunner.class)
public class TeamUserActivityTest extends StandInTest {
    @Before
    public void setUp() throws Exception {
        Files.writeString(StandIn.data.resolve("api/POST/api/v1/user/getuserdetailsbyid.json"),
                "{\"userName\":\"Asha Rao\",\"profilePicture\":\"\",\"emailId\":\""
                        + DataSecurity.EncryptServerBody("asha@example.com").trim() + "\"}");
    }

    @Test
    public void showsTheMembersProgress() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamUserActivity.class)
                .putExtra("UserID", "u2").putExtra("UserRole", "Sales Executive");
                TeamUserActivity activity = Robolectric.buildActivity(TeamUserActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        StandIn.idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(2); // learning status
        StandIn.idleUntil(() -> activity.findViewById(R.id.userProgressChart) != null
                && ((PieChart) activity.findViewById(R.id.userProgressChart)).getData() != null);
        PieChart chart = activity.findViewById(R.id.userProgressChart);

        assertTrue(server.requests().stream().anyMatch(r -> r.path.equalsIgnoreCase("/api/v1/mycourses/GetUserProgress")
                && r.bodyText().contains("\"UserID\":\"u2\"")));
        List<Float> slices = new ArrayList<>();
        for (PieEntry e : chart.getData().getDataSet().getEntries()) slices.add(e.getY());
        assertEquals(List.of(3f, 2f, 1f), slices); // completed, in progress, not started
        assertTrue(((Spinner) activity.findViewById(R.id.spinnerCurrency)).getCount() > 0 && ((Spinner) activity.findViewById(R.id.spinnerTimeZone)).getCount() > 0);
    }

    @Test
    public void aTappedMembersStarResultsAreAskedForThatMember() throws Exception {
        RecyclerView team = Robolectric.buildActivity(MyTeamActivity.class).setup().get().findViewById(R.id.recyclerMyTeam);
        StandIn.idleUntil(() -> team.getChildCount() == 2);
        team.getChildAt(0).findViewById(R.id.cardView).performClick();
        Intent toMember = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SessionStore.ORG_NAME = "ddksa"; // the organisation with STAR evaluations
        TeamUserActivity activity = Robolectric.buildActivity(TeamUserActivity.class, toMember).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        StandIn.idleUntil(() -> pager.getAdapter() != null);
        pager.setCurrentItem(3); // STAR evaluation
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("GetEvaluationResultsForUser")));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith("GetEvaluationResultsForUser") && "id=u2".equals(r.query)));
    }
}
