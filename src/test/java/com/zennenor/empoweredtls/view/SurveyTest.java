package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A survey from the list is answered (an option and a text) and submitted; a nested one opens the nested questions. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest extends StandInTest {
    @Test
    public void answerASurveyPostsTheAnswers() throws Exception {
                SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        StandIn.idleUntil(() -> list.mRecyclerSurveyList.getAdapter() != null);
        list.mRecyclerSurveyList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.mRecyclerSurveyList.layout(0, 0, 480, 1600);
        list.mRecyclerSurveyList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = StandIn.nextStarted(list);
        assertEquals(SurveyQuestionActivity.class.getName(), next.getComponent().getClassName());

        SurveyQuestionActivity survey = Robolectric.buildActivity(SurveyQuestionActivity.class, next).setup().get();
        StandIn.idleUntil(() -> survey.mListOptions.getAdapter() != null);
        assertEquals("How is the food?", survey.mQuestionText.getText().toString());
        survey.mListOptions.measure(0, 0);
        survey.mListOptions.layout(0, 0, 480, 800);
        ((RadioButton) survey.mListOptions.getChildAt(1).findViewById(R.id.radioOption)).performClick();
        survey.mButtonNext.performClick();
        survey.mSurveySubjective.setText("Fresh fruit");
        survey.mButtonSubmit.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnPositive).performClick();
        StandIn.idleUntil(() -> survey.layoutSurveySuccess.getVisibility() == View.VISIBLE);

        String body = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("surveyresult/postmultiple")).findFirst().get().bodyText();
        assertTrue(body, body.contains("\"surveyId\":21"));
        assertTrue(body, body.contains("2112"));
        assertTrue(body, body.contains("Fresh fruit"));
        assertEquals(View.VISIBLE, survey.layoutSurveySuccess.getVisibility());
    }

    @Test
    public void aNestedSurveyOpensTheNestedQuestions() throws Exception {
        SurveyActivity list = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        StandIn.idleUntil(() -> list.mRecyclerSurveyList.getAdapter() != null);
        list.mRecyclerSurveyList.scrollToPosition(1);
        Screens.laidOut(list.mRecyclerSurveyList);
        list.mRecyclerSurveyList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = StandIn.nextStarted(list);
        assertEquals(ActivityNestedQustions.class.getName(), next.getComponent().getClassName());

        ActivityNestedQustions nested = Robolectric.buildActivity(ActivityNestedQustions.class, next).setup().get();
        StandIn.idleUntil(() -> nested.mListOptions.getAdapter() != null);
        assertEquals("How do you travel to work?", nested.mQuestionText.getText().toString());
    }
}
