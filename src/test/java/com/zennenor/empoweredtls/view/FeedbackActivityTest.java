package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Course feedback: an option, an emoji level and a typed answer are sent together; going back shows the kept level. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends StandInTest {
    @Test
    public void courseFeedbackPostsEveryAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class);
        intent.putExtra("courseID", "12");
        intent.putExtra("feedbackId", "5");
        intent.putExtra("moduleId", "0");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        StandIn.idleUntil(() -> activity.mListOptions.getAdapter() != null);
        assertEquals("Was the course clear?", activity.mQuestionText.getText().toString());
        activity.mListOptions.measure(0, 0);
        activity.mListOptions.layout(0, 0, 480, 800);
        ((RadioButton) activity.mListOptions.getChildAt(0).findViewById(R.id.radioOption)).performClick();
        activity.mButtonNext.performClick();
        activity.mEmojiLevel4.performClick();
        assertEquals(activity.getString(R.string.feedback_good), activity.mSelectedText.getText().toString());
        assertTrue(activity.mEmojiLevel4.isSelected() && !activity.mEmojiLevel1.isSelected());
        activity.mButtonNext.performClick();
        activity.mButtonPrev.performClick();
        assertTrue(activity.mEmojiLevel4.isSelected() && !activity.mEmojiLevel1.isSelected());
        assertEquals(activity.getString(R.string.feedback_good), activity.mSelectedText.getText().toString());
        activity.mButtonNext.performClick();
        activity.mEditSubjectiveAnswer.setText("More examples");
        activity.mButtonSubmit.performClick();
        StandIn.idleUntil(activity::isFinishing);

        String body = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("coursefeedback/submitfeedback")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"courseId\":12,\"moduleId\":0,\"questionId\":91,\"optionId\":911"));
        assertTrue(body, body.contains("\"questionId\":92,\"optionId\":924"));
        assertTrue(body, body.contains("\"questionId\":93,\"optionId\":0,\"subjectiveAnswer\":\"More examples\""));
        assertEquals(activity.getString(R.string.feedback_completed), ShadowToast.getTextOfLatestToast());
    }
}
