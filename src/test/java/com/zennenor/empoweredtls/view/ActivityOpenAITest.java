package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A course's generated Q&A: each question is a group, its answers the group's rows. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOpenAITest extends StandInTest {
    @Test
    public void showsQuestionsWithTheirAnswers() throws Exception {
        ActivityOpenAI activity = Robolectric.buildActivity(ActivityOpenAI.class, new Intent().putExtra("CourseID", "101")).setup().get();
        ExpandableListView list = activity.findViewById(R.id.expandableListViewSample);
        StandIn.idleUntil(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("Why wear gloves at the counter?", text(adapter.getGroupView(0, false, null, list)));
        assertEquals("They protect the hands.", text(adapter.getChildView(0, 1, true, null, list)));
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
    }
}
