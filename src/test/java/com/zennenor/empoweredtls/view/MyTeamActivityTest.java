package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StandInServer;

/** My team: the members the stand-in returns are listed with their roles. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
        StandIn.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheTeamMembers() throws Exception {
        ActivityController<MyTeamActivity> controller = Robolectric.buildActivity(MyTeamActivity.class);
        controller.get().setTheme(R.style.AppThemeBlue); // a toolbar screen: the manifest's AppTheme has an action bar
        MyTeamActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerMyTeam);
        StandIn.idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertEquals("Asha Rao", ((TextView) list.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        assertEquals("Store Manager", ((TextView) list.getChildAt(1).findViewById(R.id.userRole)).getText().toString());
    }
}
