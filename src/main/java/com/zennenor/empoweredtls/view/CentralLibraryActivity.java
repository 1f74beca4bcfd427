/*
 * Shows a searchable library of files fetched from a REST API through Retrofit, filtered by a
 * category spinner or a search box, and opens a chosen file after downloading it into app-private
 * storage if no local copy exists. On start it loads the categories, and only when that succeeds
 * does it load the full list, which in turn fills the spinner and the list. Search and category
 * requests replace the shared list field, and each result builds a fresh adapter. Opening a file
 * depends on call order: getCentralLibraryFile sets fileName and fileExtention before it
 * constructs the download task, whose constructor fixes the target path from them, and the
 * downloadZipFileTask field must hold that task because doInBackground publishes progress through
 * the field.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCentralLibrary;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCentralLibrary;
import com.zennenor.empoweredtls.model.ModelCentralLibraryCategory;
import com.zennenor.empoweredtls.model.ModelSocialMediaContent;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * The screen's state lives in the fields below; every network callback reads and replaces them on
 * the main thread, where Retrofit delivers callbacks on Android.
 */
public class CentralLibraryActivity extends ActivityBase {

    @BindView(R.id.mCommonToolbar)
    Toolbar toolbar;
    @BindView(R.id.mTextTitle)
    AppCompatTextView textTitle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.mRecycleCentralLibrary)
    RecyclerView mRecycleCentralLibrary;
    @BindView(R.id.mEditSearchBook)
    AppCompatEditText mEditSearchBook;
    @BindView(R.id.spinner_library_category)
    AppCompatSpinner spinnerLibraryBookNames;
    @BindView(R.id.mNoCentralLibrary)
    AppCompatTextView mNoCentralLibrary;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    /**
     * The download in progress; doInBackground reports progress through this field, so it must
     * point at the running task before execute is called.
     */
    private DownloadZipFileTask downloadZipFileTask;
    /**
     * The list currently shown; search and category responses replace it by reference, and the
     * clear calls empty whichever list it points at, including an earlier response body.
     */
    private List<ModelCentralLibrary> modelCentralLibraryList = new ArrayList<>();
    /**
     * Set by the category response and read later by getCentralLibraryList to fill the spinner, so
     * it must be stored before the full list is requested.
     */
    private List<ModelCentralLibraryCategory> modelCentralLibraryCategories;
    private APIInterface gadgetBaseAPIService;
    /**
     * Authorization header value joined as type, space, token; a type of Bearer and a token xyz
     * give "Bearer xyz".
     */
    private String access_token;
    private List<String> bookCategoriesList;
    /**
     * Name and extension of the last tapped file, shared with DownloadZipFileTask; if a file's
     * path is empty they keep the previous file's values.
     */
    private String fileName = "";
    private String fileExtention = "";
    /**
     * Separates user picks from programmatic setSelection calls: only a touch sets it, and
     * onItemSelected loads data only while it is true.
     */
    private boolean isSpinnerTouched = false;

    /**
     * Converts the screen width from pixels to dp and allows one 180 dp column each, truncating;
     * 1080 px at density 3.0 is 360 dp, giving 2 columns, and any screen narrower than 180 dp
     * gives 0.
     */
    public static int calculateNoOfColumns(Context context) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) (dpWidth / 180);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_central_library);

        ButterKnife.bind(this);

        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            //To Disable the screen shot capture of app
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Failures while styling the action bar are ignored, so the screen still opens without
            // the back arrow.
            try {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
            } catch (Exception ex) {
            }
        }

        // If the session login data is missing, the exception is swallowed and both fields stay
        // null on first creation, so the calls below that use them land in their own catch blocks.
        try {

            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            gadgetBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);

        } catch (Exception ex) {
        }

        // Registers the search watcher before any data arrives, so the first text change can
        // already trigger requests.
        filterLibrary();

        // The org name overrides the title, empty text and search hint; the keventers check
        // further down runs later, so its title wins for that org.
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
            textTitle.setText(getResources().getString(R.string.ddksa_central_library));
            mNoCentralLibrary.setText(getResources().getString(R.string.no_ddksa_central_library));
            mEditSearchBook.setHint(getResources().getString(R.string.search_query) + " " + getResources().getString(R.string.ddksa_central_library));
        }

        // Without a connection nothing is requested, and the dialog's OK button closes the screen.
        if (Connectivity.isConnected(this)) {

            try {
                getCentralLibraryCategory();
            } catch (Exception ex) {
            }

        } else {
            showNoNetworkDialog();
        }

        if (SessionStore.ORG_NAME.equalsIgnoreCase("keventers")) {
            textTitle.setText(getResources().getString(R.string.operational_sop));
        }

        // Returning false leaves the touch to the spinner so its dropdown still opens; the
        // listener only records that the user touched it.
        spinnerLibraryBookNames.setOnTouchListener(new android.view.View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                isSpinnerTouched = true;
                return false;
            }
        });

        // The spinner also fires this for programmatic selections, so the touch flag filters out
        // those from the adapter setup and from the search watcher.
        spinnerLibraryBookNames.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            public void onItemSelected(android.widget.AdapterView<?> adapterView, View arg1, int position, long id) {
                if (isSpinnerTouched) {
                    CommonFunctions.hideKeyboard(CentralLibraryActivity.this);
                    if (!mEditSearchBook.getText().toString().equals("")) {
                        mEditSearchBook.setText("");
                    }
                    // Clearing the search text just above runs the watcher synchronously, which
                    // resets the spinner to 0; this restores the picked position before the
                    // selected item is read.
                    spinnerLibraryBookNames.setSelection(position);
                    String categoryName = (spinnerLibraryBookNames.getSelectedItem()).toString();
                    // Position 0 is the prompt entry added by populateLibraryBookCategories, and
                    // choosing it reloads the full library. The touch flag is cleared in both
                    // branches, so only a later touch loads data again.
                    if (position == 0) {
                        getCentralLibraryCategory();
                        isSpinnerTouched = false;
                    } else {
                        getCategoryWiseSearchedBooks(categoryName);
                        isSpinnerTouched = false;
                    }
                }


            }

            public void onNothingSelected(android.widget.AdapterView<?> arg0) {
            }

        });
    }

    /**
     * Runs after every edit. Non-empty text resets the spinner to its prompt, shows an empty list
     * and queries the search endpoint. Empty text reloads either the full library or the selected
     * category, then resets the spinner to the prompt.
     */
    private void filterLibrary() {
        mEditSearchBook.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    if (!mEditSearchBook.getText().toString().equals("")) {
                        spinnerLibraryBookNames.setSelection(0);

                        // Shows an empty list right away, so old results are not visible while the
                        // search request is pending.
                        modelCentralLibraryList.clear();
                        setCentralLibraryAdapter(modelCentralLibraryList);

                        getSearchedLibraryBooks(mEditSearchBook.getText().toString());
                    } else {
                        if (spinnerLibraryBookNames.getSelectedItemPosition() == 0) {
                            getCentralLibraryCategory();
                        } else {
                            getCategoryWiseSearchedBooks(spinnerLibraryBookNames.getSelectedItem().toString());
                        }
                        spinnerLibraryBookNames.setSelection(0);
                    }
                } catch (Exception ex) {

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
        });

    }

    /**
     * Asks the server for the books in one category by name. A non-empty body replaces the shown
     * list. An empty or null body, or a failed call, shows the empty-library text instead.
     */
    private void getCategoryWiseSearchedBooks(String categoryName) {

        Call<List<ModelCentralLibrary>> call = gadgetBaseAPIService.getSearchedCategorisedLibraryBook(access_token,
                categoryName);

        call.enqueue(new Callback<List<ModelCentralLibrary>>() {

            public void onResponse(Call<List<ModelCentralLibrary>> call, Response<List<ModelCentralLibrary>> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {

                        if (response.body().size() > 0) {
                            modelCentralLibraryList.clear();
                            // The response body becomes the shared list itself, so later clear
                            // calls empty this body in place.
                            modelCentralLibraryList = response.body();

                            if (modelCentralLibraryList != null && modelCentralLibraryList.size() > 0) {

                                setCentralLibraryAdapter(modelCentralLibraryList);
                            }
                        } else {
                            modelCentralLibraryList.clear();
                            mRecycleCentralLibrary.setAdapter(null);
                            mNoCentralLibrary.setVisibility(View.VISIBLE);
                            mRecycleCentralLibrary.setVisibility(View.GONE);
                        }

                    } else {
                        modelCentralLibraryList.clear();
                        mRecycleCentralLibrary.setAdapter(null);
                        mNoCentralLibrary.setVisibility(View.VISIBLE);
                        mRecycleCentralLibrary.setVisibility(View.GONE);
                    }


                } catch (Exception e) {

                    LogPrint.e("GetCategory", "Err--> " + e.toString());
                }

            }

            public void onFailure(Call<List<ModelCentralLibrary>> call, Throwable t) {

                mProgressBar.setVisibility(View.GONE);
                mRecycleCentralLibrary.setVisibility(View.GONE);
                mNoCentralLibrary.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * First step of the full load. A non-empty category list is stored and then triggers
     * getCentralLibraryList. An empty or null body shows a toast, and a failed call only hides the
     * progress bar, leaving the current list as it is.
     */
    private void getCentralLibraryCategory() {

        Call<List<ModelCentralLibraryCategory>> call = gadgetBaseAPIService.getCentralLibraryCategory(access_token);

        call.enqueue(new Callback<List<ModelCentralLibraryCategory>>() {

            public void onResponse(Call<List<ModelCentralLibraryCategory>> call, Response<List<ModelCentralLibraryCategory>> response) {

                try {
                    if (response.body() != null) {

                        if (response.body().size() > 0) {
                            modelCentralLibraryCategories = response.body();

                            if (modelCentralLibraryCategories != null) {

                                getCentralLibraryList();
                            } else {
                                Toast.makeText(CentralLibraryActivity.this, getResources().getString(R.string.no_library_categories), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            mNoCentralLibrary.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                            Toast.makeText(CentralLibraryActivity.this, getResources().getString(R.string.no_library_categories), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        mProgressBar.setVisibility(View.GONE);
                        Toast.makeText(CentralLibraryActivity.this, getResources().getString(R.string.no_library_categories), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception ex) {
                }
            }

            public void onFailure(Call<List<ModelCentralLibraryCategory>> call, Throwable t) {

                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Takes the extension and name from the file path, so "/uploads/books/guide.pdf" gives ".pdf"
     * and "guide". A copy already in the local folder opens at once; otherwise the file is
     * downloaded to that name and opened when the download finishes.
     */
    private void getCentralLibraryFile(ModelCentralLibrary fileItem) {

        String filePath = fileItem.getBookFile();

        ModelSocialMediaContent modelSocialMediaContent = new ModelSocialMediaContent();

        if (!filePath.equals("")) {
            fileExtention = getFileExtension(filePath);
            fileName = getFileName(filePath);
            modelSocialMediaContent.setSocialUrl(filePath);
        }

        String checkFileName = checkForFileExist(fileName, fileExtention);

        if (!checkFileName.equals("")) {
            Uri u = Uri.parse(checkFileName);
            launchSocialFile(u.toString());
        } else {

            // Built after fileName and fileExtention are set, because the constructor fixes the
            // target path from them.
            downloadZipFileTask = new DownloadZipFileTask(this);

            // Without blob storage the URL is the base URL plus the content prefix plus the path
            // with its leading slashes stripped, so "/uploads/a.pdf" becomes "uploads/a.pdf".
            if (!SessionStore.blobStorageStatus) {
                downloadZipFileTask.execute(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(filePath, "/"));
            } else {
                String[] arrOfStr = filePath.split("://");
                String protocolStrippedUrl = arrOfStr[arrOfStr.length - 1];
                String protocol = filePath.substring(0, filePath.length() - protocolStrippedUrl.length());
                String DOWNLOAD_CONTENT_LINK;
                if (protocol.matches("https://")) {
                    String[] url = filePath.split(SessionStore.ORG_NAME);
                    filePath = url[url.length - 1];
                    DOWNLOAD_CONTENT_LINK = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + filePath;
                } else {
                    DOWNLOAD_CONTENT_LINK = ServiceClass.S3_CONTENT_URL + filePath;
                }

                downloadZipFileTask.execute(DOWNLOAD_CONTENT_LINK);
            }
        }
    }

    /**
     * Loads every library item. The spinner is filled only on a non-empty result, so it stays
     * without entries when the library is empty or the call fails.
     */
    private void getCentralLibraryList() {
        Call<List<ModelCentralLibrary>> call = gadgetBaseAPIService.getCentralBookLibrary(access_token);
        call.enqueue(new Callback<List<ModelCentralLibrary>>() {
            @Override
            public void onResponse(Call<List<ModelCentralLibrary>> call, Response<List<ModelCentralLibrary>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        if (response.body().size() > 0) {

                            //Lis of all the files(Books/Videos) under Central Library
                            modelCentralLibraryList = response.body();

                            if (!modelCentralLibraryList.isEmpty()) {

                                //Populate all the spinner Categories
                                populateLibraryBookCategories(modelCentralLibraryCategories);

                                //Populate  all the search book Category wise
                                setCentralLibraryAdapter(modelCentralLibraryList);
                            } else {
                                mNoCentralLibrary.setVisibility(View.VISIBLE);
                            }

                        } else {
                            mNoCentralLibrary.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mNoCentralLibrary.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    LogPrint.e("GetLibrary", "--> " + ex.toString());
                }
            }

            @Override
            public void onFailure(Call<List<ModelCentralLibrary>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mNoCentralLibrary.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns the text from the last dot onward, dot included, so "a/b.tar.gz" gives ".gz". A path
     * without a dot gives null, which string concatenation in checkForFileExist turns into the
     * text "null".
     */
    private String getFileExtension(String filePath) {
        String extension = null;
        if (filePath != null) {
            if (filePath.lastIndexOf('.') != -1)
                extension = filePath.substring(filePath.lastIndexOf('.'));
            return extension;
        }
        return null;
    }

    /**
     * Requires a dot somewhere in the path; otherwise the end index is -1 and substring throws.
     * "/uploads/books/guide.pdf" gives "guide".
     */
    private String getFileName(String filePath) {
        String name = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.lastIndexOf('.'));
        return name;
    }

    /**
     * Returns the full local path when the file is already in the library folder, or an empty
     * string when it is not; callers treat the empty string as the cue to download.
     */
    private String checkForFileExist(String fileName, String fileExtention) {

        File dir = makeDirectory();
        File file = null;
        file = new File(dir + "/" + fileName + fileExtention);
        if (file.exists()) {
            // File available
            String checkFile = dir + "/" + file.getName();
            return checkFile;
        } else {
            return "";
        }
    }

    /**
     * Builds the spinner entries as a prompt at index 0, then the category names in server order
     * with duplicates kept. Index 0 therefore always means no category, which onItemSelected and
     * the search watcher rely on.
     */
    private void populateLibraryBookCategories(List<ModelCentralLibraryCategory> categories) {
        bookCategoriesList = new ArrayList<>();
        String arrBookNames[] = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            arrBookNames[i] = (categories.get(i)).getCategory();
        }
        if (SessionStore.ORG_NAME.equalsIgnoreCase("ddksa")) {
            bookCategoriesList.add(0, this.getResources().getString(R.string.select_dunkins_library_search));
        } else {
            bookCategoriesList.add(0, this.getResources().getString(R.string.select_library_search));
        }

        for (int i = 0; i < arrBookNames.length; i++) {
            String bookName = arrBookNames[i];
            bookCategoriesList.add(bookName);
        }

        // Every entry, the prompt included, stays selectable and draws black text in the dropdown,
        // so picking the prompt is a real choice that reloads the full library.
        ArrayAdapter<String> bookCategoryadapter = new ArrayAdapter<String>(this, R.layout.library_category_spinner_item, bookCategoriesList) {

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return true;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                if (position == 0) {
                    mTextView.setTextColor(Color.BLACK);
                } else {
                    mTextView.setTextColor(Color.BLACK);
                }
                return mView;
            }
        };

        // Selecting 0 here happens without a touch, so it does not start a request.
        bookCategoryadapter.setDropDownViewResource(R.layout.library_category_spinner_item);
        spinnerLibraryBookNames.setAdapter(bookCategoryadapter);
        spinnerLibraryBookNames.setSelection(0);
    }

    /**
     * Queries the search endpoint with the typed text. A null body counts as an empty result, and
     * empty results or failures show the empty-library text.
     */
    private void getSearchedLibraryBooks(String searchQuery) {
        Call<List<ModelCentralLibrary>> call = gadgetBaseAPIService.getSearchedLibraryBook(access_token,
                searchQuery);
        call.enqueue(new Callback<List<ModelCentralLibrary>>() {

            public void onResponse(Call<List<ModelCentralLibrary>> call, Response<List<ModelCentralLibrary>> response) {

                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response != null) {
                        modelCentralLibraryList = response.body() != null ? response.body() : new ArrayList<ModelCentralLibrary>();
                        if (modelCentralLibraryList != null && modelCentralLibraryList.size() > 0) {
                            setCentralLibraryAdapter(modelCentralLibraryList);
                        } else {
                            mRecycleCentralLibrary.setVisibility(View.GONE);
                            mNoCentralLibrary.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecycleCentralLibrary.setVisibility(View.GONE);
                        mNoCentralLibrary.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    LogPrint.e("GetBooksList", "Err--> " + ex.toString());
                }

            }

            public void onFailure(Call<List<ModelCentralLibrary>> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
                mRecycleCentralLibrary.setVisibility(View.GONE);
                mNoCentralLibrary.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Creates a new layout manager and adapter on each call and always shows the list, even when
     * it is empty, as filterLibrary does while a search is pending. Tapping an item starts the
     * open-or-download flow for it.
     */
    private void setCentralLibraryAdapter(List<ModelCentralLibrary> modelCentralLibraryList) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        AdapterCentralLibrary mAdapterCentralLibrary = new AdapterCentralLibrary(modelCentralLibraryList, this);
        mRecycleCentralLibrary.setLayoutManager(mLayoutManager);
        mRecycleCentralLibrary.setItemAnimator(new DefaultItemAnimator());
        mRecycleCentralLibrary.setAdapter(mAdapterCentralLibrary);
        mRecycleCentralLibrary.setVisibility(View.VISIBLE);
        mNoCentralLibrary.setVisibility(View.GONE);

        mAdapterCentralLibrary.setClickListener(new AdapterCentralLibrary.OnItemClickListener() {
            @Override
            public void onItemClick(ModelCentralLibrary model, int position) {
                getCentralLibraryFile(model);
            }
        });
    }

    /**
     * Returns the "Central Library" folder inside the app's private files directory, creating it
     * when it is missing; the result of mkdirs is not checked.
     */
    private File makeDirectory() {
        ContextWrapper cw = new ContextWrapper(this);
        File directory = cw.getFilesDir();
        File file = new File(directory, "Central Library");
        if (!file.exists())
            file.mkdirs();

        return file;
    }

    /**
     * An error dialog whose OK button closes the screen. Back or a tap outside only dismisses it
     * and leaves the screen open with no data.
     */
    private void showNoNetworkDialog() {
        final ModelAlertDialog ModelAlertDialog = new ModelAlertDialog();
        ModelAlertDialog.setSuccess(false);
        ModelAlertDialog.setInfo(false);
        ModelAlertDialog.setAlertTitle(this.getResources().getString(R.string.noConnection));
        ModelAlertDialog.setAlertMsg(this.getResources().getString(R.string.noInternet));
        ModelAlertDialog.setPositiveEnabled(true);
        ModelAlertDialog.setNegativeEnabled(false);
        ModelAlertDialog.setNeutralEnabled(false);
        ModelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, ModelAlertDialog);
        customAlertDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                finish();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Hands the local file path to PDFOpenerActivity under the "SocialFile" extra.
     */
    private void launchSocialFile(String filePath) {
        Intent i = new Intent(this, PDFOpenerActivity.class);
        i.putExtra("SocialFile", filePath);
        startActivity(i);
    }

    /**
     * Inner task that streams a URL into the library folder, shows a percentage dialog and opens
     * the file when done. It creates its folder when constructed, on the main thread, and takes
     * its target path from the activity's fileName and fileExtention at that moment.
     */
    private class DownloadZipFileTask extends AsyncTask<String, Pair<Integer, Long>, String> {

        private ProgressDialog pDialog;
        private Context mContext;

        File publicationDirectory = makeDirectory();
        String filePath;

        public DownloadZipFileTask(Context context) {
            mContext = context;
            filePath = publicationDirectory + "/" + fileName + fileExtention;
        }

        @Override
        protected void onProgressUpdate(Pair<Integer, Long>... progress) {

            // Turns bytes received into a percentage, so 512 of 2048 bytes gives 25. When the
            // server reports no length, getContentLength gives -1, updates are skipped and the bar
            // stays at 0.
            if (progress[0].second > 0) {
                int currentProgress = (int) ((double) progress[0].first / (double) progress[0].second * 100);
                pDialog.setProgress(currentProgress);
            }
        }

        /**
         * Lets code outside the task's own methods call publishProgress, which is protected;
         * doInBackground reaches it through the activity's field.
         */
        public void doProgress(Pair<Integer, Long> progress) {
            publishProgress(progress);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pDialog = new ProgressDialog(mContext);
            pDialog.setMessage(mContext.getResources().getString(R.string.msg_downloading_file));
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Reads the length from one connection and the data from a second stream on the same URL.
         * It writes in 1024-byte chunks and publishes progress after each one. On any exception it
         * deletes the partial file and returns null; otherwise it returns the target path.
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            URLConnection connection = null;
            long ContentLength = 0;

            try {
                publicationDirectory.getName();
                System.out.println("Downloading");
                URL url = new URL(f_url[0]);
                connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                ContentLength = connection.getContentLength();

                // The 8192-byte buffer only smooths reads; the 1024-byte array below sets the
                // chunk size, and so how often progress is published.
                input = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(new File(filePath));

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    Pair<Integer, Long> pairs = new Pair<Integer, Long>((int) total, ContentLength);
                    // The byte count is cast to int for the progress pair, so the percentage is
                    // right only for files under about 2 GB.
                    downloadZipFileTask.doProgress(pairs);
                    output.write(data, 0, count);
                }

                output.flush();
                // closing streams when file download completed
                output.close();
                input.close();
                // toasts must be shown from the UI thread
                CentralLibraryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.file_download_successfully_text), Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                LogPrint.e("Download", "Err--> " + e.toString());
                // Removes the partial file so checkForFileExist cannot later mistake it for a
                // finished copy.
                new File(filePath).delete();
                return null;
            } finally {
                try {
                    if (output != null) output.close();
                } catch (Exception ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (Exception ignored) {
                }
            }
            return filePath;
        }

        @Override
        protected void onPostExecute(String returnedFileName) {
            try {

                // The dialog is dismissed before anything else, so it closes even if opening the
                // file fails.
                pDialog.dismiss();
                // Online, a completed download is opened at once. Offline, any file at the target
                // name is deleted, so the next click downloads it again instead of opening it from
                // disk.
                if (returnedFileName != null && Connectivity.isConnected(CentralLibraryActivity.this)) {
                    // display the file after download if Internet is available
                    launchSocialFile(returnedFileName);

                } else {
                    // Checks the activity's current fileName and fileExtention, not the returned
                    // path; they match as long as no other file was tapped during the download.
                    String fileName = checkForFileExist(CentralLibraryActivity.this.fileName, fileExtention);
                    if (fileName.equals("") || fileName.isEmpty()) {

                    } else {
                        // A failed download returns null, and building a File from null throws;
                        // the catch below logs it.
                        File f = new File(returnedFileName);
                        boolean isDeleted = f.delete();
                    }

                }
            } catch (Exception ex) {
                LogPrint.e("ex", ex.getMessage());
            }
        }
    }
}
