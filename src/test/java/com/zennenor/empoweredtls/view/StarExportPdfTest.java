package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.StandIn;
import com.zennenor.empoweredtls.StandInTest;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelUserDetails;
import com.zennenor.empoweredtls.utils.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/** STAR "Export PDF" after a submitted evaluation writes the PDF with the bundled question font (assets/notourdu.ttf) and opens it. */
@RunWith(RobolectricTestRunner.class)
public class StarExportPdfTest extends StandInTest {
    @Test
    public void exportWritesTheEvaluationPdf() throws Exception {
        SessionStore.ORG_NAME = "ddksa"; // the organisation with STAR evaluations
        SessionStore.modelUserDetails = new Gson().fromJson(new String(Files.readAllBytes(
                StandIn.data.resolve("api/GET/api/v1/user/getuserconfiguration.json"))), ModelUserDetails.class);
        ActivityStarEval.isPresent = true;
        ModelEvaluationPreview preview = new Gson().fromJson("{\"authName\":\"Priya\",\"evalDate\":\"2024-03-01\",\"totalMarks\":\"5\","
                + "\"marksObtained\":\"5\",\"previewQnAList\":[{\"section\":\"Greeting\",\"subSection\":\"N/A\",\"questionType\":\"Subjective\","
                + "\"questionText\":\"How was the customer greeted?\",\"subjectiveAnswer\":\"Warmly, at the door\",\"marks\":5,\"markIndex\":1}]}",
                ModelEvaluationPreview.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityStarPostEvalSubmit.class).putExtra("previewData", preview);
        ActivityStarPostEvalSubmit activity = Robolectric.buildActivity(ActivityStarPostEvalSubmit.class, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Robolectric keeps the public folders outside its external storage root; a device has them inside (FileProvider's external-path)
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        activity.findViewById(R.id.button_close_eval).performClick(); // "Export PDF"

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        File[] pdfs = new File(downloads, "Evaluation").listFiles();
        assertEquals(1, pdfs.length);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[0].getPath()), 1);
        assertTrue(text, text.contains("Que: 1. How was the customer greeted? (Score: 5)") && text.contains("Answer: Warmly, at the door"));
    }
}
