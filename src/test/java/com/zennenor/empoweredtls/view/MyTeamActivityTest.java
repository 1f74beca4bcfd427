package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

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
}
