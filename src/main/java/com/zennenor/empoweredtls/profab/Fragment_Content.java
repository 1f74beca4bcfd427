/*
 * Shows a product's content entries, each a text plus a file path, in a vertical list. When the
 * view is created it reads the product id from the fragment arguments and, if online, runs a
 * background POST carrying that id as JSON. The reply's "Table" rows become ModelProductContent
 * objects stored by position in a SparseArray the fragment owns, and that array backs an
 * AdapterContent in the RecyclerView. An empty row array shows a not-available message, while a
 * null reply or parse failure shows an error dialog. When offline, a dialog appears whose OK
 * button finishes the host activity.
 */
package com.zennenor.empoweredtls.profab;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Content extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Read from the arguments in onCreateView and used by the background thread to build the
     * request body.
     */
    private int ProductID;
    /**
     * Filled by the task with one entry per row, keyed 0..n-1; it is never cleared, so a later
     * reply overwrites entries by position rather than rebuilding the array.
     */
    private SparseArray<ModelProductContent> modelProductContentSparseArray;
    /**
     * Shown only when the reply's row array is empty.
     */
    TextView notAvailable;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; it also
     * prepares the empty content map before any view exists.
     */
    public Fragment_Content() {
        modelProductContentSparseArray = new SparseArray<ModelProductContent>();
    }

    /**
     * Single-button failure dialog; OK just dismisses it, whereas the offline dialog also closes
     * the activity. It needs the fragment attached, since it reads resources and the activity.
     */
    private void showDataFetchingErrAlertDialog() {
        final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // Sizes the window to the dialog content and makes its background transparent so only the
        // custom layout shows.
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Scales by the horizontal physical dpi against the 160 baseline: with xdpi 240, 8 dp gives
     * round(8 * 1.5) = 12 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_features, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(com.zennenor.empoweredtls.R.id.productdetailsList);
        progressBar = (ProgressBar) rootView.findViewById(com.zennenor.empoweredtls.R.id.progressBar);

        // Requires the arguments bundle to carry an int under "productID"; without that key getInt
        // returns 0 and "0" is sent.
        ProductID = getArguments().getInt("productID");

        notAvailable=(TextView)rootView.findViewById(R.id.notAvailable);
        // The task is started only when online; the bar becomes visible in onPreExecute once the
        // task runs.
        if (Connectivity.isConnected(getActivity())) {
            new GetProductContent().execute();
        } else {
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // OK here also finishes the hosting activity, leaving this screen entirely.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        return rootView;
    }

    /**
     * Performs a single request: onPreExecute shows the progress bar, doInBackground returns the
     * raw reply or null, and onPostExecute fills the fragment's SparseArray and attaches the
     * adapter on the main thread.
     */
    public class GetProductContent extends AsyncTask<Void, String, String> {

        /**
         * Hold the current row's values while the parse loop runs.
         */
        String Contents;
        String FilePath;

        @Override
        protected String doInBackground(Void... values) {

            String line;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ProfabValues.GetProductContent());
            StringBuilder outputBuilder = null;
            JSONObject object = new JSONObject();

            try {
                // The id goes into the body as a string field, e.g. {"ProductID":"7"}.
                object.put("ProductID", String.valueOf(ProductID));
                DataSecurity.EncryptServerBody(object.toString());
            } catch (Exception e) {
            }
            try {
                // The JSON text is posted as UTF-8 with JSON accept and content-type headers.
                httppost.setEntity(new StringEntity(object.toString(), "UTF8"));
                httppost.setHeader("Accept", "application/json");
                httppost.setHeader("Content-type", "application/json");
                HttpResponse response = httpclient.execute(httppost);
                if (response == null)
                    return null;
                InputStream stream = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                outputBuilder = new StringBuilder();
                // An I/O error mid-read is ignored and the partial text is returned; the stream is
                // closed in every case.
                try {
                    // Each line gets back the "\n" that readLine strips, so the text ends with a
                    // newline, which JSON parsing treats as whitespace.
                    while ((line = reader.readLine()) != null) {
                        outputBuilder.append(line + "\n");
                    }
                } catch (IOException e) {
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                    }
                }
                return outputBuilder.toString();
            } catch (ClientProtocolException e) {
                // Protocol and I/O failures are only logged; execution falls through to return
                // null, which shows the error dialog.
                LogPrint.e("response for check", e.getMessage());
            } catch (IOException e) {
                LogPrint.e("response for check", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared before the attachment check so the bar does not stay up when the result is
            // discarded.
            if (progressBar.isShown())
                progressBar.setVisibility(View.GONE);
            // If the fragment was detached during the request, there is no activity for resources
            // or dialogs, so nothing further is done.
            if (getActivity() == null)
                return;

            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray installerJSONArray = new JSONArray();

                    // A reply lacking "Table" leaves the screen empty, with no message and no
                    // dialog.
                    if (object.has("Table")) {
                        installerJSONArray = object.getJSONArray("Table");
                        if (installerJSONArray.length() > 0) {
                            for (int i = 0; i < installerJSONArray.length(); i++) {
                                // Each row needs both "Contents" and "FilePath"; if either is
                                // missing, getString throws and the failure dialog appears, but
                                // rows before it are already stored in the array.
                                ModelProductContent modelProductContent= new ModelProductContent();

                                JSONObject jsonobject = installerJSONArray.getJSONObject(i);
                                Contents = jsonobject.getString("Contents");
                                FilePath = jsonobject.getString("FilePath");
                                modelProductContent.setContents(Contents);
                                modelProductContent.setFilePath(FilePath);
                                // Keyed by row position, so with 3 rows the keys are 0, 1 and 2.
                                modelProductContentSparseArray.put(i,modelProductContent);
                            }
                            // The adapter is handed the fragment's SparseArray; the layout manager
                            // and animator are set on every non-empty result.
                            AdapterContent mAdapter = new AdapterContent(getActivity(), modelProductContentSparseArray);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());

                            recyclerView.setAdapter(mAdapter);
                        } else {
                            // Reads resources through the activity, which the earlier check has
                            // shown to be non-null.
                            notAvailable.setText(getActivity().getResources().getString(R.string.content_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON and missing fields both end here, giving the same dialog as a
                    // null reply.
                    showDataFetchingErrAlertDialog();
                }
            } else {
                showDataFetchingErrAlertDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, so the bar covers the whole
            // request.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
