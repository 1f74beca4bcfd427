/*
 * Shows two products side by side, filling each column with a name, an HTML description, a
 * thumbnail, an image pager and lists of features, benefits and advantages. onCreateView binds
 * every view, reads the product list from the fragment arguments, and builds the Retrofit service
 * and the authorization header. onActivityCreated runs afterwards and uses all of these. For each
 * product it starts four asynchronous requests whose callbacks fill that product's lists or pager,
 * and a failed request shows a warning dialog. If the list does not hold exactly two products, the
 * fragment replaces itself with FragmentProfabGroups, passing it the first product. Arrow buttons
 * page through each pager and wrap from the last image to the first, using counts that the image
 * callbacks store.
 */
package com.zennenor.empoweredtls.profab;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterProductAdvantages;
import com.zennenor.empoweredtls.adapter.AdapterProductBenifits;
import com.zennenor.empoweredtls.adapter.AdapterProductFeatures;
import com.zennenor.empoweredtls.adapter.AdapterProductImages;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelProductAdvantage;
import com.zennenor.empoweredtls.model.ModelProductBenifits;
import com.zennenor.empoweredtls.model.ModelProductFeature;
import com.zennenor.empoweredtls.model.ModelProfabImages;
import com.zennenor.empoweredtls.model.ModelProfabProducts;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.ViewPagerCustomDuration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.request.RequestOptions;

/**
 * Implements the host activity's back-press listener, so ActivityProfab can forward both the
 * system back key and the toolbar back arrow to this fragment.
 */
public class FragmentProfabSubGroup extends Fragment implements ActivityProfab.OnBackPressedListener {

    /**
     * The inflated layout. Every view field below is looked up inside it in onCreateView.
     */
    private View rootView;
    Context context;
    ProgressBar progressBar;

    /**
     * Read from the "productDetails" argument in onCreateView. It stays null if no arguments were
     * set, and then the size() check in onActivityCreated throws into its empty catch.
     */
    private List<ModelProfabProducts> modelProfabProducts;

    /**
     * Created in onCreateView. If creation throws, it stays null, and each request method then
     * throws inside its own try and shows the data-fetch dialog.
     */
    APIInterface courseBaseAPIService;

    /**
     * Sent with every request. It stays empty if the login response could not be read in
     * onCreateView.
     */
    private String access_token = "";
    private int productID = 0;                  //<----Product1 id
    private int productIDTwo = 0;                   //<----Product2 id

    private AppCompatTextView txtProdNameOne, txtProdNameTwo, txtProdDescOne, txtProdDescTwo;       //<-------Product1 and Product2 names and descriptions
    AppCompatImageView imgProdOne, imgProdTwo;                                      //<-------Product1 and Product2 images

    ListView listFearureOne, listFearureTwo, listBenifitOne, listBenifitTwo, listAdvantageOne, listAdvantageTwo;     //<---List of product1 and product2 Lists - Features,Benifits,Advantages
    ViewPagerCustomDuration vpOne, vpTwo;                                              //<---Images

    /**
     * One field shared by both pagers. Each image callback overwrites it, but each pager keeps the
     * adapter it was given.
     */
    AdapterProductImages adapterProductImages;
    /**
     * The feature, benefit and advantage adapters and their lists are each shared by the
     * product-one and product-two callbacks. After both replies they hold whichever arrived last,
     * while each ListView keeps its own adapter.
     */
    private AdapterProductFeatures adapterProductFeatures;
    private AdapterProductBenifits adapterProductBenifits;
    private AdapterProductAdvantages adapterProductAdvantages;
    //For Product Features
    private List<ModelProductFeature> productFeature;
    //For Product Images
    private List<ModelProfabImages> productIamgesListOne;
    private List<ModelProfabImages> productIamgesListTwo;
    //For Product Benifits
    private List<ModelProductBenifits> productBenifits;
    //For Product Advantages
    private List<ModelProductAdvantage> productAdvantages;
    private ListView listBenifits, listAdvantages, listFeatures;
    private AppCompatImageView rightPagerImageOne, leftPagerImageOne;
    private AppCompatImageView rightPagerImageTwo, leftPagerImageTwo;

