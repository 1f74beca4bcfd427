/*
 * Shows the subcategories of one course category in a list and, when a subcategory is chosen, the
 * next level down (its subsets) in a second list, switching between the two by toggling the
 * visibility of two layouts. onCreate reads the category from the intent, builds the authorization
 * header and calls getSubcategory; a tap on a subcategory row calls showSubsetOfSubCategory;
 * tapping a subset row opens AllCoursesActivity. Both lists gain a synthetic "All" row at position
 * 0 that opens the course list for the whole parent instead of drilling down. The counters Sc_Back
 * and Ss_Back record which level is showing, and onBackPressed, the toolbar navigation listener
 * and onResume all read them to decide which layout to restore.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterCourseSubcategories;
import com.zennenor.empoweredtls.adapter.AdapterSubsetofsubcategories;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseSubcategory;
import com.zennenor.empoweredtls.model.SubSetOfSubCategoryModel;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works on two levels: a category's subcategories and the subsets of a subcategory, each with its
 * own layout and list.
 */
public class ActivitySubCategorization extends ActivityBase {

    @BindView(R.id.toolbartext)
    Toolbar toolbar;

    /**
     * Holds the subcategory list; it and subsetSubCategoryLayout are switched so that one is GONE
     * when the other is VISIBLE.
     */
    @BindView(R.id.subCategoryLayout)
    RelativeLayout subCategoryLayout;

    @BindView(R.id.subsetSubCategoryLayout)
    RelativeLayout subsetSubCategoryLayout;

    @BindView(R.id.textCategoryDialog)
    AppCompatTextView categoryNames;

    @BindView(R.id.subcategoryName)
    AppCompatTextView subcategoryName;

    @BindView(R.id.recycleSubCategory)
    RecyclerView recyclerSubcategory;

    @BindView(R.id.recycler_subset_of_SubCategory)
    RecyclerView recyclerSubsetOfSubCategory;

    @BindView(R.id.btnClose)
    AppCompatImageView buttonCloseSubCategory;

    /**
     * Shared by both levels; it is shown when the subcategory request starts and hidden once a
     * response arrives.
     */
    @BindView(R.id.progressSubcategory)
    ProgressBar progressBarcategories;


    private ModelCourseCategory modelCourseCategory;

    /**
     * Taken from the "categoryId" intent extra and defaulting to 0; it is sent with the
     * subcategory request and used as the "category" extra when the response is empty or null.
     */
    private int categoryId = 0;
    private int clickCounts = 0;
    /**
     * Shown in categoryNames and passed as the course list title when the category has no
     * subcategories.
     */
    private String categoryName = "";


    APIInterface courseBaseAPIService;
    /**
     * Rebuilt on every non-empty response: cleared, given the "All" row, then filled with the
     * server items, so a repeated call does not duplicate rows.
     */
    private List<ModelCourseSubcategory> courseSubcategoryList = new ArrayList<>();
    AdapterCourseSubcategories adapterCourseSubcategory;
    private AdapterSubsetofsubcategories adapterSubsetofsubcategories;
    /**
     * itemDecoratorSubsetSubCategory is kept so the previous divider can be removed before a new
     * subset list is attached.
     */
    private DividerItemDecoration itemDecorator,itemDecoratorSubCategory,itemDecoratorSubsetSubCategory;
    /**
     * Sent as the authorization argument of both requests; it is the token type and the access
     * token joined by one space.
     */
    private String access_token ="";
    /**
     * Sc_Back goes up once per getSubcategory call and is set to 1 again by showSubsetOfSubCategory;
     * Ss_Back goes up once per showSubsetOfSubCategory
     * call. Both at 1 means the subset list is open. The back handlers then lower both to return
     * to the subcategory level.
     */
    private int Sc_Back=0;
    private int Ss_Back=0;
    private boolean isBackOnSubcaregory=true;


