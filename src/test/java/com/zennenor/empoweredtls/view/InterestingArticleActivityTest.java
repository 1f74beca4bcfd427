package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Learner picks an article category, then a topic, and reads the article. */
@RunWith(RobolectricTestRunner.class)
public class InterestingArticleActivityTest extends StandInTest {
    @Test
    public void readsAnArticleOfACategory() throws Exception {
        InterestingArticleActivity activity = Robolectric.buildActivity(InterestingArticleActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.recycleArticleCategories);
        StandIn.idleUntil(() -> Screens.laidOut(categories) > 0);
        assertEquals("Safety", ((TextView) categories.getChildAt(0).findViewById(R.id.articleName)).getText().toString());

        categories.getChildAt(0).performClick();
        StandIn.idleUntil(() -> activity.findViewById(R.id.recycleArticleTopic) != null
                && Screens.laidOut(activity.findViewById(R.id.recycleArticleTopic)) > 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("articlecategorybyid/2")));
        RecyclerView topics = activity.findViewById(R.id.recycleArticleTopic);
        topics.getChildAt(0).performClick();
        StandIn.idleUntil(() -> activity.findViewById(R.id.articleDescription) != null);
        assertEquals("Ladders", ((TextView) activity.findViewById(R.id.articleTitle)).getText().toString());
        assertEquals("Check the feet first.", ((TextView) activity.findViewById(R.id.articleDescription)).getText().toString().trim());
    }
}
