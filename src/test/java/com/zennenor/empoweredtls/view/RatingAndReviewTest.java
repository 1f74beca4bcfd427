package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.StandInServer;

/** A completed course with no rating yet (reviews 404) offers "write a review"; the rating is posted. */
@RunWith(RobolectricTestRunner.class)
public class RatingAndReviewTest extends StandInTest {
    @Test
    public void aRatingIsPosted() throws Exception {
        Path exists = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/courserating/existscourserating"));
        Files.writeString(exists.resolve("101.json"), "false");
        Files.writeString(Files.createDirectories(StandIn.data.resolve("api/POST/api/v1")).resolve("courserating.json"), "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRatingsAndReviews.class)
                .putExtra("courseId", 101).putExtra("courseStatus", "completed").putExtra("courseTitle", "Safety basics");
        ActivityRatingsAndReviews activity = Robolectric.buildActivity(ActivityRatingsAndReviews.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.btnWriteReview.getVisibility() == View.VISIBLE);
        activity.btnWriteReview.performClick();

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        dialog.findViewById(R.id.btn_submit_review).performClick();
        StandIn.idleUntil(() -> dialog.findViewById(R.id.success_layout).getVisibility() == View.VISIBLE);

        StandInServer.Request post = server.requests().stream()
                .filter(r -> r.method.equals("POST") && r.path.toLowerCase().endsWith("api/v1/courserating")).findFirst().get();
        assertTrue(post.bodyText(), post.bodyText().contains("\"courseId\":101") && post.bodyText().contains("\"reviewRating\":4")
                && post.bodyText().contains("\"average\":80"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.success_layout).getVisibility());
    }

    @Test
    public void aCourseRatedBeforeItsEndListsItsReviews() throws Exception {
        Path exists = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/courserating/existscourserating"));
        Files.writeString(exists.resolve("101.json"), "true");
        Path reviews = Files.createDirectories(StandIn.data.resolve("api/GET/api/v1/courserating/getreviewbycourseid"));
        Files.writeString(reviews.resolve("101.json"), "{\"average\":\"4.00\",\"modelReviewsList\":"
                + "[{\"date\":\"2024-03-01T10:00:00\",\"reviewRating\":4,\"reviewText\":\"Clear and short\",\"useName\":\"Asha\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRatingsAndReviews.class)
                .putExtra("courseId", 101).putExtra("courseStatus", "inprogress").putExtra("courseTitle", "Safety basics");
        ActivityRatingsAndReviews activity = Robolectric.buildActivity(ActivityRatingsAndReviews.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.recyclerReviewsList.getAdapter() != null);
        assertEquals(1, activity.recyclerReviewsList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.layoutHeader.getVisibility());
        assertEquals(View.GONE, activity.btnWriteReview.getVisibility());
    }
}
