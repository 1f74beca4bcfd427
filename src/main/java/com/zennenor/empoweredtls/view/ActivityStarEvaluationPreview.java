/*
 * Shows a read-only summary of a finished star evaluation and can write the same content to a PDF
 * in the shared Documents folder, then open it in a PDF viewer. onCreate reads the
 * ModelEvaluationPreview from the "previewData" extra and fills the header views. For a present
 * employee it also shows marks, percentage, star rating and pin; for an absent one it hides the
 * question list and the result card. Attendance, store name, percentage and pin are static fields
 * of ActivityStarEval and ActivityStarEvalQuestions, so they must be set before this screen opens.
 * savepdf runs directly, or after a storage permission grant through onRequestPermissionsResult
 * with request code 1000.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterStarPreviewEvaluation;
import com.zennenor.empoweredtls.model.ModelEvaluationPreview;
import com.zennenor.empoweredtls.model.ModelPreviewQnA;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import com.google.gson.GsonBuilder;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ActivityStarEvaluationPreview extends ActivityBase {
    @BindView(R.id.auditors_name)
    AppCompatTextView auditors_name;
    @BindView(R.id.attendance)
    AppCompatTextView attendance;
    @BindView(R.id.autherName)
    AppCompatTextView textAuthName;
    @BindView(R.id.storeName)
    AppCompatTextView textStoreName;
    @BindView(R.id.evalDate)
    AppCompatTextView textEvalDate;
    @BindView(R.id.extremeViolationCount)
    AppCompatTextView extremeViolationCount;
    @BindView(R.id.starRating)
    AppCompatTextView starRating;
    @BindView(R.id.percentage)
    AppCompatTextView percentage;
    @BindView(R.id.starPin)
    AppCompatTextView starPin;
    @BindView(R.id.totalScore)
    AppCompatTextView textTotalScore;
    @BindView(R.id.obtainedMarks)
    AppCompatTextView textObtainedMarks;
    @BindView(R.id.btnExportToPdf)
    AppCompatButton buttonExportToPDF;
    @BindView(R.id.btnCancelPreview)
    AppCompatButton buttonCancelPreview;
    @BindView(R.id.recyclerPreviewEval)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.preview_layout)
    LinearLayout preview_layout;
    /**
     * Chosen per API level just before each check: READ_MEDIA_IMAGES on TIRAMISU and above,
     * WRITE_EXTERNAL_STORAGE below.
     */
    String permission;

    @BindView(R.id.eval_result)
    CardView eval_result;
    private static final String TAG = "ActivityEvaluationPreview";

    private String textDoneInPresence = "";

    /**
     * Read from the "previewData" extra; it supplies the names, date, marks and question rows for
     * both the screen and the PDF.
     */
    private ModelEvaluationPreview evaluationPreview;
    private AdapterStarPreviewEvaluation adapterPreviewEvaluation;
    private DividerItemDecoration itemDecorator;
    /**
     * The same list instance is handed to the adapter and iterated by savepdf, so the PDF follows
     * the on-screen row order. It is assigned in setAdapter, which runs at the end of onCreate.
     */
    private List<ModelPreviewQnA> modelPreviewQnAList;
    boolean isGeneratePDF;

    /**
     * Stays empty when the date cannot be parsed, which makes the date view fall back to the raw
     * string.
     */
    String formatedDate="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_evaluation_preview);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and screen recording of this window while the static
        // switch is on.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null; the catch lets toolbar setup finish in that case.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignore) {
        }
        // A tap anywhere on the toolbar, not only on the navigation icon, closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Any exception in this block is swallowed, so a failure partway through leaves the
        // remaining views unfilled and skips the PDF step.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                evaluationPreview = (ModelEvaluationPreview) intent.getSerializableExtra("previewData");
                textDoneInPresence = intent.getStringExtra("auditDoneInPresence");
                // Hides the export button whenever an intent is present; the listener attached in
                // setOnClickListeners stays registered.
                buttonExportToPDF.setVisibility(View.GONE);
            }
            textAuthName.setText(evaluationPreview.getAuthName());
            // The store name comes from static state in ActivityStarEval, not from the preview
            // model.
            textStoreName.setText(ActivityStarEval.store_name);

            String originalDateString = evaluationPreview.getEvalDate();

            // Define the input and output date formats
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            // The month is printed as the locale's short month name, so the shown date depends on
            // the device locale.
            DateFormat outputFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.getDefault());


            // Parse the original date string and format it to the desired output format
            try {
                // DateFormat.parse reads from the start of the string and ignores anything after
                // the seconds field, so trailing text such as fractional seconds still parses.
                Date date = inputFormat.parse(originalDateString);

                if (date != null) {
                    formatedDate = outputFormat.format(date);
                }
            } catch (ParseException e) {
                // On a parse failure formatedDate keeps its empty value, and the raw date is shown
                // below.
                e.getMessage();
            }


            textEvalDate.setText(formatedDate.isEmpty() ? evaluationPreview.getEvalDate() : formatedDate);
            // The auditor is the logged-in user from SessionStore, not a value from the preview
            // model.
            auditors_name.setText(SessionStore.modelUserDetails.getUserName());

            if (ActivityStarEval.isPresent) {
                attendance.setText("Present");
                textObtainedMarks.setText(evaluationPreview.getMarksObtained());
                textTotalScore.setText(evaluationPreview.getTotalMarks());
                starRating.setText(evaluationPreview.getStarRating() + " Star");
                // Formats to two decimals in the default locale, so 87.456 becomes "87.46",
                // possibly with a comma separator. Java prints a NaN double as "NaN", which the
                // check below replaces with 0.00.
                String percentageValue = String.format("%.2f", ActivityStarEvalQuestions.percentage);
                if (percentageValue.equalsIgnoreCase("NaN")) {
                    percentage.setText("0.00 %");
                } else {
                    percentage.setText(percentageValue + " %");
                }
                starPin.setText(ActivityStarEvalQuestions.pinName);
            } else {
                attendance.setText("Absent");
                // For an absent employee the question list and the result card are hidden; savepdf
                // likewise writes only the header for that case.
                recyclerView.setVisibility(View.GONE);
                eval_result.setVisibility(View.GONE);
            }
            if (isGeneratePDF) {
                // Uses the same permission choice as the export button. A request delivers its
                // answer to onRequestPermissionsResult under code 1000.
                permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{permission}, 1000);
                } else {
                    savepdf();
                }
            }
        } catch (Exception ignore) {
        }
        // Logs the whole preview model as JSON. This line and the setup calls below run even when
        // the try block above threw.
        LogPrint.i(TAG, "PreviewData--> " + new GsonBuilder().create().toJson(evaluationPreview));
        setAdapter();
        setOnClickListeners();
    }

    private void navigateToHome() {
        Intent intent = new Intent(this, ActivityStarEval.class);
        intent.putExtra("fromResult", true);
        startActivity(intent);
        finish();
    }

    /**
     * Binds the preview rows to a vertical, non-reversed RecyclerView in list order.
     */
    private void setAdapter() {
        modelPreviewQnAList = evaluationPreview.getPreviewQnAList();
        itemDecorator = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapterPreviewEvaluation = new AdapterStarPreviewEvaluation(modelPreviewQnAList);
        recyclerView.setLayoutManager(verticalLayoutManager);
        recyclerView.setAdapter(adapterPreviewEvaluation);
    }

    private void setOnClickListeners() {
        buttonCancelPreview.setOnClickListener(v -> finish());
        // Below TIRAMISU, a missing storage permission triggers a request and savepdf runs later
        // from onRequestPermissionsResult. On TIRAMISU and above savepdf runs without any
        // permission check.
        buttonExportToPDF.setOnClickListener(view -> {
            permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1000);
            } else {
                savepdf();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Writes a header paragraph, then for a present employee each question grouped by section and
     * a result summary, then closes the document and opens it. It reads the same static
     * attendance, percentage and pin values as onCreate, so the file matches the screen.
     */
    private void savepdf() {

        String attendanceStatus;
        if (ActivityStarEval.isPresent) {
            attendanceStatus = "Present";
        } else {
            attendanceStatus = "Absent";
        }


        Document doc = new Document();

        // Get current date as string
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(System.currentTimeMillis());

        // Set the path for the PDF file
        String path_evaluation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + date + "_Evaluation.pdf";
        BaseFont bf = null;
        try {
            // Identity-H encoding lets the font map Unicode text, and the true flag embeds it in
            // the file. Font errors are rethrown unchecked from outside the try below, so they
            // escape savepdf without a toast or cleanup.
            bf = BaseFont.createFont("assets/notourdu.ttf", BaseFont.IDENTITY_H, true);
        } catch (DocumentException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }


        // The embedded font is used for question and answer paragraphs; margindFont is used for
        // the header, section headers and result summary.
        Font answers = new Font(bf, 12.0f, Font.BOLD);
        Font bold = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD);
        Font margindFont = new Font(Font.FontFamily.TIMES_ROMAN, 15.0f, Font.BOLD);

        // Create PDF file and set its properties

        FileOutputStream out = null;
        try {

            // Opening the stream creates or truncates the file; if anything below throws, the
            // catch deletes it again.
            out = new FileOutputStream(path_evaluation);
            // iText needs the writer attached before doc.open, or the document has no output to
            // write to.
            PdfWriter.getInstance(doc, out);
            doc.open();

            // Add the evaluation details to the document

            String margindtext = getResources().getString(R.string.title_eval_details) + "\nEmployee Name: " + evaluationPreview.getAuthName() +
                    "\n" + getResources().getString(R.string.attendance) + ": " + attendanceStatus +
                    "\nAuditor's Name: " + SessionStore.modelUserDetails.getUserName() + "\nStore: " + ActivityStarEval.store_name + "\nDate: " + evaluationPreview.getEvalDate() + "\n\n\n";
            // The header lists employee, attendance, auditor, store and the raw evaluation date,
            // not the reformatted one shown on screen.
            doc.add(new Paragraph(margindtext, margindFont));
            // Questions and results are only added when attendance is marked as present
            if (ActivityStarEval.isPresent) {
                // Add questions and answers to the PDF

                for (int i = 0; i < modelPreviewQnAList.size(); i++) {
                    // A section header is written before row 0 and whenever a row's section
                    // differs from the previous row's (case-sensitive equals). Its total adds
                    // getMarks of every row in the whole list whose section matches, ignoring
                    // case. Example: rows A(2), B(5), A(3) give headers "A (5 marks)", "B (5
                    // marks)", then "A (5 marks)" again.
                    if (i != 0) {
                        // Check if the current question and the previous question have different sections
                        if (!modelPreviewQnAList.get(i).getSection().equals(modelPreviewQnAList.get(i - 1).getSection())) {
                            // Calculate the total marks of the current question's section
                            int section_marks = 0;
                            for (int j = 0; j < modelPreviewQnAList.size(); j++) {
                                if (modelPreviewQnAList.get(j).getSection().equalsIgnoreCase(modelPreviewQnAList.get(i).getSection())) {
                                    section_marks = section_marks + modelPreviewQnAList.get(j).getMarks();
                                }
                            }

                            // Append section name and total marks to the PDF file

                            String sectionMarks = "Section : " + modelPreviewQnAList.get(i).getSection() + " (" + section_marks + " marks) \n\n";
                            Paragraph sectionMark = new Paragraph(sectionMarks, margindFont);
                            doc.add(sectionMark);
                        }
                    } else {

                        // Calculate the total marks of the current question's section
                        int section_marks = 0;
                        // Same summation for the first row, which has no previous row to compare
                        // against.
                        for (int j = 0; j < modelPreviewQnAList.size(); j++) {
                            if (modelPreviewQnAList.get(j).getSection().equalsIgnoreCase(modelPreviewQnAList.get(i).getSection())) {
                                section_marks = section_marks + modelPreviewQnAList.get(j).getMarks();
                            }
                        }

                        // Append section name and total marks to the PDF file

                        String sectionMarks = "Section : " + modelPreviewQnAList.get(i).getSection() + " (" + section_marks + " marks) \n\n";
                        Paragraph sectionMark = new Paragraph(sectionMarks, margindFont);
                        doc.add(sectionMark);
                    }
                    String subjectiveAnswer;
                    // Get the subjective answer
                    if (modelPreviewQnAList.get(i).getQuestionType().equalsIgnoreCase("Subjective")) {
                        subjectiveAnswer = modelPreviewQnAList.get(i).getSubjectiveAnswer();
                    } else {
                        subjectiveAnswer = modelPreviewQnAList.get(i).getGivenAnswer();
                    }

                    String reviewComment = modelPreviewQnAList.get(i).getAnswerReview();

                    // Set comment as blank if it's null or "null"
                    if (reviewComment == null || reviewComment.equalsIgnoreCase("null") || reviewComment.equals("")) {
                        reviewComment = "";
                    }

                    String marks = "";

                    // Only a nonzero mark adds the suffix: 4 gives " (4 marks) ", and 0 gives
                    // nothing.
                    if (!String.valueOf(modelPreviewQnAList.get(i).getMarks()).isEmpty() && modelPreviewQnAList.get(i).getMarks() != 0) {
                        marks = " (" + modelPreviewQnAList.get(i).getMarks() + " marks) ";
                    }

                    // allData comes from one of eight branches. The prefix is "Que" or "SubQue", a
                    // Remark line appears only for comment-required rows, and "Answer: " is
                    // printed unless the answer equals "(Skipped)" ignoring case, which is printed
                    // bare.
                    String allData;

                    // If it's not a sub-question
                    if (!modelPreviewQnAList.get(i).isIsaddedSubQue()) {
                        // If it's a comment required question
                        if (modelPreviewQnAList.get(i).isCommentRequired()) {
                            if (subjectiveAnswer.equalsIgnoreCase("(Skipped)")) {
                                allData = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\n" + subjectiveAnswer + "\nRemark: " + reviewComment + "\n\n\n";
                            } else {
                                allData = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\nAnswer: " + subjectiveAnswer + "\nRemark: " + reviewComment + "\n\n\n";
                            }
                        }
                        // If it's not a comment required question
                        else {
                            if (subjectiveAnswer.equalsIgnoreCase("(Skipped)")) {
                                allData = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\n" + subjectiveAnswer + "\n\n\n";
                            } else {
                                allData = "Que: " + modelPreviewQnAList.get(i).getMarkIndex() + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\nAnswer: " + subjectiveAnswer + "\n\n\n";
                            }
                        }
                    }
                    // If it's a sub-question
                    else {
                        // A sub-question prints the markIndex of the row just before it instead of
                        // its own. If a sub-question is at index 0, get(-1) throws and the catch
                        // below deletes the file.
                        int markIndex = modelPreviewQnAList.get(i - 1).getMarkIndex();

                        // If it's a comment required sub-question
                        if (modelPreviewQnAList.get(i).isCommentRequired()) {
                            if (subjectiveAnswer.equalsIgnoreCase("(Skipped)")) {
                                allData = "SubQue: " + markIndex + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\n" + subjectiveAnswer + "\nRemark: " + reviewComment + "\n\n\n";
                            } else {
                                allData = "SubQue: " + markIndex + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\nAnswer: " + subjectiveAnswer + "\nRemark: " + reviewComment + "\n\n\n";
                            }
                        }
                        // If it's not a comment required sub-question
                        else {
                            if (subjectiveAnswer.equalsIgnoreCase("(Skipped)")) {
                                allData = "SubQue: " + markIndex + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\n" + subjectiveAnswer + "\n\n\n";
                            } else {
                                allData = "SubQue: " + markIndex + ". " + modelPreviewQnAList.get(i).getQuestionText() + marks + "\nAnswer: " + subjectiveAnswer + "\n\n\n";
                            }
                        }
                    }

                    // Uses the embedded font so the Unicode question and answer text is drawn with
                    // its glyphs.
                    Paragraph paragraph = new Paragraph(allData, answers);
                    doc.add(paragraph);
                }


                // Add the evaluation result summary: marks, percentage, star rating and pin


                String percentage12 = String.format("%.2f", ActivityStarEvalQuestions.percentage);

                // Applies the same NaN replacement as onCreate, so the PDF percentage matches the
                // screen.
                if ((percentage12).equalsIgnoreCase("NaN")) {
                    percentage12 = "0.00";
                }

                // The labels come from string resources, while the values come from the preview
                // model and ActivityStarEvalQuestions statics.
                String resultData = getResources().getString(R.string.title_eval_result) + "\n" +
                        getResources().getString(R.string.title_total_marks) + " " + evaluationPreview.getTotalMarks() + "\n" +
                        getResources().getString(R.string.title_obtained_marks) + " " + evaluationPreview.getMarksObtained() + "\n" +
                        getResources().getString(R.string.title_percentage) + " " + percentage12 + " % " + "\n" +
                        getResources().getString(R.string.title_star_rating) + " " + evaluationPreview.getStarRating() + " Star" + "\n" +
                        getResources().getString(R.string.title_star_pin) + " " + ActivityStarEvalQuestions.pinName;

                Paragraph another = new Paragraph(resultData, margindFont);
                doc.add(another);

            }

            // Closing finishes the PDF before it is handed to a viewer, and the viewer is launched
            // only when every step above succeeded.
            doc.close();

            openPDFFile(path_evaluation);


        } catch (Exception e) {
            // Closes the document if it was opened and closes the stream, ignoring errors from
            // either, then deletes the partial file so no broken PDF is left in Documents.
            // openPDFFile catches its own exceptions, so they never reach this block.
            if (doc.isOpen()) {
                try {
                    doc.close();
                } catch (Exception ignore) {
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignore) {
                }
            }
            new File(path_evaluation).delete();
            Toast.makeText(this, "This is Error msg : " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1000 is handled, and only a grant in the first result triggers
        // savepdf; a denial does nothing visible.
        switch (requestCode) {
            case 1000: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    savepdf();
                }
            }
            break;
        }
    }

    /**
     * Opens the PDF in an external viewer. Any failure, including a missing viewer, shows a toast.
     */
    public void openPDFFile(String filePath) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Android Nougat and above

                Uri fileUri = FileProvider.getUriForFile(
                        this,
                        "com.zennenor.enthrallempowered.fileprovider",
                        new File(filePath)
                );

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(fileUri);
                // Gives the receiving viewer temporary read access to the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(intent);

            } else {
                // Android versions below Nougat

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // This is a file URI. Only this branch sets the PDF MIME type and
                // uses a chooser.
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/pdf");

                Intent chooser = Intent.createChooser(intent, "Open File");
                // FLAG_ACTIVITY_NEW_TASK makes the chooser start in a new task.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(chooser);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Unable to open the PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


}
