/*
 * Displays a scrolling course list in one of two modes, fixed by the "fromTeam" intent extra. In
 * team mode getCourseList pages through one user's courses with getUserCourses, appending each
 * page and showing a null placeholder row while the next page loads. Otherwise getCoursesList
 * fetches one list through getCourses2, and setListeners keeps a position counter in coursesCount.
 * onCreate must run first to build the API client, the auth header and the toolbar; onResume then
 * checks connectivity before loading. The response callbacks and the scroll listeners share index,
 * the row lists, the adapters and modelSearchCourseResponse.
 */
package com.zennenor.empoweredtls.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterTeamMemberCourses;
import com.zennenor.empoweredtls.adapter.AdapterUserCourses;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelUserCourse;
import com.zennenor.empoweredtls.model.ModelUserCourseRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LearningStatusCourseListActivity extends ActivityBase {
    /**
     * These view fields are package-private because LearningStatusCourseListActivity_ViewBinding
     * assigns them directly when ButterKnife.bind runs in onCreate; they are null before that.
     */
    @BindView(R.id.recyclerCoursesList)
    RecyclerView mRecyclerCoursesList;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coursesCount)
    AppCompatTextView coursesCount;
    @BindView(R.id.noCourse)
    AppCompatTextView mNoCourse;
    /**
     * Last successful getCourses2 response; both scroll listeners read its total count, so it
     * stays null until that first response arrives.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    /**
     * One-based page number sent with each getUserCourses request; any value above 1 means
     * onLoadMore appended a placeholder row that the response handler must remove first.
     */
    private int index = 1;
    /**
     * Rows requested per getUserCourses page.
     */
    private int pageSize = 10;
    /**
     * User whose courses are requested in team mode, taken from the "UserID" extra.
     */
    private String userID = "";
    private String enryptedId = "";
    private AdapterUserCourses adapterUserCourses;
    private APIInterface courseBaseAPIService;
    private String access_token;
    /**
     * Picks the loading mode; Bundle.getBoolean yields false when the "fromTeam" extra is absent,
     * which selects getCoursesList.
     */
    private boolean isFromMyTeam = false;
    /**
     * Rows for AdapterUserCourses; the same instance is handed to the adapter when it is created,
     * and responses clear and refill it rather than reassign the field.
     */
    private List<ModelCourseDetails> modelUserCourseList = new ArrayList<>();

    /**
     * Rows for AdapterTeamMemberCourses; while a further page loads, its last element is null,
     * which acts as the loading placeholder.
     */
    private List<ModelUserCourse> modelTeamMemberCourse = new ArrayList<>();
    private AdapterTeamMemberCourses adapterTeamMemberCourses;


    String  lowerCaseUsername = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_status_course_list);
        ButterKnife.bind(this);

        // FLAG_SECURE keeps this window out of screenshots and non-secure displays whenever the
        // app-wide switch is on.
        if(StaticValues.IS_SCREENSHOT_DISABLED){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // One Retrofit service per activity instance; requests in both modes go through it.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // The authorization value is the token type and token joined by one space, e.g. type
        // "Bearer" and token "abc" give "Bearer abc"; a login response must already be stored in
        // SessionStore.
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        // The starting intent must carry extras, since getExtras is dereferenced directly; a
        // missing "UserID" yields null, which is only sent in team mode.
        userID = getIntent().getExtras().getString("UserID");
        isFromMyTeam = getIntent().getExtras().getBoolean("fromTeam");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // Any failure while setting up the up arrow is swallowed, so the screen still opens
        // without it.
        try {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowHomeEnabled(true);
            ab.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        catch (Exception ignored){}

    }

    /**
     * Loading runs on every resume, not only after creation, and restarts team mode at page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (Connectivity.isConnected(this)) {
            try {
                if (isFromMyTeam) {
                    // With index at 1 the handler skips placeholder removal and clears
                    // modelTeamMemberCourse, so rows fetched before the resume are not duplicated.
                    index = 1;
                    getCourseList(userID);
                } else {
                    setListeners();//bottom counter of the visible course position
                    getCoursesList();//call api with filter url
                }
            } catch (Exception ignored) {
            }
        } else {
            // Offline case: a dialog with only the positive button enabled, whose press dismisses
            // it and finishes the activity.
            final ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));
            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this, modelAlertDialog);
            // Wrap-content size and a transparent window background let the dialog's own layout
            // decide its size and visible shape.
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or a touch outside only dismisses the dialog, leaving this screen open and
            // empty, unlike the OK button, which also finishes it.
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Requests page index of userid's courses; on a non-empty page it stores the rows, creates or
     * refreshes the adapter and registers a load-more listener that raises index and calls this
     * method again for the next page.
     */
    private void getCourseList(String userid) {
        ModelUserCourseRequest modelUserCourseRequest = new ModelUserCourseRequest();
        try {

            modelUserCourseRequest.setUserId(userid);
            modelUserCourseRequest.setPage(index);
            modelUserCourseRequest.setPageSize(pageSize);
            modelUserCourseRequest.setShowCatalogue(false);
        } catch (Exception ignored) {
        }

        courseBaseAPIService.getUserCourses(access_token, modelUserCourseRequest).enqueue(new Callback<List<ModelUserCourse>>() {
            @Override
            public void onResponse(Call<List<ModelUserCourse>> call, Response<List<ModelUserCourse>> response) {
                // The progress bar is hidden on every response, whatever its status code.
                mProgressBar.setVisibility(View.GONE);
                try {
                    // Past page 1 the last row is the null placeholder from onLoadMore, so it goes
                    // before new rows are added; e.g. 10 courses plus the placeholder make 11
                    // rows, and position 10 is removed and notified.
                    if (index > 1) {
                        modelTeamMemberCourse.remove(modelTeamMemberCourse.size() - 1);
                        adapterTeamMemberCourses.notifyItemRemoved(modelTeamMemberCourse.size());
                    }
                    // Only a non-null body with HTTP 200 counts; an empty page after earlier pages
                    // leaves the list as it is, and the no-course label and toast appear only when
                    // nothing has been loaded.
                    if (response.body() != null && response.code() == 200) {
                        if (response.body().size() > 0) {

                            if (index == 1) {
                                modelTeamMemberCourse.clear();
                            }
                            modelTeamMemberCourse.addAll(response.body());
                            // The adapter and layout manager are created once, on the first
                            // non-empty page; later pages call setLoaded and refresh the whole
                            // list.
                            if (adapterTeamMemberCourses == null) {
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LearningStatusCourseListActivity.this, LinearLayoutManager.VERTICAL, false);
                                mRecyclerCoursesList.setLayoutManager(linearLayoutManager);
                                adapterTeamMemberCourses = new AdapterTeamMemberCourses(LearningStatusCourseListActivity.this, modelTeamMemberCourse, mRecyclerCoursesList);
                                mRecyclerCoursesList.setAdapter(adapterTeamMemberCourses);
                            } else {
                                adapterTeamMemberCourses.setLoaded();
                                adapterTeamMemberCourses.notifyDataSetChanged();
                            }
                            // The listener is set again after each non-empty page, and it is the
                            // only place index is raised.
                            adapterTeamMemberCourses.setOnLoadMoreListener(new com.zennenor.empoweredtls.adapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMore() {
                                    modelTeamMemberCourse.add(null);
                                    adapterTeamMemberCourses.notifyItemInserted(modelTeamMemberCourse.size() - 1);
                                    // The pre-increment already adds one and its result is stored
                                    // back, so index goes up by exactly one, e.g. from 2 to 3.
                                    index = ++index;
                                    getCourseList(userid);
                                }
                            });
                        } else if (modelTeamMemberCourse == null || modelTeamMemberCourse.isEmpty()) {
                            mNoCourse.setVisibility(View.VISIBLE);
                            Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.no_more_course_available), Toast.LENGTH_SHORT).show();
                        }
                    } else if (modelTeamMemberCourse == null || modelTeamMemberCourse.isEmpty()) {
                        mNoCourse.setVisibility(View.VISIBLE);
                        Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.no_more_course_available), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while handling the response shows a server error and closes
                    // the screen.
                    Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }

            }

            @Override
            public void onFailure(Call<List<ModelUserCourse>> call, Throwable t) {
                try {
                    // A transport or parsing failure also closes the screen, unlike the failure
                    // path of getCoursesList.
                    Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Fetches the whole list in one getCourses2 call using the fixed path from buildURL and
     * replaces modelUserCourseList with the returned data, so every resume reloads it from
     * scratch.
     */
    private void getCoursesList()
    {
        courseBaseAPIService.getCourses2(access_token, buildURL()).enqueue(new Callback<ModelSearchCourseResponse>()
        {
            @Override
            public void onResponse(Call<ModelSearchCourseResponse> call, Response<ModelSearchCourseResponse> response)
            {
                mProgressBar.setVisibility(View.GONE);
                try
                {
                    if(index > 1)
                    {
                        modelUserCourseList.remove(modelUserCourseList.size() - 1);
                        adapterUserCourses.notifyItemRemoved(modelUserCourseList.size());
                    }

                    // A null body, or a status other than 200, changes nothing beyond hiding the
                    // progress bar.
                    if(response.body() != null)
                    {
                       if (response.code() == 200)
                       {
                           modelSearchCourseResponse = response.body();
                           if(modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0)
                           {
                               modelUserCourseList.clear();
                               modelUserCourseList.addAll(modelSearchCourseResponse.getData());
                               // The adapter is created on the first non-empty response; later
                               // resumes reuse it and refresh all rows.
                               if(adapterUserCourses == null)
                               {

                                   LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LearningStatusCourseListActivity.this, LinearLayoutManager.VERTICAL, false);
                                   mRecyclerCoursesList.setLayoutManager(linearLayoutManager);
                                   adapterUserCourses = new AdapterUserCourses(LearningStatusCourseListActivity.this, modelUserCourseList, mRecyclerCoursesList);
                                   mRecyclerCoursesList.setAdapter(adapterUserCourses);
                               }
                               else
                               {
                                   adapterUserCourses.setLoaded();
                                   adapterUserCourses.notifyDataSetChanged();
                               }

                           }
                           else {
                               // With no data the counter is hidden and the no-course label is
                               // shown.
                               mNoCourse.setVisibility(View.VISIBLE);
                               coursesCount.setVisibility(View.GONE);
                               Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.noCourseAvail), Toast.LENGTH_SHORT).show();
                           }
                       }
                    }
                }
                catch (Exception e)
                {
                    // Exceptions here close the screen, whereas onFailure below only shows the
                    // toast and keeps the screen open.
                    Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ModelSearchCourseResponse> call, Throwable t)
            {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(LearningStatusCourseListActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Builds the fixed relative path for getCourses2, with nothing varying per call; traced, it
     * yields "api/v1/mycourses/GetApplicableCoursesV2/1/500/null/null/null/null/null/false/",
     * where each null is four-letter text, not a Java null.
     */
    private String buildURL()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("api/v1/mycourses/GetApplicableCoursesV2");
        stringBuilder.append("/");
        stringBuilder.append(1);
        stringBuilder.append("/");
        stringBuilder.append(500);
        stringBuilder.append("/");
        stringBuilder.append("null");
        stringBuilder.append("/");
        stringBuilder.append("null");
        stringBuilder.append("/");
        stringBuilder.append("null");
        stringBuilder.append("/");
        stringBuilder.append("null");
        stringBuilder.append("/");
        stringBuilder.append("null");
        stringBuilder.append("/");
        stringBuilder.append("false");
        stringBuilder.append("/");
        String URL = stringBuilder.toString();
        return URL;
    }

    /**
     * Adds two scroll listeners that write the position counter through
     * CommonFunctions.updateBottomToast; both read modelSearchCourseResponse's total count, so
     * they expect a getCoursesList response to have arrived before scrolling.
     */
    private void setListeners() {
        mRecyclerCoursesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1, which no position can equal, so the first scroll event always updates
            // the counter.
            private int previousItem = -1;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalItemCount = recyclerView.getLayoutManager().getChildCount();
                int totalItem = recyclerView.getLayoutManager().getItemCount();
                // Despite its name this holds the first visible position; adding one makes it
                // one-based, e.g. position 0 at the top shows as 1.
                int lastItemIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                int currentItemPos = lastItemIndex + 1;
                // The two comparisons amount to a change check, so the counter is rewritten only
                // when the top row changes, not on every pixel scrolled.
                if (currentItemPos < previousItem || currentItemPos > previousItem) {
                    CommonFunctions.updateBottomToast(currentItemPos, modelSearchCourseResponse.getTotalCount(), LearningStatusCourseListActivity.this,coursesCount);
                }
                previousItem = currentItemPos;
            }
        });
        mRecyclerCoursesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by a drag or fling and cleared at the following idle, so the end check runs once
            // per gesture and not on idle events that have no prior scrolling.
            private boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // AbsListView's touch-scroll, fling and idle constants share the values 1, 2 and 0
                // with RecyclerView's dragging, settling and idle states, so these comparisons
                // match RecyclerView's states.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || newState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    isScrolling = true;
                } else if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isScrolling) {

                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                    // The first-visible counter never reaches the total, so at the end it is set
                    // to the total out of the total; e.g. a total of 25 and a last visible
                    // position of 24 counts as the end.
                    boolean endHasBeenReached = lastVisible >= (modelSearchCourseResponse.getTotalCount() - 1);
                    if (endHasBeenReached) {
                        CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), LearningStatusCourseListActivity.this,coursesCount);
                    }
                    isScrolling = false;

                }

            }
        });


    }
}
