package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Publication folders are listed; a folder opens its publications. */
@RunWith(RobolectricTestRunner.class)
public class PublicationListActivityTest extends StandInTest {
    @Test
    public void foldersThenTheFolderPublications() throws Exception {
        PublicationListActivity activity = Robolectric.buildActivity(PublicationListActivity.class).setup().get();
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(activity.mRecyclePublication).contains("Annual Reports"));
        assertTrue(CentralLibraryActivityTest.texts(activity.mRecyclePublication).contains("Quarterly Newsletter"));

        activity.mRecyclePublication.getChildAt(0).findViewById(R.id.cardMediaTitle).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicationActivity.class.getName(), next.getComponent().getClassName());

        PublicationActivity folder = Robolectric.buildActivity(PublicationActivity.class, next).setup().get();
        StandIn.idleUntil(() -> CentralLibraryActivityTest.texts(folder.mRecyclePublication).contains("Newsletter Q1"));
        assertTrue(CentralLibraryActivityTest.texts(folder.mRecyclePublication).contains("Volume : 12"));
        assertTrue(CentralLibraryActivityTest.texts(folder.mRecyclePublication).contains("Mar 31, 2026"));
    }
}
