package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Learner writes a suggestion with its description and area of business and saves it. */
@RunWith(RobolectricTestRunner.class)
public class AddSuggestionActivityTest extends StandInTest {
    @Test
    public void savePostsTheSuggestion() throws Exception {
        AddSuggestionActivity activity = Robolectric.buildActivity(AddSuggestionActivity.class).setup().get();
        activity.mSuggestionEditText.setText("Water cooler");
        activity.mDescriptionEditText.setText("One on every floor");
        activity.mAreaOfBusinessSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        activity.mSaveButton.performClick();
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("mysuggestion/postfileupload")));
        String body = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("mysuggestion/postfileupload")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"suggestion\":\"Water cooler\""));
        assertTrue(body, body.contains("\"detailedDescription\":\"One on every floor\""));
        assertTrue(body, body.contains("\"contextualAreaofBusiness\":\"Marketing\""));
    }
}
