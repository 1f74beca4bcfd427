/*
 * Shows one product's details: the product comes in the fragment arguments under "productDetails",
 * and its name and HTML description fill two text views. Four independent Retrofit requests, keyed
 * by the product id, then fetch images, features, benefits and advantages, and each fills its own
 * pager or list. onCreateView must run first, because it binds the views, reads the product and
 * builds the API service and token that onActivityCreated uses. The arrow images move through the
 * image pager, and the right arrow wraps using the image count that the image response stores. A
 * failed request or a bad response body opens a shared warning dialog, and going offline opens a
 * dialog that closes the activity.
 */
package com.zennenor.empoweredtls.profab;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProductAdvantages;
import com.zennenor.empoweredtls.adapter.AdapterProductBenifits;
import com.zennenor.empoweredtls.adapter.AdapterProductFeatures;
import com.zennenor.empoweredtls.adapter.AdapterProductImages;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.ProFABAdvantagesDialog;
import com.zennenor.empoweredtls.dialog.ProFABFeaturesDialog;
import com.zennenor.empoweredtls.dialog.ProFabBenifitsDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelProductAdvantage;
import com.zennenor.empoweredtls.model.ModelProductBenifits;
import com.zennenor.empoweredtls.model.ModelProductFeature;
import com.zennenor.empoweredtls.model.ModelProfabImages;
import com.zennenor.empoweredtls.model.ModelProfabProducts;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.ViewPagerCustomDuration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be ActivityProfab, because onCreateView casts its activity to that type to set the
 * toolbar title. The host layout must also contain content_profab_frame, whose background is
 * recolored here.
 */
public class FragmentProfabGroups extends Fragment {

    private View rootView;
    /**
     * The image pager gets a new adapter each time a successful image response arrives.
     */
    ViewPagerCustomDuration vp;
    ProgressDialog alertDialog;
    TextView notAvailable;
    private AppCompatTextView textProductName;
    private AppCompatTextView textProductDetails;
    private AppCompatImageView rightPagerImage;
    private AppCompatImageView leftPagerImage;
    ProgressBar progressBar;
    ListView listFeatures;
    ListView listBenifits;
    ListView listAdvantages;

    ProFABFeaturesDialog proFABFeaturesDialog;
    ProFABAdvantagesDialog proFABAdvantagesDialog;
    /**
     * This is null when there are no arguments or no "productDetails" entry. Then the text setup
     * in onActivityCreated fails inside its try and the text views keep their layout content.
     */
    private ModelProfabProducts profabProducts;

    //Adapter
    private AdapterProductFeatures adapterProductFeatures;
    private AdapterProductBenifits adapterProductBenifits;
    private AdapterProductAdvantages adapterProductAdvantages;

    //Model
    private List<ModelProductFeature> productFeature;
    private List<ModelProductBenifits> productBenifits;
    private List<ModelProductAdvantage> productAdvantages;

    /**
     * Holds "<token type> <access token>" from the session, sent with every request. It stays ""
     * if the session login response could not be read.
     */
    private String access_token = "";

    AdapterProductImages adapterProductImages;


    /**
     * A scratch copy of the pager position, read again on each arrow tap, so swipes never leave it
     * stale.
     */
    private int currentPage;
    private int currentImageItem;
    /**
     * The size of the last successfully loaded image list, and 0 until one arrives.
     */
    private int IMAGES_COUNT;
    /**
     * Stays 0 when no product was passed, and the four requests are then sent with id 0.
     */
    private int productsID;
    private List<ModelProfabImages> productIamgesList;

    /**
     * This is null if the Retrofit client could not be created. Each fetch method then throws when
     * it builds its call, and its outer catch shows the error dialog.
     */
    APIInterface courseBaseAPIService;

