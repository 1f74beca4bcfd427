/*
 * Lists the products of one sub-group fetched from a remote service. onCreateView reads the
 * sub-group id from the fragment arguments and sets up the host screen. When the device reports a
 * connection it starts the getProduct task; otherwise it shows a no-connection dialog and makes no
 * request. The task posts a JSON body on a background thread and returns the raw response text.
 * Back on the main thread it turns each row of the response's Table array into a ProfProductModel
 * in profProductModelHashMap, which then backs the RecyclerView adapter; an empty Table shows a
 * no-products notice, and a null or unparseable response shows a data-error dialog.
 */
package com.zennenor.empoweredtls.profab;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

public class FragmentProfabProducts extends Fragment {

    private View rootView;
    /**
     * Filled by getProduct.onPostExecute with keys equal to each row's index in the Table array,
     * so three rows give keys 0, 1 and 2, matching adapter positions.
     */
    HashMap<Integer, ProfProductModel> profProductModelHashMap = new HashMap<Integer, ProfProductModel>();
    ProgressBar progressBar;
    /**
     * Set from the SUBGROUPID argument in onCreateView before the task starts, and read on the
     * background thread to build the request body.
     */
    int ProductSubGroup;
    RecyclerView productRecycleView;
    private TextView notAvailable,welcomeTo;

    /**
     * Builds a one-button error dialog with the fetch-failure message and no title, whose OK
     * button only dismisses it and leaves the user on this screen. onPostExecute calls it for a
     * null response or for any exception while parsing.
     */
    private void showDataFetchingErrAlertDialog(){
        ModelAlertDialog info =new ModelAlertDialog();
        info.setSuccess(false);
        info.setInfo(false);
        info.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        info.setPositiveEnabled(true);
        info.setNegativeEnabled(false);
        info.setNeutralEnabled(false);
        info.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog dialog=new CustomAlertDialog(getActivity(), info);
        // The window wraps its content and gets a transparent background, and the cancel settings
        // let the user close it with back or an outside touch as well as with the button.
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
     * Scales by the screen's horizontal pixels per inch over the default 160: with xdpi 320,
     * dpToPx(10) is 10 × 2 = 20 px, and Math.round settles fractional results such as 10 × 1.5 =
     * 15.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profab_products_list, container, false);
        // getArguments() must be non-null; if the SUBGROUPID key is absent, getInt gives 0 and
        // that is the id sent in the request.
        ProductSubGroup = getArguments().getInt("SUBGROUPID");

        // The frame belongs to the host activity, not this fragment's view, so it is looked up
        // through getActivity(); the toolbar cast just below likewise requires the host to be
        // ActivityProfab.
        FrameLayout profabFrameLayout = (FrameLayout)getActivity().findViewById(R.id.content_profab_frame);
        profabFrameLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));

        notAvailable= (TextView) rootView.findViewById(R.id.notAvailable);

        ((ActivityProfab)getActivity()).setToolbarTitle(getActivity().getResources().getString(R.string.profab_product));
        productRecycleView = (RecyclerView) rootView.findViewById(R.id.productRecycleView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // With no connection only the dialog is shown and no request is made, so the list stays
        // empty; the dialog's OK button just dismisses it.
        if (!Connectivity.isConnected(getActivity())) {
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
                }
            });


            dialog.show();

        } else {
            // A new task instance is created for each run, since an AsyncTask can execute only
            // once.
            new getProduct().execute();


        }


        return rootView;
    }





    /**
     * Background task that performs the product request and fills the list: onPreExecute shows the
     * progress bar, doInBackground returns the response body or null, and onPostExecute hides the
     * bar and then binds the adapter, shows the no-products notice or shows the error dialog.
     */
    public class getProduct extends AsyncTask<Void, String, String> {

        /**
         * Scratch values for the row being parsed, overwritten on each turn of the loop.
         */
        int ProductID;
        String ProductsSubGroupNam;
        String ProductImage;


        @SuppressWarnings("deprecation")
        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread. The body is JSON such as {"BuyerOrganizationID": ...,
            // "ProductsSubGroupID": "7"} for sub-group 7, with the sub-group id sent as a string
            // rather than a number.
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(ProfabValues.GetProduct());
            JSONObject jObject = new JSONObject();
            try {

                jObject.put("BuyerOrganizationID", ProfabValues.PROFAB_BUYERID);
                jObject.put("ProductsSubGroupID", String.valueOf(ProductSubGroup));

            } catch (Exception e) {
            }

            try {
                StringEntity entity = new StringEntity(jObject.toString(), "UTF8");
                post.setEntity(entity);
                post.setHeader("Accept", "application/json");
                post.setHeader("Content-type", "application/json");
                HttpResponse result = client.execute(post);

                // Null is returned both here and when the request throws, and onPostExecute treats
                // every null the same way, with the error dialog.
                if (result == null) {

                    return null;
                } else {

                    InputStream inputStream = result.getEntity().getContent();

                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder str = new StringBuilder();
                    String line = null;
                    try {
                        // Reads the body line by line and re-adds a newline after each, so the
                        // whole text reaches JSONObject; the stream is closed in finally even if
                        // reading fails part way.
                        while ((line = bufferedReader.readLine()) != null) {
                            str.append(line + "\n");
                        }
                    } catch (IOException e) {
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    String response = str.toString();
                    return response;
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
            // The bar is hidden before the activity check, so it is cleared even when the fragment
            // has been detached; with getActivity() null no resources or dialogs can be used, so
            // the result is dropped.
            if(progressBar.isShown())
                progressBar.setVisibility(View.GONE);
            if (getActivity() == null)
                return;

            if (response != null) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray profsubgrouplist= new JSONArray();
                    // If the response has no Table key, nothing is shown: no list, no notice and
                    // no dialog.
                    if(json.has("Table")){
                        profsubgrouplist = json.getJSONArray("Table");
                        if (profsubgrouplist.length() > 0)
                        {
                            for (int i = 0; i < profsubgrouplist.length(); i++) {
                                ProfProductModel profabProductModel =new ProfProductModel();
                                JSONObject object = profsubgrouplist.getJSONObject(i);
                                // getInt and getString throw when a field is missing or of the
                                // wrong type, which lands in the catch below and shows the error
                                // dialog instead of the list.
                                ProductID = object.getInt("ProductID");
                                ProductsSubGroupNam = object.getString("ProductName");
                                ProductImage = object.getString("ProductImage");


                                profabProductModel.setProductID(ProductID);
                                profabProductModel.setProductName(ProductsSubGroupNam);
                                profabProductModel.setProductImage(ProductImage);

                                profProductModelHashMap.put(i, profabProductModel);
                            }
                            // The layout manager, animator and adapter are set only after every
                            // row is parsed, so the list appears in one step.
                            AdapterProfabProduct adapter = new AdapterProfabProduct(getActivity(), profProductModelHashMap);

                            RecyclerView.LayoutManager mLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                            productRecycleView.setLayoutManager(mLayoutManager);
                            productRecycleView.setItemAnimator(new DefaultItemAnimator());
                            productRecycleView.setAdapter(adapter);
                        } else {
                            // An empty Table shows the notice in place of the list.
                            notAvailable.setText(getActivity().getResources().getString(R.string.no_product));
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
