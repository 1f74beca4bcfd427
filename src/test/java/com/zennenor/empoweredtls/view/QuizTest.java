package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Quiz corner: play a quiz to its score; a quiz already attempted (406) is not opened. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest extends StandInTest {
    private ActivityQuizCorner openCornerAndTap(int position) throws Exception {
                ActivityQuizCorner corner = Robolectric.buildActivity(ActivityQuizCorner.class).setup().get();
        StandIn.idleUntil(() -> corner.mRecycleQuizList.getAdapter() != null);
        corner.mRecycleQuizList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        corner.mRecycleQuizList.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder holder = corner.mRecycleQuizList.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.cardQuizTitle).performClick();
        return corner;
    }

    private static void tapOption(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        ((RadioButton) list.getChildAt(position).findViewById(R.id.radioOption)).performClick();
    }

    @Test
    public void playQuizPostsTheAnswersAndShowsTheScore() throws Exception {
        ActivityQuizCorner corner = openCornerAndTap(0);
        Intent next = StandIn.nextStarted(corner);
        assertEquals(3, next.getIntExtra("QuizId", 0));

        SocialQuizQuestionsActivity quiz = Robolectric.buildActivity(SocialQuizQuestionsActivity.class, next).setup().get();
        StandIn.idleUntil(() -> quiz.mListOptions.getAdapter() != null);
        assertEquals("Which colour means stop?", quiz.mQuestionText.getText().toString());
        tapOption(quiz.mListOptions, 0);
        quiz.mButtonNext.performClick();
        assertEquals("2/2", quiz.mQuestionNumber.getText().toString());
        tapOption(quiz.mListOptions, 0);
        quiz.mButtonSubmit.performClick();
        StandIn.idleUntil(() -> quiz.layoutQuizSuccess.getVisibility() == View.VISIBLE);

        StandInServer.Request sent = server.requests().stream()
                .filter(r -> r.path.toLowerCase().endsWith("quizzesmanagement/quizresult")).findFirst().get();
        assertTrue(sent.bodyText(), sent.bodyText().contains("\"quizId\":3") && sent.bodyText().contains("[311,321]"));
        assertEquals("You scored 2 of 2", quiz.mQuestionText.getText().toString());
    }

    @Test
    public void quizAlreadyAttemptedIsNotOpened() throws Exception {
        ActivityQuizCorner corner = openCornerAndTap(1);
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(corner.getString(R.string.err_check_quiz_exist), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(corner).getNextStartedActivity());
    }

    @Test
    public void cardTappedWhileTheListRefreshesIsIgnored() throws Exception {
        ActivityQuizCorner corner = Robolectric.buildActivity(ActivityQuizCorner.class).setup().get();
        StandIn.idleUntil(() -> corner.mRecycleQuizList.getAdapter() != null);
        corner.mRecycleQuizList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        corner.mRecycleQuizList.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder holder = corner.mRecycleQuizList.findViewHolderForAdapterPosition(0);
        corner.mRecycleQuizList.getAdapter().notifyDataSetChanged();
        holder.itemView.findViewById(R.id.cardQuizTitle).performClick();
        assertNull(shadowOf(corner).getNextStartedActivity());
    }
}
