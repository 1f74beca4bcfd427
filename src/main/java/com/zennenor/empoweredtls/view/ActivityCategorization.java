/*
 * An Android screen that places an explore fragment in its container and can show course
 * categories with a subcategory panel. onCreate sets up the toolbar, builds the authorization
 * header from the stored login, creates the course API service, and loads the fragment only when
 * the device is connected. The category request fills a two-column grid. Tapping a category stores
 * it and opens the panel, which requests that category's subcategories, puts an "All" row first
 * and opens AllCoursesActivity with extras for the chosen row. Back and up return to the dashboard
 * when the screen was launched from login.
 */
package com.zennenor.empoweredtls.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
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
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.fragment.FragmentExplore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCategorization extends ActivityBase{

    @BindView(R.id.recyclerCategories)
    RecyclerView recyclerCategorization;

    @BindView(R.id.progressBarcategories)
    ProgressBar progressCategory;

    @BindView(R.id.toolbarCategories)
    Toolbar toolbar;

    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;

    @BindView(R.id.textCategoryDialog)
    AppCompatTextView categoryName;

    @BindView(R.id.recycleSubCategory)
    RecyclerView recyclerSubcategory;

    @BindView(R.id.btnClose)
    AppCompatImageView buttonCloseSubCategory;

    @BindView(R.id.progressSubcategory)
    ProgressBar progressBarcategories;

    @BindView(R.id.toolbar_title)
    AppCompatTextView toolbar_title;

    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;

    /**
     * Both adapters are replaced with a new instance on every successful response instead of being
     * refilled.
     */
    AdapterCourseCategories adapterCourseCategory;
    AdapterCourseSubcategories adapterCourseSubcategory;

    /**
     * Stays null if building the header or the client throws in onCreate, because that exception
     * is swallowed.
     */
    APIInterface courseBaseAPIService;
    private DividerItemDecoration itemDecorator;
    private DividerItemDecoration itemDecoratorSubCategory;
    /**
     * Null until the first category tap, so showSubCategory and getSubcategory must only run after
     * a tap has set it.
     */
    private ModelCourseCategory modelCourseCategory;
    /**
     * Defaults to false when the intent has no "isLaunchFromLogin" extra.
     */
    private boolean isLaunchFromLogin;
    /**
     * Holds "<token_type> <access_token>", for example "Bearer abc123", and stays empty if the
     * session lookup throws.
     */
    private String access_token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorization);
        ButterKnife.bind(this);
        //ScreenShot StaticValues
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            // FLAG_SECURE stops screenshots and screen recording of this window's content.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Errors while setting up the action bar, such as a null one, are ignored so the screen
        // still opens.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        catch (Exception exceptionAllCoursesActivity)
        {

        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the dashboard before finishing only for a login launch. It first resets
                // the shared launch_explore flag to false.
                if(isLaunchFromLogin) {
                    Intent intentWelcome =
                            new Intent(ActivityCategorization.this, UjjivanDashboardActivity.class);
                    WelcomeActivity.launch_explore = false;
                    startActivity(intentWelcome);
                }

                finish();
            }
        });

        try {
            access_token = SessionStore.modelLoginResponse.getToken_type()+" "+ SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        }
        catch (Exception exceptionActivityCat)
        {
        }

        // When offline nothing is placed in the container, and no message is shown here.
        if (Connectivity.isConnected(ActivityCategorization.this))
        {

            try {
                setView();
            }
            catch (Exception exceptionActivityCat)
            {

            }
        }

        buttonCloseSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSubcategory();
            }
        });

        // This is read after the listeners are set up, but those listeners only run on later
        // clicks, by which time the flag holds the extra's value.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isLaunchFromLogin"))
        {
            isLaunchFromLogin = getIntent().getExtras().getBoolean("isLaunchFromLogin");
        }
    }

    private void getCourseCategories()
    {
        try {
            // The spinner and list show together, so the spinner sits over the empty list until a
            // callback hides it.
            progressCategory.setVisibility(View.VISIBLE);
            recyclerCategorization.setVisibility(View.VISIBLE);
            itemDecorator = new DividerItemDecoration(ActivityCategorization.this, LinearLayoutManager.VERTICAL);
            itemDecorator.setDrawable(ContextCompat.getDrawable(ActivityCategorization.this, R.drawable.divider));

            courseBaseAPIService.getCourseCategories(access_token).enqueue(new Callback<List<ModelCourseCategory>>() {
                @Override
                public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                    try {

                        new CommonFunctions<>().checkStatusCode(response,ActivityCategorization.this);
                        progressCategory.setVisibility(View.GONE);
                        // Cases: 200 with a non-empty body shows the grid; 200 with a null or
                        // empty body, or 204, shows the "no course" text; any other code only
                        // hides the spinner.
                        if (response.raw().code() == 200) {
                            if (response.body() != null) {
                                if (response.body().size() > 0) {
                                    // Two columns, so for example 5 categories fill 3 rows with
                                    // the last row half full.
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(ActivityCategorization.this, 2);
                                    recyclerCategorization.setLayoutManager(gridLayoutManager);
                                    adapterCourseCategory = new AdapterCourseCategories(ActivityCategorization.this, response.body());
                                    recyclerCategorization.setAdapter(adapterCourseCategory);
                                    recyclerCategorization.setVisibility(View.VISIBLE);
                                    textNoCourse.setVisibility(View.GONE);
                                    adapterCourseCategory.setClickListener(new AdapterCourseCategory.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseCategory courseCategory, int position) {
                                            // Stored in a field because showSubCategory and the
                                            // subcategory request read it.
                                            modelCourseCategory = courseCategory;
                                            showSubCategory();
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
                    } catch (Exception exception) {
                        progressCategory.setVisibility(View.GONE);
                        recyclerCategorization.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                        try {
                            LogPrint.e("ERROR", "" + t.toString());
                            progressCategory.setVisibility(View.GONE);
                            recyclerCategorization.setVisibility(View.GONE);
                            textNoCourse.setVisibility(View.VISIBLE);
                        } catch (Exception exception1) {
                        }

                }
            });
        }
        catch (Exception exception)
        {

        }
    }

    /**
     * Puts the toolbar title back to the category heading and hides both the subcategory list and
     * its panel.
     */
    private void hideSubcategory() {
        toolbar_title.setText(getResources().getString(R.string.categorizationTitle));
        recyclerSubcategory.setVisibility(View.GONE);
        subCategoryLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces whatever is in R.id.container with a new FragmentExplore. The transaction is added
     * to the back stack, so each call adds one entry.
     */
    private void setView() {

        FragmentExplore fragmentExplore = new FragmentExplore();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragmentExplore);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Sets the title and the category name before the request so the panel appears at once. When
     * offline it shows a toast and closes the panel again.
     */
    private void showSubCategory() {
        toolbar_title.setText(getResources().getString(R.string.subcategory));
        subCategoryLayout.setVisibility(View.VISIBLE);
        categoryName.setText(modelCourseCategory.getName());

        if (Connectivity.isConnected(ActivityCategorization.this)) {
            getSubcategory();
        } else {
            Toast.makeText(ActivityCategorization.this, "Please connect to network", Toast.LENGTH_SHORT).show();
            hideSubcategory();
        }
    }

    /**
     * Shared across requests and handed to each new subcategory adapter. It is cleared only when a
     * non-empty response arrives.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();


    public void getSubcategory() {

        progressBarcategories.setVisibility(View.VISIBLE);

        // Captured in a final local so the callbacks use the category this request was made for,
        // even if modelCourseCategory changes before the response arrives.
        final ModelCourseCategory category = modelCourseCategory;
        courseBaseAPIService.getCourseSubcategories(access_token,-1,-1,"null",category.getId()).enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {

                // A null body, for example from an error status, leaves the panel and its spinner
                // as they are.
                if (response.body() != null) {
                    if (response.body().size() > 0) {

                        // Example: 3 subcategories from the server give a list of 4, with "All" at
                        // position 0 and the server rows at 1 to 3.
                        courseSubcategoryList.clear();
                        // Leading "All" entry stands for the whole category
                        courseSubcategoryList.add(new ModelCourseSubcategory(0, category.getId(), "null", "All", category.getName()));
                        courseSubcategoryList.addAll(response.body());

                        // The old divider must be removed because addItemDecoration adds on top of
                        // it. Without this, every reopening would stack another divider.
                        if (itemDecoratorSubCategory != null) {
                            recyclerSubcategory.removeItemDecoration(itemDecoratorSubCategory);
                        }
                        itemDecoratorSubCategory = new DividerItemDecoration(ActivityCategorization.this, LinearLayoutManager.VERTICAL);
                        itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(ActivityCategorization.this, R.drawable.divider_subcategory));
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityCategorization.this, LinearLayoutManager.VERTICAL, false);

                        adapterCourseSubcategory = new AdapterCourseSubcategories(ActivityCategorization.this, courseSubcategoryList);
                        recyclerSubcategory.setLayoutManager(linearLayoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                        recyclerSubcategory.setAdapter(adapterCourseSubcategory);
                        progressBarcategories.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);
                        // Each listener captures the final category, so a click opens courses for
                        // the category this list was loaded for.
                        if (adapterCourseSubcategory != null) {
                            adapterCourseSubcategory.setClickListener(new AdapterCourseSubcategories.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseSubcategory courseSubcategory, int position) {
                                    Intent intent = new Intent(ActivityCategorization.this, AllCoursesActivity.class);
                                    intent.putExtra("category", category.getId());

                                    // Position 0 is the inserted "All" row, so only the category
                                    // id is sent with Fromcategory. Any other row also sends its
                                    // subcategory id. For example, position 2 sends the second
                                    // server subcategory.
                                    if (position == 0)
                                    {
                                        intent.putExtra("PageTitle",category.getName());
                                        intent.putExtra("Fromcategory", true);
                                    }
                                    else {
                                        intent.putExtra("subcategory", courseSubcategory.getId());
                                        intent.putExtra("PageTitle", courseSubcategory.getName());
                                        intent.putExtra("FromSubcategory", true);
                                    }
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                    else
                    {
                        hideSubcategory();
                        Intent intent = new Intent(ActivityCategorization.this, AllCoursesActivity.class);
                        intent.putExtra("category", category.getId());
                        intent.putExtra("PageTitle",category.getName());
                        intent.putExtra("Fromcategory", true);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                // A failed request closes the panel, so the user is back on the category view with
                // a toast.
                Toast.makeText(ActivityCategorization.this,"Not able to load subcategory",Toast.LENGTH_SHORT).show();
                hideSubcategory();
            }
        });

    }

    @Override
    public void onBackPressed() {
        if(isLaunchFromLogin) {
            Intent intentWelcome =
                    new Intent(ActivityCategorization.this, UjjivanDashboardActivity.class);
            WelcomeActivity.launch_explore = false;
            startActivity(intentWelcome);
        }
        // finish() runs before super.onBackPressed(), so the activity is already finishing when
        // the default back handling runs.
        finish();
        super.onBackPressed();
    }
}
