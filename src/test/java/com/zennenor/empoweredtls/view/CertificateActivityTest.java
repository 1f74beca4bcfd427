package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.webkit.WebView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * The course certificate comes from the stand-in, shows in the page with the learner's name, and saves as a PDF.
 * PdfDocument is native (skia), so the shadow below hands out a bitmap canvas and writes a bare PDF header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CertificateActivityTest.ShadowPdf.class)
public class CertificateActivityTest extends StandInTest {
    @Test
    public void showsAndSavesTheCertificate() throws Exception {
        CertificateActivity activity = Robolectric.buildActivity(CertificateActivity.class, new Intent().putExtra("CourseID", 101)).setup().get();
        WebView page = activity.findViewById(R.id.certificateWebView);
        StandIn.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);

        File html = new File(activity.getFilesDir(), "certificate/certificate.html");
        assertEquals("file:///" + html.getAbsolutePath(), shadowOf(page).getLastLoadedUrl());
        assertTrue(new String(java.nio.file.Files.readAllBytes(html.toPath())).contains("JSON.parse(DataInterface.getUserData())")); // the template shows what the page is handed
        CertificateActivity.MyJavaScriptInterface data = (CertificateActivity.MyJavaScriptInterface) shadowOf(page).getJavascriptInterface("DataInterface");
        assertTrue(data.getUserData().contains("\"UserName\":\"Asha Rao\""));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        page.setRight(page.getMeasuredWidth()); // WebView hands its frame to the (absent) Chromium provider
        activity.findViewById(R.id.save).performClick();
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Certificates/AshaRao_SafetyBasics.pdf");
        assertTrue(pdf.length() > 0);
    }

    @Implements(PdfDocument.class)
    public static class ShadowPdf {
        @Implementation
        protected void __constructor__() {
        }

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) throws Exception {
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    public void spectraShowsTheScore() throws Exception {
        com.zennenor.empoweredtls.utils.SessionStore.ORG_NAME = "spectra";
        CertificateActivity activity = Robolectric.buildActivity(CertificateActivity.class, new Intent().putExtra("CourseID", 101)).setup().get();
        WebView page = activity.findViewById(R.id.certificateWebView);
        StandIn.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        CertificateActivity.MyJavaScriptInterface data = (CertificateActivity.MyJavaScriptInterface) shadowOf(page).getJavascriptInterface("DataInterface");
        assertTrue(data.getUserData(), data.getUserData().contains("\"percentage\":92"));
    }
}
