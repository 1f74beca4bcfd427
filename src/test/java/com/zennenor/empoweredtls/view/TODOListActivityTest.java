package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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

/** The to-do list shows the stand-in's items; a course item opens the course. */
@RunWith(RobolectricTestRunner.class)
public class TODOListActivityTest {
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
    public void listsTheItemsAndOpensACourse() throws Exception {
        ActivityController<TODOListActivity> controller = Robolectric.buildActivity(TODOListActivity.class);
        // The manifest gives the app theme with an action bar; the screen sets its own toolbar.
        controller.get().setTheme(R.style.AppThemeBlue);
        TODOListActivity activity = controller.create().get();
        RecyclerView list = activity.findViewById(R.id.recycleToDoList);
        // Replies may run on OkHttp's threads under the JVM: let each load (onCreate, then onResume)
        // finish before the window is shown and the main looper lays the list out.
        StandIn.idleUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter<?> firstAdapter = list.getAdapter();
        controller.start().resume();
        StandIn.idleUntil(() -> list.getAdapter() != firstAdapter);
        Thread.sleep(200);
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Safety basics", ((TextView) first.findViewById(R.id.todoTitle)).getText().toString());
        assertEquals("Team survey", ((TextView) list.getChildAt(1).findViewById(R.id.todoTitle)).getText().toString());
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zennenor.empoweredtls.view.CourseDetailsNewActivity", next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("CourseID"));
    }
}
