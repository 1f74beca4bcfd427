/*
 * Shows the advantages of one product as a vertical list of text rows. onCreateView reads
 * productID from the arguments and, when connected, starts GetProductAdvantages; offline it shows
 * a no-connection dialog whose OK button also closes the host activity. The task posts the product
 * id as JSON and returns the response text. On the main thread it collects the Advantages field of
 * each Table row into featuresList for AdapterProductDetails. An empty Table shows a not-available
 * notice, and a null or unparseable response shows a data-error dialog that only dismisses.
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

import cz.msebera.android.httpclient.client.ClientProtocolException;
import cz.msebera.android.httpclient.client.HttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class Fragment_Advantage extends Fragment {

    private View rootView;
    /**
     * Rebuilt as a fresh list by onPostExecute whenever the response has a Table key, with entries
     * in the order of the Table rows.
     */
    ArrayList<String> featuresList;
    /**
     * Set from the productID argument in onCreateView and read on the background thread when
     * building the request.
     */
    private int ProductID;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    TextView notAvailable;

    /**
     * One-button dialog with the fetch-failure message and no title; it can be cancelled by back
     * or an outside touch, and OK just dismisses it, so the activity stays open.
     */
    private void showDataFetchingErrAlertDialog() {
        ModelAlertDialog info =new ModelAlertDialog();
        info.setSuccess(false);
        info.setInfo(false);
        info.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        info.setPositiveEnabled(true);
        info.setNegativeEnabled(false);
        info.setNeutralEnabled(false);
        info.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog dialog=new CustomAlertDialog(getActivity(), info);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Horizontal pixels per inch over the default 160: with xdpi 240, dpToPx(8) is 8 × 1.5 = 12 px
     * after rounding.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_features, container, false);
        recyclerView = rootView.findViewById(R.id.productdetailsList);
        progressBar = rootView.findViewById(R.id.progressBar);
        notAvailable = rootView.findViewById(R.id.notAvailable);
        // Requires non-null arguments; a missing productID key gives 0, which is then sent as "0".
        ProductID = getArguments().getInt("productID");
        // The request is made only with a connection; otherwise the views stay as inflated and the
        // dialog is the only feedback.
        if (Connectivity.isConnected(getActivity())) {
            new GetProductAdvantages().execute();
        } else {
            ModelAlertDialog info =new ModelAlertDialog();
            info.setSuccess(false);
            info.setInfo(false);
            info.setAlertTitle(getResources().getString(R.string.noConnection));
            info.setAlertMsg(getResources().getString(R.string.noInternet));
            info.setPositiveEnabled(true);
            info.setNegativeEnabled(false);
            info.setNeutralEnabled(false);
            info.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog dialog=new CustomAlertDialog(getActivity(), info);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    dialog.dismiss();
                    // Unlike the data-error dialog, confirming this one ends the host activity, so
                    // the user leaves this screen entirely when offline.
                    getActivity().finish();
                }
            });
            dialog.show();
        }
        return rootView;
    }

    /**
     * Background request for the advantages list. onPreExecute turns the progress bar on,
     * doInBackground returns the response text or null, and onPostExecute binds the list, shows
     * the notice or shows the error dialog.
     */
    public class GetProductAdvantages extends AsyncTask<Void, String, String> {

        /**
         * Holds the current row's text while the loop runs.
         */
        String Advantages;

        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(Void... params) {

            // The body carries only ProductID, sent as a string, for example {"ProductID":"42"}
            // for product 42.
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(ProfabValues.GetProductAdvantages());
            JSONObject jObject = new JSONObject();
            try {

                jObject.put("ProductID", String.valueOf(ProductID));

            } catch (Exception e) {
            }

            try {
                StringEntity entity = new StringEntity(jObject.toString(), "UTF8");
                post.setEntity(entity);
                post.setHeader("Accept", "application/json");
                post.setHeader("Content-type", "application/json");
                HttpResponse result = client.execute(post);
                // Null from here or from a caught exception reaches onPostExecute, which shows the
                // error dialog for it.
                if (result == null) {
                    return null;
                } else {
                    InputStream inputStream = result.getEntity().getContent();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder str = new StringBuilder();
                    String line;
                    try {
                        // Lines are joined with a newline after each, and the stream is closed in
                        // finally even if a read fails, so the whole text goes to the JSON parser.
                        while ((line = bufferedReader.readLine()) != null) {
                            str.append(line).append("\n");
                        }
                    } catch (IOException e) {
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    return str.toString();
                }
            } catch (ClientProtocolException e) {
                LogPrint.e("response for check", e.getMessage());
            } catch (IOException e) {
                LogPrint.e("response for check", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String response) {
            // Hidden before the activity check so the spinner stops even if the fragment is no
            // longer attached; without an activity the result is discarded.
            if (progressBar.isShown())
                progressBar.setVisibility(View.GONE);
            if (getActivity() == null)
                return;

            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray profgrouplist= new JSONArray();
                    // Without a Table key nothing is displayed and no dialog appears.
                    if (json.has("Table")) {
                        profgrouplist = json.getJSONArray("Table");
                        featuresList=new ArrayList<>();
                        if (profgrouplist.length() > 0) {
                            for(int i=0;i<profgrouplist.length();i++)
                            {
                                JSONObject jsonObject = profgrouplist.getJSONObject(i);
                                // A row without an Advantages string throws, which sends control
                                // to the catch and the error dialog rather than binding a partial
                                // list.
                                Advantages = jsonObject.getString("Advantages");
                                featuresList.add(Advantages);
                            }

                            // The adapter and layout manager are attached only after all rows are
                            // read.
                            AdapterProductDetails adapterProductDetails = new AdapterProductDetails(getActivity(), featuresList);
                            RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapterProductDetails);
                        } else {
                            // An empty Table shows the not-available notice in place of the list.
                            notAvailable.setText(getActivity().getResources().getString(R.string.features_not_available));
                            notAvailable.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    showDataFetchingErrAlertDialog();
                }
            } else {
                showDataFetchingErrAlertDialog();
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }


    }

}
