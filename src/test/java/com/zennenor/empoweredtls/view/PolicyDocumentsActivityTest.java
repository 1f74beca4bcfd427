package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The policy documents are listed; a tap downloads one from the stand-in and opens it in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PDFOpenerActivityTest.ShadowRenderer.class, PDFOpenerActivityTest.ShadowPage.class})
public class PolicyDocumentsActivityTest extends StandInTest {
    @Test
    public void listsAndOpensADocument() throws Exception {
        PolicyDocumentsActivity activity = Robolectric.buildActivity(PolicyDocumentsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclePolicyDocuments);
        StandIn.idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, Screens.laidOut(list));
        assertEquals("Leave policy", ((TextView) list.getChildAt(0).findViewById(R.id.policyDescription)).getText().toString());

        list.getChildAt(0).performClick();
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFOpenerActivity.class.getName(), open.getComponent().getClassName());
        File pdf = new File(open.getStringExtra("SocialFile"));
        assertEquals(StandIn.data.resolve("files/content/policies/leave-policy.pdf").toFile().length(), pdf.length());

        PDFOpenerActivity viewer = Robolectric.buildActivity(PDFOpenerActivity.class, open).setup().get();
        assertNotNull(((ImageView) viewer.findViewById(R.id.pdfImage)).getDrawable());
        assertTrue(viewer.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void opensADocumentStoredWithBackslashes() throws Exception {
        java.nio.file.Files.writeString(StandIn.data.resolve("api/GET/api/v1/policydocument.json"),
                "[{\"contentPath\":\"\\\\policies\\\\leave-policy.pdf\",\"modifiedDate\":\"2026-11-02\",\"policyLabel\":\"Leave policy\"}]");
        PolicyDocumentsActivity activity = Robolectric.buildActivity(PolicyDocumentsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclePolicyDocuments);
        StandIn.idleUntil(() -> list.getAdapter() != null);
        Screens.laidOut(list);

        list.getChildAt(0).performClick();
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        File pdf = new File(shadowOf(activity).getNextStartedActivity().getStringExtra("SocialFile"));
        assertEquals(StandIn.data.resolve("files/content/policies/leave-policy.pdf").toFile().length(), pdf.length());
    }
}
