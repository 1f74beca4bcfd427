/*
 * Shows a product's benefit texts in a vertical list. When the view is created it reads the
 * product id from the fragment arguments and, if the device is online, starts a background POST
 * that sends that id as JSON and returns the raw reply text. On the main thread the reply is
 * parsed, each row's "Benefits" string goes into a list, and that list backs an
 * AdapterProductDetails in the RecyclerView. An empty row array shows a not-available message
 * instead, and a null reply or any parse error shows a failure dialog. When offline, a dialog is
 * shown whose OK button closes the host activity.
 */
package com.zennenor.empoweredtls.profab;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Benefits extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Set in onCreateView before the task starts, then read by the background thread when it
     * builds the request body.
     */
    private int ProductID;
    /**
     * Rebuilt each time a reply with a "Table" key arrives, so an earlier list is replaced rather
     * than appended to.
     */
    ArrayList<String> benefitsList;
    /**
     * Made visible only when the reply's row array is empty.
     */
    TextView notAvailable;

    /**
     * Builds a single-button error dialog with the failure message; unlike the offline dialog, OK
     * only dismisses it and leaves the activity open. It reads resources and the activity, so the
     * fragment must still be attached.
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
        // Sizes the window to its content and clears its background so only the dialog's own
        // layout is drawn.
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
     * Converts using the screen's horizontal physical dpi rather than the logical density: with
     * xdpi 320 and the 160 baseline, 10 dp gives round(10 * 2.0) = 20 px.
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

        // Requires an arguments bundle holding an int under "productID"; if the key is absent,
        // getInt yields 0, which is then sent as "0".
        ProductID = getArguments().getInt("productID");
        notAvailable=(TextView)rootView.findViewById(R.id.notAvailable);
        // The request starts only when a connection is reported; the progress bar is shown by the
        // task's onPreExecute, not here.
        if (Connectivity.isConnected(getActivity())) {
            new GetProductBenefits().execute();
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
                    // In the offline case OK also finishes the host activity, not just the dialog.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
        return rootView;
    }

    /**
     * One network round trip: onPreExecute shows the progress bar, doInBackground returns the
     * reply body or null, and onPostExecute builds the list on the main thread. As an inner class
     * it reads the fragment's ProductID and views directly.
     */
    public class GetProductBenefits extends AsyncTask<Void, String, String> {

        /**
         * Holds the current row's benefit text while the parse loop runs.
         */
        String Benefits;

        @Override
        protected String doInBackground(Void... values) {

            String line;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(ProfabValues.GetProductBenefits());
            StringBuilder outputBuilder = null;
            JSONObject object = new JSONObject();

            try {
                // The id is sent as a JSON string, e.g. {"ProductID":"42"}, not as a number.
                object.put("ProductID", String.valueOf(ProductID));
                DataSecurity.EncryptServerBody(object.toString());
            } catch (Exception e) {
            }
            try {
                // The body is the JSON text, sent as UTF-8 with JSON accept and content-type
                // headers.
                httppost.setEntity(new StringEntity(object.toString(), "UTF8"));
                httppost.setHeader("Accept", "application/json");
                httppost.setHeader("Content-type", "application/json");
                HttpResponse response = httpclient.execute(httppost);
                if (response == null)
                    return null;
                InputStream stream = response.getEntity().getContent();

                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                outputBuilder = new StringBuilder();
                // A read failure is swallowed, so whatever text was read so far is still returned;
                // if it is incomplete, parsing fails later and the error dialog appears. The
                // stream is closed either way.
                try {
                    // readLine drops line endings, so each line gets "\n" back; the result ends
                    // with a newline, which the JSON parser skips as whitespace.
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
                // Network and protocol failures are logged and fall through to return null, which
                // onPostExecute turns into the error dialog.
                LogPrint.e("response for check", e.getMessage());
            } catch (IOException e) {
                LogPrint.e("response for check", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Hidden before the attachment check, so the bar is cleared even when the result is
            // then dropped.
            if (progressBar.isShown())
                progressBar.setVisibility(View.GONE);
            // The fragment may have been detached while the request ran; without an activity,
            // resources and dialogs can't be used, so the result is discarded.
            if (getActivity() == null)
                return;

            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray installerJSONArray = new JSONArray();

                    // A reply without a "Table" key shows neither the list nor the not-available
                    // message, and no dialog.
                    if (object.has("Table")) {
                        installerJSONArray = object.getJSONArray("Table");
                        benefitsList = new ArrayList<>();
                        if (installerJSONArray.length() > 0) {
                            for (int i = 0; i < installerJSONArray.length(); i++) {
                                ProfSubGroupModel modelSubGroup = new ProfSubGroupModel();

                                JSONObject jsonobject = installerJSONArray.getJSONObject(i);
                                // Each row must have a "Benefits" field; if one is missing,
                                // getString throws and the catch below reports it as a fetch
                                // failure.
                                Benefits = jsonobject.getString("Benefits");
                                benefitsList.add(Benefits);
                            }
                            // The adapter receives the complete list at once; the layout manager
                            // and animator are set here each time a non-empty result arrives.
                            AdapterProductDetails mAdapter = new AdapterProductDetails(getActivity(),benefitsList);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());


                            recyclerView.setAdapter(mAdapter);
                        } else {
                            notAvailable.setText(getResources().getString(R.string.benefits_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    // Any malformed JSON or missing field ends here, so the user sees the same
                    // failure dialog as for a null reply.
                    showDataFetchingErrAlertDialog();
                }
            } else {
                showDataFetchingErrAlertDialog();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the bar is visible for the whole
            // request.
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
