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
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The to-do list shows the stand-in's items; a course item opens the course. */
@RunWith(RobolectricTestRunner.class)
public class TODOListActivityTest extends StandInTest {
    @Test
    public void listsTheItemsAndOpensACourse() throws Exception {
                TODOListActivity activity = Robolectric.buildActivity(TODOListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleToDoList);
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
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
