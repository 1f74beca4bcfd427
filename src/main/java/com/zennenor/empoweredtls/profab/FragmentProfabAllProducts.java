package com.zennenor.empoweredtls.profab;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProfabProducts;
import com.zennenor.empoweredtls.model.ModelProfabProducts;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All products of the catalogue (getProfabProducts) as cards, opened from the groups page. A card
 * opens its details (FragmentProfabGroups); the compare radios of two cards open both side by side
 * (FragmentProfabSubGroup).
 */
public class FragmentProfabAllProducts extends Fragment implements AdapterProfabProducts.OnItemClickListener {

    RecyclerView productRecycleView;
    ProgressBar progressBar;
    TextView notAvailable;
    /** The products whose compare radio is checked, until there are two. */
    ArrayList<ModelProfabProducts> compareProducts = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profab_products_list, container, false);
        productRecycleView = rootView.findViewById(R.id.productRecycleView);
        progressBar = rootView.findViewById(R.id.progressBar);
        notAvailable = rootView.findViewById(R.id.notAvailable);
        ((ActivityProfab) getActivity()).setToolbarTitle(getString(R.string.profab_product));
        String accessToken = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class).getProfabProducts(accessToken).enqueue(new Callback<List<ModelProfabProducts>>() {
            @Override
            public void onResponse(Call<List<ModelProfabProducts>> call, Response<List<ModelProfabProducts>> response) {
                progressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    AdapterProfabProducts adapter = new AdapterProfabProducts(getActivity(), response.body());
                    adapter.setOnItemClickListener(FragmentProfabAllProducts.this);
                    productRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    productRecycleView.setAdapter(adapter);
                } else {
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<ModelProfabProducts>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                notAvailable.setText(R.string.fail_to_get_data);
                notAvailable.setVisibility(View.VISIBLE);
            }
        });
        return rootView;
    }

    @Override
    public void onItemClickListener(ModelProfabProducts products) {
        open(new FragmentProfabGroups(), products);
    }

    @Override
    public void onRadioItemClickListener(ModelProfabProducts products, RadioButton radioButton) {
        if (!compareProducts.contains(products)) {
            compareProducts.add(products);
        }
        if (compareProducts.size() == 2) {
            open(new FragmentProfabSubGroup(), compareProducts);
        }
    }

    /** Puts the fragment in the catalogue's frame with the product (or the two) under "productDetails". */
    private void open(Fragment fragment, Serializable productDetails) {
        Bundle args = new Bundle();
        args.putSerializable("productDetails", productDetails);
        fragment.setArguments(args);
        getFragmentManager().beginTransaction().replace(R.id.content_profab_frame, fragment).commit();
    }
}