    /**
     * Runs after onCreateView, so the views, productsID, the service and the token are already
     * set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            textProductName.setText(profabProducts.getProductName());
            textProductDetails.setText(Html.fromHtml(profabProducts.getProductDescription()));
        } catch (Exception e) {

        }

        // All four calls are queued at once and finish in any order. Each one writes only its own
        // list, adapter and view, so their order does not matter.
        if (Connectivity.isConnected(getActivity())) {
            getProductImages(productsID);
            getProductFeature(productsID);
            getProductBenifits(productsID);
            getProductAdvantages(productsID);
        } else {
            // No requests are made in this case, and tapping OK in this dialog finishes the
            // activity.
            showNoNetworkDialog();
        }

        leftPagerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a page the user reached by swiping is taken
                // into account.
                currentPage = vp.getCurrentItem();

                // The left arrow does not wrap: on page 0 it selects page 0 again, and from page 2
                // it goes to page 1.
                if (currentPage == 0) {
                    vp.setCurrentItem(currentPage, true);
                } else {
                    vp.setCurrentItem(--currentPage, true);
                }
            }
        });

        rightPagerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = vp.getCurrentItem();
                // Compared against the last index of the image list: from the last image the pager
                // goes back to the first. Before images load the count is 0, so this branch is taken.
                if (currentPage >= IMAGES_COUNT - 1) {
                    // With 3 images, a tap on page 2 selects page 0 and a tap on page 1 selects
                    // page 2.
                    currentPage = 0;
                    vp.setCurrentItem(currentPage, true);
                } else {
                    vp.setCurrentItem(++currentPage, true);
                }
            }
        });
    }

    /**
     * Inflates the layout, looks up every view by id, and reads the product and session data. It
     * starts no requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profab_products, container, false);
        ((FrameLayout) getActivity().findViewById(R.id.content_profab_frame)).setBackgroundColor(getResources().getColor(R.color.colorPartitioner));
        // This binds the activity, not rootView, which is why every view below is found by hand
        // with findViewById.
        ButterKnife.bind(getActivity());

        textProductName = (AppCompatTextView) rootView.findViewById(R.id.productTitle);
        textProductDetails = (AppCompatTextView) rootView.findViewById(R.id.productDescription);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        notAvailable = (TextView) rootView.findViewById(R.id.notAvailable);

        listFeatures = (ListView) rootView.findViewById(R.id.list_features);
        listBenifits = (ListView) rootView.findViewById(R.id.list_benifits);
        listAdvantages = (ListView) rootView.findViewById(R.id.list_advantages);

        rightPagerImage = (AppCompatImageView) rootView.findViewById(R.id.rightPagerImage);
        leftPagerImage = (AppCompatImageView) rootView.findViewById(R.id.leftPagerImage);
        vp = (ViewPagerCustomDuration) rootView.findViewById(R.id.imagesViewPager);

        if (getArguments() != null) {
            profabProducts = (ModelProfabProducts) getArguments().getSerializable("productDetails");
        }
        // If profabProducts is null, the exception is swallowed and productsID keeps its previous
        // value, initially 0.
        try {
            productsID = profabProducts.getProductId();
        } catch (Exception e) {
        }

        ((ActivityProfab) getActivity()).setToolbarTitle("Product Details");
        try {
            // The service is created before the token is built, so if the session login response
            // is missing, the service still exists and only access_token stays "".
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {
        }
        return rootView;
    }

    /**
     * Queues the advantages request. A 200 response replaces the list and the adapter, while any
     * other code changes nothing and shows no dialog.
     */
    private void getProductAdvantages(int productsID) {
        try {
            // Shown when the request is queued and hidden when it completes.
            progressBar.setVisibility(View.VISIBLE);
            courseBaseAPIService.getProfabProductAdvantantages(access_token, productsID).enqueue(new Callback<List<ModelProductAdvantage>>() {
                @Override
                public void onResponse(Call<List<ModelProductAdvantage>> call, Response<List<ModelProductAdvantage>> response) {
                    // The bar is hidden before the body is handled, so it is also hidden when
                    // handling the body throws.
                    progressBar.setVisibility(View.GONE);
                    try {
                        if (response.code() == 200) {
                            // Adapter construction or a bad body that throws here is caught below
                            // and shown as the data error dialog.
                            productAdvantages = response.body();
                            adapterProductAdvantages = new AdapterProductAdvantages(getActivity(), productAdvantages);
                            listAdvantages.setAdapter(adapterProductAdvantages);
                            listAdvantages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The dialog gets the whole advantages list. The tapped
                                    // position is not passed on, so every row opens the same
                                    // content.
                                    proFABAdvantagesDialog = new ProFABAdvantagesDialog(getActivity(), productAdvantages);
                                    // Makes the dialog fill the screen with a transparent window,
                                    // so only the dialog layout's own drawing shows.
                                    proFABAdvantagesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    proFABAdvantagesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    proFABAdvantagesDialog.show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductAdvantage>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (
                Exception e) {
            // Reached when the call cannot even be built or queued, for example when the service
            // is null.
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Follows the same pattern as getProductAdvantages for benefits. Only onFailure changes the
     * progress bar again after this.
     */
    private void getProductBenifits(int productsID) {
        try {
            progressBar.setVisibility(View.GONE);
            courseBaseAPIService.getProfabProductBenifits(access_token, productsID).enqueue(new Callback<List<ModelProductBenifits>>() {
                @Override
                public void onResponse(Call<List<ModelProductBenifits>> call, Response<List<ModelProductBenifits>> response) {
                    try {
                        if (response.code() == 200) {
                            productBenifits = response.body();
                            adapterProductBenifits = new AdapterProductBenifits(getActivity(), productBenifits);
                            listBenifits.setAdapter(adapterProductBenifits);
                            listBenifits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The field is declared below the method and holds the last
                                    // benefits dialog opened, which is replaced on every tap.
                                    proFabBenifitsDialog = new ProFabBenifitsDialog(getActivity(), productBenifits);
                                    proFabBenifitsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    proFabBenifitsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    proFabBenifitsDialog.show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductBenifits>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    ProFabBenifitsDialog proFabBenifitsDialog;

    /**
     * Follows the same pattern as getProductAdvantages for features, including a dialog that shows
     * the full list whatever row is tapped.
     */
    private void getProductFeature(int productId) {
        try {
            progressBar.setVisibility(View.GONE);
            courseBaseAPIService.getProfabProductFeatures(access_token, productId).enqueue(new Callback<List<ModelProductFeature>>() {
                @Override
                public void onResponse(Call<List<ModelProductFeature>> call, Response<List<ModelProductFeature>> response) {
                    try {
                        if (response.code() == 200) {
                            productFeature = response.body();
                            adapterProductFeatures = new AdapterProductFeatures(getActivity(), productFeature);
                            listFeatures.setAdapter(adapterProductFeatures);
                            listFeatures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    proFABFeaturesDialog = new ProFABFeaturesDialog(getActivity(), productFeature);
                                    proFABFeaturesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    proFABFeaturesDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    proFABFeaturesDialog.show();
                                }
                            });
                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductFeature>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Loads the product images into the pager. A non-200 response leaves the old adapter and
     * IMAGES_COUNT in place.
     */
    private void getProductImages(int productId) {
        try {
            progressBar.setVisibility(View.GONE);
            courseBaseAPIService.getProfabProductIamges(access_token, productId).enqueue(new Callback<List<ModelProfabImages>>() {
                @Override
                public void onResponse(Call<List<ModelProfabImages>> call, Response<List<ModelProfabImages>> response) {
                    try {

                        if (response.code() == 200) {
                            productIamgesList = response.body();
                            // The count is set before the adapter, so the right arrow wraps at the
                            // new last index. A null body makes size() throw here, which shows the
                            // error dialog and keeps the old count.
                            IMAGES_COUNT = productIamgesList.size();
                            adapterProductImages = new AdapterProductImages(productIamgesList, getActivity());
                            vp.setScrollDurationFactor(2);
                            vp.setAdapter(adapterProductImages);
                            // Selects page 0 on every image load; the arrows read the pager's page
                            // when tapped.
                            vp.setCurrentItem(0, true);


                        }
                    } catch (Exception e) {
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProfabImages>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }


    /**
     * Shows a one-button warning that only dismisses itself, so the user stays on the screen. Each
     * failing request calls this separately, so up to four dialogs can stack when every request
     * fails.
     */
    private void showDataFetchingErrAlertDialog() {
        // A callback can arrive after the fragment has left its activity, and then no dialog is
        // built.
        if (getActivity() == null) {
            return;
        }
        final CustomAlertDialog customAlertDialog;
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        modelAlertDialog.setAlertTitle(getActivity().getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getActivity().getResources().getString(R.string.fail_to_get_data));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps also close it, with the same result as OK.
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
     * Called from onActivityCreated, where the activity is attached, so getActivity() is not
     * checked here.
     */
    private void showNoNetworkDialog() {
        final CustomAlertDialog customAlertDialog;
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getActivity().getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getActivity().getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
        customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling with back or an outside tap skips the positive listener, so the activity
        // stays open and no data loads. Only OK closes it.
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Finishing the host activity leaves the product screen, because no request was
                // sent while offline.
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }
}
