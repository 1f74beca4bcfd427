package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.fragment.FragmentBulkManagerEvaluation;
import com.zennenor.empoweredtls.view.fragment.FragmentMySupervisor;
import com.zennenor.empoweredtls.view.fragment.FragmentMyTeam;
import com.zennenor.empoweredtls.view.fragment.FragmentStarEvaluation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;

/** My team: the members the stand-in returns are listed with their roles; an empty team says so. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest extends StandInTest {
    @Test
    public void anEmptyTeamSaysSo() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/getusermyteam.json"), "[]");
        MyTeamActivity activity = start();
        TextView noTeam = activity.findViewById(R.id.noTeam);
        StandIn.idleUntil(() -> noTeam.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, noTeam.getVisibility());
        assertEquals(activity.getString(R.string.no_team_members), noTeam.getText().toString());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerMyTeam)).getChildCount());
    }

    private MyTeamActivity start() {
        ActivityController<MyTeamActivity> controller = Robolectric.buildActivity(MyTeamActivity.class);
        return controller.setup().get();
    }

    @Test
    public void listsTheTeamMembers() throws Exception {
        MyTeamActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recyclerMyTeam);
        StandIn.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("Asha Rao", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        assertEquals("Store Manager", ((TextView) list.getChildAt(1).findViewById(R.id.userRole)).getText().toString());
    }

    @Test
    public void repliesAfterLeavingTheTeamTabsAreIgnored() throws Exception {
        // The team, evaluation and STAR lists fail to load; the supervisor fails, then has a photo.
        for (String path : new String[]{"GET/api/v1/user/getusermyteam", "POST/api/v1/mycourses/getmanagerevaluationdata",
                "GET/api/v1/starevaluation/getevaluationresultsforuser"}) {
            Files.writeString(StandIn.data.resolve("api/" + path + ".json"), "<html>");
        }
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        for (String supervisor : new String[]{"<html>", "{\"name\":\"Priya Nair\",\"profilePicture\":\"p.png\"}"}) {
            Files.writeString(StandIn.data.resolve("api/GET/api/v1/user/getusersupervisor.json"), supervisor);
            int asked = server.requests().size();
            Fragment star = new FragmentStarEvaluation();
            star.setArguments(new Bundle());
            for (Fragment tab : new Fragment[]{new FragmentMyTeam(), new FragmentMySupervisor(), new FragmentBulkManagerEvaluation(), star}) {
                fm.beginTransaction().add(android.R.id.content, tab).commitNow();
                fm.beginTransaction().remove(tab).commitNow();
            }
            // The replies are delivered on the main looper only now, after the tabs have gone.
            StandIn.idleUntil(() -> server.requests().size() >= asked + 5);
            int[] n = {0};
            StandIn.idleUntil(() -> ++n[0] > 5);
        }
        assertTrue(fm.getFragments().isEmpty());
    }
}
