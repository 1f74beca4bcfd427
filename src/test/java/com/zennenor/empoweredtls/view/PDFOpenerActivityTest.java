package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.Button;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.utils.DataSecurity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StandInServer;

/**
 * A downloaded PDF module opens on its first page and is reported completed at its last one.
 * PdfRenderer is native (pdfium), so the shadows below count the file's pages and render blank ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PDFOpenerActivityTest.ShadowRenderer.class, PDFOpenerActivityTest.ShadowPage.class})
public class PDFOpenerActivityTest extends StandInTest {
    @Test
    public void moduleOpensAndIsCompletedAtTheLastPage() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Document");
        dir.mkdirs();
        Files.write(new File(dir, "101_9.pdf").toPath(), twoPagePdf());
        ModelCourseModules module = new Gson().fromJson("{\"moduleId\":9,\"moduleType\":\"document\"}", ModelCourseModules.class);
        Intent intent = new Intent().putExtra("FileName", "101_9.pdf").putExtra("courseID", 101)
                .putExtra("modelModuleDetails", module).putExtra("pdfLastLocation", "");
        PDFOpenerActivity activity = Robolectric.buildActivity(PDFOpenerActivity.class, intent).setup().get();

        assertNotNull(((ImageView) activity.findViewById(R.id.pdfImage)).getDrawable());
        assertFalse(activity.findViewById(R.id.previous).isEnabled());
        Button next = activity.findViewById(R.id.next);
        assertTrue(next.isEnabled());
        assertTrue(server.requests().isEmpty());

        next.performClick();
        String done = DataSecurity.EncryptServerBody("101completed").trim();
        StandIn.idleUntil(() -> !server.requests().isEmpty());
        StandInServer.Request posted = server.requests().get(0);
        assertTrue(posted.path.equalsIgnoreCase("/api/v1/ContentCompletionStatus"));
        assertTrue(posted.bodyText().contains("\"moduleId\":9"));
        assertTrue(posted.bodyText().replace("\\u003d", "=").contains(done));
        assertFalse(next.isEnabled());
    }

    private static byte[] twoPagePdf() {
        return ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >> endobj\n"
                + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
    }

    /** Page count = the file's "/Type /Page" objects. */
    @Implements(PdfRenderer.class)
    public static class ShadowRenderer {
        @RealObject PdfRenderer real;
        int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws Exception {
            byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
            pages = new String(bytes, StandardCharsets.US_ASCII).split("/Type /Page\\b(?!s)", -1).length - 1;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return 200;
        }

        @Implementation
        protected int getHeight() {
            return 300;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
