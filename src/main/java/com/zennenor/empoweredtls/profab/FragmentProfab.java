package com.zennenor.empoweredtls.profab;

import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.utils.LogPrint;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.client.methods.HttpPost;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.util.EntityUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * First page of ActivityProfab: the product groups of the buyer organisation, fetched by a POST
 * to the catalogue service; a tap on a group opens it (AdapterProfab).
 */
public class FragmentProfab extends Fragment implements ActivityProfab.OnBackPressedListener {

    HashMap<Integer, ProfabGroupModel> profGroupMap = new HashMap<>();
    RecyclerView groupRecycleView;
    ProgressBar progressBar;
    TextView notAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profab, container, false);
        groupRecycleView = rootView.findViewById(R.id.profabGroupRecycleView);
        progressBar = rootView.findViewById(R.id.progressBar);
        notAvailable = rootView.findViewById(R.id.notAvailable);
        ((ActivityProfab) getActivity()).setToolbarTitle(getString(R.string.profab_groups));
        ((ActivityProfab) getActivity()).registerOnBackPressListener(this);
        new GetProductGroup().execute();
        return rootView;
    }

    public class GetProductGroup extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            try {
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(ProfabValues.GetProductGroup());
                JSONObject jObject = new JSONObject();
                jObject.put("BuyerOrganizationID", ProfabValues.PROFAB_BUYERID);
                post.setEntity(new StringEntity(jObject.toString(), "UTF8"));
                post.setHeader("Accept", "application/json");
                post.setHeader("Content-type", "application/json");
                HttpResponse result = client.execute(post);
                return EntityUtils.toString(result.getEntity());
            } catch (Exception e) {
                LogPrint.e("FragmentProfab", "" + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            progressBar.setVisibility(View.GONE);
            try {
                JSONArray groups = new JSONObject(response).getJSONArray("Table");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject object = groups.getJSONObject(i);
                    ProfabGroupModel profabGroupModel = new ProfabGroupModel();
                    profabGroupModel.setProductsGroupID(object.getInt("ProductsGroupID"));
                    profabGroupModel.setProductsGroupName(object.getString("ProductsGroupName"));
                    profGroupMap.put(i, profabGroupModel);
                }
                if (profGroupMap.isEmpty()) {
                    notAvailable.setText(R.string.no_product);
                    notAvailable.setVisibility(View.VISIBLE);
                }
                groupRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                groupRecycleView.setAdapter(new AdapterProfab(getActivity(), profGroupMap));
            } catch (Exception e) {
                notAvailable.setText(R.string.fail_to_get_data);
                notAvailable.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        getActivity().finish();
    }

    @Override
    public void onToolbarBackPressed() {
        getActivity().finish();
    }
}
