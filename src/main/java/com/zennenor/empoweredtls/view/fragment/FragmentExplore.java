/*
 * Shows the course catalog's explore screen. It has a horizontal row of course categories and
 * three preview sections (trending, top rated and new additions), and each is filled by its own
 * asynchronous Retrofit request. onCreateView inflates the layout and builds the API service and
 * the authorization header; onActivityCreated then finds the views in initView and sends the four
 * requests, whose callbacks fill or hide their own sections independently. Tapping a category
 * stores it in modelCourseCategory, and the server's subcategory answer decides which screen opens
 * next. Tapping a previewed course opens its details, and each section title opens that section's
 * full list.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategories;
import com.zennenor.empoweredtls.adapter.AdapterCourseCategory;
import com.zennenor.empoweredtls.adapter.NewAdditionsCourseAdapter;
import com.zennenor.empoweredtls.adapter.TopRatedCourseAdapter;
import com.zennenor.empoweredtls.adapter.TrendingCourseAdapter;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivitySubCategorization;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentExplore extends Fragment {
    /**
     * Layout inflated in onCreateView and kept so onActivityCreated can hand it to initView.
     */
    View rootView;
    private LinearLayout layoutCategorty;
    private LinearLayout layoutTrending;
    private LinearLayout layoutTopRatedCourses;
    private LinearLayout layoutNewAdditions;
    private LinearLayout layoutSubcategory;
    private LinearLayout layoutCategoryCourses;
    private RecyclerView recyclerViewCategorization;
    private RecyclerView recyclerViewTrending;
    private RecyclerView recyclerViewTopRated;
    private RecyclerView recyclerViewNewAddition;
    AppCompatTextView txtNewAdded;
    AppCompatTextView txt_trending;
    AppCompatTextView txtTopRated;
    AppCompatTextView trendingtextNoCourse;
    AppCompatTextView toptextNoCourse;
    AppCompatTextView additiontextNoCourse;
    /**
     * Each field holds the latest response body for one preview section; its callback points the
     * field at the new body, and the adapter may get only a sublist of it.
     */
    List<ModelCourseDetails> newAdditionsList = new ArrayList<>();
    List<ModelCourseDetails> topRatedList = new ArrayList<>();
    List<ModelCourseDetails> trendingList = new ArrayList<>();
    List<ModelCourseSubcategory> subCategoriesList;
    private List<ModelCourseCategory> courseCategoryList;
    private androidx.recyclerview.widget.DividerItemDecoration itemDecorator, itemDecoratorSubCategory;
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();
    APIInterface courseBaseAPIService;
    /**
     * Category most recently tapped in the category row; getSubcategory reads this field instead
     * of taking a parameter, so it must be set before that call.
     */
    private ModelCourseCategory modelCourseCategory;
    private Context context;
    /**
     * Authorization header value: token type and access token joined by one space, built in
     * onCreateView and sent with every request in this class.
     */
    private String access_token = "";
    ConstraintLayout topCourses;
    AdapterCourseCategories adapter,adapterCourseCategory;

    /**
     * Looks up every view the request callbacks write to, so it has to run before any request is
     * sent. The context used for the layout managers is set in onCreateView, which runs first. The
     * three course lists start vertical here; each successful callback replaces the manager with a
     * horizontal one.
     */
    void initView(View view) {
        Toolbar mToolbar =  view.findViewById(R.id.toolbarCategories);
        courseCategoryList = new ArrayList<>();
        subCategoriesList = new ArrayList<>();
        txtNewAdded = view.findViewById(R.id.txt_newadded);
        txt_trending = view.findViewById(R.id.txt_trending);
        txtTopRated = view.findViewById(R.id.txt_toprated);

        layoutCategorty = view.findViewById(R.id.layout_category);
        layoutTrending = (LinearLayout) view.findViewById(R.id.layout_trending);
        layoutTopRatedCourses = view.findViewById(R.id.layout_top_rated_courses);
        layoutNewAdditions = view.findViewById(R.id.layout_new_additions);
        layoutSubcategory = view.findViewById(R.id.layout_subcategory);
        layoutCategoryCourses = view.findViewById(R.id.layout_category_courses);

        recyclerViewCategorization = view.findViewById(R.id.recyclerView_categorization);
        recyclerViewTrending = view.findViewById(R.id.recyclerView_trending);
        recyclerViewTopRated = view.findViewById(R.id.recyclerView_top_rated);
        recyclerViewNewAddition = view.findViewById(R.id.recyclerView_new_addition);

        trendingtextNoCourse=view.findViewById(  R.id.trendingtextNoCourse);
        toptextNoCourse=view.findViewById(  R.id.toptextNoCourse);
        additiontextNoCourse=view.findViewById(  R.id.additiontextNoCourse);
        topCourses=view.findViewById(R.id.topCourses);
        recyclerViewCategorization.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewTrending.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTopRated.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewNewAddition.setLayoutManager(new LinearLayoutManager(context));

            // Each section title opens the full list for that section; the string passed becomes
            // the PageTitle extra of AllCoursesActivity.
            txtNewAdded.setOnClickListener(view12 -> viewallCourse("New"));
            txtTopRated.setOnClickListener(view1 -> viewallCourse("Top rated"));
            txt_trending.setOnClickListener(view14 -> viewallCourse("Trending"));
    }

    /**
     * Opens AllCoursesActivity for one preview section. The status extra is the literal string
     * "null", not a null value, and isTab is "No". The catalog title is read from string
     * resources, so the fragment must still be attached when this runs.
     */
    void viewallCourse(String pageName){

        Intent allCulrses=new Intent(context, AllCoursesActivity.class);
        allCulrses.putExtra("status","null");
        allCulrses.putExtra("PageTitle",pageName);
        allCulrses.putExtra("isTab","No");
        allCulrses.putExtra("Title",getResources().getString(R.string.course_cateloge));

        startActivity(allCulrses);

    }



    /**
     * Runs after onCreateView, so rootView, context, the API service and the token already exist.
     * initView must come first because all four callbacks touch the views it finds. The requests
     * are only enqueued here; their answers arrive later in any order, and each one changes only
     * its own section. An exception thrown while starting them is caught and dropped, so the
     * sections keep their laid-out state.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(rootView);
        try {
            getCourseCategories();
            getTrending();
            getTopRated();
            getNewAdditions();
        } catch (Exception e) {
        }
    }

    /**
     * Sets the context and builds the service and the header before returning the view, because
     * onActivityCreated and every request rely on all three. The header reads
     * SessionStore.modelLoginResponse, so a login response must already be stored there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();

        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        return rootView;

    }

    private void hideSubcategory() {
    }

    private void showSubCategory() {
        if (!Connectivity.isConnected(getContext())) {
            hideSubcategory();
        }
    }

    /**
     * Asks the server for the subcategories of modelCourseCategory and picks the next screen from
     * the answer. The category is copied to a final local so that a later tap, which replaces the
     * field, cannot change which category this pending callback puts in its extras.
     */
    public void getSubcategory() {
        final ModelCourseCategory category = modelCourseCategory;
        // The -1, -1 and "null" arguments are passed unchanged on every call; only the category id
        // varies.
        courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", category.getId())
                .enqueue(new Callback<List<ModelCourseSubcategory>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<ModelCourseSubcategory>> call, @NonNull Response<List<ModelCourseSubcategory>> response) {
                        // A null body opens nothing. A non-empty list opens the subcategory screen
                        // with categoryId and categoryName. An empty list skips that level and
                        // opens AllCoursesActivity with the id under the key "category" and
                        // Fromcategory set to true; the two screens use different extra keys for
                        // the id.
                        if (response.body() != null) {
                            Intent parentValuesIntent;
                            if (response.body().size() > 0) {
                                parentValuesIntent = new Intent(getActivity(), ActivitySubCategorization.class);
                                parentValuesIntent.putExtra("categoryId", category.getId());
                                parentValuesIntent.putExtra("categoryName", category.getName());
                                LogPrint.i("Category Info","--> " + category.getName());
                            } else {
                                // no subcategories: list the category's courses directly
                                hideSubcategory();
                                parentValuesIntent = new Intent(getContext(), AllCoursesActivity.class);
                                parentValuesIntent.putExtra("category", category.getId());
                                parentValuesIntent.putExtra("PageTitle", category.getName());
                                parentValuesIntent.putExtra("Fromcategory", true);

                            }
                            // Both branches reach this launch, and each assigns the intent first,
                            // so it is never unset here.
                            startActivity(parentValuesIntent);

                        }
                    }

                    // The toast is shown only while getContext still returns a context, because
                    // this callback can arrive after the fragment is detached.
                    @Override
                    public void onFailure(@NonNull Call<List<ModelCourseSubcategory>> call, @NonNull Throwable t) {
                        Context ctx = getContext();
                        if (ctx != null) {
                            Toast.makeText(ctx, ctx.getResources().getString(R.string.not_able_to_load_subcategory),
                                    Toast.LENGTH_SHORT).show();
                        }
                        hideSubcategory();
                    }
                });
    }

    /**
     * Shared by all three preview sections: copies the course fields the details screen needs into
     * extras. SessionStore.isEntryFromCatelog is a global flag set to true before launch, and
     * isEnteredFromCourseLibrary carries the same fact inside the intent.
     */
    private void passDataToCourseDetails(ModelCourseDetails data) {
        Intent i=new Intent(getContext(),CourseDetailsNewActivity.class);
        i.putExtra("ThumbnailPath",data.getThumbnailPath());
        i.putExtra("CourseCode",data.getCode());
        i.putExtra("CourseTitle",data.getTitle());
        i.putExtra("CourseDescription",data.getDescription());
        i.putExtra("CourseId",data.getCourseId());
        i.putExtra("CourseType",data.getCourseType());
        i.putExtra("IsCourseApplicable",data.isApplicable());
        i.putExtra("CourseApprovalStatus",data.getCourseApprovalStatus());
        SessionStore.isEntryFromCatelog =true;
        i.putExtra("isEnteredFromCourseLibrary",true);
        startActivity(i);
    }
    /**
     * Loads the category row. The list is made visible before the request is sent. It is hidden
     * again on a network failure, or when handling the response throws, and in that second case
     * the whole category layout is hidden too.
     */
    private void getCourseCategories() {

        try {
            recyclerViewCategorization.setVisibility(View.VISIBLE);
            courseBaseAPIService.getCourseCategories(access_token)
                    .enqueue(new Callback<List<ModelCourseCategory>>() {
                        @Override
                        public void onResponse(@NonNull Call<List<ModelCourseCategory>> call, @NonNull Response<List<ModelCourseCategory>> response) {

                            try {
                                CommonFunctions<List<ModelCourseCategory>> commonFunctions = new CommonFunctions<>();
                                // checkStatusCode gets every response and the context before the
                                // 200 check decides whether anything is drawn.
                                commonFunctions.checkStatusCode(response, getContext());
                                // Only status 200 with a non-empty list installs an adapter; any
                                // other status or an empty list leaves the row visible but without
                                // items.
                                if (response.raw().code() == 200) {
                                    if (response.body() != null) {
                                        if (response.body().size() > 0) {
                                            adapterCourseCategory = new AdapterCourseCategories(getActivity(), response.body());

                                            recyclerViewCategorization.setAdapter(adapterCourseCategory);
                                            recyclerViewCategorization.setVisibility(View.VISIBLE);

                                            // A tap stores the tapped category before calling
                                            // getSubcategory, which reads that field.
                                            adapterCourseCategory.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(ModelCourseCategory mData, int position) {
                                                    modelCourseCategory=mData;
                                                    getSubcategory();


                                                }
                                            });

                                        }
                                    }

                                }
                            } catch (Exception e) {
                              // Reached when building or installing the adapter throws; the whole
                              // category section disappears, while onFailure below hides only the
                              // list.
                              recyclerViewCategorization.setVisibility(View.GONE);
                              layoutCategorty.setVisibility(View.GONE);
                            }

                        }

                        @Override
                        public void onFailure(@NonNull Call<List<ModelCourseCategory>> call, @NonNull Throwable t) {
                            try {
                                LogPrint.e("ERROR", "" + t.toString());
                                recyclerViewCategorization.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    /**
     * Fills the top rated preview. It builds its own APIInterface from ServiceClass instead of
     * using courseBaseAPIService, and the trending and new additions loaders do the same. Status
     * 200 with at least one course shows up to three of them. Any other result, a thrown exception
     * or a network failure shows the no-course text and hides the section title, so the full list
     * cannot be opened for an empty section.
     */
    public void getTopRated() {
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)

                .getTopratedCourses(access_token)
                .enqueue(new Callback<List<ModelCourseDetails>>() {
                    @Override
                    public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                        try {
                            new CommonFunctions<List<ModelCourseDetails>>();
                            // A null body makes size() throw, and the catch below then gives the
                            // same empty state as an empty list.
                            if (response.raw().code() == 200 && response.body().size() > 0) {
                                // clear() empties the list the field held before the field is
                                // pointed at the new body; on the first call that is the empty
                                // list from the field initializer.
                                topRatedList.clear();
                                topRatedList = response.body();
                                // Replaces the vertical manager set in initView so the preview
                                // scrolls sideways.
                                recyclerViewTopRated.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                                TopRatedCourseAdapter taillingAdapter = new TopRatedCourseAdapter(getContext(), null);
                                // preview at most three courses
                                taillingAdapter.setData(topRatedList.size() >= 3 ? topRatedList.subList(0, 3) : topRatedList);
                                recyclerViewTopRated.setAdapter(taillingAdapter);
                                taillingAdapter.setClickListener(new TopRatedCourseAdapter.TopRatedOnItemClickListener() {
                                    @Override
                                    public void topRatedOnItemClick(ModelCourseDetails mData, View position) {
                                        passDataToCourseDetails(mData);
                                    }
                                });

                            } else {
                                recyclerViewTopRated.setVisibility(View.GONE);
                                toptextNoCourse.setVisibility(View.VISIBLE);
                                txtTopRated.setVisibility(View.GONE);

                            }

                        } catch (Exception e) {
                            recyclerViewTopRated.setVisibility(View.GONE);
                            toptextNoCourse.setVisibility(View.VISIBLE);
                            txtTopRated.setVisibility(View.GONE);
                        }

                    }

                    // A network or conversion failure ends in the same empty state as an empty
                    // response.
                    @Override
                    public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                        recyclerViewTopRated.setVisibility(View.GONE);
                        toptextNoCourse.setVisibility(View.VISIBLE);
                        txtTopRated.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Same flow as getTopRated for the trending section, using the trending adapter and its own
     * no-course text. On success it shows a sideways list of at most three items, for example the
     * first three of ten.
     */
    private void getTrending() {
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .getTrendingCourses(access_token)
                .enqueue(new Callback<List<ModelCourseDetails>>() {
                    @Override
                    public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                        try {
                            new CommonFunctions<List<ModelCourseDetails>>();
                            // Same rule as the other previews: status 200 and a non-empty body,
                            // else the empty state; a null body throws and is caught below.
                            if (response.raw().code() == 200 && response.body().size() > 0) {
                                trendingList.clear();
                                trendingList = response.body();
                                recyclerViewTrending.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                                TrendingCourseAdapter taillingAdapter = new TrendingCourseAdapter(getContext(), null);
                                // preview at most three courses
                                taillingAdapter.setData(trendingList.size() >= 3 ? trendingList.subList(0, 3) : trendingList);
                                recyclerViewTrending.setAdapter(taillingAdapter);
                                taillingAdapter.setClickListener(new TrendingCourseAdapter.TrendingOnItemClickListener() {
                                    @Override
                                    public void trendingOnItemClick(ModelCourseDetails mData) {
                                        passDataToCourseDetails(mData);
                                    }
                                });
                            } else {
                                // Empty state: the list is removed from the layout, the no-course
                                // message is shown and the trending title is hidden, so
                                // viewallCourse cannot be reached for this section.
                                recyclerViewTrending.setVisibility(View.GONE);
                                    trendingtextNoCourse.setVisibility(View.VISIBLE);
                                txt_trending.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            recyclerViewTrending.setVisibility(View.GONE);
                            trendingtextNoCourse.setVisibility(View.VISIBLE);
                            txt_trending.setVisibility(View.GONE);
                        }
                    }

                    // Failure gives the same three visibility changes as an empty answer.
                    @Override
                    public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                        recyclerViewTrending.setVisibility(View.GONE);
                        trendingtextNoCourse.setVisibility(View.VISIBLE);
                        txt_trending.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Loads the new additions preview with the same status, size and three-item rules as the other
     * two sections; a tapped course opens its details through passDataToCourseDetails.
     */
    private void getNewAdditions() {
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class)
                .getNewAdditionCourses(access_token)
                .enqueue(new Callback<List<ModelCourseDetails>>() {
                    @Override
                    public void onResponse(Call<List<ModelCourseDetails>> call, Response<List<ModelCourseDetails>> response) {
                        try {
                            new CommonFunctions<List<ModelCourseDetails>>();
                            // Status 200 with at least one course is the only success case; a null
                            // body throws inside the try and gives the empty state.
                            if (response.raw().code() == 200 && response.body().size() > 0) {
                                newAdditionsList.clear();
                                newAdditionsList = response.body();
                                recyclerViewNewAddition.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                                NewAdditionsCourseAdapter taillingAdapter = new NewAdditionsCourseAdapter(getContext(), null);
                                // preview at most three courses
                                taillingAdapter.setData(newAdditionsList.size() >= 3 ? newAdditionsList.subList(0, 3) : newAdditionsList);
                                recyclerViewNewAddition.setAdapter(taillingAdapter);
                                taillingAdapter.setClickListener(new NewAdditionsCourseAdapter.NewAdditionOnItemClickListener() {
                                    @Override
                                    public void newAdditionOnItemClick(ModelCourseDetails model) {
                                        passDataToCourseDetails(model);
                                    }
                                });


                            } else {
                                // Empty state for new additions: the list is hidden, its no-course
                                // text is shown and its title is hidden, so the full list cannot
                                // be opened.
                                recyclerViewNewAddition.setVisibility(View.GONE);
                                additiontextNoCourse.setVisibility(View.VISIBLE);
                                txtNewAdded.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            recyclerViewNewAddition.setVisibility(View.GONE);
                            additiontextNoCourse.setVisibility(View.VISIBLE);
                            txtNewAdded.setVisibility(View.GONE);
                        }

                    }

                    // A failed request leaves this section in the same empty state as a successful
                    // but empty one.
                    @Override
                    public void onFailure(Call<List<ModelCourseDetails>> call, Throwable t) {
                        recyclerViewNewAddition.setVisibility(View.GONE);
                        additiontextNoCourse.setVisibility(View.VISIBLE);
                        txtNewAdded.setVisibility(View.GONE);
                    }
                });
    }
}
