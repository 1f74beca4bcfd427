package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennenor.empoweredtls.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;

/** The central library lists all books, and choosing a category lists that category's books. */
@RunWith(RobolectricTestRunner.class)
public class CentralLibraryActivityTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = StandIn.start();
        StandIn.signIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void listsBooksThenTheChosenCategory() throws Exception {
        CentralLibraryActivity activity = Robolectric.buildActivity(CentralLibraryActivity.class).setup().get();
        StandIn.idleUntil(() -> texts(activity.mRecycleCentralLibrary).contains("Money Basics"));
        assertTrue(texts(activity.mRecycleCentralLibrary).contains("Selling Well"));
        assertEquals("Sales", activity.spinnerLibraryBookNames.getItemAtPosition(2));

        long now = SystemClock.uptimeMillis();
        activity.spinnerLibraryBookNames.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.spinnerLibraryBookNames.setSelection(2);
        StandIn.idleUntil(() -> !texts(activity.mRecycleCentralLibrary).contains("Money Basics"));
        assertEquals(1, activity.mRecycleCentralLibrary.getAdapter().getItemCount());
        assertTrue(texts(activity.mRecycleCentralLibrary).contains("Selling Well"));
        assertTrue(server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("getbookbycategory/sales")));
    }

    @Test
    public void searchAfterChoosingACategoryKeepsTheTypedText() throws Exception {
        CentralLibraryActivity activity = Robolectric.buildActivity(CentralLibraryActivity.class).setup().get();
        StandIn.idleUntil(() -> texts(activity.mRecycleCentralLibrary).contains("Money Basics"));
        long now = SystemClock.uptimeMillis();
        activity.spinnerLibraryBookNames.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.spinnerLibraryBookNames.setSelection(2);
        StandIn.idleUntil(() -> !texts(activity.mRecycleCentralLibrary).contains("Money Basics"));

        activity.mEditSearchBook.setText("Money");
        StandIn.idleUntil(() -> server.requests().stream().anyMatch(r -> r.path.toLowerCase().endsWith("searchbookbycategory/money")));
        StandIn.idleUntil(() -> texts(activity.mRecycleCentralLibrary).contains("Money Basics"));
        assertEquals("Money", activity.mEditSearchBook.getText().toString());
        assertEquals(0, activity.spinnerLibraryBookNames.getSelectedItemPosition());
    }
}
