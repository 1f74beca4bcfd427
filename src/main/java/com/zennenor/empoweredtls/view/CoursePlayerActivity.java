/*
 * Plays one course module in a WebView, either from a local zip archive unpacked into app storage
 * or from a server page, and records the module's tracking values. onCreate decodes and rewrites
 * the module paths from the intent, posts stored unsent values to the server, then fetches the
 * latest values. That response, or its absence, leads to setupWebView for online play or to
 * prepareCourse, which unpacks the archive in ExtractZipFile before loading. Page scripts read and
 * write values through MyJavaScriptInterface, which keeps them in a list and the local database.
 * onPause and the exit dialog then post that list or a completion record, marking rows sent or not
 * sent.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.NavUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.BuildConfig;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.PDFOpenerDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelBookmarkingData;
import com.zennenor.empoweredtls.model.ModelContentCompletion;
import com.zennenor.empoweredtls.offline.databasefunctions.CRUDOperationsCourse;
import com.zennenor.empoweredtls.offline.models.CourseValues;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class CoursePlayerActivity extends AppCompatActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Holds "courseID_moduleID", for example "12_34". It names the folder under directory that the
     * archive is extracted into. Set by prepareCourse and again by openPDF.
     */
    private String crnFileName;
    int moduleID;
    private int courseID;
    /**
     * Set by prepareCourse and read by ExtractZipFile, so the task must only start after this is
     * assigned.
     */
    private ZipFile zipFile;
    /**
     * Href of the first manifest resource element that has one; getFileName joins it to
     * crnFileName for offline play.
     */
    private String mainhref;
    /**
     * contentType picks the exit behaviour: "SCORM" posts the bookmarking list and "nonSCORM"
     * posts a completion record. modulePath supplies the archive's extension; modulePathOnline
     * supplies the online file name and PDF folder.
     */
    String contentType, modulePath, modulePathOnline;
    /**
     * Once true, later resource elements in the manifest cannot replace mainhref.
     */
    private boolean isMainhrefAvail = false;
    /**
     * Kept because setupWebView runs later, after network or extraction work, and needs the state
     * bundle then.
     */
    private Bundle savedinst;
    /**
     * Resolves to the app files dir plus "Document". The archive, the extracted folder and the
     * copied helper pages all live here.
     */
    private File directory;

    private APIInterface courseBaseAPIService;
    /**
     * Built in onCreate as token type, a space, then the access token; stays empty if the session
     * objects are missing.
     */
    private String access_token = "";

    /**
     * Read only after the intent parsing block, so it still takes the extra's value if path
     * decoding threw.
     */
    private boolean isOnLinePlay = false;

    //-------- used to get SCORM API calls from javaScriptFile -------
    public class MyJavaScriptInterface {

        /**
         * Stored by the constructor but not read by any method shown here.
         */
        Context mContext;

        MyJavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Interface methods run on a WebView background thread, not the UI thread; onBackPressed
         * builds a dialog, so it is posted to the UI thread.
         */
        @JavascriptInterface
        public void QuitGame() {
            runOnUiThread(() -> onBackPressed());
        }

        /**
         * Student name and ID come from the session. Other keys come from the server snapshot
         * while connected, with "" for unknown keys, and from the local database while offline.
         * Values written through setData are not added to latestSCORMData, so while connected this
         * returns what the server sent at start.
         */
        @JavascriptInterface
        public String getData(String nameKey) {
            if (nameKey.equalsIgnoreCase("cmi.core.student_name"))
                return getStudentName();
            else if (nameKey.equalsIgnoreCase("cmi.core.student_id"))
                return getStudentID();
            else {
                if (Connectivity.isConnected(CoursePlayerActivity.this)) {
                    if (latestSCORMData.containsKey(nameKey))
                        return latestSCORMData.get(nameKey);
                    else
                        return "";
                } else {

                    return crudOperationsCourse.getValueByVarName(SessionStore.USER_ID, SessionStore.ORG_NAME, CoursePlayerActivity.this.courseID, CoursePlayerActivity.this.moduleID, nameKey);

                }
            }
        }

        @JavascriptInterface
        public String getEmployeeDetails() {
            // Returns a fixed marker string regardless of state.
            return "NewAPI";
        }

        @JavascriptInterface
        public void setData(String nameKey, String value) {

            // A value of "failed" or "fail" is only logged; it is stored like any other value
            // below.
            if (value.equalsIgnoreCase("failed") || value.equalsIgnoreCase("fail")) {
                LogPrint.e("TAG", "Data");
            }
            ModelBookmarkingData modelBookmarkingData = null;

            try {
                modelBookmarkingData = new ModelBookmarkingData(nameKey, value, CoursePlayerActivity.this.courseID, CoursePlayerActivity.this.moduleID);
            } catch (Exception e) {

            }


            // Upserts by case-insensitive variable name. A match gets its value, course and module
            // replaced. Removing and re-adding at the same index keeps list order. A new name is
            // appended. Example: writing "3" then "5" to "cmi.core.lesson_location" leaves one
            // entry holding "5".
            if (modelBookmarkingDataArrayList.size() > 0) {
                boolean isItemExist = false;
                for (int i = 0; i < modelBookmarkingDataArrayList.size(); i++) {
                    ModelBookmarkingData model = modelBookmarkingDataArrayList.get(i);
                    if (model.getVarName().equalsIgnoreCase(modelBookmarkingData.getVarName())) {
                        model.setVarValue(modelBookmarkingData.getVarValue());
                        model.setCourseId(courseID);
                        model.setModuleId(moduleID);
                        modelBookmarkingDataArrayList.remove(i);
                        modelBookmarkingDataArrayList.add(i, model);
                        isItemExist = true;
                    }
                }
                if (isItemExist == false)
                    modelBookmarkingDataArrayList.add(modelBookmarkingData);
            } else {
                modelBookmarkingDataArrayList.add(modelBookmarkingData);
            }

            // Timestamp for the database row, formatted as local date and time.
            long mSeconds = Calendar.getInstance().getTimeInMillis();
            String date = CommonFunctions.getDateFromMilli(mSeconds, "yyyy-MM-dd HH:mm:ss");


            try {

                // Stored with isSent 0, the flag that onCreate's sync and sendSCORMData later
                // change. Any database exception is swallowed, so a failed write is silent.
                CourseValues courseValues = new CourseValues(SessionStore.USER_ID, SessionStore.ORG_NAME, courseID, moduleID, nameKey, value, 0, date);


                if (crudOperationsCourse.isCourseValueExist(courseValues))
                    crudOperationsCourse.updateCourseVar(courseValues);
                else
                    crudOperationsCourse.insertCourseVar(courseValues);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public String getFileName() {
            if (isOnLinePlay) {
                String strRef = multiLangContentFile != null && (!multiLangContentFile.equalsIgnoreCase("")) ? multiLangContentFile : modulePathOnline;
                String[] arr = strRef.split("assets/courses/");
                if (arr.length > 1)
                    return arr[1];
                else
                    return arr[arr.length - 1];
            } else {
                return crnFileName + "/" + mainhref;
            }
        }

        @JavascriptInterface
        public void openLink(String fileName) {
            // Pages open attachments through this name; both offline and online handling live in
            // openPDF.
            openPDF(fileName);
        }

    }


    CRUDOperationsCourse crudOperationsCourse;

    private PDFOpenerDialog pdfOpenerDialog;

    @BindView(R.id.layoutCloseCoursePlayer)
    RelativeLayout layoutCloseCoursePlayer;

    @BindView(R.id.imgCloseCourse)
    AppCompatImageButton imgCloseCourse;

    /**
     * Filled once per launch by getLatestSCORMData from the server's response; getData reads it
     * only while connected.
     */
    private HashMap<String, String> latestSCORMData = new HashMap<>();

    /**
     * Taken from the intent and may be null; getFileName and openPDF check for null and empty
     * before using it.
     */
    private String multiLangContentFile = "";

    @Override
    protected void onCreate(Bundle savedinst) {
        super.onCreate(savedinst);

        // The secure flag is applied both before and after setContentView, so the window is
        // protected from its first frame.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_course_player);

        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Must exist before the sync loop below and before any interface call reaches the
        // database.
        crudOperationsCourse = new CRUDOperationsCourse(this);

        this.savedinst = savedinst;

        try {

            // Any exception in this block, such as missing extras or a failed decryption, is
            // swallowed. The fields after the failing line keep their defaults, so contentType can
            // stay null.
            moduleID = getIntent().getExtras().getInt("ModuleID");
            courseID = getIntent().getExtras().getInt("courseID");

            contentType = getIntent().getExtras().getString("ContentType");

            // Without blob storage, every ":10000/" or else every "/org-content/" in the path is
            // replaced by CONTENT_TRIM_BASE_URL; replaceAll treats the pattern as a regex, but
            // these patterns hold no special characters.
            modulePath = DataSecurity.DecryptServerResponce(getIntent().getExtras().getString("ModulePath"));

            //---S3 assets changes------------------------------------
            //if modulePath contains :10000 path
            if (!SessionStore.blobStorageStatus) {
                if (modulePath.contains(":10000")) {
                    modulePath = modulePath.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
                else if(modulePath.contains("/org-content/")) {
                    modulePath = modulePath.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
            } else {
                String[] modPath = modulePath.split("://");
                String modPart = modPart = modPath[modPath.length - 1];
                String protocol = modulePath.substring(0, modulePath.length() - modPart.length());
                if (protocol.matches("https://")) {
                    String[] splitpath = modulePath.split(SessionStore.ORG_NAME);

                    modulePath = splitpath[splitpath.length - 1];
                    modulePath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + modulePath;
                } else
                    modulePath = ServiceClass.S3_CONTENT_URL + modulePath;
            }

            // Goes through the same rewrite as modulePath, with the same branch rules and results.
            modulePathOnline = DataSecurity.DecryptServerResponce(getIntent().getExtras().getString("ModulePathOnline"));

            //---S3 assets changes------------------------------------
            //if modulePathOnline contains :10000 path
            if (!SessionStore.blobStorageStatus) {
                if (modulePathOnline.contains(":10000")) {
                    modulePathOnline = modulePathOnline.replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                } else if(modulePathOnline.contains("/org-content/")) {
                    modulePathOnline = modulePathOnline.replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                }
            } else {
                String[] modPath = modulePathOnline.split("://");
                String modPart = modPart = modPath[modPath.length - 1];
                String protocol = modulePathOnline.substring(0, modulePathOnline.length() - modPart.length());
                if (protocol.matches("https://")) {
                    String[] splitpath = modulePathOnline.split(SessionStore.ORG_NAME);

                    modulePathOnline = splitpath[splitpath.length - 1];
                    modulePathOnline = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + modulePathOnline;

                } else

                    modulePathOnline = ServiceClass.S3_CONTENT_URL + modulePathOnline;
            }

            multiLangContentFile = getIntent().getExtras().getString("multiLangContentFile");

        } catch (Exception e) {
        }

        // Defaults to false when the extra is absent.
        if (getIntent().hasExtra("isOnLinePlay"))
            isOnLinePlay = getIntent().getExtras().getBoolean("isOnLinePlay");

        try {
            // If this fails, courseBaseAPIService stays null. The later request methods then throw
            // inside their own try blocks.
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }

        // Pushes pending rows with one request per distinct module ID stored for this user and
        // organisation. The loop variable shadows the moduleID field, and every module is sent,
        // not only the current one.
        if (Connectivity.isConnected(this)) {
            List<Integer> moduleIDList = crudOperationsCourse.getValuesDistinctModuleID(SessionStore.USER_ID, SessionStore.ORG_NAME);
            for (int moduleID : moduleIDList) {
                List<CourseValues> courseValuesList = crudOperationsCourse.getValuesToSendByModuleID(SessionStore.USER_ID, SessionStore.ORG_NAME, moduleID);
                sendSCORMData1(courseValuesList);
            }
        }

        // Connected: the fetch callback decides between setupWebView and prepareCourse. Offline:
        // the local archive is always used, whatever isOnLinePlay says.
        if (Connectivity.isConnected(this))
            getLatestSCORMData();
        else
            prepareCourse();

        // The close button goes through the same confirmation dialog as the system back key.
        imgCloseCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    onBackPressed();
                } catch (Exception e) {
                }
            }
        });


    }

    /**
     * Posts already stored rows. On HTTP 200 each row is rewritten with isSent 1. Any other
     * outcome leaves the rows at 0, so the next connected onCreate sends them again.
     */
    private void sendSCORMData1(final List<CourseValues> courseValuesList) {

        try {
            Call<Void> voidCall = courseBaseAPIService.postBookmarkingDataSync(access_token, courseValuesList);

            voidCall.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                    try {
                        if (response.code() == 200) {
                            for (CourseValues courseValues : courseValuesList) {
                                courseValues.setIsSent(1);
                                crudOperationsCourse.updateCourseVar(courseValues);
                            }
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Each returned variable is cached in latestSCORMData and upserted into the database with
     * isSent 0. A body with data under online play goes straight to the page. A null body, offline
     * play or a network failure falls through to prepareCourse, which needs the local archive.
     */
    private void getLatestSCORMData() {
        try {
            Call<List<ModelBookmarkingData>> call = courseBaseAPIService.getBookmarkingData(access_token, courseID, moduleID);

            call.enqueue(new Callback<List<ModelBookmarkingData>>() {
                @Override
                public void onResponse(Call<List<ModelBookmarkingData>> call, Response<List<ModelBookmarkingData>> response) {
                    if (response.body() != null) {
                        for (ModelBookmarkingData modelBookmarkingData : response.body()) {
                            latestSCORMData.put(modelBookmarkingData.getVarName(), modelBookmarkingData.getVarValue());

                            long mSeconds = Calendar.getInstance().getTimeInMillis();
                            String date = CommonFunctions.getDateFromMilli(mSeconds, "yyyy-MM-dd HH:mm:ss");

                            CourseValues courseValues = new CourseValues(SessionStore.USER_ID, SessionStore.ORG_NAME, courseID, moduleID, modelBookmarkingData.getVarName(), modelBookmarkingData.getVarValue(), 0, date);

                            if (crudOperationsCourse.isCourseValueExist(courseValues))
                                crudOperationsCourse.updateCourseVar(courseValues);
                            else
                                crudOperationsCourse.insertCourseVar(courseValues);
                        }

                        if (isOnLinePlay) {
                            setupWebView();
                            return;
                        }
                    }
                    prepareCourse();
                }

                @Override
                public void onFailure(Call<List<ModelBookmarkingData>> call, Throwable t) {

                    prepareCourse();
                }
            });

        } catch (Exception e) {
            // Only reached if building or enqueuing the call throws, for example when the API
            // service was never created.
            Toast.makeText(this, R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * When a saved state bundle exists, only restoreState runs. None of the settings, the
     * JavaScript bridge, the page client or the URL load below are applied on that path.
     */
    private void setupWebView() {

        progressBar.setVisibility(View.GONE);
        mWebView.getSettings();


        if (savedinst != null)
            mWebView.restoreState(savedinst);
        else {
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setUseWideViewPort(true);
            mWebView.getSettings().setLoadWithOverviewMode(true);
            mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
            // Pages loaded from file URLs may read other local files, such as the course folder
            // beside frame.html, but universal access from file URLs stays off.
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            mWebView.getSettings().setDisplayZoomControls(false);
            // setCacheMode and setUseWideViewPort are each called twice below; the later calls,
            // LOAD_NO_CACHE and false, are the ones in effect.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
            mWebView.getSettings().setUseWideViewPort(false);

            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.NORMAL);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebView.requestFocus(View.FOCUS_DOWN);

            // Remote inspection of page contents is on only in debug builds.
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);

            MyJavaScriptInterface mjsi = new MyJavaScriptInterface(CoursePlayerActivity.this);

            // Page scripts reach getData, setData, getFileName, openLink, QuitGame and
            // getEmployeeDetails under this global name.
            mWebView.addJavascriptInterface(mjsi, "AndroidFunction");

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Remote PDF links open in an external viewer. For one specific organisation
                    // name, any link not ending in .html or .htm is handed out too. Returning
                    // false keeps the link inside the WebView.
                    if (url.endsWith(".pdf") && (url.startsWith("http://") || url.startsWith("https://"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (SessionStore.ORG_NAME.equalsIgnoreCase("malabar")) {
                        if (!(url.endsWith(".html") || url.endsWith(".htm"))) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    }

                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }
            });


            if (isOnLinePlay) {
                final URL baseUrlObj;
                String strUrl = "";
                try {
                    baseUrlObj = new URL(ServiceClass.BASE_URL);
                    strUrl = baseUrlObj.getProtocol() + "://" + baseUrlObj.getHost() + "/assets/courses/frame.html";
                } catch (Exception e) {
                }

                mWebView.loadUrl(strUrl);

            } else {

                mWebView.loadUrl("file://" + directory + "/frame.html");
            }
        }
    }

    private String getStudentID() {
        String studentID = SessionStore.USER_ID;
        return studentID;
    }

    private String getStudentName() {
        // Throws if the session holds no user details; getData does not catch it.
        String studentName = SessionStore.modelUserDetails.getUserName();
        return studentName;
    }

    /**
     * Unpacks the archive off the UI thread and reads the manifest. It returns 1 whenever
     * extractAll succeeded, even if manifest parsing or helper copying failed in the inner catch.
     * It returns 0 after a ZipException or out-of-memory error, deleting the partly extracted
     * folder.
     */
    private class ExtractZipFile extends AsyncTask<Void, Void, Integer> {

        @Override
        protected void onPreExecute() {
            // The WebView stays hidden until onPostExecute shows it on success.
            mWebView.setVisibility(View.GONE);
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            int feedback = 0;
            try {
                // Each module gets its own folder, so modules do not overwrite each other;
                // re-extracting the same module writes over its folder.
                String extractPath = directory + "/" + crnFileName + "/";
                zipFile.extractAll(extractPath);
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // Android's parser reports local names by default; the JVM's (this host) only when namespace-aware.
                    factory.setNamespaceAware(true);
                    try {
                        // Turns off external entity resolution in the manifest; parsers that
                        // reject these features throw, and the exception is ignored.
                        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    } catch (Exception e) {
                    }
                    SAXParser saxParser = factory.newSAXParser();

                    DefaultHandler handler = new DefaultHandler() {


                        @Override
                        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                            // Matches the local name, so prefixed elements such as ims:resource
                            // also count. Example: <resource href="index_lms.html"> sets mainhref
                            // to "index_lms.html".
                            if (localName.equalsIgnoreCase("resource")) {
                                if (attributes.getValue("href") != null) {
                                    if (!isMainhrefAvail) {
                                        mainhref = attributes.getValue("href");
                                        isMainhrefAvail = true;
                                    }
                                }
                            }
                        }

                        @Override
                        public void endElement(String uri, String localName, String qName) throws SAXException {

                        }

                        @Override
                        public void characters(char[] ch, int start, int length) throws SAXException {
                        }
                    };
                    // The manifest is expected at the root of the extracted folder.
                    String path = directory + "/" + crnFileName + "/imsmanifest.xml";
                    File file = new File(path);
                    saxParser.parse(new FileInputStream(file), handler);

                    // The frame and API helper pages are shared by all modules in directory. They
                    // are copied from raw resources only if missing, so an existing copy is never
                    // refreshed.
                    File apiFile = new File(directory + "/api.htm");
                    File api1484File = new File(directory + "/api_1484_11.htm");
                    File frame = new File(directory + "/frame.html");
                    try {


                        if (!frame.exists())
                            CopyRAWtoSDCard(frame, R.raw.frame);

                        if (!apiFile.exists())
                            CopyRAWtoSDCard(apiFile, R.raw.api);

                        if (!api1484File.exists())
                            CopyRAWtoSDCard(api1484File, R.raw.api_1484_11);

                    } catch (IOException e) {
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

                feedback = 1;

            } catch (ZipException e) {
                e.getLocalizedMessage();
                File file1 = new File(directory + "/" + crnFileName);
                if (file1.exists())
                    CommonFunctions.deleteDirectory(file1);
            } catch (OutOfMemoryError e) {

                Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_storage), Toast.LENGTH_LONG).show();
                File file1 = new File(directory + "/" + crnFileName);
                if (file1.exists())
                    CommonFunctions.deleteDirectory(file1);
            }
            return feedback;
        }

        @Override
        protected void onPostExecute(Integer feedback) {

            // Success shows the page; failure leaves the screen via the parent activity declared
            // for it.
            if (feedback == 1) {
                progressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                setupWebView();
            } else {
                NavUtils.navigateUpFromSameTask(CoursePlayerActivity.this);
            }
        }
    }

    /**
     * Only the extension of modulePath's last segment is used. Example: ".../pkg.v2.zip" gives ext
     * ".zip" and local file "12_34.zip" under files/Document. A last segment with no dot makes
     * lastIndexOf return -1 and substring throw. Missing file: toast and finish. Invalid zip:
     * toast and navigate up.
     */
    private void prepareCourse() {

        String path = modulePath;
        int size = path.length();
        String zipFileName = path.substring(path.lastIndexOf("/") + 1, size);
        String[] pathArr = zipFileName.split("\\.");
        String ext = zipFileName.substring(zipFileName.lastIndexOf("."));

        zipFileName = courseID + "_" + moduleID + ext;
        crnFileName = courseID + "_" + moduleID;

        ContextWrapper contextWrapper = new ContextWrapper(this);
        directory = contextWrapper.getFilesDir();
        directory = new File(directory, "Document");

        File file = new File(directory + "/" + zipFileName);

        if (file.exists()) {
            try {
                zipFile = new ZipFile(file);
                if (zipFile.isValidZipFile()) {
                    new ExtractZipFile().execute();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.not_valid), Toast.LENGTH_SHORT).show();
                    NavUtils.navigateUpFromSameTask(CoursePlayerActivity.this);
                }
            } catch (Exception e) {
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.noFile), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Every value written through setData this session. Nothing shown clears it, so each post
     * sends all values written since the activity opened.
     */
    List<ModelBookmarkingData> modelBookmarkingDataArrayList = new ArrayList<>();

    /**
     * Refreshes the token, blocks input with a progress dialog, and posts the session list. With
     * HTTP 200 and a body, rows are rewritten as sent. With 200 and no body, rows are left
     * unchanged. Any other code, a failure or a setup exception rewrites them as not sent. The
     * exit runs only when navigation equals "back", since matches needs the whole string.
     */
    private void sendSCORMData(final String navigation) {
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            final ProgressDialog pDialog = new ProgressDialog(this);
            pDialog.setMessage(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();

            Call<Void> call = courseBaseAPIService.postBookmarkingData(access_token, modelBookmarkingDataArrayList);

            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    try {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                pDialog.dismiss();
                                for (ModelBookmarkingData dt : modelBookmarkingDataArrayList) {

                                    ///Save course values at Database as SENT
                                    CourseValues courseValues = new CourseValues();
                                    courseValues.setIsSent(1);
                                    courseValues.setCourseID(CoursePlayerActivity.this.courseID);
                                    courseValues.setModuleID(CoursePlayerActivity.this.moduleID);
                                    courseValues.setOrgID(SessionStore.ORG_NAME);
                                    courseValues.setUserID(SessionStore.USER_ID);
                                    courseValues.setVarName(dt.getVarName());
                                    courseValues.setVarValue(dt.getVarValue());

                                    crudOperationsCourse.updateCourseVar(courseValues);
                                }

                                if (!navigation.matches("back"))
                                    return;

                                exitFromCourse();
                            } else {
                                pDialog.dismiss();
                                if (!navigation.matches("back"))
                                    return;
                                exitFromCourse();
                            }
                        } else {
                            for (ModelBookmarkingData dt : modelBookmarkingDataArrayList) {

                                ///Save course values at Database as NOT SENT
                                CourseValues courseValues = new CourseValues();
                                courseValues.setIsSent(0);
                                courseValues.setCourseID(CoursePlayerActivity.this.courseID);
                                courseValues.setModuleID(CoursePlayerActivity.this.moduleID);
                                courseValues.setOrgID(SessionStore.ORG_NAME);
                                courseValues.setUserID(SessionStore.USER_ID);
                                courseValues.setVarName(dt.getVarName());
                                courseValues.setVarValue(dt.getVarValue());

                                crudOperationsCourse.updateCourseVar(courseValues);
                            }
                            pDialog.dismiss();
                            if (!navigation.matches("back"))
                                return;
                            exitFromCourse();
                        }

                    } catch (Exception e) {
                        LogPrint.e("CoursePlayerAct", "Exception--> " + e.toString());
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    try {
                        for (ModelBookmarkingData dt : modelBookmarkingDataArrayList) {

                            ///Save course values at Database as NOT SENT
                            CourseValues courseValues = new CourseValues();
                            courseValues.setIsSent(0);
                            courseValues.setCourseID(CoursePlayerActivity.this.courseID);
                            courseValues.setModuleID(CoursePlayerActivity.this.moduleID);
                            courseValues.setOrgID(SessionStore.ORG_NAME);
                            courseValues.setUserID(SessionStore.USER_ID);
                            courseValues.setVarName(dt.getVarName());
                            courseValues.setVarValue(dt.getVarValue());

                            crudOperationsCourse.updateCourseVar(courseValues);
                        }
                        pDialog.dismiss();
                        if (!navigation.matches("back"))
                            return;
                        exitFromCourse();
                    } catch (Exception e) {
                        LogPrint.e("CoursePlayerAct", "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception e) {
            // A setup failure, for example a missing session, only records the rows as not sent;
            // no exit happens on this path.
            for (ModelBookmarkingData dt : modelBookmarkingDataArrayList) {

                ///Save course values at Database as NOT SENT
                CourseValues courseValues = new CourseValues();
                courseValues.setIsSent(0);
                courseValues.setCourseID(CoursePlayerActivity.this.courseID);
                courseValues.setModuleID(CoursePlayerActivity.this.moduleID);
                courseValues.setOrgID(SessionStore.ORG_NAME);
                courseValues.setUserID(SessionStore.USER_ID);
                courseValues.setVarName(dt.getVarName());
                courseValues.setVarValue(dt.getVarValue());

                crudOperationsCourse.updateCourseVar(courseValues);
            }
        }
    }

    /**
     * Runs on every pause, including leaving for another app. For nonSCORM, an HTTP 200 completion
     * response calls exitFromCourse, so such a pause can finish the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (contentType.equalsIgnoreCase("SCORM")) {
            sendSCORMData("pause");
        }

        if (contentType.equalsIgnoreCase("nonSCORM"))
            sendCompletion();
    }

    /**
     * Asks for confirmation before leaving. On yes, a connected SCORM module posts its list with
     * "back". Every type other than "nonSCORM" then immediately records the list as not sent and
     * exits, because the post only enqueues. A later 200 callback overwrites the rows as sent and
     * calls exitFromCourse again, whose exceptions are caught. nonSCORM exits only after a 200
     * completion response.
     */
    @Override
    public void onBackPressed() {

        ModelAlertDialog alertDialog = new ModelAlertDialog();
        alertDialog.setSuccess(true);
        alertDialog.setInfo(true);
        alertDialog.setAlertTitle("");
        alertDialog.setAlertMsg(getResources().getString(R.string.exitscorm));
        alertDialog.setPositiveEnabled(true);
        alertDialog.setNegativeEnabled(true);
        alertDialog.setNeutralEnabled(false);
        alertDialog.setTextPositiveBtn(getResources().getString(R.string.yes));
        alertDialog.setTextNegativeBtn(getResources().getString(R.string.no));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(CoursePlayerActivity.this, alertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                if (Connectivity.isConnected(CoursePlayerActivity.this)) {
                    if (contentType.equalsIgnoreCase("SCORM")) {
                        sendSCORMData("back");
                    }
                }
                if (contentType.equalsIgnoreCase("nonSCORM"))
                    sendCompletion();
                else {
                    customAlertDialog.dismiss();
                    for (ModelBookmarkingData dt : CoursePlayerActivity.this.modelBookmarkingDataArrayList) {

                        ///Save course values at Database as NOT SENT
                        CourseValues courseValues = new CourseValues();
                        courseValues.setIsSent(0);
                        courseValues.setCourseID(CoursePlayerActivity.this.courseID);
                        courseValues.setModuleID(CoursePlayerActivity.this.moduleID);
                        courseValues.setOrgID(SessionStore.ORG_NAME);
                        courseValues.setUserID(SessionStore.USER_ID);
                        courseValues.setVarName(dt.getVarName());
                        courseValues.setVarValue(dt.getVarValue());

                        crudOperationsCourse.updateCourseVar(courseValues);
                    }

                    exitFromCourse();
                }
            }
        });
        customAlertDialog.setOnNegativeButtonClickListener(new CustomAlertDialog.OnNegativeButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });

        customAlertDialog.show();
    }

    /**
     * The WebView is destroyed before finish, so no method may use it after this call.
     */
    private void exitFromCourse() {
        try {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.clearFormData();
            mWebView.destroy();

            finish();
        } catch (Exception e) {
            LogPrint.e("CoursePlayerAct", "Exception--> " + e.toString());
        }
    }

    /**
     * Copies a raw resource into file in 1 KB chunks; both streams are closed in finally even if a
     * read or write throws.
     */
    private void CopyRAWtoSDCard(File file, int id) throws IOException {
        InputStream in = getResources().openRawResource(id);
        FileOutputStream out = new FileOutputStream(file);
        byte[] buff = new byte[1024];
        int read = 0;

        try {
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }

    }

    /**
     * The body carries courseID joined with "completed", encrypted; for courseID 12 that is
     * "12completed". If building the model throws, a null model is posted. Only HTTP 200 exits;
     * failures are dropped without retry.
     */
    private void sendCompletion() {
        ModelContentCompletion modelContentCompletion = null;
        try {
            modelContentCompletion = new ModelContentCompletion(courseID, moduleID, DataSecurity.EncryptServerBody(courseID + "completed"), "");
        } catch (Exception e) {
        }

        Call<ModelContentCompletion> call = courseBaseAPIService.postContentCompletion(access_token, modelContentCompletion);
        call.enqueue(new Callback<ModelContentCompletion>() {
            @Override
            public void onResponse(Call<ModelContentCompletion> call, Response<ModelContentCompletion> response) {
                try {
                    if (response.code() == 200) {
                        exitFromCourse();
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call<ModelContentCompletion> call, Throwable t) {
            }
        });
    }

    /**
     * Online, it opens the content folder in a browser and ignores fileName. The last segment of
     * the reference path is cut from modulePathOnline: "assets/courses/c1/index.html" gives
     * BASE_URL + "assets/courses/c1/". A specific browser package is tried first. If starting it
     * throws, any handler is used. Offline, the named file opens from the module folder.
     */
    private void openPDF(String fileName) {

        if (isOnLinePlay) {
            String strRef = multiLangContentFile != null && (!multiLangContentFile.equalsIgnoreCase("")) ? multiLangContentFile : modulePathOnline;
            String[] arr = strRef.split("/");
            String partialStr = arr[arr.length - 1];
            String url = ServiceClass.BASE_URL + modulePathOnline.substring(0, modulePathOnline.length() - partialStr.length());
            Intent broswerintent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            broswerintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            broswerintent.setPackage("com.android.chrome");
            try {
                startActivity(broswerintent);
            } catch (Exception e) {
                broswerintent.setPackage(null);
                startActivity(broswerintent);
            }
        } else {

            // crnFileName and directory are recomputed here, so the offline path holds even if
            // prepareCourse did not set them.
            crnFileName = courseID + "_" + moduleID;

            ContextWrapper contextWrapper = new ContextWrapper(this);
            directory = contextWrapper.getFilesDir();
            directory = new File(directory, "Document");

            File file = new File(directory + "/" + crnFileName + "/" + fileName);
            try {
                PDFOpenerDialog pdfOpenerDialog = new PDFOpenerDialog(CoursePlayerActivity.this, file.toString());
                pdfOpenerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                pdfOpenerDialog.setCancelable(false);
                pdfOpenerDialog.setCanceledOnTouchOutside(false);
                pdfOpenerDialog.show();
            } catch (Exception e) {
            }
        }

    }


}
