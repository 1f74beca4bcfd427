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
 * to the catalogue service; a tap on a group (AdapterProfab) opens this page again with its
 * "groupID", which lists that group's sub-groups; a tap on one opens its products
 * (AdapterProfabSubGroup). The groups page also opens the list of all products
 * (FragmentProfabAllProducts).
 */
public class FragmentProfab extends Fragment {

    HashMap<Integer, ProfabGroupModel> profGroupMap = new HashMap<>();
    HashMap<Integer, ProfSubGroupModel> profSubGroupMap = new HashMap<>();
    /** 0 for the groups, else the group whose sub-groups are listed. */
    int groupID;
    RecyclerView groupRecycleView;
    ProgressBar progressBar;
    TextView notAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profab, container, false);
        groupRecycleView = rootView.findViewById(R.id.profabGroupRecycleView);
        progressBar = rootView.findViewById(R.id.progressBar);
        notAvailable = rootView.findViewById(R.id.notAvailable);
        groupID = getArguments() != null ? getArguments().getInt("groupID") : 0;
        ((ActivityProfab) getActivity()).setToolbarTitle(getString(groupID == 0 ? R.string.profab_groups : R.string.profab_sub_groups));
        // The product page greys the catalogue's frame; the groups are read on white.
        getActivity().findViewById(R.id.content_profab_frame).setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));
        View allProducts = rootView.findViewById(R.id.profabAllProducts);
        allProducts.setVisibility(groupID == 0 ? View.VISIBLE : View.GONE);
        allProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().replace(R.id.content_profab_frame, new FragmentProfabAllProducts()).commit();
            }
        });
        new GetProductGroup().execute();
        return rootView;
    }

    public class GetProductGroup extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            HttpClient client = new DefaultHttpClient();
            try {
                HttpPost post = new HttpPost(groupID == 0 ? ProfabValues.GetProductGroup() : ProfabValues.GetProductSubGroup());
                JSONObject jObject = new JSONObject();
                jObject.put("BuyerOrganizationID", ProfabValues.PROFAB_BUYERID);
                if (groupID != 0) {
                    jObject.put("ProductsGroupID", String.valueOf(groupID));
                }
                post.setEntity(new StringEntity(jObject.toString(), "UTF8"));
                post.setHeader("Accept", "application/json");
                post.setHeader("Content-type", "application/json");
                HttpResponse result = client.execute(post);
                return EntityUtils.toString(result.getEntity());
            } catch (Exception e) {
                LogPrint.e("FragmentProfab", "" + e.getMessage());
                return null;
            } finally {
                client.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(String response) {
            progressBar.setVisibility(View.GONE);
            try {
                JSONArray groups = new JSONObject(response).getJSONArray("Table");
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject object = groups.getJSONObject(i);
                    if (groupID == 0) {
                        ProfabGroupModel profabGroupModel = new ProfabGroupModel();
                        profabGroupModel.setProductsGroupID(object.getInt("ProductsGroupID"));
                        profabGroupModel.setProductsGroupName(object.getString("ProductsGroupName"));
                        profGroupMap.put(i, profabGroupModel);
                    } else {
                        ProfSubGroupModel profSubGroupModel = new ProfSubGroupModel();
                        profSubGroupModel.setProductsGroupID(object.getInt("ProductsSubGroupID"));
                        profSubGroupModel.setProductsGroupName(object.getString("ProductsSubGroupName"));
                        profSubGroupMap.put(i, profSubGroupModel);
                    }
                }
                if (groups.length() == 0) {
                    notAvailable.setText(R.string.no_product);
                    notAvailable.setVisibility(View.VISIBLE);
                }
                groupRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                groupRecycleView.setAdapter(groupID == 0 ? new AdapterProfab(getActivity(), profGroupMap) : new AdapterProfabSubGroup(getActivity(), profSubGroupMap));
            } catch (Exception e) {
                notAvailable.setText(R.string.fail_to_get_data);
                notAvailable.setVisibility(View.VISIBLE);
            }
        }
    }
}
