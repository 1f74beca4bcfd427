/*
 * Shows the screen after an evaluation is submitted, with a preview button and a second button
 * whose role depends on the session's organisation name. It reads the serialized evaluation
 * preview and the "auditDoneInPresence" text from the launching intent, and forwards both to a
 * preview screen chosen by organisation. When the organisation name equals "ddksa" ignoring case,
 * the second button exports a PDF. It first makes sure a storage or media permission is granted,
 * either at once or through onRequestPermissionsResult. Then savepdf writes the report into a
 * Downloads subfolder and openPDFFile hands it to a viewer. For other organisations the second
 * button opens a dashboard and closes this screen, and shared static values in ActivityStarEval,
 * ActivityStarEvalQuestions and SessionStore supply attendance, store, percentage, pin and auditor
 * name.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

public class ActivityStarPostEvalSubmit extends ActivityBase {
    @BindView(R.id.button_preview_eval)
    AppCompatButton btnPreviewEval;
    @BindView(R.id.button_close_eval)
    AppCompatButton btnCloseEval;
    /**
     * Read in onCreate from the "previewData" extra; the same object is forwarded to either
     * preview screen and supplies the PDF's header and result figures.
     */
    private ModelEvaluationPreview evaluationPreview;
    /**
     * Question rows in the order the PDF prints them; section and sub-section headers come from
     * comparing each row with its neighbours, so this order decides where headers appear.
     */
    private List<ModelPreviewQnA> modelPreviewQnAList;
    private static final String TAG = "ActivityPostEvalSubmit";
    /**
     * Replaced in onCreate by the intent extra, which is null when that extra is absent; it is
     * only passed on to the preview screens.
     */
    private String auditDoneInPresence = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Sets the static flag on ActivityStarEval after this screen is finished, so that screen
        // can read it when it is shown again.
        ActivityStarEval.IsRefresh = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_eval_submit);
        ButterKnife.bind(this);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps list.
        if (StaticValues.IS_SCREENSHOT_DISABLED){
            final Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Any exception here, including a missing "previewData" extra leaving evaluationPreview
        // null, is swallowed, and modelPreviewQnAList then stays null.
        try{
            Intent intent=getIntent();
            if (intent!=null){
                evaluationPreview= (ModelEvaluationPreview) intent.getSerializableExtra("previewData");
                auditDoneInPresence=intent.getStringExtra("auditDoneInPresence");
            }
            modelPreviewQnAList = evaluationPreview.getPreviewQnAList();
        }catch (Exception e){

        }
        ActivityStarEval.IsResume = false;
        setClickListeners();
        // Only for this organisation the close button is relabelled as the PDF export action,
        // matching what its click handler does.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
            btnCloseEval.setText(getResources().getString(R.string.export_pdf));
        }
    }


    private void setClickListeners() {
        // For "ddksa" this screen stays on the back stack under the preview; for the others it
        // finishes, so Back from the preview does not return here.
        btnPreviewEval.setOnClickListener(v -> {
            if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                Intent intent = new Intent(this, ActivityStarEvaluationPreview.class);
                intent.putExtra("previewData", evaluationPreview);
                intent.putExtra("auditDoneInPresence", auditDoneInPresence);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, ActivityEvaluationPreview.class);
                intent.putExtra("previewData", evaluationPreview);
                intent.putExtra("auditDoneInPresence", auditDoneInPresence);
                startActivity(intent);
                finish();
            }
        });

        btnCloseEval.setOnClickListener(view -> {
            if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                // Android 13 (TIRAMISU) and later check READ_MEDIA_IMAGES, earlier versions
                // WRITE_EXTERNAL_STORAGE; the choice is kept in the permission field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = Manifest.permission.READ_MEDIA_IMAGES;
                } else {
                    permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                }
                // When not yet granted, request code 1000 routes the user's answer to
                // onRequestPermissionsResult, which calls savepdf only on a grant; a denial leaves
                // the click with no result.
                if (ContextCompat.checkSelfPermission(ActivityStarPostEvalSubmit.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ActivityStarPostEvalSubmit.this, new String[]{permission}, 1000);
                } else {
                    savepdf();
                }
            } else {
                // Other organisations leave for the dashboard and this screen is finished, so Back
                // does not come here.
                startActivity(new Intent(ActivityStarPostEvalSubmit.this, UjjivanDashboardActivity.class));
                finish();
            }
        });
    }

    /**
     * permission holds the permission chosen by the last export click.
     */
    String permission, currentDate;

    /**
     * Opens the file at destinationPath in another app. On Android 7.0 and later it shares a
     * content URI with a one-time read grant, because file URIs passed between apps are rejected
     * there.
     */
    public void openPDFFile(String destinationPath) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws. That exception, and a missing PDF viewer, show a toast.
                Uri uri = FileProvider.getUriForFile(
                        this,
                        "com.zennenor.enthrallempowered.fileprovider",
                        new File(destinationPath)
                );

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                // Grants the receiving app read access to this one URI while its activity runs;
                // setFlags replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(intent);
            } else {
                // Pre-Android 7.0
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Before Android 7.0 a file URI of the path is passed and no content provider is
                // involved.
                intent.setDataAndType(Uri.fromFile(new File(destinationPath)), "application/pdf");

                // The chooser is started in a new task and lets the user pick among apps that
                // accept a PDF.
                Intent chooser = Intent.createChooser(intent, "Open File");
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(chooser);
            }
        } catch (Exception e) {
            // Any failure, such as no app able to open the file, is reported as a short toast
            // instead of ending the activity.
            Toast.makeText(ActivityStarPostEvalSubmit.this, "Unable to open the PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only request code 1000 is handled; an empty grantResults, as when the request is
            // cancelled, counts as a denial and nothing is saved.
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savepdf();
                }
                break;
        }
    }

    /**
     * Builds the evaluation report with iText and opens it. The file is named with the local time
     * in yyyyMMdd_HHmmss form plus "_Evaluation.pdf", so two exports within the same second share
     * a name and the later one overwrites the earlier.
     */
    private void savepdf() {
        // The same static attendance flag later decides whether any questions and results are
        // printed at all.
        String isPresent = ActivityStarEval.isPresent ?  "Present" :  "Absent";
        Document doc = new Document();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String currentTime = sdf.format(System.currentTimeMillis());
        // Public Downloads/Evaluation folder; the result of mkdirs is not checked, so a folder
        // that can't be made shows up when FileOutputStream opens the file, inside the catch that
        // shows a toast.
        String folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "Evaluation";
        File folderPathp = new File(folderPath);
        if (!folderPathp.exists()) {
            folderPathp.mkdirs();
        }
        String fileName = currentTime + "_Evaluation.pdf";
        File file = new File(folderPathp, fileName);

        Font font12B = null;
        // Headers and the result block use built-in bold Times Roman; question rows use a TrueType
        // font from the app's assets, embedded with Identity-H encoding so it can draw characters
        // outside the built-in fonts' encoding.
        Font font15B = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD);
        try {
            BaseFont baseFont = BaseFont.createFont("assets/notourdu.ttf", BaseFont.IDENTITY_H, true);
            font12B = new Font(baseFont, 12, Font.BOLD);
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The writer must be attached before doc.open(); everything added afterwards is
            // written through fos.
            PdfWriter.getInstance(doc, fos);
            doc.open();

            // This header block is printed whether the employee was present or absent.
            doc.add(new Chunk(getResources().getString(R.string.title_eval_details) + "\n" +
                    "Employee Name: " + evaluationPreview.getAuthName() + "\n" +
                    getResources().getString(R.string.attendance) + ": " + isPresent + "\n" +
                    "Auditor's Name: " + SessionStore.modelUserDetails.getUserName() + "\n" +
                    "Store: " + ActivityStarEval.store_name + "\n" +
                    "Date: " + evaluationPreview.getEvalDate() + "\n\n\n", font15B));
            // Absent evaluations produce a PDF with only the header block.
            if (ActivityStarEval.isPresent) {
                // Each row may print a section header, then a sub-section header, then its own
                // question text; each header step has its own catch so one bad row drops only that
                // header.
                for (int i = 0; i < modelPreviewQnAList.size(); i++) {
                    // A failing section header is skipped; the export goes on
                    try {
                        // A section header is printed for the first row and wherever the section
                        // differs, case-sensitively, from the previous row. Its total sums marks
                        // over every row in the list with that section, ignoring case, not just
                        // the adjacent run. Example: sections A, A, B, A with marks 1, 2, 3, 4
                        // give "A (7 marks)" at row 0, "B (3 marks)" at row 2 and "A (7 marks)"
                        // again at row 3.
                        if (i != 0) {
                            if (!modelPreviewQnAList.get(i).getSection().equals(modelPreviewQnAList.get(i - 1).getSection())) {
                                int scoresection = 0;
                                for (int j = 0; j < modelPreviewQnAList.size(); j++) {
                                    if (modelPreviewQnAList.get(j).getSection().equalsIgnoreCase(modelPreviewQnAList.get(i).getSection())) {
                                        scoresection = scoresection + modelPreviewQnAList.get(j).getMarks();
                                    }
                                }
                                String content = "";
                                // Singular "mark" is used only for a total of exactly 1; 0 and
                                // every other total get "marks".
                                if (scoresection == 1) {
                                    content = "Section : " + modelPreviewQnAList.get(i).getSection() + " (" + scoresection + " mark" + ") " + "\n\n";
                                } else {
                                    content = "Section : " + modelPreviewQnAList.get(i).getSection() + " (" + scoresection + " marks" + ") " + "\n\n";
                                }
                                doc.add(new Chunk(content, font15B));
                            }
                        } else {
                            int scoresection = 0;
                            for (int j = 0; j < modelPreviewQnAList.size(); j++) {
                                if (modelPreviewQnAList.get(j).getSection().equalsIgnoreCase(modelPreviewQnAList.get(i).getSection())) {
                                    scoresection = scoresection + modelPreviewQnAList.get(j).getMarks();
                                }
                            }
                            String content = "";
                            if (scoresection == 1) {
                                content = "Section : " + modelPreviewQnAList.get(i).getSection() + " (" + scoresection + " mark" + ") " + "\n\n";
                            } else {
                                content = "Section : " + modelPreviewQnAList.get(i).getSection() + " (" + scoresection + " marks" + ") " + "\n\n";
                            }
                            doc.add(new Chunk(content, font15B));
                        }
                    } catch (Exception e) {
                    }
                    // A failing sub section header is skipped; the export goes on
                    try {
                        if (i != 0) {
                            // The change test uses case-sensitive equals, while the summing below
                            // matches sub-sections ignoring case.
                            if (!modelPreviewQnAList.get(i).getSubSection().equals(modelPreviewQnAList.get(i - 1).getSubSection())) {
                                int subSecMarks = 0;
                                // Sums marks over the run of rows that starts at i, not over the
                                // whole list. A row outside the sub-section is still counted while
                                // row j is an added sub-question. The scan then stops once row
                                // i+2 leaves row i's sub-section, and an index past the end is
                                // ignored.
                                for (int j = i; j < modelPreviewQnAList.size(); j++) {
                                    // Example: from row i, sub-section X with 2 marks, then an
                                    // added sub-question in Y with 1 mark, then X with 3 marks,
                                    // then Z with 4 marks that is not an added sub-question. This
                                    // gives 2, plus 1 (row i+2 is still X, so no break), plus 3,
                                    // then a break at Z, for a total of 6.
                                    String subSect = modelPreviewQnAList.get(j).getSubSection();
                                    if (subSect.equalsIgnoreCase(modelPreviewQnAList.get(i).getSubSection())) {
                                        subSecMarks = subSecMarks + modelPreviewQnAList.get(j).getMarks();
                                    } else {
                                        int nextques = j;
                                        if (modelPreviewQnAList.get(nextques).isIsaddedSubQue()) {
                                            subSecMarks = subSecMarks + modelPreviewQnAList.get(j).getMarks();
                                            try {
                                                if (!modelPreviewQnAList.get(i).getSubSection().equalsIgnoreCase(modelPreviewQnAList.get(i + 2).getSubSection())) {
                                                    break;
                                                }
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                String content = "";
                                if (subSecMarks == 1) {
                                    content = "Sub Section : " + modelPreviewQnAList.get(i).getSubSection() + " (" + subSecMarks + " mark" + ") " + "\n\n";
                                } else {
                                    content = "Sub Section : " + modelPreviewQnAList.get(i).getSubSection() + " (" + subSecMarks + " marks" + ") " + "\n\n";
                                }
                                // Rows whose sub-section is "N/A", in any case, get no sub-section
                                // header, although the total is still computed.
                                if (!modelPreviewQnAList.get(i).getSubSection().equalsIgnoreCase("N/A")) {
                                    doc.add(new Chunk(content, font15B));
                                }
                            }
                        } else {
                            // For the first row only the leading run of rows matching its
                            // sub-section is summed, and added sub-questions end the run. The rows
                            // in the example above would give X 2 marks here instead of 6.
                            int subSecMarks = 0;
                            for (int j = i; j < modelPreviewQnAList.size(); j++) {
                                if (modelPreviewQnAList.get(j).getSubSection().equalsIgnoreCase(modelPreviewQnAList.get(i).getSubSection())) {
                                    subSecMarks = subSecMarks + modelPreviewQnAList.get(j).getMarks();
                                } else {
                                    break;
                                }
                            }
                            String content = "";
                            if (subSecMarks == 1) {
                                content = "Sub Section : " + modelPreviewQnAList.get(i).getSubSection() + " (" + subSecMarks + " mark" + ") " + "\n\n";
                            } else {
                                content = "Sub Section : " + modelPreviewQnAList.get(i).getSubSection() + " (" + subSecMarks + " marks" + ") " + "\n\n";
                            }
                            if (!modelPreviewQnAList.get(i).getSubSection().equalsIgnoreCase("N/A")) {
                                doc.add(new Chunk(content, font15B));
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Subjective questions print their subjective answer and every other type
                    // prints the given answer; a null or empty value leaves the answer empty.
                    String ans = "";
                    if (modelPreviewQnAList.get(i).getQuestionType().equalsIgnoreCase("Subjective")) {
                        if (modelPreviewQnAList.get(i).getSubjectiveAnswer() != null) {
                            if (!modelPreviewQnAList.get(i).getSubjectiveAnswer().equalsIgnoreCase("") && !modelPreviewQnAList.get(i).getSubjectiveAnswer().isEmpty()) {
                                ans = modelPreviewQnAList.get(i).getSubjectiveAnswer();
                            }
                        }
                    } else {
                        if (modelPreviewQnAList.get(i).getGivenAnswer() != null) {
                            if (!modelPreviewQnAList.get(i).getGivenAnswer().equalsIgnoreCase("") && !modelPreviewQnAList.get(i).getGivenAnswer().isEmpty()) {
                                ans = modelPreviewQnAList.get(i).getGivenAnswer();
                            }
                        }
                    }
                    // The remark follows the same rule: null or empty prints as an empty remark.
                    String review = "";
                    if (modelPreviewQnAList.get(i).getAnswerReview() != null) {
                        if (!modelPreviewQnAList.get(i).getAnswerReview().equalsIgnoreCase("") && !modelPreviewQnAList.get(i).getAnswerReview().isEmpty()) {
                            review = modelPreviewQnAList.get(i).getAnswerReview();
                        }
                    }
                    // A score suffix is added only for non-zero marks, e.g. 3 gives " (Score: 3)";
                    // a mark of 1 produces the same form.
                    String rows = "";
                    if (!(String.valueOf(modelPreviewQnAList.get(i).getMarks()).isEmpty())) {
                        if (modelPreviewQnAList.get(i).getMarks() != 0) {
                            if (modelPreviewQnAList.get(i).getMarks() == 1) {
                                rows = " (Score: " + modelPreviewQnAList.get(i).getMarks() + ")" ;
                            } else {
                                rows = " (Score: " + modelPreviewQnAList.get(i).getMarks() + ")";
                            }
                        }
                    }
                    // An added sub-question is numbered with the previous row's mark index, so
                    // such a row is expected never to be first in the list.
                    if (modelPreviewQnAList.get(i).isIsaddedSubQue()) {
                        int parentQueNo = modelPreviewQnAList.get(i - 1).getMarkIndex();
                        // A "Remark:" line appears only when a comment is required and the answer
                        // is not "(Skipped)", compared ignoring case. A skipped answer is printed
                        // bare, with no "Answer:" label.
                        if (modelPreviewQnAList.get(i).isCommentRequired()) {
                            if (!ans.equalsIgnoreCase("(Skipped)")) {
                                rows = "SubQue: " + parentQueNo + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        "Answer: " + ans + "\n" + "Remark: " + review + "\n\n\n";
                            } else {
                                rows = "SubQue: " + parentQueNo + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        ans + "\n\n\n";
                            }
                        } else {
                            if (ans.equalsIgnoreCase("(Skipped)")) {
                                rows = "SubQue: " + parentQueNo + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        ans + "\n\n\n";
                            } else {
                                rows = "SubQue: " + parentQueNo + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        "Answer: " + ans + "\n\n\n";
                            }
                        }
                    } else {
                        if (modelPreviewQnAList.get(i).isCommentRequired()) {
                            if (ans.equalsIgnoreCase("(Skipped)")) {
                                rows = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        ans + "\n\n\n";
                            } else {
                                rows = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        "Answer: " + ans + "\n" + "Remark: " + review + "\n\n\n";
                            }
                        } else {
                            if (ans.equalsIgnoreCase("(Skipped)")) {
                                rows = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        ans + "\n\n\n";
                            } else {
                                rows = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + rows + "\n" +
                                        "Answer: " + ans + "\n\n\n";
                            }
                        }
                    }
                    // rows now holds the whole question entry, with its score suffix folded into
                    // the question line.
                    doc.add(new Chunk(rows, font12B));
                }
                // Formatted with two decimals in the default locale, so some locales print a
                // comma, e.g. 45.678 as "45,68". A NaN value, such as from dividing zero by zero,
                // formats as "NaN" and is replaced by "0.00 ".
                String percentage = String.format("%.2f", ActivityStarEvalQuestions.percentage);
                if (percentage.equalsIgnoreCase("NaN")) {
                    percentage = "0.00 ";
                }
                // The totals, obtained marks and star rating come from the preview, while the
                // percentage and pin name come from static fields on ActivityStarEvalQuestions.
                doc.add(new Chunk(getResources().getString(R.string.title_eval_result) + "\n" +
                        getResources().getString(R.string.title_total_marks) + " " + evaluationPreview.getTotalMarks() + "\n" +
                        getResources().getString(R.string.title_obtained_marks) + " " + evaluationPreview.getMarksObtained() + "\n" +
                        getResources().getString(R.string.title_percentage) + " " + percentage + " % \n" +
                        getResources().getString(R.string.title_star_rating) + " " + evaluationPreview.getStarRating() + " Star\n" +
                        getResources().getString(R.string.title_star_pin) + " " + ActivityStarEvalQuestions.pinName + "", font15B));
            }
            // Closing the document finishes writing the PDF to the file, which must be complete
            // before a viewer reads it.
            doc.close();
            openPDFFile(String.valueOf(file));
        } catch (Exception e) {
            // A failure after the stream was opened closes it and deletes the partly written file;
            // if opening the stream itself failed, nothing is deleted.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
                file.delete();
            }
            Toast.makeText(ActivityStarPostEvalSubmit.this, "This is Error msg : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
