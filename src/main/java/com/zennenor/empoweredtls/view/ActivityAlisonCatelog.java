/*
 * Browses a course catalog grouped by category. onCreate builds the bearer-style token from the
 * session, then, when a network is present, requests both the category list and the courses of
 * category 31. The category response fills the spinner, and choosing an entry requests that
 * category's courses. latestCategoryId makes sure only the most recent request updates the list.
 * Tapping a course's enroll action asks the server for a URL and opens it in an external viewer.
 */
package com.zennenor.empoweredtls.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterAlisonCatelog;
import com.zennenor.empoweredtls.adapter.AdapterForSpinner;
import com.zennenor.empoweredtls.model.ModelAlisonCategories;
import com.zennenor.empoweredtls.model.ModelAlisonCatelogCourses;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAlisonCatelog extends ActivityBase {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerAlisonCatelog)
    RecyclerView recyclerAlisonCatelog;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.alisonCategoriesSpinner)
    Spinner alisonCategoriesSpinner;

    /**
     * Holds the token type and access token joined by a space, and is sent with every request.
     */
    private String access_token = "";
    private static final String TAG = "ActivityAlisonCatelog";
    APIInterface courseBaseAPIService;
    private AdapterForSpinner storeListAdapter;
    private List<ModelAlisonCategories> alisonCategoriesList;
    /**
     * Replaced wholesale by each successful course response.
     */
    List<ModelAlisonCatelogCourses> alisonCatelogCoursesList;
    private AdapterAlisonCatelog adapterAlisonCatelog;
    /**
     * Id of the last category requested; responses for any other id are ignored.
     */
    private int latestCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alison_catelog);
        ButterKnife.bind(this);
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar may return null; the catch keeps the screen usable without the back
        // arrow.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // SessionStore.modelLoginResponse must already be set here, since the token is read from
        // it.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // When offline, nothing is requested and no message is shown, so the list stays empty.
        if (Connectivity.isConnected(this)) {
            getAlisonCategories();
            // Category 31 is requested directly so courses can load before the spinner is filled.
            getAlisonCoursesByCategoryId(31);
        }
        alisonCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // alisonCategoriesList is set by the category response, and the spinner has no
                // entries before that, so positions map onto that list.
                getAlisonCoursesByCategoryId(alisonCategoriesList.get(position).getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the progress bar but does not hide it on success; the course request started through
     * the spinner selection hides it.
     */
    private void getAlisonCategories() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelAlisonCategories>> call = courseBaseAPIService.getAlisonCourseCategories(access_token);
            call.enqueue(new Callback<List<ModelAlisonCategories>>() {
                @Override
                public void onResponse(Call<List<ModelAlisonCategories>> call, Response<List<ModelAlisonCategories>> response) {
                    try {
                        if (response.code() == 200) {
                            alisonCategoriesList = response.body();
                            // Builds display names in the same order as alisonCategoriesList, so
                            // spinner position i maps to alisonCategoriesList.get(i).
                            String[] values = new String[alisonCategoriesList.size()];
                            for (int i = 0; i < alisonCategoriesList.size(); i++) {
                                values[i] = alisonCategoriesList.get(i).getCategoryName();
                            }
                            storeListAdapter = new AdapterForSpinner(ActivityAlisonCatelog.this, values);
                            alisonCategoriesSpinner.setAdapter(storeListAdapter);
                            // Selecting index 2 fires onItemSelected, which loads that category's
                            // courses and updates latestCategoryId.
                            alisonCategoriesSpinner.setSelection(2);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelAlisonCategories>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ignored) {
        }
    }

    /**
     * Hides the list and shows the progress bar until a matching response or a failure arrives.
     */
    private void getAlisonCoursesByCategoryId(int categoryId) {
        try {
            latestCategoryId = categoryId;
            recyclerAlisonCatelog.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            Call<List<ModelAlisonCatelogCourses>> call = courseBaseAPIService.getAlisonCategorisedCourses(access_token, categoryId);
            call.enqueue(new Callback<List<ModelAlisonCatelogCourses>>() {
                @Override
                public void onResponse(Call<List<ModelAlisonCatelogCourses>> call, Response<List<ModelAlisonCatelogCourses>> response) {
                    // Example: category 31 is requested first, then the spinner selects a category
                    // with id 5, so latestCategoryId becomes 5. When the response for 31 arrives,
                    // 31 != 5 and it returns early, leaving the bar for the request for 5 to
                    // clear.
                    if (categoryId != latestCategoryId) {
                        return;
                    }
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            alisonCatelogCoursesList = response.body();
                            recyclerAlisonCatelog.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are built on every response rather
                            // than updating the existing adapter.
                            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(ActivityAlisonCatelog.this, RecyclerView.VERTICAL, false);
                            recyclerAlisonCatelog.setLayoutManager(layoutManager);
                            adapterAlisonCatelog = new AdapterAlisonCatelog(ActivityAlisonCatelog.this, alisonCatelogCoursesList);
                            recyclerAlisonCatelog.setAdapter(adapterAlisonCatelog);
                            adapterAlisonCatelog.notifyDataSetChanged();
                            // Enrolling needs only the course's short name; the position is
                            // unused.
                            adapterAlisonCatelog.setOnEnrollMeClickListener((position, courses) -> goToAlisonEnrolledCourse(courses.getShortName()));


                        } else {

                            Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelAlisonCatelogCourses>> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * The dialog cannot be cancelled, so the screen stays blocked until the request finishes. Each
     * path below dismisses it.
     */
    private void goToAlisonEnrolledCourse(String shortName) {
        try {
            ProgressDialog progress = new ProgressDialog(ActivityAlisonCatelog.this);
            progress.setMessage("Please wait...");
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.show();
            Call<String> call = courseBaseAPIService.getAlisonEnrolledCourse(access_token, shortName);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    try {
                        if (response.code() == 200) {
                            progress.dismiss();
                            // The response body is taken as a URL to open with ACTION_VIEW.
                            String url = response.body();
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            // If no app can handle the URL, startActivity throws; the catch
                            // dismisses the dialog without showing a message.
                            startActivity(i);
                        } else {
                            progress.dismiss();
                            Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progress.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progress.dismiss();
                    Toast.makeText(ActivityAlisonCatelog.this, "Something went wrong.", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ignored) {
        }
    }
}
