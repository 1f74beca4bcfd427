package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help shows the FAQ page in its web view (Robolectric's WebView fetches nothing) and hides the static card. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHelpTest {

    @Test
    public void loadsTheFaqPage() {
        StandIn.signIn();
        ActivityHelp activity = Robolectric.buildActivity(ActivityHelp.class).setup().get();
        WebView page = activity.findViewById(R.id.webview_help);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.help_layout).getVisibility());
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/faq/faq.html"));
    }
}
