package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelSurvey;
import com.zennenor.empoweredtls.service.CountdownTimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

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

    private ActivityController<SurveyQuestionActivity> openCanteenSurvey() throws Exception {
        ModelSurvey canteen = new ModelSurvey();
        canteen.setId(21);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SurveyQuestionActivity.class);
        intent.putExtra("ModelSurvey", canteen);
        ActivityController<SurveyQuestionActivity> controller = Robolectric.buildActivity(SurveyQuestionActivity.class, intent).setup();
        StandIn.idleUntil(() -> controller.get().mListOptions.getAdapter() != null);
        return controller;
    }

    private long surveysPosted() {
        return server.requests().stream().filter(r -> r.path.toLowerCase().endsWith("surveyresult/postmultiple")).count();
    }

    @Test
    public void aMultipleSelectionQuestionSendsEveryTickedOption() throws Exception {
        Files.writeString(StandIn.data.resolve("api/GET/api/v1/surveymanagement/getmultiplebysurveyid/21.json"),
                "[{\"id\":211,\"question\":\"What do you eat?\",\"section\":\"Objective\",\"optionType\":\"MultipleSelection\",\"averageRespondTime\":5,"
                        + "\"aPISurveyOption\":[{\"id\":2111,\"optionText\":\"Rice\"},{\"id\":2112,\"optionText\":\"Fruit\"},{\"id\":2113,\"optionText\":\"Bread\"}]},"
                        + "{\"id\":212,\"question\":\"What would you add?\",\"section\":\"Subjective\",\"optionType\":\"Subjective\",\"averageRespondTime\":5}]");
        SurveyQuestionActivity survey = openCanteenSurvey().get();
        survey.mListOptions.measure(0, 0);
        survey.mListOptions.layout(0, 0, 480, 800);
        ((CheckBox) survey.mListOptions.getChildAt(0).findViewById(R.id.checkOption)).performClick();
        ((CheckBox) survey.mListOptions.getChildAt(1).findViewById(R.id.checkOption)).performClick();
        ((CheckBox) survey.mListOptions.getChildAt(2).findViewById(R.id.checkOption)).performClick();
        ((CheckBox) survey.mListOptions.getChildAt(2).findViewById(R.id.checkOption)).performClick(); // unticked again
        survey.mButtonNext.performClick();
        survey.mSurveySubjective.setText("Soup");
        assertEquals(View.VISIBLE, survey.mButtonSubmit.getVisibility());
        survey.mButtonSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        StandIn.idleUntil(() -> survey.layoutSurveySuccess.getVisibility() == View.VISIBLE);

        String body = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("surveyresult/postmultiple")).findFirst().get().bodyText();
        assertTrue(body, body.contains("[2111,2112]"));
    }

    @Test
    public void timeUpAfterReturningToTheSurveySubmitsItOnce() throws Exception {
        ActivityController<SurveyQuestionActivity> controller = openCanteenSurvey();
        SurveyQuestionActivity survey = controller.get();
        controller.pause().stop().restart().start().resume();
        survey.sendBroadcast(new Intent(CountdownTimerService.COUNTDOWN_BR).setPackage(survey.getPackageName())
                .putExtra("isFinished", true));
        StandIn.idleUntil(() -> survey.layoutSurveySuccess.getVisibility() == View.VISIBLE);
        assertEquals(1, surveysPosted());
    }
}
