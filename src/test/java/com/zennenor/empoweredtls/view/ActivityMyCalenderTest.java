package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.dialog.CalenderEventDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Learner opens the training calendar, sees the month's event and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMyCalenderTest extends StandInTest {
    @Test
    public void showsTheMonthsEventAndItsDetails() throws Exception {
        ActivityMyCalender activity = Robolectric.buildActivity(ActivityMyCalender.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleCalender);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0);
        ViewGroup events = list.getChildAt(0).findViewById(R.id.eventsLayout);
        TextView event = (TextView) events.getChildAt(0);
        assertEquals("10:00am Fire drill", event.getText().toString());
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("calendar/iltcalenderdata")
                && r.bodyText().contains("\"month\"")));

        event.performClick();
        CalenderEventDialog dialog = (CalenderEventDialog) ShadowDialog.getLatestDialog();
        TextView venue = dialog.findViewById(R.id.textVenue);
        assertEquals("Pune", venue.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.gotocourse).getVisibility());
    }
}
