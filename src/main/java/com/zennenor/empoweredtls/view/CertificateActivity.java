/*
 * Displays a course-completion certificate in a WebView and can save it as a one-page PDF.
 * onCreate reads a course id and a development-plan flag from the intent, then fetches the
 * certificate record from one of two endpoints. The response becomes the userObject JSON. The
 * session's organisation name plus the record's image name choose a background image and an HTML
 * template, which are copied from raw resources into a private certificate directory before the
 * WebView loads that page, and userObject reaches the page's scripts through the DataInterface
 * bridge. The save button checks a storage or media permission, then createPdf snapshots the
 * WebView into the public Documents folder and offers to open the file. certificateResponseModel
 * and userObject are filled only by a successful response, and the PDF step and the bridge read
 * them afterwards.
 */
package com.zennenor.empoweredtls.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.CertificateResponseModel;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentCourseDetails;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertificateActivity extends ActivityBase {
    /**
     * ButterKnife fills these four view fields from the layout on bind(this) in onCreate; they
     * stay null until then, so no code may touch them earlier.
     */
    @BindView(R.id.certificateLayout)
    RelativeLayout mCertificateLayout;
    @BindView(R.id.certificateWebView)
    WebView mCertificateWebView;
    @BindView(R.id.save)
    FloatingActionButton mSaveButton;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    /**
     * Retrofit service built in onCreate from the course base-URL client; both fetch methods send
     * their calls through it.
     */
    APIInterface courseBaseAPIService;
    /**
     * Authorization value in the form "<token type> <access token>", e.g. "Bearer abc123"; it
     * stays null when the session has no login response, and the fetch methods pass it on
     * unchanged.
     */
    String access_token;
    /**
     * Course whose certificate is requested; 0 when the intent carries no course-id extra.
     */
    private int courseID;
    /**
     * Permission chosen by the save button on each tap, depending on the SDK level.
     */
    String permission;
    /**
     * The bundle onCreate received, kept so onRestart can hand it to the WebView; null on a first
     * launch.
     */
    private Bundle savedinst;
    /**
     * Record from the last successful response. createPdf reads the user name and course title
     * from it for the file name and returns early while it is still null. The development-plan
     * path overwrites its course title before any PDF is made.
     */
    CertificateResponseModel certificateResponseModel;
    /**
     * Data handed to the page by MyJavaScriptInterface.getUserData; each successful response
     * replaces it with a new object, so no keys carry over from an earlier response.
     */
    private JSONObject userObject;
    /**
     * When true, onCreate calls the development-plan endpoint and renders through setCertificate;
     * otherwise the regular endpoint renders inline in its callback.
     */
    boolean dev_plan = false;

    /**
     * Captures the rendered certificate as a screen-sized bitmap and writes it as a single PDF
     * page to Documents/Certificates. It then shows a non-cancelable dialog that either leaves the
     * screen or opens the file. Reached only through the save button once the permission is
     * granted.
     */
    private void createPdf() {
        if (certificateResponseModel == null)
            return;

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // The page size comes from the default display's pixel metrics, not from the WebView's own
        // size, so the view snapshot is later scaled to fit it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float hight;
        // For one organisation name the page is 100 pixels shorter than the display: a
        // 2400-pixel-tall display yields a page height of 2300, and every other organisation keeps
        // the full 2400.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar"))
            hight = displayMetrics.heightPixels - 100;
        else
            hight = displayMetrics.heightPixels;
        float width = displayMetrics.widthPixels;

        // The casts are exact because both floats came from whole pixel counts.
        int convertHighet = (int) hight, convertWidth = (int) width;

        PdfDocument document = new PdfDocument();
        // PdfDocument measures pages in PostScript points (1/72 inch), so each display pixel
        // becomes one point: a 1080 by 2400 display gives a page of 15 by about 33.3 inches. The
        // third argument is the page number, 1 for the only page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();
        // startPage opens the single page; it must be closed with finishPage before writeTo can
        // run.
        PdfDocument.Page page = document.startPage(pageInfo);

        // The canvas is sized to the page, so drawing at (0, 0) with a page-sized bitmap fills it
        // exactly.
        Canvas canvas = page.getCanvas();

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawPaint(paint);


        // loadBitmapFromView draws the WebView at its current width and measured height, and
        // createScaledBitmap stretches that to the page size with filtering on. A 1080 by 2000
        // view placed on a 1080 by 2300 page is stretched 1.15 times vertically. A view that has
        // not been laid out has zero width, and Bitmap.createBitmap throws for zero sizes.
        Bitmap bitmap = Bitmap.createScaledBitmap(loadBitmapFromView(mCertificateWebView, convertWidth, convertHighet), convertWidth, convertHighet, true);
        paint.setColor(Color.WHITE);
        // Drawn at the top-left corner with no Paint, the scaled bitmap covers the whole page.
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page has to be finished here before the document can be written out.
        document.finishPage(page);

        // write the document content
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Certificates");

        // The mkdirs result is not checked; if the folder cannot be created, opening the output
        // stream below throws FileNotFoundException, an IOException, and the error toast path
        // runs.
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        // Whitespace and path separators are removed from both parts, e.g. "A B" and "Course One" give
        // "AB_CourseOne.pdf".
        String outFileName = certificateResponseModel.getUserName().replaceAll("[\\s/\\\\]", "") + "_" + certificateResponseModel.getCourseTitle().replaceAll("[\\s/\\\\]", "") + ".pdf";

        // The same user and course always produce the same name, so saving again replaces the
        // earlier PDF in that folder.
        File myCertificate = new File(myDir, outFileName);
        // try-with-resources closes the stream whether writeTo succeeds or throws.
        try (FileOutputStream outputStream = new FileOutputStream(myCertificate)) {
            // On IOException only a toast is shown and the location dialog is skipped.
            document.writeTo(outputStream);
        } catch (IOException e) {
            Toast.makeText(CertificateActivity.this, R.string.certificate_download_error, Toast.LENGTH_LONG).show();
            // The document is closed on the failure path as well, before returning, so its
            // resources are released either way.
            document.close();
            return;
        }

        // close the document
        document.close();

        // Reached only after a successful write and close.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The message is the location string resource followed by the bare file name, not the full
        // path.
        builder.setMessage(getString(R.string.certificate_download_location)+outFileName);
        // Back cannot dismiss this dialog, so the user must pick one of its two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton((getResources().getString(R.string.dismiss)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissing also leaves the certificate screen through the normal back handling.
                onBackPressed();
            }
        });
        builder.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The positive button passes the file just written to OpenResourse, which hands it
                // to a PDF viewer.
                OpenResourse(myCertificate);
            }
        });

        builder.show();
    }

    /**
     * Reference id for the CSL certificate: CRC32 of the employee code,
     * the course code and a fixed suffix, as upper-case hex.
     */
    private String generateCRC32(CertificateResponseModel certificateResponseModel) {
        String crc32 = "";
        // Null codes are concatenated as the text "null". Employee code "E7" and course code "C3"
        // give "E7C3" followed by the suffix, so any change to either code changes the checksum
        // input.
        String timestamp = certificateResponseModel.getEmployeeCode() + certificateResponseModel.getCourseCode() + "4F9387EC023B16185F040C53A5E4F0513F0556BDD9982216AA4BD7C6680E5F34";

        CRC32 crc32gen = new CRC32();
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so non-ASCII
        // codes are hashed by their UTF-8 bytes.
        crc32gen.update(timestamp.getBytes());

        // getValue() holds the unsigned 32-bit checksum in a long, and toHexString drops leading
        // zeros, so the result has 1 to 8 digits: a checksum of 0x0ABC1234 becomes "ABC1234",
        // seven characters.
        String referenceId = Long.toHexString(crc32gen.getValue()).toUpperCase();

        crc32 =  referenceId;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("UserId--> ");
        stringBuilder.append(certificateResponseModel.getEmployeeCode());
        stringBuilder.append("\n");
        stringBuilder.append("CourseCode--> ");
        stringBuilder.append(certificateResponseModel.getCourseCode());
        stringBuilder.append("\n");
        stringBuilder.append("CRC32--> ");
        stringBuilder.append(crc32);
        // Only the upper-case hex checksum is returned to the caller, which stores it as
        // referenceId.
        return crc32;
    }

    /**
     * Fetches the regular certificate for courseID and renders it inline. It rebuilds userObject,
     * copies the organisation's background image and template into the private certificate
     * directory, and loads the page. The branch lists here and in setCertificate are separate
     * copies, so a change to one does not reach the other.
     */
    private void getCertificateData() {
        // access_token and courseID come from onCreate; this method runs only when Connectivity
        // reported a connection.
        Call<CertificateResponseModel> call = courseBaseAPIService.downloadCertificate(access_token, courseID);
        // enqueue runs the request in the background; Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which is why views are touched directly in them.
        call.enqueue(new Callback<CertificateResponseModel>() {
            @Override
            public void onResponse(Call<CertificateResponseModel> call, Response<CertificateResponseModel> response) {
                try {
                    // Only status 200 and 400 are handled; any other status, and a 200 without a
                    // body, leave the screen unchanged.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Stored on the activity so createPdf and the organisation branches
                            // below read the same record.
                            certificateResponseModel = response.body();

                            // A fresh object per response, so fields put for an earlier response
                            // cannot reach this page.
                            userObject = new JSONObject();

                            String certificateImageName = certificateResponseModel.getCertificateImageName();

                            try {
                                // With no server image name the course title goes into the page.
                                // With one, it is blanked here, and only the switch below restores
                                // it, for the three recognised image names.
                                if (certificateImageName == null) {
                                    userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                } else {
                                    userObject.put("CourseTitle", "");
                                }
                                // getPercentage() must not return null. The NullPointerException
                                // from toString() is not a JSONException, so it skips the catch
                                // below and reaches the outer catch, which logs it, and no page is
                                // loaded.
                                String percentage = certificateResponseModel.getPercentage().toString();
                                String department = certificateResponseModel.getDesignation();

                                // response.body() is the same object stored in
                                // certificateResponseModel, so this is the record's user name.
                                userObject.put("UserName", response.body().getUserName());
                                userObject.put("CompletionDate", certificateResponseModel.getCompletionDate());
                                // The server's image name is copied as is; a null value removes
                                // the key from the JSON object rather than storing null.
                                userObject.put("certImgName", certificateResponseModel.getCertificateImageName());
                                userObject.put("authorityName", certificateResponseModel.getAuthorityName());
                                // The value is the record's designation, shown in parentheses:
                                // "Manager" becomes "(Manager)", while null or empty gives an
                                // empty string.
                                if (department != null && !department.equals("")) {
                                    userObject.put("department", "(" + department + ")");
                                } else {
                                    userObject.put("department", "");
                                }
                            } catch (JSONException e) {
                            }
                            // The progress bar shows while files are copied and is hidden just
                            // before the page is loaded; if a template or script copy fails it is
                            // left visible.
                            mProgressBar.setVisibility(View.VISIBLE);
                            ContextWrapper cw = new ContextWrapper(CertificateActivity.this);
                            // Every copied file goes into one app-private folder, so the page, its
                            // script and its images sit in the same directory and can be referred
                            // to by the bare file names that certImgName holds.
                            File directory = new File(cw.getFilesDir(), "certificate");

                            if (!directory.exists()) {
                                directory.mkdirs();
                            }
                            // Fixed destination names: every template is written to
                            // certificate.html and the script to jquery.js, overwriting whatever
                            // an earlier render left there.
                            String jquery = directory.getAbsolutePath() + "/jquery.js";
                            String custom = directory.getAbsolutePath() + "/certificate.html";
                            try {
                                // A null image name selects the background by organisation alone;
                                // a non-null one goes through the image-name switch further down.
                                if (certificateImageName == null) {
                                    try {
                                        // One organisation name skips this whole block, so no
                                        // background image is copied and certImgName stays absent
                                        // from userObject.
                                        if (!SessionStore.ORG_NAME.equalsIgnoreCase("ujjivan")) {
                                            // An else-if chain compared case-insensitively, so the
                                            // first matching organisation wins. Each branch copies
                                            // its background image out of raw resources and stores
                                            // only its file name in certImgName, replacing the
                                            // server's null.
                                            if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                                                String imgName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.ddksa_certificate);
                                                userObject.put("certImgName", "ddksa_certificate.jpg");
                                                // This branch blanks the course title put above, so
                                                // the page receives an empty title.
                                                userObject.put("CourseTitle", "");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("bfdl")) {
                                                String imgName = directory.getAbsolutePath() + "/bfdl_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.bfdl_certificate);
                                                userObject.put("certImgName", "bfdl_certificate.jpg");
                                                userObject.put("CourseTitle", "");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                                                String imgName = directory.getAbsolutePath() + "/letstransport_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.letstransport_certificate);
                                                userObject.put("certImgName", "letstransport_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                                                String imgName = directory.getAbsolutePath() + "/elgi_cert.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.elgi_cert);
                                                userObject.put("certImgName", "elgi_cert.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                                                String imgName = directory.getAbsolutePath() + "/quickheal_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.quickheal_certificate);
                                                userObject.put("certImgName", "quickheal_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                                                String imgName = directory.getAbsolutePath() + "/thermax_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.thermax_certificate);
                                                userObject.put("certImgName", "thermax_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sbigen") || SessionStore.ORG_NAME.equalsIgnoreCase("sbig")) {
                                                String imgName = directory.getAbsolutePath() + "/sbig_certificate_updated.png";
                                                CopyRAWtoSDCard(imgName, R.raw.sbig_certificate_updated);
                                                userObject.put("certImgName", "sbig_certificate_updated.png");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                                                String imgName = directory.getAbsolutePath() + "/hdbfs_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.hdbfs_certificate);
                                                userObject.put("certImgName", "hdbfs_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                                                String imgName = directory.getAbsolutePath() + "/sharda_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.sharda_certificate);
                                                userObject.put("certImgName", "sharda_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                                                String imgName = directory.getAbsolutePath() + "/sajeev_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.sajeev_certificate);
                                                userObject.put("certImgName", "sajeev_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl")) {
                                                String imgName = directory.getAbsolutePath() + "/cspl_specific_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.cspl_specific_certificate);
                                                userObject.put("certImgName", "cspl_specific_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl1")) {
                                                String imgName = directory.getAbsolutePath() + "/cspl_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.cspl_certificate);
                                                userObject.put("certImgName", "cspl_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("taiba") || SessionStore.ORG_NAME.equalsIgnoreCase("TAIBA")) {
                                                String imgName = directory.getAbsolutePath() + "/taiba_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.taiba_certificate);
                                                userObject.put("certImgName", "taiba_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                                                String imgName = directory.getAbsolutePath() + "/aarti_updated_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.aarti_updated_certificate);
                                                userObject.put("certImgName", "aarti_updated_certificate.png");
                                                // Percentage rule shared by several branches. Values
                                                // other than null, empty, "0" and "0.0" lose a
                                                // trailing run of zeros after the point, so "85.0"
                                                // and "85.00" both become "85" while "85.5" stays as
                                                // it is. The missing and zero cases give "NA".
                                                String percentage1 = certificateResponseModel.getPercentage().toString();
                                                if (percentage1 != null && !percentage1.isEmpty() && !percentage1.equals("null") && !percentage1.equals("0") && !percentage1.equals("0.0")) {
                                                    userObject.put("percentage", percentage1.replaceAll("\\.0+$", ""));
                                                } else {
                                                    userObject.put("percentage", "NA");
                                                }
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                                                String imgName = directory.getAbsolutePath() + "/piramal_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.piramal_certificate);
                                                userObject.put("certImgName", "piramal_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("esquire")) {
                                                String imgName = directory.getAbsolutePath() + "/esquire_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.esquire_certificate);
                                                userObject.put("certImgName", "esquire_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                                                String imgName = directory.getAbsolutePath() + "/everest_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.everest_certificate);
                                                userObject.put("certImgName", "everest_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                                                String imgName = directory.getAbsolutePath() + "/wondercement_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.wondercement_certificate);
                                                userObject.put("certImgName", "wondercement_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs") || SessionStore.ORG_NAME.equalsIgnoreCase("ltfsuat")) {
                                                String imgName = directory.getAbsolutePath() + "/ltfs_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.ltfs_cerificate);
                                                userObject.put("certImgName", "ltfs_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                                                String imgName = directory.getAbsolutePath() + "/cil_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.cil_certificate);
                                                userObject.put("certImgName", "cil_certificate.png");
                                                // This branch adds the employee code and area for
                                                // its template.
                                                userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                                                userObject.put("area", certificateResponseModel.getArea());
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("clix")) {
                                                String imgName = directory.getAbsolutePath() + "/clix_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.clix_certificate);
                                                userObject.put("certImgName", "clix_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                                                String imgName = directory.getAbsolutePath() + "/insurancedekho_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.insurancedekho_certificate);
                                                userObject.put("certImgName", "insurancedekho_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                                                String imgName = directory.getAbsolutePath() + "/ssfb_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.ssfb_certificate);
                                                userObject.put("certImgName", "ssfb_certificate.png");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                                                String imgName = directory.getAbsolutePath() + "/jockey_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.jockey_certificate);
                                                userObject.put("certImgName", "jockey_certificate.png");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
                                                String imgName = directory.getAbsolutePath() + "/canh_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.certificate_canara_hsbc);
                                                userObject.put("certImgName", "canh_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                                                String imgName = directory.getAbsolutePath() + "/orra_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.orra_certificate);
                                                userObject.put("certImgName", "orra_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                                                String imgName = directory.getAbsolutePath() + "/certificate_malabar.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.certificate_malabar);
                                                userObject.put("certImgName", "certificate_malabar.jpg");
                                                userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                                // This branch adds the employee code and a
                                                // percentage formatted by the same zero-trimming
                                                // rule, with "NA" for missing or zero values.
                                                userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                                                String percentage1 = certificateResponseModel.getPercentage().toString();
                                                if (percentage1 != null && !percentage1.isEmpty() && !percentage1.equals("null") && !percentage1.equals("0") && !percentage1.equals("0.0")) {
                                                    userObject.put("percentage", percentage1.replaceAll("\\.0+$", ""));
                                                } else {
                                                    userObject.put("percentage", "NA");
                                                }
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("vehicles")) {
                                                String imgName = directory.getAbsolutePath() + "/hdfcal_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.hdfcal_certificate);
                                                userObject.put("certImgName", "hdfcal_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("maxfashion")) {
                                                String imgName = directory.getAbsolutePath() + "/maxfashion_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.maxfashion_certificate);
                                                userObject.put("certImgName", "maxfashion_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                                                String imgName = directory.getAbsolutePath() + "/rebit_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.rebit_certificate);
                                                userObject.put("certImgName", "rebit_certificate.png");

                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                                                String imgName = directory.getAbsolutePath() + "/hdfcsecurity_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.hdfcsecurity_certificate);
                                                userObject.put("certImgName", "hdfcsecurity_certificate.png");
                                                // This branch blanks the completion date and adds
                                                // EmployeeCode with a capital E, unlike the
                                                // lower-case employeeCode of other branches. Its
                                                // department put below replaces the parenthesised
                                                // designation set earlier.
                                                userObject.put("CompletionDate", "");
                                                userObject.put("EmployeeCode", certificateResponseModel.getEmployeeCode());
                                                // A null or empty designation becomes " -- ", spaces
                                                // included; the department on the next line follows
                                                // the same rule using the record's department.
                                                userObject.put("designation", (certificateResponseModel.getDesignation() != null && !certificateResponseModel.getDesignation().isEmpty() && !certificateResponseModel.getDesignation().equalsIgnoreCase("")) ? certificateResponseModel.getDesignation() : " -- ");
                                                userObject.put("department", (certificateResponseModel.getDepartment() != null && !certificateResponseModel.getDepartment().isEmpty() && !certificateResponseModel.getDepartment().equalsIgnoreCase("")) ? certificateResponseModel.getDepartment() : " -- ");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                                                String imgName = directory.getAbsolutePath() + "/godrej_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.godrej_certificate);
                                                userObject.put("certImgName", "godrej_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                                                String imgName = directory.getAbsolutePath() + "/spectra_new_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.spectra_new_certificate);
                                                String percentage2 = certificateResponseModel.getPercentage().toString();
                                                // Unlike the "NA" rule, this branch stores the
                                                // percentage object itself, unformatted, and "-" for
                                                // the null, empty and zero cases.
                                                if (percentage2 != null && !percentage2.isEmpty() && !percentage2.equals("null") && !percentage2.equals("0") && !percentage2.equals("0.0"))
                                                    userObject.put("percentage", certificateResponseModel.getPercentage());
                                                else
                                                    userObject.put("percentage", "-");
                                                userObject.put("certImgName", "spectra_new_certificate.jpg");

                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                                                String imgName = directory.getAbsolutePath() + "/ims_group_certificate.jpeg";
                                                CopyRAWtoSDCard(imgName, R.raw.ims_group_certificate);
                                                userObject.put("certImgName", "ims_group_certificate.jpeg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                                                String imgName = directory.getAbsolutePath() + "/kotak_generic_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.kotak_generic_certificate);
                                                userObject.put("certImgName", "kotak_generic_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {
                                                String imgName = directory.getAbsolutePath() + "/keven_certificate_new.jpg";
                                                // This template also needs two font files, copied
                                                // into the same folder as the image and the page.
                                                String fontName = directory.getAbsolutePath() + "/montserrat_variablefont_wght.ttf";
                                                String fontName2 = directory.getAbsolutePath() + "/gt_super_text_black_italic.ttf";
                                                CopyRAWtoSDCard(imgName, R.raw.keven_certificate_new);
                                                CopyRAWtoSDCard(fontName, R.raw.montserrat_variablefont_wght);
                                                CopyRAWtoSDCard(fontName2, R.raw.gt_super_text_black_italic);
                                                userObject.put("certImgName", "keven_certificate_new.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("uco")) {
                                                String imgName = directory.getAbsolutePath() + "/uco_vaw_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.uco_vaw_certificate);
                                                userObject.put("certImgName", "uco_vaw_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("csl")) {
                                                String imgName = directory.getAbsolutePath() + "/csl_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.csl_certificate);
                                                userObject.put("certImgName", "csl_certificate.jpg");
                                                // referenceId is the CRC32 hex of the employee and
                                                // course codes. A null employee code is shown as
                                                // "---" in employeeCode, but generateCRC32 still
                                                // hashes it as "null".
                                                userObject.put("referenceId", generateCRC32(certificateResponseModel));
                                                userObject.put("employeeCode", (certificateResponseModel.getEmployeeCode() != null) ? certificateResponseModel.getEmployeeCode() : "---");
                                                userObject.put("UserName", certificateResponseModel.getUserName());
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("tablez")) {
                                                String imgName = directory.getAbsolutePath() + "/tablez_certtificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.tablez_certtificate);
                                                userObject.put("certImgName", "tablez_certtificate.jpg");
                                                // The displayed name is joined with the employee
                                                // code, e.g. "Name - 123".
                                                userObject.put("UserName", response.body().getUserName() + " - " + certificateResponseModel.getEmployeeCode());
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("nsdl")) {
                                                String imgName = directory.getAbsolutePath() + "/nsdl_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.nsdl_certificate);
                                                userObject.put("certImgName", "nsdl_certificate.png");
                                                userObject.put("UserName", response.body().getUserName() + " - " + certificateResponseModel.getEmployeeCode());
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ambujaneotia")) {
                                                String imgName = directory.getAbsolutePath() + "/ambujaneotia_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.ambujaneotia_certificate);
                                                userObject.put("certImgName", "ambujaneotia_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sajjan")) {
                                                String imgName = directory.getAbsolutePath() + "/sajjan_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.sajjan_certificate);
                                                userObject.put("certImgName", "sajjan_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hershey")) {
                                                String imgName = directory.getAbsolutePath() + "/hershey_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.hershey_certificate);
                                                userObject.put("certImgName", "hershey_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("smartq") || SessionStore.ORG_NAME.equalsIgnoreCase("smartquat")) {
                                                String imgName = directory.getAbsolutePath() + "/smartq_certificate.jpeg";
                                                CopyRAWtoSDCard(imgName, R.raw.smartq_certificate);
                                                userObject.put("certImgName", "smartq_certificate.jpeg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
                                                String imgName = directory.getAbsolutePath() + "/suzlon_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.suzlon_certificate);
                                                userObject.put("certImgName", "suzlon_certificate.jpg");
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("jagran") || SessionStore.ORG_NAME.equalsIgnoreCase("jagranuat")) {
                                                String imgName = directory.getAbsolutePath() + "/jagran_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.jagran_certificate);
                                                userObject.put("certImgName", "jagran_certificate.jpg");
                                                // Replaces the completion date put earlier with
                                                // CommonFunctions.getDateForScheduleFormat's result
                                                // for the two patterns given.
                                                userObject.put("CompletionDate", CommonFunctions.getDateForScheduleFormat(certificateResponseModel.getCompletionDate(), "dd MMMM yyyy", "MMMM yyyy"));
                                            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thdc")) {
                                                String imgName = directory.getAbsolutePath() + "/thdc_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.thdc_certificate);
                                                userObject.put("certImgName", "thdc_certificate.png");
                                            } else {
                                                // Any organisation not matched above, except the one
                                                // skipped earlier, gets the default background.
                                                String imgName = directory.getAbsolutePath() + "/ent_certificate.jpg";
                                                CopyRAWtoSDCard(imgName, R.raw.ent_certificate);
                                                userObject.put("certImgName", "ent_certificate.jpg");
                                            }
                                        }
                                    } catch (IOException | JSONException e) {
                                        // the certificate template below is still copied and shown
                                    }
                                } else {
                                    try {
                                        // These three checks are independent ifs, not a chain, and
                                        // run before the switch; a matching switch case may then
                                        // overwrite the certImgName and CourseTitle they set.
                                        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                                            String imgName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                                            CopyRAWtoSDCard(imgName, R.raw.ddksa_certificate);
                                            userObject.put("certImgName", "ddksa_certificate.jpg");
                                            userObject.put("CourseTitle", "");
                                        }
                                        // This runs whatever image name the server sends, so this
                                        // organisation keeps its own background and the joined
                                        // name on the image-name path too.
                                        if (SessionStore.ORG_NAME.equalsIgnoreCase("tablez")) {
                                            String imgName = directory.getAbsolutePath() + "/tablez_certtificate.jpg";
                                            CopyRAWtoSDCard(imgName, R.raw.tablez_certtificate);
                                            userObject.put("certImgName", "tablez_certtificate.jpg");
                                            userObject.put("UserName", response.body().getUserName() + " - " + certificateResponseModel.getEmployeeCode());
                                        }

                                        if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                                            String imgName = directory.getAbsolutePath() + "/ims_group_certificate.jpeg";
                                            CopyRAWtoSDCard(imgName, R.raw.ims_group_certificate);
                                            userObject.put("certImgName", "ims_group_certificate.jpeg");
                                        }
                                        // A String switch compares with equals, so image names
                                        // must match exactly, including case and the space; the
                                        // template selection further down uses equalsIgnoreCase
                                        // instead.
                                        switch (certificateImageName) {
                                            // Each of the three recognised names copies its own
                                            // background and restores the course title blanked at
                                            // the top of onResponse.
                                            case "SMTP.png":
                                                String imgName = directory.getAbsolutePath() + "/ddksa_course_certificate.png";
                                                CopyRAWtoSDCard(imgName, R.raw.ddksa_course_certificate);
                                                userObject.put("certImgName", "ddksa_course_certificate.png");
                                                userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                                break;
                                            case "chakrath.jpg":
                                                String chakrathimgName = directory.getAbsolutePath() + "/chakrath_certificate.jpg";
                                                CopyRAWtoSDCard(chakrathimgName, R.raw.chakrath_certificate);
                                                userObject.put("certImgName", "chakrath_certificate.jpg");
                                                userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                                break;
                                            case "Hershey Certificate.jpg":
                                                String herseyimgName = directory.getAbsolutePath() + "/hershey_certificate.jpg";
                                                CopyRAWtoSDCard(herseyimgName, R.raw.hershey_certificate);
                                                userObject.put("certImgName", "hershey_certificate.jpg");
                                                userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                                                break;
                                            // An unrecognised image name still gets the default
                                            // background copied, but certImgName keeps the
                                            // server's name, so the page is given a file name this
                                            // method did not write.
                                            default:
                                                String imgName1 = directory.getAbsolutePath() + "/ent_certificate.jpg";
                                                CopyRAWtoSDCard(imgName1, R.raw.ent_certificate);
                                                break;
                                        }
                                        CopyRAWtoSDCard(jquery, R.raw.jquery);
                                    } catch (IOException e) {
                                        // the certificate template below is still copied and shown
                                    }
                                }

                                // Template selection, case-insensitive, first match wins; every
                                // branch writes over the same certificate.html, and organisations
                                // not listed get the default index template.
                                if(SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")){
                                    // This organisation chooses its template by image name,
                                    // compared case-insensitively here, so "smtp.png" selects the
                                    // course template even though the exact-match switch above did
                                    // not copy the course background for it.
                                    if (certificateImageName!=null && !certificateImageName.isEmpty() && certificateImageName.equalsIgnoreCase("SMTP.png")){
                                        CopyRAWtoSDCard(custom, R.raw.index_android_ddksa_course);
                                    }else {
                                        CopyRAWtoSDCard(custom, R.raw.cert_ddksa);
                                    }
                                } else if(SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")){
                                    CopyRAWtoSDCard(custom, R.raw.letstransport_cert);
                                } else if(SessionStore.ORG_NAME.equalsIgnoreCase("elgi")){
                                    CopyRAWtoSDCard(custom, R.raw.elgi_certificate);
                                } else if(SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")){
                                    CopyRAWtoSDCard(custom, R.raw.quickheal_cert);
                                } else if(SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                                    CopyRAWtoSDCard(custom, R.raw.thermax_cert);
                                } else if(SessionStore.ORG_NAME.equalsIgnoreCase("sbigen") || SessionStore.ORG_NAME.equalsIgnoreCase("sbig")){
                                    CopyRAWtoSDCard(custom, R.raw.index_android_sbig);
                                }else if(SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")){
                                    CopyRAWtoSDCard(custom, R.raw.hdbfs_cert);
                                }else if(SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_hdfcsec_new);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                                    CopyRAWtoSDCard(custom, R.raw.shardamotors_certificate);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                                    CopyRAWtoSDCard(custom, R.raw.sanjeev_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl") || SessionStore.ORG_NAME.equalsIgnoreCase("cspl1")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_cspl);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")){
                                    CopyRAWtoSDCard(custom, R.raw.index_android_aarti);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hershey")) {
                                    // For "hershey" with any other image name, the default
                                    // template is written.
                                    if(certificateImageName==null || certificateImageName.equalsIgnoreCase("chakrath.jpg") || certificateImageName.equalsIgnoreCase("Hershey Certificate.jpg") )
                                        CopyRAWtoSDCard(custom, R.raw.index_android_chakrath);
                                    else
                                        CopyRAWtoSDCard(custom, R.raw.index);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_piramal);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("bfdl")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_bfdl);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_everest);
                                }else if (SessionStore.ORG_NAME.equalsIgnoreCase("esquire")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_esquare);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_wonder);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs") || SessionStore.ORG_NAME.equalsIgnoreCase("ltfsuat")) {
                                    CopyRAWtoSDCard(custom, R.raw.ltfs_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("clix")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_clix);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_cil_project);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_insurance);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                                    CopyRAWtoSDCard(custom, R.raw.ssfb_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                                    CopyRAWtoSDCard(custom, R.raw.jockey_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_hsbc);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_orra_new);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_malabar_new);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("vehicles")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_hdfcal);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("maxfashion")) {
                                    CopyRAWtoSDCard(custom, R.raw.maxfashion_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("taiba") || SessionStore.ORG_NAME.equalsIgnoreCase("TAIBA")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_taiba);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("smartq") || SessionStore.ORG_NAME.equalsIgnoreCase("smartquat")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_smartq);
                                }else if (SessionStore.ORG_NAME.equalsIgnoreCase("sembcorp")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_sembcorp);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                                    CopyRAWtoSDCard(custom, R.raw.rebit_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_godrej);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                                    CopyRAWtoSDCard(custom, R.raw.spectra_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                                    // This organisation uses one template when the server gives no
                                    // image name and another when it gives one.
                                    if (certificateImageName == null)
                                        CopyRAWtoSDCard(custom, R.raw.kotak_cert);
                                    else
                                        CopyRAWtoSDCard(custom, R.raw.kotak_cert1);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {
                                    CopyRAWtoSDCard(custom, R.raw.keven_cert_new);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("uco")) {
                                    CopyRAWtoSDCard(custom, R.raw.uco_vaw_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("csl")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_csl);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("tablez")) {
                                    CopyRAWtoSDCard(custom, R.raw.igrow_cert);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("nsdl")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_nsdl);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ambujaneotia")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_ambuja);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sajjan")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_sajjan);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_suzlon);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("jagranuat") || SessionStore.ORG_NAME.equalsIgnoreCase("jagran")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_jagran);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thdc")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_thdc);
                                } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                                    CopyRAWtoSDCard(custom, R.raw.index_android_ims);
                                } else {
                                    // Default template for every organisation not listed above.
                                    CopyRAWtoSDCard(custom, R.raw.index);
                                }
                                // Copied after the template on both paths, so the script is
                                // present even when the null-image path never copied it.
                                CopyRAWtoSDCard(jquery, R.raw.jquery);

                                // Hidden only when every copy succeeded; the IOException return
                                // below leaves it showing.
                                mProgressBar.setVisibility(View.GONE);
                                // Loads certificate.html by file URL; relative references in the
                                // page resolve to the same certificate folder, and scripts there
                                // can read userObject through DataInterface.
                                mCertificateWebView.loadUrl("file:///" + custom);
                            } catch (IOException e) {
                                // A template or script copy failure stops rendering silently: no
                                // page is loaded and no message is shown.
                                return;
                            }
                        }
                    } else if (response.code() == 400) {
                        // A 400 is treated as the assessment not being passed; the dialog's OK
                        // closes the activity.
                        showFailureDialog("You have not cleared the assessment");
                    }
                } catch (Exception e) {
                    // Any other exception, including a null percentage, is only logged, and the
                    // screen stays as it was.
                    LogPrint.e("CertificateActivity", "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<CertificateResponseModel> call, Throwable t) {
                // Network or conversion failures close the screen without any message.
                mProgressBar.setVisibility(View.GONE);
                finish();
            }
        });
    }

    /**
     * Development-plan variant of getCertificateData with the same status handling and userObject
     * fields. The development plan stands in for the course title, and rendering is delegated to
     * setCertificate.
     */
    private void getDevCertificateData() {

        Call<CertificateResponseModel> call = courseBaseAPIService.downloadDevCertificate(access_token, courseID);

        call.enqueue(new Callback<CertificateResponseModel>() {
            @Override
            public void onResponse(Call<CertificateResponseModel> call, Response<CertificateResponseModel> response) {
                try {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // Stored before rendering so setCertificate and createPdf read this
                            // record.
                            certificateResponseModel = response.body();

                            userObject = new JSONObject();

                            String certificateImageName = certificateResponseModel.getCertificateImageName();

                            try {
                                if (certificateImageName == null) {
                                    // The record's course title itself is replaced with the
                                    // development plan, so createPdf names the file after the
                                    // plan: user "A B" and plan "Plan One" give "AB_PlanOne.pdf".
                                    certificateResponseModel.setCourseTitle(certificateResponseModel.getDevelopementPlan());
                                    userObject.put("CourseTitle", certificateResponseModel.getDevelopementPlan());
                                } else {
                                    userObject.put("CourseTitle", "");
                                }
                                // Same precondition as the regular path: a null percentage throws
                                // past the JSONException catch and is only logged by the outer
                                // catch.
                                String percentage = certificateResponseModel.getPercentage().toString();
                                String department = certificateResponseModel.getDesignation();

                                userObject.put("UserName", response.body().getUserName());
                                userObject.put("CompletionDate", certificateResponseModel.getCompletionDate());
                                userObject.put("certImgName", certificateResponseModel.getCertificateImageName());
                                userObject.put("authorityName", certificateResponseModel.getAuthorityName());
                                // Unlike the regular path, a department equal to the text "null"
                                // is also treated as missing and gives an empty string.
                                if (department != null && (!department.isEmpty() && !department.equals("null"))) {
                                    userObject.put("department", "(" + department + ")");
                                } else {
                                    userObject.put("department", "");
                                }
                            } catch (JSONException e) {
                            }

                            // setCertificate runs inside this try, so the RuntimeException it
                            // throws for a JSON failure reaches the outer catch and is logged.
                            setCertificate(certificateImageName);
                        }
                    } else if (response.code() == 400) {
                        showFailureDialog("You have not cleared the assessment");
                    }
                } catch (Exception e) {
                    LogPrint.e("CertificateActivity", "Exception--> " + e.toString());
                }
            }

            @Override
            public void onFailure(Call<CertificateResponseModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                finish();
            }
        });
    }

    /**
     * Shows an error-styled custom dialog with only an OK button; OK dismisses it and finishes the
     * activity. Both fetch methods use it for a 400 response.
     */
    private void showFailureDialog(String msg) {
        ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertTitle(getResources().getString(R.string.errorTitle));
        model.setAlertMsg(msg);
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog licenseExpiredDialog = new CustomAlertDialog(this, model);
        // The window is sized to its content with a transparent background, so only the dialog's
        // own layout shows.
        licenseExpiredDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        licenseExpiredDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back or a touch outside dismisses the dialog without finishing, leaving the activity
        // open with no certificate loaded.
        licenseExpiredDialog.setCancelable(true);
        licenseExpiredDialog.setCanceledOnTouchOutside(true);
        licenseExpiredDialog.setOnPositiveButtonClickListener(() -> {
            licenseExpiredDialog.dismiss();
            finish();
        });
        licenseExpiredDialog.show();
    }

    public class MyJavaScriptInterface {

        Context mContext;

        MyJavaScriptInterface(Context context) {
            mContext = context;
        }

        /**
         * WebView calls bridge methods on its own background thread, not the main thread, while
         * the response callbacks write userObject on the main thread.
         */
        @JavascriptInterface
        public String getUserData() {
            // userObject is null until a successful response arrives, so a call before then throws
            // NullPointerException inside the bridge.
            return userObject.toString();
        }
    }

    /**
     * Copies a raw resource byte for byte to the given file path, creating or truncating the file,
     * so each call replaces what an earlier render left there. Every file the certificate page
     * uses, whether image, font, template or script, is produced through this method.
     */
    public void CopyRAWtoSDCard(String path, int id) throws IOException {
        InputStream in = getResources().openRawResource(id);
        FileOutputStream out = new FileOutputStream(path);
        // A 1 KB buffer: a 2500-byte resource is copied in reads of 1024, 1024 and 452 bytes.
        byte[] buff = new byte[1024];
        int read = 0;
        try {
            // read returns -1 at the end of the stream, which ends the loop.
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Opens the saved PDF in an external viewer through a content URI, or shows a toast when no
     * viewer handles PDFs.
     */
    public void OpenResourse(File resourceObject) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The flag lets the receiving viewer read the content URI without holding storage
        // permission itself.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider maps the file to a content URI for the given authority; the file must lie
        // under a path that provider's configuration exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this,  "com.zennenor.enthrallempowered.fileprovider", resourceObject);

        PackageManager packageManager = getPackageManager();

        intent.setDataAndType(uri, "application/pdf");

        // resolveActivity looks for a PDF viewer before starting it; if one is found but the start
        // still fails with ActivityNotFoundException, control falls through to the same toast.
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            LogPrint.e("check", "yes there is");
            try {
                startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
            }
        }
        LogPrint.e("check", "no there is no app to open");
        // Reached when no activity resolves the intent or starting it failed.
        Toast.makeText(this, getResources().getString(R.string.no_app_aval), Toast.LENGTH_SHORT).show();
    }

    /**
     * Renders a view into a new bitmap at the view's own laid-out width and measured height.
     */
    public Bitmap loadBitmapFromView(View v, int width, int height) {
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 2000 view needs 8,640,000 bytes before
        // createPdf scales it.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // draw paints the view's current content, so the capture is the certificate as displayed
        // at that moment.
        v.draw(c);
        return b;
    }

    /**
     * Sets up the views and the WebView, reads the intent extras, starts the fetch or shows the
     * offline dialog, and wires the save button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);

        // With the static flag set, FLAG_SECURE keeps the window's content out of screenshots and
        // non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Each setContentView inflates a new view tree, so this second bind re-points the
        // ButterKnife fields at the views actually on screen.
        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);

        // The service must exist before either fetch method runs below.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);

        try {
            // Any exception here, such as no login response in the session, is swallowed and
            // access_token stays null.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        // getExtras() must be non-null: an intent without extras throws NullPointerException here.
        if (getIntent().getExtras().containsKey(FragmentCourseDetails.COURSE_ID_KEY)) {
            courseID = getIntent().getExtras().getInt(FragmentCourseDetails.COURSE_ID_KEY);
        } else {
            courseID = 0;
        }

        // A missing extra means the regular certificate endpoint.
        if (getIntent().getExtras().containsKey("dev_plan")) {
            dev_plan = getIntent().getExtras().getBoolean("dev_plan");
        } else {
            dev_plan = false;
        }


        // setAllowFileAccess lets the WebView load file URLs. The two FromFileURLs settings let
        // script in a file page reach other file URLs and any origin. JavaScript is needed both
        // for the page's scripts and for the bridge.
        mCertificateWebView.getSettings().setSupportZoom(false);
        mCertificateWebView.getSettings().setAllowFileAccess(true);
        mCertificateWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        mCertificateWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        mCertificateWebView.getSettings().setJavaScriptEnabled(true);
        MyJavaScriptInterface mjsi = new MyJavaScriptInterface(this);
        // The bridge must be added before a page loads for that page to see it; the fetch below
        // loads the page only later, in its callback.
        mCertificateWebView.addJavascriptInterface(mjsi, "DataInterface");

        // Offline, no request is made; the dialog's OK finishes the activity, while back or an
        // outside touch leaves an empty screen.
        if (Connectivity.isConnected(this)) {
            if (dev_plan)
                getDevCertificateData();
            else
                getCertificateData();
        } else {
            // Built the same way as showFailureDialog, but titled and worded for a missing
            // connection.
            ModelAlertDialog model = new ModelAlertDialog();
            model.setSuccess(false);
            model.setInfo(false);
            model.setAlertTitle(getResources().getString(R.string.noConnection));
            model.setAlertMsg(getResources().getString(R.string.noInternet));
            model.setPositiveEnabled(true);
            model.setNegativeEnabled(false);
            model.setNeutralEnabled(false);
            model.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog licenseExpiredDialog = new CustomAlertDialog(this, model);
            licenseExpiredDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            licenseExpiredDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            licenseExpiredDialog.setCancelable(true);
            licenseExpiredDialog.setCanceledOnTouchOutside(true);
            licenseExpiredDialog.setOnPositiveButtonClickListener(() -> {
                licenseExpiredDialog.dismiss();
                finish();
            });
            licenseExpiredDialog.show();
        }

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // API 33 and higher check READ_MEDIA_IMAGES; older versions check
                // WRITE_EXTERNAL_STORAGE.
                permission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
                if (ContextCompat.checkSelfPermission(CertificateActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the one onRequestPermissionsResult checks; createPdf runs
                    // only once the permission is already granted.
                    ActivityCompat.requestPermissions(CertificateActivity.this, new String[]{permission}, 1);
                } else {
                    createPdf();
                }
            }
        });

        // Stored for onRestart, which hands it to the WebView.
        this.savedinst = savedInstanceState;
    }

    /**
     * Completes the save-button flow after the permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // On a grant, performClick re-runs the save handler, which now passes the permission
            // check and calls createPdf; a denial or an empty result does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                mSaveButton.performClick();
        }
    }

    /**
     * savedinst is the bundle onCreate received, so it is null on a first launch and nothing is
     * restored; otherwise the WebView restores from it before super.onRestart runs.
     */
    @Override
    protected void onRestart() {
        if (savedinst != null)
            mCertificateWebView.restoreState(savedinst);
        super.onRestart();
    }

    /**
     * Renders the development-plan certificate from userObject and certificateResponseModel, which
     * getDevCertificateData has already filled. It follows the same steps as the inline rendering
     * in getCertificateData, with its own copy of the organisation branches.
     */
    public void setCertificate(String certificateImage) {
        mProgressBar.setVisibility(View.VISIBLE);
        ContextWrapper cw = new ContextWrapper(CertificateActivity.this);
        // The same private folder as the regular path, so both flows overwrite the same files.
        File directory = new File(cw.getFilesDir(), "certificate");

        if (!directory.exists()) {
            directory.mkdirs();
        }
        String jquery = directory.getAbsolutePath() + "/jquery.js";
        String custom = directory.getAbsolutePath() + "/certificate.html";
        try {
            // A null image name chooses the background by organisation alone.
            if (certificateImage == null) {
                try {
                    // This organisation name skips background selection, leaving certImgName
                    // absent from userObject.
                    if (!SessionStore.ORG_NAME.equalsIgnoreCase("ujjivan")) {
                        // First case-insensitive match wins; each branch copies its image and
                        // stores the bare file name in certImgName.
                        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                            String imgName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.ddksa_certificate);
                            userObject.put("certImgName", "ddksa_certificate.jpg");
                            userObject.put("CourseTitle", "");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                            String imgName = directory.getAbsolutePath() + "/letstransport_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.letstransport_certificate);
                            userObject.put("certImgName", "letstransport_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                            String imgName = directory.getAbsolutePath() + "/elgi_cert.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.elgi_cert);
                            userObject.put("certImgName", "elgi_cert.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                            String imgName = directory.getAbsolutePath() + "/quickheal_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.quickheal_certificate);
                            userObject.put("certImgName", "quickheal_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                            String imgName = directory.getAbsolutePath() + "/thermax_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.thermax_certificate);
                            userObject.put("certImgName", "thermax_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                            String imgName = directory.getAbsolutePath() + "/hdbfs_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.hdbfs_certificate);
                            userObject.put("certImgName", "hdbfs_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                            String imgName = directory.getAbsolutePath() + "/sharda_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.sharda_certificate);
                            userObject.put("certImgName", "sharda_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                            String imgName = directory.getAbsolutePath() + "/sajeev_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.sajeev_certificate);
                            userObject.put("certImgName", "sajeev_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl1")) {
                            String imgName = directory.getAbsolutePath() + "/cspl_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.cspl_certificate);
                            userObject.put("certImgName", "cspl_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl")) {
                            String imgName = directory.getAbsolutePath() + "/cspl_specific_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.cspl_specific_certificate);
                            userObject.put("certImgName", "cspl_specific_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                            String imgName = directory.getAbsolutePath() + "/aarti_updated_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.aarti_updated_certificate);
                            userObject.put("certImgName", "aarti_updated_certificate.png");
                            // Same percentage rule as the regular path: "85.0" becomes "85", while
                            // null, empty, "0" and "0.0" give "NA".
                            String percentage = certificateResponseModel.getPercentage().toString();
                            if (percentage != null && !percentage.isEmpty() && !percentage.equals("null") && !percentage.equals("0") && !percentage.equals("0.0")) {
                                userObject.put("percentage", percentage.replaceAll("\\.0+$", ""));
                            } else {
                                userObject.put("percentage", "NA");
                            }
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                            String imgName = directory.getAbsolutePath() + "/piramal_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.piramal_certificate);
                            userObject.put("certImgName", "piramal_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                            String imgName = directory.getAbsolutePath() + "/everest_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.everest_certificate);
                            userObject.put("certImgName", "everest_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                            String imgName = directory.getAbsolutePath() + "/wondercement_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.wondercement_certificate);
                            userObject.put("certImgName", "wondercement_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs")) {
                            String imgName = directory.getAbsolutePath() + "/ltfs_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.ltfs_cerificate);
                            userObject.put("certImgName", "ltfs_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                            String imgName = directory.getAbsolutePath() + "/cil_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.cil_certificate);
                            userObject.put("certImgName", "cil_certificate.jpg");
                            userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                            userObject.put("area", certificateResponseModel.getArea());
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                            String imgName = directory.getAbsolutePath() + "/insurancedekho_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.insurancedekho_certificate);
                            userObject.put("certImgName", "insurancedekho_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                            String imgName = directory.getAbsolutePath() + "/ssfb_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.ssfb_certificate);
                            userObject.put("certImgName", "ssfb_certificate.png");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                            String imgName = directory.getAbsolutePath() + "/jockey_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.jockey_certificate);
                            userObject.put("certImgName", "jockey_certificate.png");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
                            String imgName = directory.getAbsolutePath() + "/canh_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.certificate_canara_hsbc);
                            userObject.put("certImgName", "canh_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                            String imgName = directory.getAbsolutePath() + "/orra_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.orra_certificate);
                            userObject.put("certImgName", "orra_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                            String imgName = directory.getAbsolutePath() + "/certificate_malabar.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.certificate_malabar);
                            userObject.put("certImgName", "certificate_malabar.jpg");
                            userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                            userObject.put("employeeCode", certificateResponseModel.getEmployeeCode());
                            String percentage = certificateResponseModel.getPercentage().toString();
                            if (percentage != null && !percentage.isEmpty() && !percentage.equals("null") && !percentage.equals("0") && !percentage.equals("0.0"))
                                userObject.put("percentage", percentage.replaceAll("\\.0+$", ""));
                            else
                                userObject.put("percentage", "NA");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                            String imgName = directory.getAbsolutePath() + "/rebit_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.rebit_certificate);
                            userObject.put("certImgName", "rebit_certificate.png");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                            String imgName = directory.getAbsolutePath() + "/hdfcsecurity_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.hdfcsecurity_certificate);
                            userObject.put("certImgName", "hdfcsecurity_certificate.png");
                            userObject.put("CompletionDate", "");
                            userObject.put("EmployeeCode", certificateResponseModel.getEmployeeCode());
                            // A null or empty designation or department becomes " -- ", and this
                            // department value replaces the parenthesised designation put earlier.
                            userObject.put("designation", (certificateResponseModel.getDesignation() != null && !certificateResponseModel.getDesignation().isEmpty() && !certificateResponseModel.getDesignation().equalsIgnoreCase("")) ? certificateResponseModel.getDesignation() : " -- ");
                            userObject.put("department", (certificateResponseModel.getDepartment() != null && !certificateResponseModel.getDepartment().isEmpty() && !certificateResponseModel.getDepartment().equalsIgnoreCase("")) ? certificateResponseModel.getDepartment() : " -- ");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                            String imgName = directory.getAbsolutePath() + "/godrej_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.godrej_certificate);
                            userObject.put("certImgName", "godrej_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                            String imgName = directory.getAbsolutePath() + "/spectra_new_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.spectra_new_certificate);
                            // This branch keeps the percentage object unformatted, with "-" for
                            // the missing and zero cases.
                            String percentage = certificateResponseModel.getPercentage().toString();
                            if (percentage != null && !percentage.isEmpty() && !percentage.equals("null") && !percentage.equals("0") && !percentage.equals("0.0"))
                                userObject.put("percentage", certificateResponseModel.getPercentage());
                            else
                                userObject.put("percentage", "-");
                            userObject.put("certImgName", "spectra_new_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                            String imgName = directory.getAbsolutePath() + "/ims_group_certificate.jpeg";
                            CopyRAWtoSDCard(imgName, R.raw.ims_group_certificate);
                            userObject.put("certImgName", "ims_group_certificate.jpeg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                            String imgName = directory.getAbsolutePath() + "/kotak_generic_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.kotak_generic_certificate);
                            userObject.put("certImgName", "kotak_generic_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("uco")) {
                            String imgName = directory.getAbsolutePath() + "/uco_vaw_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.uco_vaw_certificate);
                            userObject.put("certImgName", "uco_vaw_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("csl")) {
                            String imgName = directory.getAbsolutePath() + "/csl_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.csl_certificate);
                            userObject.put("certImgName", "csl_certificate.jpg");
                            // generateCRC32 hashes the employee and course codes; "---" stands in
                            // only for the displayed employee code.
                            userObject.put("referenceId", generateCRC32(certificateResponseModel));
                            userObject.put("employeeCode", (certificateResponseModel.getEmployeeCode() != null) ? certificateResponseModel.getEmployeeCode() : "---");
                            userObject.put("UserName", certificateResponseModel.getUserName());
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("tablez")) {
                            String imgName = directory.getAbsolutePath() + "/tablez_certtificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.tablez_certtificate);
                            userObject.put("certImgName", "tablez_certtificate.jpg");
                            // The user name joined with the employee code, e.g. "Name - 123".
                            userObject.put("UserName", certificateResponseModel.getUserName() + " - " + certificateResponseModel.getEmployeeCode());
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("esquire")) {
                            String imgName = directory.getAbsolutePath() + "/esquire_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.esquire_certificate);
                            userObject.put("certImgName", "esquire_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ambujaneotia")) {
                            String imgName = directory.getAbsolutePath() + "/ambujaneotia_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.ambujaneotia_certificate);
                            userObject.put("certImgName", "ambujaneotia_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sajjan")) {
                            String imgName = directory.getAbsolutePath() + "/sajjan_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.sajjan_certificate);
                            userObject.put("certImgName", "sajjan_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hershey")) {
                            String imgName = directory.getAbsolutePath() + "/hershey_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.hershey_certificate);
                            userObject.put("certImgName", "hershey_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
                            String imgName = directory.getAbsolutePath() + "/suzlon_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.suzlon_certificate);
                            userObject.put("certImgName", "suzlon_certificate.jpg");
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("jagran") || SessionStore.ORG_NAME.equalsIgnoreCase("jagranuat")) {
                            String imgName = directory.getAbsolutePath() + "/jagran_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.jagran_certificate);
                            userObject.put("certImgName", "jagran_certificate.jpg");
                            // Replaces the completion date put earlier with its value reformatted
                            // between the two patterns.
                            userObject.put("CompletionDate", CommonFunctions.getDateForScheduleFormat(certificateResponseModel.getCompletionDate(), "dd MMMM yyyy", "MMMM yyyy"));
                        } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thdc")) {
                            String imgName = directory.getAbsolutePath() + "/thdc_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.thdc_certificate);
                            userObject.put("certImgName", "thdc_certificate.png");
                        } else {
                            // Default background for organisations not listed above.
                            String imgName = directory.getAbsolutePath() + "/ent_certificate.jpg";
                            CopyRAWtoSDCard(imgName, R.raw.ent_certificate);
                            userObject.put("certImgName", "ent_certificate.jpg");
                        }
                    }
                } catch (IOException | JSONException e) {
                    // the certificate template below is still copied and shown
                }
            } else {//certificateImage not null
                try {
                    // Independent checks before the switch; a matching switch case can overwrite
                    // the certImgName and CourseTitle set here.
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                        String imgName = directory.getAbsolutePath() + "/ddksa_certificate.jpg";
                        CopyRAWtoSDCard(imgName, R.raw.ddksa_certificate);
                        userObject.put("certImgName", "ddksa_certificate.jpg");
                        userObject.put("CourseTitle", "");
                    }
                    if (SessionStore.ORG_NAME.equalsIgnoreCase("tablez")) {
                        String imgName = directory.getAbsolutePath() + "/tablez_certtificate.jpg";
                        CopyRAWtoSDCard(imgName, R.raw.tablez_certtificate);
                        userObject.put("certImgName", "tablez_certtificate.jpg");
                        userObject.put("UserName", certificateResponseModel.getUserName() + " - " + certificateResponseModel.getEmployeeCode());
                    }

                    if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                        String imgName = directory.getAbsolutePath() + "/ims_group_certificate.jpeg";
                        CopyRAWtoSDCard(imgName, R.raw.ims_group_certificate);
                        userObject.put("certImgName", "ims_group_certificate.jpeg");
                    }

                    // Exact, case-sensitive match. Any other name falls to the default case, which
                    // copies the default background but leaves certImgName as the server's name.
                    switch (certificateImage) {
                        case "SMTP.png":
                            String imgName = directory.getAbsolutePath() + "/ddksa_course_certificate.png";
                            CopyRAWtoSDCard(imgName, R.raw.ddksa_course_certificate);
                            userObject.put("certImgName", "ddksa_course_certificate.png");
                            userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                            break;
                        case "chakrath.jpg":
                            String chakrathimgName = directory.getAbsolutePath() + "/chakrath_certificate.jpg";
                            CopyRAWtoSDCard(chakrathimgName, R.raw.chakrath_certificate);
                            userObject.put("certImgName", "chakrath_certificate.jpg");
                            userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                            break;
                        case "Hershey Certificate.jpg":
                            String herseyimgName = directory.getAbsolutePath() + "/hershey_certificate.jpg";
                            CopyRAWtoSDCard(herseyimgName, R.raw.hershey_certificate);
                            userObject.put("certImgName", "hershey_certificate.jpg");
                            userObject.put("CourseTitle", certificateResponseModel.getCourseTitle());
                            break;
                        default:
                            String imgName1 = directory.getAbsolutePath() + "/ent_certificate.jpg";
                            CopyRAWtoSDCard(imgName1, R.raw.ent_certificate);
                            break;
                    }
                    CopyRAWtoSDCard(jquery, R.raw.jquery);
                } catch (IOException e) {
                    // the certificate template below is still copied and shown
                } catch (JSONException e) {
                    // A JSON failure here is rethrown unchecked, bypassing this method's
                    // IOException handling. It reaches the outer catch of getDevCertificateData,
                    // where it is only logged, so nothing is loaded and the progress bar stays
                    // visible.
                    throw new RuntimeException(e);
                }
            }

            // Template selection, first case-insensitive match wins, each branch writing over
            // certificate.html; unlisted organisations get the default index template.
            if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
                // "smtp.png" in any case selects the course template here, although the switch
                // above matches only the exact "SMTP.png".
                if (certificateImage != null && !certificateImage.isEmpty() && certificateImage.equalsIgnoreCase("SMTP.png")) {
                    CopyRAWtoSDCard(custom, R.raw.index_android_ddksa_course);
                } else {
                    CopyRAWtoSDCard(custom, R.raw.cert_ddksa);
                }
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("letstransport")) {
                CopyRAWtoSDCard(custom, R.raw.letstransport_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("elgi")) {
                CopyRAWtoSDCard(custom, R.raw.elgi_certificate);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("quickheal")) {
                CopyRAWtoSDCard(custom, R.raw.quickheal_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thermax")) {
                CopyRAWtoSDCard(custom, R.raw.thermax_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("HDBFS") || SessionStore.ORG_NAME.equalsIgnoreCase("HDB")) {
                CopyRAWtoSDCard(custom, R.raw.hdbfs_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hdfcsec")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_hdfcsec_new);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("Shardamotors")) {
                CopyRAWtoSDCard(custom, R.raw.shardamotors_certificate);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sapml")) {
                CopyRAWtoSDCard(custom, R.raw.sanjeev_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cspl") || SessionStore.ORG_NAME.equalsIgnoreCase("cspl1")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_cspl);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("AIL")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_aarti);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("hershey")) {
                // For "hershey" with any other image name, the default template is written.
                if (certificateImage == null || certificateImage.equalsIgnoreCase("chakrath.jpg") || certificateImage.equalsIgnoreCase("Hershey Certificate.jpg"))
                    CopyRAWtoSDCard(custom, R.raw.index_android_chakrath);
                else
                    CopyRAWtoSDCard(custom, R.raw.index);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("pplcpd")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_piramal);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("everest")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_everest);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("wondercement")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_wonder);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ltfs")) {
                CopyRAWtoSDCard(custom, R.raw.ltfs_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("cil")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_cil_project);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("insurancedekho")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_insurance);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ssfb")) {
                CopyRAWtoSDCard(custom, R.raw.ssfb_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("page")) {
                CopyRAWtoSDCard(custom, R.raw.jockey_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("chl") || SessionStore.ORG_NAME.equalsIgnoreCase("canhuat")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_hsbc);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("orra")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_orra_new);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_malabar_new);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("rebit")) {
                CopyRAWtoSDCard(custom, R.raw.rebit_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ghfl")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_godrej);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("imsplgroup")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_ims);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("kotak")) {
                // A null image name picks the first template, any other name the second.
                if (certificateImage == null)
                    CopyRAWtoSDCard(custom, R.raw.kotak_cert);
                else
                    CopyRAWtoSDCard(custom, R.raw.kotak_cert1);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("spectra")) {
                CopyRAWtoSDCard(custom, R.raw.spectra_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("uco")) {
                CopyRAWtoSDCard(custom, R.raw.uco_vaw_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("csl")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_csl);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("tablez")) {
                CopyRAWtoSDCard(custom, R.raw.igrow_cert);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("esquire")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_esquare);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("ambujaneotia")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_ambuja);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("sajjan")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_sajjan);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("suzlon") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonuat") || SessionStore.ORG_NAME.equalsIgnoreCase("suzlonexternal")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_suzlon);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("jagranuat") || SessionStore.ORG_NAME.equalsIgnoreCase("jagran")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_jagran);
            } else if (SessionStore.ORG_NAME.equalsIgnoreCase("thdc")) {
                CopyRAWtoSDCard(custom, R.raw.index_android_thdc);
            } else {
                CopyRAWtoSDCard(custom, R.raw.index);
            }
            // Copied on both paths, so the script exists even when the null-image path did not
            // copy it.
            CopyRAWtoSDCard(jquery, R.raw.jquery);

            // Hidden only when every copy succeeded; a failure returns below with the bar still
            // showing.
            mProgressBar.setVisibility(View.GONE);
            // Relative references in certificate.html resolve against the certificate folder,
            // where the images, fonts and script were written.
            mCertificateWebView.loadUrl("file:///" + custom);
        } catch (IOException e) {
            // A copy failure ends rendering silently: no page is loaded and no message is shown.
            return;
        }
    }
}