    /**
     * Three outcomes: both counters at 1 steps back from the subset list to the subcategory list
     * without leaving; only Ss_Back at 1 shows the subset list again; anything else falls to the
     * default handling, which finishes the activity. Example: open a category (Sc_Back 1), tap a
     * subcategory that has subsets (both 1), press back (both 0, subcategory list), press back
     * again (activity closes).
     */
    @Override
    public void onBackPressed() {
        if(Ss_Back==1 && Sc_Back==1) {
            Ss_Back--;
            Sc_Back--;
            toolbar.setTitle(getString(R.string.subcategory));
            subCategoryLayout.setVisibility(View.VISIBLE);
            subsetSubCategoryLayout.setVisibility(View.GONE);
        }else if(Ss_Back==1){
            toolbar.setTitle(getString(R.string.subsetofsubcategory));
            subCategoryLayout.setVisibility(View.GONE);
            subsetSubCategoryLayout.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_categorization);

        ButterKnife.bind(this);

        //Prevent screenshot
        if (StaticValues.IS_SCREENSHOT_DISABLED)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        setSupportActionBar(toolbar);

        // The action bar is the toolbar just set; failures while styling it are swallowed so the
        // screen still opens.
        ActionBar actionBar = getSupportActionBar();
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception ignored) {}

        categoryId = getIntent().getIntExtra("categoryId", 0);

