/*
 * Shows the course categories as a two-column grid and opens the subcategory screen when one is
 * tapped. onCreateView inflates the layout, binds the annotated view fields, builds the API client
 * and composes the authorization header from the session login. onActivityCreated then starts the
 * asynchronous category request and wires the close button of the subcategory overlay. Retrofit
 * callbacks arrive later and switch the spinner, the list and the no-course text depending on the
 * HTTP status and body. The overlay path, getSubcategory, reads modelCourseCategory, so a category
 * must have been tapped before it runs.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategories;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategory;
import com.zennenor.empoweredtls.adapter.AdapterCourseSubcategories;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivitySubCategorization;
import com.zennenor.empoweredtls.view.AllCoursesActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLearn extends Fragment {

    @BindView(R.id.recyclerCategories)
    RecyclerView recyclerCategorization;

    @BindView(R.id.progressBarcategories)
    ProgressBar progressCategory;

    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;

    @BindView(R.id.textCategoryDialog)
    AppCompatTextView categoryName;

    @BindView(R.id.recycleSubCategory)
    RecyclerView recyclerSubcategory;

    @BindView(R.id.btnClose)
    AppCompatImageView buttonCloseSubCategory;

    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;

    /**
     * Despite its name this is the spinner of the subcategory overlay (R.id.progressSubcategory);
     * the category grid's spinner is progressCategory.
     */
    @BindView(R.id.progressSubcategory)
    ProgressBar progressBarcategories;

    AdapterCourseCategories adapterCourseCategory;
    APIInterface courseBaseAPIService;
    private DividerItemDecoration itemDecorator;
    AdapterCourseSubcategories adapterCourseSubcategory;
    private DividerItemDecoration itemDecoratorSubCategory;
    /**
     * Last category tapped in the grid; getSubcategory and its item click handler read its id and
     * name from here.
     */
    private ModelCourseCategory modelCourseCategory;
    View rootView;

    /**
     * Authorization value of the form "<token_type> <access_token>", filled in onCreateView and
     * passed to every API call.
     */
    private String access_token = "";
    /**
     * Backing list handed to the subcategory adapter; it is cleared and refilled on each non-empty
     * response rather than replaced.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();

    /**
     * Returns nothing: it shows the spinner and queues the request, and the callbacks below update
     * the views once the call finishes or fails.
     */
    private void getCourseCategories() {
        try {
            progressCategory.setVisibility(View.VISIBLE);
            recyclerCategorization.setVisibility(View.VISIBLE);
            itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
            Call<List<ModelCourseCategory>> call = courseBaseAPIService.getCourseCategories(access_token);
            call.enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {
                        CommonFunctions<List<ModelCourseCategory>> functions = new CommonFunctions<>();
                        functions.checkStatusCode(response, getContext());
                        // The spinner is hidden for every response status before the branches
                        // below run.
                        progressCategory.setVisibility(View.GONE);
                        // raw().code() is the HTTP status. A 200 with a non-empty body fills the
                        // grid, a 200 with a null or empty body and a 204 show the no-course text,
                        // and any other status only hides the spinner and leaves the list as it
                        // was.
                        if (response.raw().code() == 200) {
                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // Two columns, so for example five categories lay out as rows
                                    // of 2, 2 and 1.
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                    recyclerCategorization.setLayoutManager(gridLayoutManager);
                                    adapterCourseCategory = new AdapterCourseCategories(getActivity(), response.body());
                                    recyclerCategorization.setAdapter(adapterCourseCategory);
                                    recyclerCategorization.setVisibility(View.VISIBLE);
                                    textNoCourse.setVisibility(View.GONE);
                                    // A tap stores the category for later use and opens
                                    // ActivitySubCategorization with its id and name as the
                                    // categoryId and categoryName extras.
                                    adapterCourseCategory.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseCategory modelCourseCategory, int position) {
                                            FragmentLearn.this.modelCourseCategory = modelCourseCategory;
                                            Intent intent = new Intent(getActivity(), ActivitySubCategorization.class);
                                            intent.putExtra("categoryId", FragmentLearn.this.modelCourseCategory.getId());
                                            intent.putExtra("categoryName", FragmentLearn.this.modelCourseCategory.getName());
                                            LogPrint.i("Category Info", "--> " + FragmentLearn.this.modelCourseCategory.getName());
                                            startActivity(intent);
                                        }
                                    });
                                } else {
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else if (response.raw().code() == 204) {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response falls back to the empty state
                        // with the grid hidden.
                        progressCategory.setVisibility(View.GONE);
                        recyclerCategorization.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                    // Network or conversion failure: log it and show the same empty state as an
                    // exception in onResponse.
                    try {
                        LogPrint.e("ERROR", "" + t.toString());
                        progressCategory.setVisibility(View.GONE);
                        recyclerCategorization.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.layout, container, false);
        ButterKnife.bind(this, rootView);
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Requires SessionStore.modelLoginResponse to be set by a prior login; for example token
        // type Bearer and token abc give "Bearer abc".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Runs after onCreateView, so the bound views and the API client already exist when
            // the request is queued.
            getCourseCategories();
        } catch (Exception e) {

        }
        buttonCloseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSubcategory();
            }
        });
    }

    /**
     * Closes the overlay; the list is hidden too so it is not left showing the next time the
     * overlay opens.
     */
    private void hideSubcategory() {
        recyclerSubcategory.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);
    }

    /**
     * Fetches only when the device is online; otherwise the overlay is closed instead of waiting
     * on a request.
     */
    private void showSubCategory() {
        if (Connectivity.isConnected(getContext())) {
            getSubcategory();
        } else {
            hideSubcategory();
        }
    }


    /**
     * Opens the overlay titled with the tapped category and asks for its subcategories, passing
     * the fixed values -1, -1 and "null" with the category id.
     */
    public void getSubcategory() {
        subCategoryLayout.setVisibility(View.VISIBLE);
        categoryName.setText(modelCourseCategory.getName());
        progressBarcategories.setVisibility(View.VISIBLE);
        Call<List<ModelCourseSubcategory>> call = courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", modelCourseCategory.getId());
        call.enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {
                // A null body changes nothing, so the overlay stays open with its spinner.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        courseSubcategoryList.clear();
                        courseSubcategoryList.addAll(response.body());
                        itemDecoratorSubCategory = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                        itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_subcategory));
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                        adapterCourseSubcategory = new AdapterCourseSubcategories(getContext(), courseSubcategoryList);
                        recyclerSubcategory.setLayoutManager(linearLayoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                        recyclerSubcategory.setAdapter(adapterCourseSubcategory);
                        progressBarcategories.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);
                        if (adapterCourseSubcategory != null) {
                            adapterCourseSubcategory.setClickListener(new AdapterCourseSubcategories.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseSubcategory modelCourseSubcategory, int position) {
                                    Intent intent = new Intent(getContext(), AllCoursesActivity.class);
                                    intent.putExtra("category", modelCourseCategory.getId());
                                    String pageTitle;
                                    // Row 0 stands for the whole category: the page title is the
                                    // category name and no subcategory extra is sent. Any other
                                    // row, for example row 2, sends the category id plus that
                                    // subcategory's id, with its name as the title.
                                    if (position == 0) {
                                        pageTitle = modelCourseCategory.getName();
                                    } else {
                                        pageTitle = modelCourseSubcategory.getName();
                                        intent.putExtra("subcategory", modelCourseSubcategory.getId());
                                    }
                                    intent.putExtra("PageTitle", pageTitle);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        // With no subcategories the overlay is skipped and the course list opens
                        // straight for the whole category.
                        hideSubcategory();
                        Intent intent = new Intent(getContext(), AllCoursesActivity.class);
                        intent.putExtra("category", modelCourseCategory.getId());
                        intent.putExtra("PageTitle", modelCourseCategory.getName());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                // On failure a toast is shown and the overlay closes.
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.not_able_to_load_subcategory), Toast.LENGTH_SHORT).show();
                hideSubcategory();
            }
        });

    }
}
