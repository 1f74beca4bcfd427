package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Learner opens the news updates and reads the first one. */
@RunWith(RobolectricTestRunner.class)
public class NewsUpdateActivityTest extends StandInTest {
    @Test
    public void showsTheNews() throws Exception {
        NewsUpdateActivity activity = Robolectric.buildActivity(NewsUpdateActivity.class).setup().get();
        StandIn.idleUntil(() -> activity.vp.getAdapter() != null);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, activity.mParentLayout.getVisibility());
        TextView title = activity.vp.findViewById(R.id.newsTitle);
        assertEquals("Plant opens", title.getText().toString());
    }
}
