/*
 * Shows a read-only summary of a finished evaluation and can export it as a PDF. onCreate reads a
 * ModelEvaluationPreview and an optional presence string from the launching intent, fills the
 * header text views, and hands the question list to the RecyclerView adapter. The export button
 * checks the storage permission for the running API level. It either requests that permission,
 * with onRequestPermissionsResult resuming the export once it is granted, or calls savepdf
 * directly. savepdf writes a header, one paragraph per question and a result block into a
 * timestamped file in the public Documents folder, then openPDFFile launches a viewer for it.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterPreviewEvaluation;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.StaticValues;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.itextpdf.text.pdf.PdfWriter;

import com.google.gson.GsonBuilder;

public class ActivityEvaluationPreview extends ActivityBase {

    private static final String TAG = "ActivityEvaluationPreview";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerPreviewEval)
    RecyclerView recyclerView;
    @BindView(R.id.btnExportToPdf)
    AppCompatButton buttonExportToPDF;
    @BindView(R.id.btnCancelPreview)
    AppCompatButton buttonCancelPreview;
    @BindView(R.id.autherName)
    AppCompatTextView textAuthName;
    @BindView(R.id.storeName)
    AppCompatTextView textStoreName;
    @BindView(R.id.evalDate)
    AppCompatTextView textEvalDate;
    @BindView(R.id.totalScore)
    AppCompatTextView textTotalScore;
    @BindView(R.id.obtainedMarks)
    AppCompatTextView textObtainedMarks;
    @BindView(R.id.extremeViolationCount)
    AppCompatTextView extremeViolationCount;
    @BindView(R.id.starRating)
    AppCompatTextView starRating;
    @BindView(R.id.auditInPresenseOf)
    AppCompatTextView auditInPresenseOf;
    @BindView(R.id.auditType)
    AppCompatTextView auditType;

    private AdapterPreviewEvaluation adapterPreviewEvaluation;
    /**
     * Taken from evaluationPreview in setAdapter; savepdf iterates this same list, so the PDF
     * shows exactly the rows the screen lists.
     */
    private List<ModelPreviewQnA> modelPreviewQnAList;
    /**
     * Deserialized from the "previewData" extra; onCreate, setAdapter and savepdf all read it.
     */
    private ModelEvaluationPreview evaluationPreview;
    private DividerItemDecoration itemDecorator;
    /**
     * Stays empty unless the intent carries "auditDoneInPresence"; shown on screen and repeated in
     * the PDF header.
     */
    private String textDoneInPresence = "";
    /**
     * Evaluation date in day/month-abbreviation/year form, or empty when the stored date cannot be
     * parsed; both screen and PDF turn its slashes into spaces.
     */
    String formatedDate="";
    /**
     * Chosen at click time and kept so the permission request uses the same value that was
     * checked.
     */
    String permission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_preview);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots of this window while the static switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null; the catch keeps that from stopping onCreate.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {

        }

        // Any failure while reading extras or filling the header is swallowed, leaving the views
        // not yet set at their layout defaults.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                evaluationPreview = (ModelEvaluationPreview) intent.getSerializableExtra("previewData");
                if (intent.getStringExtra("auditDoneInPresence") != null) {
                    textDoneInPresence = intent.getStringExtra("auditDoneInPresence");
                }
            }
            textAuthName.setText(evaluationPreview.getAuthName());
            textStoreName.setText(evaluationPreview.getStoreName());
            // Despite the names, outputFormat parses the stored yyyy-MM-dd'T'HH:mm:ss value and
            // inputFormat renders it as dd/MMM/yyyy; month abbreviations follow the device locale.
            SimpleDateFormat outputFormat  = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());
            try {
                Date date = outputFormat.parse(evaluationPreview.getEvalDate());
                if (date!=null){
                formatedDate=inputFormat.format(date);
                }
            } catch (ParseException e) {
                @SuppressWarnings("unused")
                String msg = e.getMessage();
            }
            textEvalDate.setText(formatedDate.replaceAll("/", " "));
            auditInPresenseOf.setText(textDoneInPresence);
            auditType.setText(evaluationPreview.getAuditType());
            textObtainedMarks.setText(evaluationPreview.getMarksObtained());
            textTotalScore.setText(evaluationPreview.getTotalMarks());
            starRating.setText(evaluationPreview.getStarRating() + " Star");
            // The empty-string concatenation makes the count a String, so setText receives text
            // whatever type the getter returns.
            extremeViolationCount.setText("" + evaluationPreview.getCountOfExtremeViolation());
        } catch (Exception ignored) {

        }
        // Logs the whole preview as JSON; Gson writes "null" when no preview was passed.
        LogPrint.i(TAG, "PreviewData--> " + new GsonBuilder().create().toJson(evaluationPreview));

        setAdapter();
        setOnClickListeners();

    }

    /**
     * Starts the dashboard and finishes this activity, so the preview is not left on the back
     * stack.
     */
    private void navigateToHome() {
        Intent intent = new Intent(ActivityEvaluationPreview.this, UjjivanDashboardActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigateToHome();
    }

    private void setOnClickListeners() {

        // Cancel leaves the preview the same way as back does.
        buttonCancelPreview.setOnClickListener(view -> navigateToHome());

        buttonExportToPDF.setOnClickListener(view -> {

            // From API 33 (TIRAMISU) no permission is needed to export; below that the check uses
            // WRITE_EXTERNAL_STORAGE.
            permission = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;

            // Short-circuits on API 33 and above, so checkSelfPermission only runs on older
            // versions.
            boolean granted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;

            if (!granted) {
                // Request code 1000 must match the case in onRequestPermissionsResult, which
                // resumes the export after a grant.
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1000);
            } else {
                savepdf();
            }

        });
    }

    /**
     * Shows the question list in a vertical RecyclerView with a drawable divider between rows.
     */
    private void setAdapter() {
        modelPreviewQnAList = evaluationPreview.getPreviewQnAList();
        itemDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapterPreviewEvaluation = new AdapterPreviewEvaluation(modelPreviewQnAList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterPreviewEvaluation);
        recyclerView.addItemDecoration(itemDecorator);
    }


    /**
     * Builds the PDF with iText in a fixed order: header, then questions, then results. The
     * Document must be attached to a PdfWriter and opened before any add call.
     */
    private void savepdf() {

        Document doc = new Document();

        // A per-second timestamp gives each export its own file name, such as
        // <stamp>_Evaluation.pdf, so earlier exports are kept.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());
        String mPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + timeStamp + "_" + "Evaluation.pdf";

        // 12 pt bold is for question blocks; 15 pt bold is for the header and the result block.
        Font paraFont = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD);
        Font paraFont2 = new Font(Font.FontFamily.TIMES_ROMAN, 15, Font.BOLD);

        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(mPath);
            // Attaching the writer before open routes everything added to doc into outputStream.
            PdfWriter.getInstance(doc, outputStream);
            doc.open();

            // The three trailing newlines separate the header from the first question.
            String values = "Author's Name: " + evaluationPreview.getAuthName() + "\n" +
                    getResources().getString(R.string.title_audit_in_presence_of) + " " + textDoneInPresence +
                    "\nStore Name: " + evaluationPreview.getStoreName() + "\nAudit Type: " + evaluationPreview.getAuditType() +
                    "\nStart Date: " + formatedDate.replaceAll("/", " ") +
                    "\n\n\n";
            Paragraph headerParagraph = new Paragraph(values, paraFont2);
            doc.add(headerParagraph);

            for (int i = 0; i < modelPreviewQnAList.size(); i++) {
                // Questions whose type matches "Subjective" (case-insensitively) print the
                // free-text answer; all others print the given answer.
                String answer = modelPreviewQnAList.get(i).getQuestionType().equalsIgnoreCase("Subjective") ? modelPreviewQnAList.get(i).getSubjectiveAnswer() : modelPreviewQnAList.get(i).getGivenAnswer();
                String review = modelPreviewQnAList.get(i).getAnswerReview();
                // A null review, an empty one, or the literal text "null" all print as an empty
                // Review line.
                if (review == null || review.equalsIgnoreCase("null") || review.equals("")) {
                    review = "";
                }
                // Numbering is 1-based: index 0 prints as "Que: 1.".
                String finalValue = "Que: " + (i + 1) + ". " + modelPreviewQnAList.get(i).getQuestionText() + "\n" +
                        "Answer: " + answer + "\n" +
                        "Review: " + review + "\n" +
                        "\n\n";
                Paragraph paragraph = new Paragraph(finalValue, paraFont);
                doc.add(paragraph);
            }

            String finalValue = getResources().getString(R.string.title_eval_result) + "\n"
                    + getResources().getString(R.string.title_obtained) + " " + evaluationPreview.getMarksObtained() + "\n" +
                    getResources().getString(R.string.title_total_score) + " " + evaluationPreview.getTotalMarks() + " \n" +
                    getResources().getString(R.string.title_star_rating) + " " + evaluationPreview.getStarRating() + " Star\n"
                    + getResources().getString(R.string.title_extreme_violation_count) + " " + evaluationPreview.getCountOfExtremeViolation();

            Paragraph paragraph = new Paragraph(finalValue, paraFont2);
            doc.add(paragraph);

            // Closing the document completes the file before the viewer is asked to open it.
            doc.close();
            openPDFFile(mPath);
        } catch (Exception e) {
            Toast.makeText(this, "This is Error msg : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            // Closes the stream on every path, including when an exception skipped doc.close; a
            // close error is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1000 is handled. A denial, or an empty result from a cancelled dialog,
        // does nothing and leaves the user on the preview.
        switch (requestCode) {
            case 1000:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savepdf();
                }
        }
    }

    public void openPDFFile(String path) {
        // Failures show a toast, for example when no app can view PDFs.
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws unless this authority and the file's folder are configured
                // for the FileProvider; the catch then shows the toast.
                Uri pdfPath = FileProvider.getUriForFile(this, "com.zennenor.enthrallempowered.fileprovider", new File(path));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(pdfPath);
                // The read grant lets the receiving app open the content URI without any storage
                // permission of its own.
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(i);
            } else {
                // Below API 24 a file URI for the path is used and a chooser is shown.
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Here the MIME type is set explicitly, so the chooser only offers apps that
                // handle PDFs.
                i.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
                Intent intent = Intent.createChooser(i, "Open File");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open the PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
