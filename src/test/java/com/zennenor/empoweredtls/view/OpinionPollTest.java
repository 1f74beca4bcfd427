package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServer;

/** A poll from the list is opened, voted on, and its totals are shown. */
@RunWith(RobolectricTestRunner.class)
public class OpinionPollTest extends StandInTest {
    @Test
    public void voteSendsTheOptionAndShowsTotals() throws Exception {
                OpinionPollListActivity list = Robolectric.buildActivity(OpinionPollListActivity.class).setup().get();
        StandIn.idleUntil(() -> list.mRecyclerPollList.getAdapter() != null);
        list.mRecyclerPollList.measure(0, 0);
        list.mRecyclerPollList.layout(0, 0, 480, 800);
        list.mRecyclerPollList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OpinionPollActivity.class.getName(), open.getComponent().getClassName());

                OpinionPollActivity poll = Robolectric.buildActivity(OpinionPollActivity.class, open).setup().get();
        assertEquals("Best time for training?", poll.mQuestionText.getText().toString());
        assertEquals(View.GONE, poll.mRadioOption3.getVisibility());
        poll.mRadioOption2.performClick();
        poll.mButtonSubmit.performClick();
        StandIn.idleUntil(() -> poll.mPieChart.getVisibility() == View.VISIBLE);

        StandInServer.Request vote = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("pollsmanagement/pollsresult")).findFirst().get();
        assertTrue(vote.bodyText(), vote.bodyText().contains("\"pollId\":7") && vote.bodyText().contains("\"option\":\"Evening\""));
        assertEquals("Morning : 3", poll.optionText1.getText().toString());
        assertEquals("Evening : 5", poll.optionText2.getText().toString());
        assertEquals(View.GONE, poll.mButtonSubmit.getVisibility());
    }
}
