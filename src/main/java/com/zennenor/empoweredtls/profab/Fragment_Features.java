/*
 * Shows the list of feature strings for one product, whose ID comes from the fragment arguments
 * under "productID". When the view is built, a connectivity check either starts the nested
 * GetProductFeature task or shows a no-connection dialog whose OK button closes the host activity.
 * The task posts the ID as JSON to the feature endpoint on a background thread and returns the raw
 * response text. Back on the main thread it parses the "Table" array into featureList, then either
 * binds it to the RecyclerView or shows the not-available text. A null result or any parse error
 * shows a data-fetching error dialog instead.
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
import androidx.recyclerview.widget.RecyclerView;

import cz.msebera.android.httpclient.HttpResponse;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.utils.LogPrint;

import cz.msebera.android.httpclient.entity.StringEntity;

import cz.msebera.android.httpclient.client.HttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class Fragment_Features extends Fragment {

    /**
     * Set from the arguments in onCreateView and sent, as a string, in the request body that
     * GetProductFeature builds.
     */
    private int ProductID;
    private View rootView;

    /**
     * Replaced with a new list each time a response containing "Table" is parsed, and handed to
     * the adapter as is.
     */
    private ArrayList<String> featureList;

    private ProgressBar progressBar;

    RecyclerView recyclerView;
    TextView notAvailable;

    /**
     * Scales by the horizontal physical dpi over the default density of 160, so 10 dp on a screen
     * with 320 xdpi gives round(10 * 2.0) = 20 px.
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
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_features, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.productdetailsList);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        // getArguments() must be non-null here; if it lacks an int under "productID",
        // Bundle.getInt yields 0 and that ID is sent.
        ProductID = getArguments().getInt("productID");
        notAvailable = (TextView) rootView.findViewById(R.id.notAvailable);

        // The fetch starts only when connected. Otherwise the view is returned empty and the
        // dialog below is shown.
        if (Connectivity.isConnected(getActivity()))
            new GetProductFeature().execute();
        else {
            ModelAlertDialog model = new ModelAlertDialog();
            model.setSuccess(false);
            model.setInfo(false);
            model.setAlertTitle(getResources().getString(R.string.noConnection));
            model.setAlertMsg(getResources().getString(R.string.noInternet));
            model.setPositiveEnabled(true);
            model.setNegativeEnabled(false);
            model.setNeutralEnabled(false);
            model.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog alertErrorDialog = new CustomAlertDialog(getActivity(), model);
            alertErrorDialog.getWindow()
                    .setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            alertErrorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertErrorDialog.setCancelable(true);
            alertErrorDialog.setCanceledOnTouchOutside(true);
            alertErrorDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {

                    alertErrorDialog.dismiss();
                    // Pressing OK closes the host activity as well as the dialog. Cancelling with
                    // back or an outside touch closes only the dialog.
                    getActivity().finish();
                }
            });
            alertErrorDialog.show();

        }

        return rootView;
    }

    /**
     * Unlike the no-connection dialog, this one has no title, and its OK button only dismisses it,
     * so the activity stays open.
     */
    private void showDataFetchingErrAlertDialog() {

        ModelAlertDialog model = new ModelAlertDialog();
        model.setSuccess(false);
        model.setInfo(false);
        model.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        model.setPositiveEnabled(true);
        model.setNegativeEnabled(false);
        model.setNeutralEnabled(false);
        model.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog alertErrorDialog = new CustomAlertDialog(getActivity(), model);
        alertErrorDialog.getWindow()
                .setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertErrorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertErrorDialog.setCancelable(true);
        alertErrorDialog.setCanceledOnTouchOutside(true);
        alertErrorDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {

                alertErrorDialog.dismiss();

            }
        });
        alertErrorDialog.show();

    }


    /**
     * onPreExecute and onPostExecute run on the main thread and touch views, while doInBackground
     * does only the network I/O. As an inner class it reads ProductID and writes featureList and
     * the views of the enclosing fragment.
     */
    public class GetProductFeature extends AsyncTask<Void, String, String> {

        /**
         * Holds the feature string read in the latest pass of the parse loop.
         */
        String Features;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... params) {


            // Each execution creates its own client.
            HttpClient client = new DefaultHttpClient();

            cz.msebera.android.httpclient.client.methods.HttpPost post = new cz.msebera.android.httpclient.client.methods.HttpPost(ProfabValues.GetProductFeature());

            JSONObject jsonObject = new JSONObject();

            try {

                // The ID is sent as a string, so 42 becomes {"ProductID":"42"}.
                jsonObject.put("ProductID", String.valueOf(ProductID));
            } catch (Exception ex) {
            }

            try {
                post.setEntity(new StringEntity(jsonObject.toString(), "UTF8"));
                post.setHeader("Accept", "application/json");
                post.setHeader("Content-type", "application/json");

                // This is a blocking call. A ClientProtocolException or IOException from here, or
                // from building the entity above, is logged and turned into a null result.
                HttpResponse response = client.execute(post);


                String finalResult = "";

                if (response == null)
                    return null;
                else {

                    InputStream inputStream = null;
                    inputStream = response.getEntity().getContent();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder result = new StringBuilder();
                    String line = null;
                    try {
                        while ((line = reader.readLine()) != null) {
                            // Each line gets a "\n" appended, so the text ends with a newline,
                            // which JSON parsing later treats as whitespace.
                            result.append(line + "\n");
                        }
                    } catch (IOException e) {
                        // a failed read keeps what was read so far
                    } finally {
                        try {
                            // Runs in finally, so the stream is closed even when a read fails
                            // partway.
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }

                    finalResult = result.toString();


                    // An empty body returns "", not null. JSONObject then rejects it, which leads
                    // to the error dialog.
                    return finalResult;

                }
            } catch (cz.msebera.android.httpclient.client.ClientProtocolException e) {
                LogPrint.e("response for check", e.getMessage());
                return null;
            } catch (IOException e) {
                LogPrint.e("response for check", e.getMessage());
                return null;
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // The fragment may have been detached while the request ran, and the later
            // getActivity() calls need a live activity.
            if (getActivity() == null)
                return;

            if (result != null) {
                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray jsonArray = new JSONArray();

                    // If "Table" is absent, nothing is bound and no dialog appears; only the
                    // finally block hides the progress bar.
                    if (object.has("Table")) {
                        jsonArray = object.getJSONArray("Table");

                        featureList = new ArrayList<String>();

                        // An empty array shows the not-available message instead of binding an
                        // adapter.
                        if(jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ProfSubGroupModel model = new ProfSubGroupModel();
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // getString throws if an element has no "Features" key, which
                                // drops the whole list and shows the error dialog.
                                Features = obj.getString("Features");
                                featureList.add(Features);
                            }

                            AdapterProductDetails adapterProductDetails = new AdapterProductDetails(getActivity(),featureList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

                        /*
                         * RecyclerView needs to know about the Adapter going in
                         */
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapterProductDetails);
                        }
                        else {
                            notAvailable.setText(getActivity().getResources().getString(R.string.features_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception ex) {
                    // Any exception from parsing or binding ends here, including a JSONException
                    // from a body that is not JSON.
                    showDataFetchingErrAlertDialog();
                } finally {
                    if (progressBar.isShown())
                        progressBar.setVisibility(View.GONE);
                }
            } else {
                // A null result comes from a missing response or a caught exception in
                // doInBackground.
                showDataFetchingErrAlertDialog();
            }
        }

    }

}
