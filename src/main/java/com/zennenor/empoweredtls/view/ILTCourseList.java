/*
 * Shows a paged list of scheduled courses fetched from the course service, with a button that
 * opens a filter dialog and a tap that opens a schedule screen for the chosen course. onCreate
 * builds the Retrofit service and the auth header, then calls getList, which checks connectivity
 * and either calls getILTCourseList or shows an offline alert that closes the screen. Each
 * non-empty response appends its page to scheduleDetailsList, which the adapter shares; the
 * adapter's load-more callback increments index and requests the next page, while filterList
 * restarts from page one. The static search, filter and showdata fields are read each time a
 * request is built and are reset in onDestroy.
 */
package com.zennenor.empoweredtls.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterILTCourseDetail;
import com.zennenor.empoweredtls.adapter.OnLoadMoreListener;
import com.zennenor.empoweredtls.dialog.CourseAttedanceFilterDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelScheduleILTRequest;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ILTCourseList extends ActivityBase {

    @BindView(R.id.recycleILTCourses)
    RecyclerView mRecycleILTCourses;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.noILTCourse)
    AppCompatTextView mNoILTCourse;

    @BindView(R.id.filterCourses)
    AppCompatImageView filterCourses;
    /**
     * The text "null" works as a "no value" marker: getILTCourseList skips both this text and the
     * empty string. Being static, the value outlives any one instance until onDestroy resets it.
     */
    public static String search = "null";
    public static String filter = "null";
    /**
     * Defaults to false and is sent to the server as the text "true" or "false".
     */
    public static boolean showdata ;

    APIInterface courseBaseAPIService;
    String access_token;
    //paging..
    int index = 1;
    /**
     * Together with index, this sets the page window of each request; with index 3 the request
     * carries page 3 and page size 10.
     */
    int pageSize = 10;
    private AdapterILTCourseDetail adapterILTCourseDetail;
    /**
     * The adapter is handed this same list object, so addAll, clear and remove here change what it
     * shows once it is notified. A null last entry is treated as something to strip when a page
     * comes back empty.
     */
    private List<ModelScheduleNewDetails> scheduleDetailsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ilt_schedule_list);

        ButterKnife.bind(this);

        //block screenshots when configured
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null; the catch then skips the up-arrow setup instead of
        // crashing.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }catch (Exception e){}

        //service
        try{
            courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // The header joins token type and token with one space, for example "Bearer abc". If
            // the login session is missing, the exception path shows an error and returns, so no
            // list is loaded and no filter listener is set.
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        }catch (Exception e){
            Toast.makeText(ILTCourseList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            ILTCourseList.this.finish();
            return;
        }

        try{
            // The adapter is not built here; it is created on the first non-empty response.
            getList();
        }catch (Exception e){}

        filterCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // The dialog receives this activity. It cannot be cancelled by back or an
                    // outside touch, so only its own controls close it.
                    Dialog dialog = new CourseAttedanceFilterDialog(ILTCourseList.this);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }catch (Exception e){
                }
            }
        });
    }

    /**
     * Builds the adapter over the shared list and wires item taps and load-more, the same wiring
     * the response handler applies after each non-empty page.
     */
    private void setScreen(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapterILTCourseDetail = new AdapterILTCourseDetail(this,scheduleDetailsList,mRecycleILTCourses);
        mRecycleILTCourses.setLayoutManager(layoutManager);
        mRecycleILTCourses.setAdapter(adapterILTCourseDetail);
        adapterILTCourseDetail.setClickListener(new AdapterILTCourseDetail.OnItemClickListener() {
            @Override
            public void onItemClick(ModelScheduleNewDetails modelScheduleDetails, int position) {
                try{
                    Intent intent = new Intent(ILTCourseList.this, ILTScheduleList.class);
                    intent.putExtra("scheduleDetails",modelScheduleDetails);
                    startActivity(intent);
                }catch (Exception e){}
            }
        });
        adapterILTCourseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the call so the request asks for the following page; after
                // page 1, the next request uses page 2.
                index++;
                try{
                    getList();
                }catch (Exception e){
                }
            }
        });
    }
    /**
     * Restarts paging at page 1 and empties the shared list before fetching, so new results
     * replace the old ones instead of being appended. The list stays hidden until a non-empty page
     * makes it visible again.
     */
    public void filterList(){
        try{
            index = 1;
            mRecycleILTCourses.setVisibility(View.GONE);
            scheduleDetailsList.clear();
            getList();
        }catch (Exception e){}

    }
    public void getList(){
        // Offline, no request is made; the alert's OK button closes the screen, while cancelling
        // it leaves whatever is already loaded.
        if (Connectivity.isConnected(this)) {
            getILTCourseList();
        }else
        {
            //no connection, show alert dialog
            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this,modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    ILTCourseList.this.finish();
                }
            });
            customAlertDialog.show();

        }
    }

    /**
     * Shows the spinner, builds the request from the current page and the static search state, and
     * posts it asynchronously; the callback hides the spinner on every path.
     */
    private void getILTCourseList() {
        mProgressBar.setVisibility(View.VISIBLE);

        ModelScheduleILTRequest modelScheduleILTRequest = new ModelScheduleILTRequest();
        modelScheduleILTRequest.setPage(index);
        modelScheduleILTRequest.setPageSize(pageSize);
        // All whitespace is removed from the filter, so "a b, c" is sent as "ab,c"; search text is
        // sent unchanged.
        if (!filter.isEmpty() && !filter.equals("null")){
            modelScheduleILTRequest.setSearch(filter.replaceAll("\\s+", ""));
        }
        if (!search.isEmpty() && !search.equals("null")){
            modelScheduleILTRequest.setSearchText(search);
        }
        modelScheduleILTRequest.setShowAllData((showdata==true?"true":"false"));
        courseBaseAPIService.getNewScheduleList(access_token,modelScheduleILTRequest).enqueue(new Callback<List<ModelScheduleNewDetails>>() {
            @Override
            public void onResponse(Call<List<ModelScheduleNewDetails>> call, Response<List<ModelScheduleNewDetails>> response) {
                try{
                    mProgressBar.setVisibility(View.GONE);
                    // A 200 with items appends them. The first such page creates and attaches the
                    // adapter; later pages call setLoaded and refresh the whole list. Both
                    // listeners are set again after every page.
                    if (response.code() == 200){
                        if (response.body().size() > 0){
                            mRecycleILTCourses.setVisibility(View.VISIBLE);
                            mNoILTCourse.setVisibility(View.GONE);
                            scheduleDetailsList.addAll(response.body());
                            if(adapterILTCourseDetail == null) {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(ILTCourseList.this, LinearLayoutManager.VERTICAL, false);
                                mRecycleILTCourses.setLayoutManager(layoutManager);
                                adapterILTCourseDetail = new AdapterILTCourseDetail(ILTCourseList.this, scheduleDetailsList, mRecycleILTCourses);
                                mRecycleILTCourses.setAdapter(adapterILTCourseDetail);
                            } else {
                                adapterILTCourseDetail.setLoaded();
                                adapterILTCourseDetail.notifyDataSetChanged();
                            }
                            adapterILTCourseDetail.setClickListener(new AdapterILTCourseDetail.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelScheduleNewDetails modelScheduleDetails, int position) {
                                    try{
                                        Intent intent = new Intent(ILTCourseList.this, ILTScheduleList.class);
                                        intent.putExtra("scheduleDetails",modelScheduleDetails);
                                        startActivity(intent);
                                    }catch (Exception e){}
                                }
                            });
                            adapterILTCourseDetail.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    index++;
                                    try{
                                        getList();
                                    }catch (Exception e){
                                    }
                                }
                            });
                        } else {
                            // An empty page ends paging. If the list holds more than one entry and
                            // the last is null, that entry is removed and its old index is
                            // reported: a size of 11 with null at index 10 becomes size 10, and
                            // notifyItemRemoved(10) is called.
                            if((adapterILTCourseDetail == null || adapterILTCourseDetail.getItemCount() != 0) && scheduleDetailsList.size() > 1 && scheduleDetailsList.get(scheduleDetailsList.size() - 1) == null) {
                                scheduleDetailsList.remove(scheduleDetailsList.size() - 1);
                                adapterILTCourseDetail.notifyItemRemoved(scheduleDetailsList.size());
                            }
                        }
                    }else if (response.code() == 204){
                        // A 204 No Content response is handled the same way as an empty 200 body.
                        if((adapterILTCourseDetail == null || adapterILTCourseDetail.getItemCount() != 0) && scheduleDetailsList.size() > 1 && scheduleDetailsList.get(scheduleDetailsList.size() - 1) == null) {
                            scheduleDetailsList.remove(scheduleDetailsList.size() - 1);
                            adapterILTCourseDetail.notifyItemRemoved(scheduleDetailsList.size());
                        }
                    }else {
                        // Any other status shows an error and closes the screen. The return skips
                        // the empty-state update below.
                        Toast.makeText(ILTCourseList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        ILTCourseList.this.finish();
                        return;
                    }
                    // The empty-state text is shown when no adapter exists yet or the adapter
                    // reports zero items.
                    if (adapterILTCourseDetail!=null) {
                        if (adapterILTCourseDetail.getItemCount() > 0) {
                            mNoILTCourse.setVisibility(View.GONE);
                        }else {
                            mNoILTCourse.setVisibility(View.VISIBLE);
                        }
                    }else {
                        mNoILTCourse.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    // Any exception while handling the response, such as a null body on a 200,
                    // shows an error and closes the screen.
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(ILTCourseList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    ILTCourseList.this.finish();
                }
            }

            @Override
            public void onFailure(Call<List<ModelScheduleNewDetails>> call, Throwable t) {
                // A network or parsing failure also closes the screen after the error toast.
                mProgressBar.setVisibility(View.GONE);
                try{
                    Toast.makeText(ILTCourseList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    ILTCourseList.this.finish();
                }catch (Exception e){
                    Toast.makeText(ILTCourseList.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    ILTCourseList.this.finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the static search state here means the next opening of this screen starts
        // unfiltered.
        super.onDestroy();
        search = "null";
        filter = "null";
        showdata = false;
    }
}