    /**
     * Image counts stay 0 until the matching image reply arrives. They set where the right arrow
     * wraps back to the first page.
     */
    private int IMAGES_COUNT_ONE;
    private int IMAGES_COUNT_TWO;
    /**
     * Scratch copies of the pager position. Every click listener reloads them from
     * getCurrentItem() first, so they never drift from the pager.
     */
    private int currentPageOne;
    private int currentPageTwo;

    /**
     * The framework re-creates fragments through this no-argument constructor, so input must
     * arrive through setArguments rather than constructor parameters.
     */
    public FragmentProfabSubGroup() {
        // Required empty public constructor
    }

    /**
     * Runs after onCreateView, so every view, the service and the token already exist here. Any
     * exception thrown in this method lands in the empty catch at the end, and whatever setup has
     * not run yet is skipped.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RequestOptions options;
        // The same placeholder is shown while a thumbnail loads and when it fails. Both thumbnails
        // share these options.
        options = new RequestOptions().placeholder(R.mipmap.swayam_placeholder).error(R.mipmap.swayam_placeholder);
        try {
            // Exactly two products gives the comparison layout. Any other count, including one,
            // goes to the else branch, which opens the single-product screen.
            if (modelProfabProducts.size() == 2) {
                //For Product1
                ModelProfabProducts productOne = modelProfabProducts.get(0);          //Product1 details in 0th index
                if (productOne != null) {
                    // Product one's ID keys all four requests below. They are started together and
                    // finish in any order.
                    productID = productOne.productId;
                    txtProdNameOne.setText(productOne.getProductName());
                    // Html.fromHtml turns markup in the description into styled text, so tags such
                    // as bold render rather than show as raw text.
                    txtProdDescOne.setText(Html.fromHtml(productOne.getProductDescription()));

                    //To get product Images
                    getProductImages(productID);

                    //To get product Features
                    getProductFeature(productID);

                    //To get product Benifits
                    getProductBenifits(productID);

                    //To get product Advantages
                    getProductAdvantages(productID);

                    // An empty thumbnail path shows the placeholder instead. A null path throws
                    // here and ends the method through the outer catch.
                    if (productOne.getThumbnail().length() > 0) {
                        if (!SessionStore.blobStorageStatus) {

                            // Without blob storage, the thumbnail path goes through
                            // StringUtils.stripStart with a backslash and is appended
                            // to BASE_URL + CONTENT_TRIM_BASE_URL.
                            Glide.with(getActivity()).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + StringUtils.stripStart(productOne.getThumbnail(), "\\")).apply(options).into(imgProdOne);
                        } else {

                            // Backslashes become forward slashes first, so Windows-style paths
                            // split the same way as URLs.
                            String thumbnailUrl = productOne.getThumbnail().replace("\\", "/");
                            String[] arrThumbnailBaseAndUrl = thumbnailUrl.split("://");
                            String thumbNailUrl = arrThumbnailBaseAndUrl[arrThumbnailBaseAndUrl.length - 1];
                            String thumbnailUrlBase = thumbnailUrl.substring(0, thumbnailUrl.length() - thumbNailUrl.length());
                            String trimThumbnailUrl = "";
                            if (thumbnailUrlBase.matches("https://")) {

                                String[] trimThumbUrl = thumbnailUrl.split(SessionStore.ORG_NAME);
                                trimThumbnailUrl = trimThumbUrl[trimThumbUrl.length - 1];
                                thumbnailUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + trimThumbnailUrl;
                            } else {
                                // Both leading characters are read, so a one-character path throws
                                // at index 1 and ends setup through the outer catch.
                                char[] splitFirstCharacteresOfThumbnailUrl = thumbnailUrl.toCharArray();
                                String firstCharacterOfThumbnailUrl = "" + splitFirstCharacteresOfThumbnailUrl[0];
                                String secondCharacterOfThumbnailUrl = "" + splitFirstCharacteresOfThumbnailUrl[1];
                                //spliting firstCharacter present in url---------
                                if (firstCharacterOfThumbnailUrl.equals("/")) {
                                    trimThumbnailUrl = thumbnailUrl.substring(1);
                                } else {
                                    trimThumbnailUrl = thumbnailUrl;
                                }

                                //spliting secondCharacter present in url---------
                                if (firstCharacterOfThumbnailUrl.equals("/") && secondCharacterOfThumbnailUrl.equals("/")) {
                                    // For "//content/a.png" the result is "content/a.png", and for
                                    // "/content/a.png" it is "content/a.png" from the first check.
                                    trimThumbnailUrl = thumbnailUrl.substring(2);
                                }
                                // The remaining relative path is appended straight to
                                // S3_CONTENT_URL, so for "content/a.png" the load URL is
                                // S3_CONTENT_URL + "content/a.png".
                                thumbnailUrl = ServiceClass.S3_CONTENT_URL + trimThumbnailUrl;
                            }
                            Glide.with(getActivity()).load(thumbnailUrl).apply(options).into(imgProdOne);
                        }
                    } else {
                        // getDrawable on the activity needs the fragment to still be attached.
                        // Otherwise getActivity() is null and the outer catch ends setup.
                        imgProdOne.setImageDrawable(getActivity().getDrawable(R.mipmap.swayam_placeholder));
                    }

                }

                //For Product2
                ModelProfabProducts productTwo = modelProfabProducts.get(1);            //Product2 details in 1st index
                if (productTwo != null) {
                    // Product two follows the same steps as product one but writes to the second
                    // set of views. Its images request is sent after its features request rather
                    // than before.
                    productIDTwo = productTwo.productId;
                    txtProdNameTwo.setText(productTwo.getProductName());
                    txtProdDescTwo.setText(Html.fromHtml(productTwo.getProductDescription()));

                    //To get product Features
                    getProductFeatureTwo(productIDTwo);

                    //To get product Images
                    getProductImagesTwo(productIDTwo);

                    //To get product Benifits
                    getProductBenefitsTwo(productIDTwo);

                    //To get product Advantages
                    getProductAdvantagesTwo(productIDTwo);

                    if (productTwo.getThumbnail().length() > 0) {
                        if (!SessionStore.blobStorageStatus) {

                            // Product two's non-blob path uses CONTENT_TRIM_BASE_URL_Temp and
                            // appends the thumbnail as given, without stripping leading
                            // backslashes the way product one does.
                            Glide.with(getActivity()).load(ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL_Temp + productTwo.getThumbnail()).apply(options).into(imgProdTwo);
                        } else {
                            // The blob-storage branch repeats product one's URL rewriting. The
                            // same examples apply, and the result goes into this local instead of
                            // thumbnailUrl.
                            String productTwoImageUrl = "";
                            String thumbnailUrl = productTwo.getThumbnail().replace("\\", "/");
                            String[] arrThumbnailBaseAndUrl = thumbnailUrl.split("://");
                            String thumbNailUrl = arrThumbnailBaseAndUrl[arrThumbnailBaseAndUrl.length - 1];
                            String thumbnailUrlBase = thumbnailUrl.substring(0, thumbnailUrl.length() - thumbNailUrl.length());
                            String trimThumbnailUrl = "";
                            if (thumbnailUrlBase.matches("https://")) {

                                String[] trimThumbUrl = thumbnailUrl.split(SessionStore.ORG_NAME);
                                trimThumbnailUrl = trimThumbUrl[trimThumbUrl.length - 1];
                                productTwoImageUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + trimThumbnailUrl;
                            } else {
                                // As with product one, a one-character path throws at index 1 and
                                // skips the rest of setup.
                                char[] splitFirstCharacteresOfThumbnailUrl = thumbnailUrl.toCharArray();
                                String firstCharacterOfThumbnailUrl = "" + splitFirstCharacteresOfThumbnailUrl[0];
                                String secondCharacterOfThumbnailUrl = "" + splitFirstCharacteresOfThumbnailUrl[1];
                                //spliting firstCharacter present in url---------
                                if (firstCharacterOfThumbnailUrl.equals("/")) {
                                    trimThumbnailUrl = thumbnailUrl.substring(1);
                                } else {
                                    trimThumbnailUrl = thumbnailUrl;
                                }

                                //spliting secondCharacter present in url---------
                                if (firstCharacterOfThumbnailUrl.equals("/") && secondCharacterOfThumbnailUrl.equals("/")) {
                                    trimThumbnailUrl = thumbnailUrl.substring(2);
                                }
                                // Relative paths are resolved against S3_CONTENT_URL, with at most
                                // two leading slashes removed above.
                                productTwoImageUrl = ServiceClass.S3_CONTENT_URL + trimThumbnailUrl;
                            }
                            Glide.with(getActivity()).load(productTwoImageUrl).apply(options).into(imgProdTwo);
                        }
                    } else {
                        imgProdTwo.setImageDrawable(getActivity().getDrawable(R.mipmap.swayam_placeholder));
                    }

                }
            } else {
                // The single-product screen receives one ModelProfabProducts under the same
                // "productDetails" key that this fragment reads as a list. An empty list makes
                // get(0) throw, and the outer catch then skips the transaction and the listeners.
                FragmentProfabGroups fragmentProfabGroups = new FragmentProfabGroups();

                Bundle args = new Bundle();
                args.putSerializable("productDetails", modelProfabProducts.get(0));
                fragmentProfabGroups.setArguments(args);

                // The replacement goes into the activity's content_profab_frame, the same
                // container whose background onCreateView sets.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.content_profab_frame, fragmentProfabGroups);
                ft.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                ft.commit();
            }
            // These listeners are attached in both branches. They read the pager's page when
            // tapped and the IMAGES_COUNT fields that the image callbacks fill in later.
            leftPagerImageOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPageOne = vpOne.getCurrentItem();
                    // The left arrow stays on page 0 at the start and otherwise goes back one.
                    // Pre-decrement updates the field before it is passed, so from page 2 it moves
                    // to page 1.
                    vpOne.setCurrentItem(currentPageOne == 0 ? currentPageOne : --currentPageOne, true);
                }
            });

            rightPagerImageOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPageOne = vpOne.getCurrentItem();
                    // With 3 images, a click on page 2 (2 >= 2) wraps to page 0, and a click on
                    // page 1 moves to page 2. Before the images reply the count is 0, so 0 >= -1
                    // keeps the pager on page 0.
                    if (currentPageOne >= IMAGES_COUNT_ONE - 1) {
                        currentPageOne = 0;
                        vpOne.setCurrentItem(currentPageOne, true);
                    } else {
                        vpOne.setCurrentItem(++currentPageOne, true);
                    }

                }
            });
            // Product two's arrows follow the same rules as product one's, but use vpTwo and
            // IMAGES_COUNT_TWO.
            leftPagerImageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPageTwo = vpTwo.getCurrentItem();
                    vpTwo.setCurrentItem(currentPageTwo == 0 ? currentPageTwo : --currentPageTwo, true);
                }
            });

            rightPagerImageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPageTwo = vpTwo.getCurrentItem();
                    // Wraps to the first image when on the last image, or when product two's
                    // images have not yet arrived.
                    if (currentPageTwo >= IMAGES_COUNT_TWO - 1) {
                        currentPageTwo = 0;
                        vpTwo.setCurrentItem(currentPageTwo, true);
                    } else {
                        vpTwo.setCurrentItem(++currentPageTwo, true);
                    }

                }
            });
        } catch (Exception e) {

        }
    }


    //To get Features of Product1
    private void getProductFeature(int productID) {
        // Shows the shared progress bar, then enqueues the request. Retrofit runs it in the
        // background and delivers the callback on the main thread, so the views can be touched
        // directly in onResponse.
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductFeature>> call = courseBaseAPIService.getProfabProductFeatures(access_token, productID);
            call.enqueue(new Callback<List<ModelProductFeature>>() {
                @Override
                public void onResponse(Call<List<ModelProductFeature>> call, Response<List<ModelProductFeature>> response) {
                    try {
                        // The progress bar is shared by every request. Whichever reply arrives
                        // first hides it, even if other requests are still pending.
                        progressBar.setVisibility(View.GONE);
                        // Only HTTP 200 fills the list. Other codes, such as 401 or 500, leave it
                        // empty and show no dialog.
                        if (response.code() == 200) {
                            productFeature = response.body();
                            adapterProductFeatures = new AdapterProductFeatures(getActivity(), productFeature);
                            listFearureOne.setAdapter(adapterProductFeatures);
                        }
                    } catch (Exception e) {
                        // Errors while building or binding the adapter, for example when the
                        // fragment has detached and getActivity() is null, end in the generic
                        // data-fetch dialog.
                        showDataFetchingErrAlertDialog();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelProductFeature>> call, Throwable t) {
                    // onFailure covers transport problems such as no connection or a timeout. The
                    // server's HTTP errors reach onResponse instead.
                    progressBar.setVisibility(View.GONE);
                    showDataFetchingErrAlertDialog();
                }
            });
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }


    /**
     * Same request as getProductFeature, but the result is bound to product two's feature list.
     */
    private void getProductFeatureTwo(int productID) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductFeature>> call = courseBaseAPIService.getProfabProductFeatures(access_token, productID);
            call.enqueue(new Callback<List<ModelProductFeature>>() {
                @Override
                public void onResponse(Call<List<ModelProductFeature>> call, Response<List<ModelProductFeature>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            // Overwrites the shared productFeature field. listFearureOne keeps the
                            // adapter it already received.
                            productFeature = response.body();
                            adapterProductFeatures = new AdapterProductFeatures(getActivity(), productFeature);
                            listFearureTwo.setAdapter(adapterProductFeatures);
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

    //To get product images of product1
    private void getProductImages(int productID) {
        // The image requests hide the progress bar rather than show it, so only the list requests
        // make it visible.
        try {
            progressBar.setVisibility(View.GONE);
            Call<List<ModelProfabImages>> call = courseBaseAPIService.getProfabProductIamges(access_token, productID);
            call.enqueue(new Callback<List<ModelProfabImages>>() {
                @Override
                public void onResponse(Call<List<ModelProfabImages>> call, Response<List<ModelProfabImages>> response) {
                    try {
                        if (response.code() == 200) {
                            productIamgesListOne = response.body();
                            // Storing the count here is what lets the right arrow wrap correctly.
                            // Until this runs, the count is 0.
                            IMAGES_COUNT_ONE = productIamgesListOne.size();
                            adapterProductImages = new AdapterProductImages(productIamgesListOne, getActivity());
                            vpOne.setScrollDurationFactor(2);
                            vpOne.setAdapter(adapterProductImages);
                            // Resets product one's pager to the first image, which matches the
                            // page-0 start the arrow handlers assume.
                            vpOne.setCurrentItem(0, true);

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

    //To get product images of product2
    private void getProductImagesTwo(int productID) {
        try {
            progressBar.setVisibility(View.GONE);
            Call<List<ModelProfabImages>> call = courseBaseAPIService.getProfabProductIamges(access_token, productID);
            call.enqueue(new Callback<List<ModelProfabImages>>() {
                @Override
                public void onResponse(Call<List<ModelProfabImages>> call, Response<List<ModelProfabImages>> response) {
                    try {
                        if (response.code() == 200) {
                            productIamgesListTwo = response.body();
                            IMAGES_COUNT_TWO = productIamgesListTwo.size();
                            // A new adapter replaces the shared field. vpOne keeps the adapter it
                            // received earlier.
                            adapterProductImages = new AdapterProductImages(productIamgesListTwo, getActivity());
                            vpTwo.setScrollDurationFactor(2);
                            vpTwo.setAdapter(adapterProductImages);
                            vpTwo.setCurrentItem(0, true);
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

    //To get benefits of product1 from API call
    private void getProductBenifits(int productID) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductBenifits>> call = courseBaseAPIService.getProfabProductBenifits(access_token, productID);
            call.enqueue(new Callback<List<ModelProductBenifits>>() {
                @Override
                public void onResponse(Call<List<ModelProductBenifits>> call, Response<List<ModelProductBenifits>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productBenifits = response.body();
                            adapterProductBenifits = new AdapterProductBenifits(getActivity(), productBenifits);
                            listBenifitOne.setAdapter(adapterProductBenifits);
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

    //To get benefits of product2 from API call
    private void getProductBenefitsTwo(int productID) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductBenifits>> call = courseBaseAPIService.getProfabProductBenifits(access_token, productID);
            call.enqueue(new Callback<List<ModelProductBenifits>>() {
                @Override
                public void onResponse(Call<List<ModelProductBenifits>> call, Response<List<ModelProductBenifits>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productBenifits = response.body();
                            adapterProductBenifits = new AdapterProductBenifits(getActivity(), productBenifits);

                            listBenifitTwo.setAdapter(adapterProductBenifits);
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


    /**
     * Requests product one's advantages and binds the reply to listAdvantageOne. Only HTTP 200
     * fills the list, and failures show the data-fetch dialog.
     */
    private void getProductAdvantages(int productID) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductAdvantage>> call = courseBaseAPIService.getProfabProductAdvantantages(access_token, productID);
            call.enqueue(new Callback<List<ModelProductAdvantage>>() {
                @Override
                public void onResponse(Call<List<ModelProductAdvantage>> call, Response<List<ModelProductAdvantage>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productAdvantages = response.body();
                            adapterProductAdvantages = new AdapterProductAdvantages(getActivity(), productAdvantages);

                            listAdvantageOne.setAdapter(adapterProductAdvantages);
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
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Same advantages request for product two. The reply overwrites the shared advantages fields
     * and is bound to listAdvantageTwo.
     */
    private void getProductAdvantagesTwo(int productID) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelProductAdvantage>> call = courseBaseAPIService.getProfabProductAdvantantages(access_token, productID);
            call.enqueue(new Callback<List<ModelProductAdvantage>>() {
                @Override
                public void onResponse(Call<List<ModelProductAdvantage>> call, Response<List<ModelProductAdvantage>> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            productAdvantages = response.body();
                            adapterProductAdvantages = new AdapterProductAdvantages(getActivity(), productAdvantages);

                            listAdvantageTwo.setAdapter(adapterProductAdvantages);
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
        } catch (Exception e) {
            showDataFetchingErrAlertDialog();
        }
    }

    /**
     * Builds a one-button warning dialog. Every failing request opens its own dialog, so several
     * failures at once stack several dialogs.
     */
    private void showDataFetchingErrAlertDialog() {
        if (getActivity() == null) {
            return;
        }
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        // The success and info flags, the enabled buttons and the button text are all passed to
        // CustomAlertDialog through this model.
        modelAlertDialog.setSuccess(true);
        modelAlertDialog.setInfo(true);
        // getResources() needs the fragment to be attached. A callback that arrives after it has
        // detached shows no dialog.
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.warningTitle));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.fail_to_get_data));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        // The window wraps its content and has a transparent background, so only the dialog's own
        // layout is visible, without the default window frame.
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog can be closed by back, by tapping outside, or by OK. Every one of these only
        // dismisses it and leaves the screen open.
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
     * Builds the no-connection dialog from the same model fields, with both flags false. Its OK
     * button also closes the host activity.
     */
    private void showNoNetworkDialog() {
        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(true);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
                // Finishing the activity after dismissing also closes this fragment along with the
                // rest of the comparison screen.
                getActivity().finish();
            }
        });
        customAlertDialog.show();
    }


    /**
     * Casts the host to ActivityProfab, so the fragment only works inside that activity. Any other
     * host would throw ClassCastException here.
     */
    @Override
    public void onBackPressed() {
        ((ActivityProfab) getActivity()).onBackPressTriggerred(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_profab_sub_group, container, false);
        FrameLayout frameLayout = (FrameLayout) getActivity().findViewById(R.id.content_profab_frame);
        // Sets the background on the activity's shared frame, not on this layout, so the color
        // stays after this fragment is replaced.
        frameLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryWhite));

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        txtProdNameOne = (AppCompatTextView) rootView.findViewById(R.id.prod_name_one);
        txtProdNameTwo = (AppCompatTextView) rootView.findViewById(R.id.prod_name_two);
        txtProdDescOne = (AppCompatTextView) rootView.findViewById(R.id.prod_description_one);
        txtProdDescTwo = (AppCompatTextView) rootView.findViewById(R.id.prod_description_two);

        imgProdOne = (AppCompatImageView) rootView.findViewById(R.id.img_prod_one);
        imgProdTwo = (AppCompatImageView) rootView.findViewById(R.id.img_prod_two);

        listFearureOne = (ListView) rootView.findViewById(R.id.list_features_one);
        listFearureTwo = (ListView) rootView.findViewById(R.id.list_features_two);
        listBenifitOne = (ListView) rootView.findViewById(R.id.list_benifits_one);
        listBenifitTwo = (ListView) rootView.findViewById(R.id.list_benifits_two);
        listAdvantageOne = (ListView) rootView.findViewById(R.id.list_advantage_one);
        listAdvantageTwo = (ListView) rootView.findViewById(R.id.list_advantage_two);

        rightPagerImageOne = (AppCompatImageView) rootView.findViewById(R.id.rightPagerImageOne);
        leftPagerImageOne = (AppCompatImageView) rootView.findViewById(R.id.leftPagerImageOne);
        vpOne = (ViewPagerCustomDuration) rootView.findViewById(R.id.imagesViewPagerOne);

        rightPagerImageTwo = (AppCompatImageView) rootView.findViewById(R.id.rightPagerImageTwo);
        leftPagerImageTwo = (AppCompatImageView) rootView.findViewById(R.id.leftPagerImageTwo);
        vpTwo = (ViewPagerCustomDuration) rootView.findViewById(R.id.imagesViewPagerTwo);


        // Without arguments the list stays null. onActivityCreated then fails its size() check and
        // does nothing further.
        if (getArguments() != null) {
            // An unchecked cast. The argument must be a serializable List of ModelProfabProducts,
            // and any other type throws ClassCastException here, outside any try.
            modelProfabProducts = (List<ModelProfabProducts>) getArguments().getSerializable("productDetails");
        }

        ((ActivityProfab) getActivity()).setToolbarTitle("Product Comparision");

        try {
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Joins the token type and the token with one space. For token type "Bearer" and token
            // "abc" the header value is "Bearer abc". If the login response is null, the catch
            // leaves access_token as the empty string.
            access_token = SessionStore.modelLoginResponse.getToken_type() + ' ' + SessionStore.modelLoginResponse.getAccess_token();
        } catch (Exception e) {

        }

        return rootView;
    }

    /**
     * The toolbar back arrow is handled the same way as the system back key, through the
     * activity's onBackPressTriggerred.
     */
    @Override
    public void onToolbarBackPressed() {
        ((ActivityProfab) getActivity()).onBackPressTriggerred(getActivity());
    }
}
