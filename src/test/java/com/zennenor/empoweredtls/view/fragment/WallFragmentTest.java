package com.zennenor.empoweredtls.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.view.ActivityWallFeedComments;
import com.zennenor.empoweredtls.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** Learner reads the wall, likes a post and opens its comments. */
@RunWith(RobolectricTestRunner.class)
public class WallFragmentTest extends StandInTest {
    @Test
    public void readLikeAndOpenComments() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallFragment fragment = new WallFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerFeed);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0);
        View row = list.getChildAt(0);
        assertEquals("Hello wall", ((TextView) row.findViewById(R.id.userComment)).getText().toString());
        assertEquals("Asha", ((TextView) row.findViewById(R.id.userName)).getText().toString());

        row.findViewById(R.id.actionLike).performClick();
        TextView likes = row.findViewById(R.id.likesCount);
        String expected = activity.getResources().getString(R.string.likes_text, 3);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0
                && expected.equals(((TextView) list.getChildAt(0).findViewById(R.id.likesCount)).getText().toString()));
        assertTrue(server.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("wallfeed/like/11")));
        assertEquals(expected, ((TextView) list.getChildAt(0).findViewById(R.id.likesCount)).getText().toString());

        list.getChildAt(0).findViewById(R.id.action_comment).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWallFeedComments.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("feedID", 0));
    }

    @Test
    public void showsPostWithImages() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/g/wallfeed.json"), "[{\"id\":12,\"caption\":\"Two photos\",\"userName\":\"Asha\",\"userId\":5,"
                + "\"likes\":0,\"selfLiked\":false,\"comments\":0,\"createdDate\":\"2026-12-16T10:00:00\",\"type\":\"image\","
                + "\"wallFeedContents\":[{\"location\":\"content/a.png\"},{\"location\":\"content/b.png\"}]}]");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallFragment fragment = new WallFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerFeed);
        StandIn.idleUntil(() -> Screens.laidOut(list) > 0);
        ViewPager pager = list.getChildAt(0).findViewById(R.id.viewPagerImages);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(((ViewGroup) pager).getChildCount() > 0);
        assertEquals("1/2", ((TextView) list.getChildAt(0).findViewById(R.id.currentPageLabel)).getText().toString());
    }

    @Test
    public void aFailedFeedReplyAfterLeavingTheWallIsIgnored() throws Exception {
        for (String code : new String[]{"500", "401"}) {
            Files.writeString(StandIn.data.resolve("api/GET/api/v1/g/wallfeed.status"), code);
            long asked = server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("g/wallfeed")).count();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            WallFragment fragment = new WallFragment();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            // The reply is delivered on the main looper only now, after the wall has gone.
            StandIn.idleUntil(() -> server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("g/wallfeed")).count() > asked);
            int[] n = {0};
            StandIn.idleUntil(() -> ++n[0] > 5);
            assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        }
    }
}
