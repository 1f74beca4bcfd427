package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.databinding.ListItemWallFeedsBinding;
import com.zennenor.empoweredtls.view.fragment.WallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** After login the wall shows each post's date in the organisation's date format. */
@RunWith(RobolectricTestRunner.class)
public class WallPostDateTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void wallPostShowsItsDateInTheOrganisationFormat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.mOrgID.setText("demo");
        login.mUserID.setText("u1");
        login.mPassword.setText("secret");
        login.mBtnLogin.performClick();
        Intent next = StandIn.nextStarted(login);
        assertEquals(UjjivanDashboardActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallFragment fragment = new WallFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerFeed);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0);
        ListItemWallFeedsBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        String date = row.feedDate.getText().toString();
        assertTrue(date, date.startsWith("16 Dec 2026 · "));
    }
}