        // Applies the same counter rules as onBackPressed, so the toolbar arrow and the system
        // back key act the same way.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Ss_Back==1 && Sc_Back==1) {
                    Ss_Back--;
                    Sc_Back--;
                    toolbar.setTitle(getString(R.string.subcategory));
                    subCategoryLayout.setVisibility(View.VISIBLE);
                    subsetSubCategoryLayout.setVisibility(View.GONE);
                }else if(Ss_Back==1){
                    toolbar.setTitle(getString(R.string.subsetofsubcategory));
                    subCategoryLayout.setVisibility(View.GONE);
                    subsetSubCategoryLayout.setVisibility(View.VISIBLE);
                }else {

                    // With neither branch matched here, onBackPressed also reaches its default
                    // case and finishes the activity.
                    onBackPressed();
                }

            }
        });

        categoryName = getIntent().getExtras().getString("categoryName");
        LogPrint.i("Category Name", "--> " + categoryName);
        toolbar.setTitle(R.string.subcategory);

        try {
            // Any exception while reading the session or creating the service is swallowed, so
            // this block leaves access_token and courseBaseAPIService unchanged if it fails.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " "
                    + SessionStore.modelLoginResponse.getAccess_token();
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) { }
        // The subcategory request is sent only when a network is available; without one the user
        // only sees a toast.
        if (Connectivity.isConnected(this)) {

            getSubcategory();

        } else {
            Toast.makeText(this, "Please connect to network", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * On the first start getSubcategory has already set Sc_Back to 1 with Ss_Back still 0, so
     * neither branch runs. When the user comes back from a course list opened from the subset
     * list, both counters are 1, so the subcategory list is shown rather than the subset list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(Ss_Back==1 && Sc_Back==1) {
            Ss_Back--;
            Sc_Back--;
            toolbar.setTitle(getString(R.string.subcategory));
            subCategoryLayout.setVisibility(View.VISIBLE);
            subsetSubCategoryLayout.setVisibility(View.GONE);
        }else if(Ss_Back==1){
            toolbar.setTitle(getString(R.string.subsetofsubcategory));
            subCategoryLayout.setVisibility(View.GONE);
            subsetSubCategoryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ss_Back rises before the request and is lowered again if the request fails. Then, after AllCoursesActivity opened
     * from an empty result, onResume finds both counters at 1 and shows the subcategory list.
     */
    private void showSubsetOfSubCategory(ModelCourseSubcategory subcategory) {
        Ss_Back++;
        // Forcing Sc_Back to 1 instead of adding to it keeps the pair at (1, 1) whenever a subset
        // list is open, which is the case the back handlers look for.
        Sc_Back=1;
        // The header first shows the subcategory's category name; a non-empty response replaces it
        // with the subset title.
        getSupportActionBar().setTitle(subcategory.getCategoryName());
        subcategoryName.setText(subcategory.getName());

        // Uses a newly created service from the course base client rather than
        // courseBaseAPIService, with the subcategory's id as the query key.
        ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class).getSubSetofSubcategories(access_token,subcategory.getId()).enqueue(new Callback<List<SubSetOfSubCategoryModel>>() {
            @Override
            public void onResponse(Call<List<SubSetOfSubCategoryModel>> call, Response<List<SubSetOfSubCategoryModel>> response) {

                if(response.body()!=null){
                    if(response.body().size()>0){
                        subCategoryLayout.setVisibility(View.GONE);
                        subsetSubCategoryLayout.setVisibility(View.VISIBLE);
                        List<SubSetOfSubCategoryModel> list=response.body();

                        // A synthetic first row with id 0 and the label "All", carrying the parent
                        // category and subcategory ids so that choosing it passes those ids to the
                        // course list.
                        SubSetOfSubCategoryModel subSet=new SubSetOfSubCategoryModel(0,subcategory.getCategoryId(),subcategory.getId(),"All");
                        list.add(0,subSet);
                        adapterSubsetofsubcategories = new AdapterSubsetofsubcategories(ActivitySubCategorization.this, list);
                        // Removing the old divider before adding a new one stops dividers from
                        // piling up when subset lists are opened more than once.
                        if (itemDecoratorSubsetSubCategory != null) {
                            recyclerSubsetOfSubCategory.removeItemDecoration(itemDecoratorSubsetSubCategory);
                        }
                        itemDecoratorSubsetSubCategory = new DividerItemDecoration(ActivitySubCategorization.this, DividerItemDecoration.VERTICAL);
                        itemDecoratorSubsetSubCategory.setDrawable(ContextCompat.getDrawable(ActivitySubCategorization.this, R.drawable.divider_subcategory));


                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivitySubCategorization.this, RecyclerView.VERTICAL, false);
                        adapterSubsetofsubcategories = new AdapterSubsetofsubcategories(ActivitySubCategorization.this, list);


                        recyclerSubsetOfSubCategory.setLayoutManager(layoutManager);
                        recyclerSubsetOfSubCategory.addItemDecoration(itemDecoratorSubsetSubCategory);
                        recyclerSubsetOfSubCategory.setAdapter(adapterSubsetofsubcategories);
                        progressBarcategories.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);

                        recyclerSubsetOfSubCategory.setAdapter(adapterSubsetofsubcategories);
                        toolbar.setTitle(getString(R.string.subsetofsubcategory));

                        // Each row opens the course list with its category, subset and subcategory
                        // ids; row 0 takes its title from the category name in categoryNames, any
                        // other row uses its own name.
                        adapterSubsetofsubcategories.setClickListener(new AdapterSubsetofsubcategories.SubSetOfSubCategoryOnItemClickListener() {
                            @Override
                            public void onItemClick(SubSetOfSubCategoryModel model, int pos) {
                                Intent intent = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                                intent.putExtra("category", model.getCategoryId());
                                intent.putExtra("subsetId", model.getId());
                                intent.putExtra("subcategory", model.getSubCategoryId());
                                intent.putExtra("PageTitle",pos==0?categoryNames.getText().toString():model.getName());
                                intent.putExtra("FromSubcatid", true);
                                startActivity(intent);
                            }
                        });
                    }else{

                        // An empty subset list skips this level and opens the subcategory's course
                        // list directly, flagged with "FromSubcategory".
                        Intent intent = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                        intent.putExtra("category", categoryId);
                        intent.putExtra("PageTitle", subcategory.getName());
                        intent.putExtra("subcategory", subcategory.getId());
                        intent.putExtra("FromSubcategory", true);
                        startActivity(intent);
                    }
                }else{

                    // A response with no body is treated like an empty list and opens the
                    // subcategory's course list.
                    Intent intent = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                    intent.putExtra("category", categoryId);
                    intent.putExtra("PageTitle", subcategory.getName());
                    intent.putExtra("subcategory", subcategory.getId());
                    intent.putExtra("FromSubcategory", true);
                    startActivity(intent);
                }


            }

            @Override
            public void onFailure(Call<List<SubSetOfSubCategoryModel>> call, Throwable t) {
                // Ss_Back goes back down while Sc_Back stays at 1, so a later back press finishes
                // the activity instead of restoring a subset list that never loaded.
                Ss_Back--;
                Toast.makeText(ActivitySubCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Requests the subcategories of categoryId and fills the first-level list; it is called from
     * onCreate after the token and service are set up.
     */
    public void getSubcategory() {
        categoryNames.setText(categoryName);
        // Counts this level as open; the back handlers compare it with Ss_Back to tell which list
        // is showing.
        Sc_Back++;
        progressBarcategories.setVisibility(View.VISIBLE);

        // Passes the fixed values -1, -1 and "null" along with the category id.
        courseBaseAPIService.getCourseSubcategories(access_token, -1, -1, "null", categoryId).enqueue(new Callback<List<ModelCourseSubcategory>>() {
            @Override
            public void onResponse(Call<List<ModelCourseSubcategory>> call, Response<List<ModelCourseSubcategory>> response) {

                if (response.body() != null) {
                    if(response.body().size()>0){
                        subCategoryLayout.setVisibility(View.VISIBLE);
                        subsetSubCategoryLayout.setVisibility(View.GONE);
                        courseSubcategoryList.clear();
                        // Position 0 is a synthetic "All" row with id 0 that carries the category
                        // id and name.
                        courseSubcategoryList.add(new ModelCourseSubcategory(0, categoryId, "null", "All", categoryName));
                        courseSubcategoryList.addAll(response.body());


                        itemDecoratorSubCategory = new DividerItemDecoration(ActivitySubCategorization.this, DividerItemDecoration.VERTICAL);
                        itemDecoratorSubCategory.setDrawable(ContextCompat.getDrawable(ActivitySubCategorization.this, R.drawable.divider_subcategory));


                        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivitySubCategorization.this, RecyclerView.VERTICAL, false);
                        adapterCourseSubcategory = new AdapterCourseSubcategories(ActivitySubCategorization.this, courseSubcategoryList);


                        recyclerSubcategory.setLayoutManager(layoutManager);
                        recyclerSubcategory.addItemDecoration(itemDecoratorSubCategory);
                        recyclerSubcategory.setAdapter(adapterCourseSubcategory);
                        progressBarcategories.setVisibility(View.GONE);
                        recyclerSubcategory.setVisibility(View.VISIBLE);

                        if (adapterCourseSubcategory != null) {
                            adapterCourseSubcategory.setClickListener(new AdapterCourseSubcategories.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelCourseSubcategory subcategory, int position) {
                                    // Row 0 opens the course list for the whole category. Every
                                    // other row drills into that subcategory's subsets.
                                    if (position == 0) {
                                        Intent intent = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                                        intent.putExtra("category", subcategory.getCategoryId());
                                        // Passes the text view's CharSequence as the title rather
                                        // than categoryName.
                                        intent.putExtra("PageTitle", categoryNames.getText());
                                        intent.putExtra("Fromcategory", true);
                                        startActivity(intent);
                                    } else {
                                        showSubsetOfSubCategory(subcategory);
                                    }
                                }
                            });
                        }
                    }else{
                        // A category with no subcategories goes straight to its course list, and
                        // finish() removes this screen so that back from the course list does not
                        // return to an empty list.
                        Intent intent = new Intent(ActivitySubCategorization.this, AllCoursesActivity.class);
                        intent.putExtra("category",categoryId);
                        intent.putExtra("PageTitle", categoryName);
                        intent.putExtra("Fromcategory", true);
                        startActivity(intent);
                        finish();
                    }

                } else {
                    // A response with no body hides the spinner and keeps the current layouts,
                    // with only a toast shown.
                    progressBarcategories.setVisibility(View.GONE);
                    Toast.makeText(ActivitySubCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<ModelCourseSubcategory>> call, Throwable t) {
                // Shows the same message as a response with no body.
                Toast.makeText(ActivitySubCategorization.this, "Not able to load subcategory", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
