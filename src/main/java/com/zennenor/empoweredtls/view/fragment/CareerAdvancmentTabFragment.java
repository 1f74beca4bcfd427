/*
 * Shows a career-advancement tab that lists recommended next job roles, the user's added aspiring
 * roles, a course list and a master-test panel. Each time the fragment resumes, getCareerJobRole
 * fills the recommended-role strip and then calls getCourseAndCategories(null), which loads the
 * enroll configuration, the first page of general courses and the categories. After that,
 * getCarrerBasedJobRoles fills the added-role strip, and tapping one of those roles reloads the
 * course list and the master test for that role. The fragment-level modelURLVars,
 * courseDetailsList, courseEnrollModule and modelSearchCourseResponse are shared by the network
 * callbacks, the adapters and the scroll listeners. onCreate must build access_token and
 * userBaseAPIService before any request runs.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterAddedDreamRole;
import com.zennenor.empoweredtls.adapter.AdapterAllCourses;
import com.zennenor.empoweredtls.adapter.AdapterRecommendedRole;
import com.zennenor.empoweredtls.adapter.OnLoadMoreListener;
import com.zennenor.empoweredtls.dialog.AddDreamRolePositionDialog;
import com.zennenor.empoweredtls.dialog.CareerViewPositionDialog;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.MasterTestModel;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelRequestForCourse;
import com.zennenor.empoweredtls.model.ModelSearchCourseResponse;
import com.zennenor.empoweredtls.model.ModelURLVars;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the career tab. Its fields combine ButterKnife-bound views, paging and filter state
 * that feeds the request URL, and the last responses that click and scroll handlers read back.
 */
public class CareerAdvancmentTabFragment extends Fragment {

    /**
     * Layout inflated in onCreateView. ButterKnife binds against it, and it is returned as the
     * fragment's view.
     */
    View rootView;
    @BindView(R.id.textPageTitle)
    AppCompatTextView textPageTitle;


    String subsubcatid;
    private String courseType;
    /**
     * Code of the master test last shown in the panel. The test button passes it to
     * AllCoursesActivity as the search term.
     */
    String courseCode="";
    private String isCatalogueShow;
    /**
     * Enroll configuration returned by getEnrollConfiguration. It stays null until a 200 arrives,
     * and its value decides whether a non-applicable course opens in catalogue mode.
     */
    private CourseEnrollModule courseEnrollModule;
    private AdapterAllCourses adapterAllCourses;
    /**
     * Backing list handed to AdapterAllCourses. The general load appends each page to it, and the
     * role-wise load clears it and refills it.
     */
    private List<ModelCourseDetails> courseDetailsList = new ArrayList<>();
    /**
     * Token type and access token joined by one space. It is passed as the first argument of every
     * API call in this class.
     */
    private String access_token;
    private AdapterAddedDreamRole adapterAddedDreamRole;
    /**
     * String forms of category and subCategory. A zero id becomes the literal text "null" so the
     * URL segment is always filled.
     */
    private String finalCategory, finalSubcategory;
    /**
     * index is the 1-based page of the general list and indexnew the page of the role-wise list.
     * pageSize is the number of items asked per page. A category or subCategory of 0 means no
     * filter.
     */
    private int index = 1, indexnew = 1, totalCount = 0, pageSize = 100,category,subCategory;
    /**
     * Categories from the server, with a synthetic "All Categories" entry of id 0 put first.
     */
    private List<ModelCourseCategory> modelCourseCategoryList;
    /**
     * Latest course response. Both scroll listeners read getTotalCount from it for the bottom
     * counter.
     */
    private ModelSearchCourseResponse modelSearchCourseResponse;
    /**
     * search and status hold the literal string "null" when unused, because they become path
     * segments.
     */
    private String search, pageTitle, status, sortBy;
    /**
     * Source of every variable segment in buildURL and buildURLRolewise.
     */
    public ModelURLVars modelURLVars;
    @BindView(R.id.recyclerCourses)
    RecyclerView recyclerCourses;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.textNoCourse)
    AppCompatTextView textNoCourse;
    @BindView(R.id.relativeCourses)
    RelativeLayout relativeCourses;
    @BindView(R.id.testText)
    TextView testText;

    @BindView(R.id.relativeTest)
    RelativeLayout relativeTest;
    /**
     * Retrofit service created in onCreate. If that step throws, the field stays null.
     */
    APIInterface userBaseAPIService;
    /**
     * Replaced in onCreateView by the same reference as modelURLVars, so it changes together with
     * it and does not keep a snapshot.
     */
    ModelURLVars tempValues = new ModelURLVars();
    @BindView(R.id.coursesCount)
    TextView coursesCount;
    /**
     * Master tests from the last getMasterTest response. The test button's click handler walks
     * this list.
     */
    private List<MasterTestModel> masterTestModelList;
    @BindView(R.id.masterTestName)
    TextView masterTestName;


    @BindView(R.id.recommedroleText)
    TextView recommedroleText;
    @BindView(R.id.recyclerrecommenedJobRole)
    RecyclerView recyclerrecommenedJobRole;
    @BindView(R.id.recyclerAddedDtreamRolesList)
    RecyclerView recyclerAddedDtreamRolesList;
    private ModelUserJobRoles modelUserJobRoles;
    /**
     * Aspiring roles from the last getCarrerBasedJobRoles response. They are handed to the bottom
     * sheet and to the add dialog.
     */
    private List<ModelUserJobRoles> modelUserJobRolesArrayList;
    private AdapterRecommendedRole adapterRecommendedRole;
    Dialog dialog;

    @BindView(R.id.imageButtonMore)
    AppCompatImageButton imageButtonMore;
    private CareerViewPositionDialog viewPositionDialog;
    private AddDreamRolePositionDialog addDreamRolePositionDialog;
    /**
     * Adapter position of the course most recently tapped in either list.
     */
    private int selectedIndexNo = 0;
    @BindView(R.id.add_aspiring_role)
    AppCompatTextView add_aspiring_role;
    @BindView(R.id.view_position)
    AppCompatTextView view_position;

    public CareerAdvancmentTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session token and the Retrofit client are read here. Any exception is swallowed,
        // which leaves access_token and userBaseAPIService unset.
        try {
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userBaseAPIService = ServiceClass.userBaseUrlRetrofitClient().create(APIInterface.class);
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflates and binds the layout and resets the filter defaults into modelURLVars. It then
     * wires the test button, the three role buttons and two scroll listeners on the course list.
     * No data is loaded here; onResume starts the requests.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          rootView = inflater.inflate(R.layout.activity_career_advancement, container, false);
          ButterKnife.bind(this, rootView);
          // Filters are reset every time the view is created, so a recreated view starts from an
          // unfiltered, unsearched list.
          category = 0;
          subCategory = 0;
          search = "null";
          status = "null";
          totalCount = 0;
          pageTitle = "";
        // pageTitle is "" at this point, so the switch falls to the default branch. "" does not
        // start with "Result", so the title view keeps its layout text.
        setPageTitle();
          // With category 0, finalCategory becomes "null", and the same holds for finalSubcategory
          // below.
          finalCategory = (category == 0) ? "null" : String.valueOf(category);
          finalSubcategory = (subCategory == 0) ? "null" : String.valueOf(subCategory);
          modelURLVars = new ModelURLVars();
          courseType = "null";

           // With the defaults just set, pageTitle is not "catalogue", category is 0 and search is
           // "null". That leads to the last branch, which sets isCatalogueShow to "false" and
           // sortBy to "recently". The other branches only matter if these defaults change.
           if (pageTitle.equalsIgnoreCase("catalogue")) {
            isCatalogueShow = "true";
            sortBy = "a-z";
        } else if (category > 0) {
            isCatalogueShow = "true";
        } else {
            if (search != null && !search.equalsIgnoreCase("null") && search.length() > 0) {
                isCatalogueShow = "true";
                sortBy = "undefined";
            } else {
                isCatalogueShow = "false";
                sortBy = "recently";
            }
          }
          // Copies the chosen values into modelURLVars so the URL builders read one object.
          modelURLVars.setIndex(index);
          modelURLVars.setIndexnew(indexnew);
          modelURLVars.setPageSize(pageSize);
          modelURLVars.setFinalCategory(finalCategory);
          modelURLVars.setSearch(search);
          modelURLVars.setStatus(status);
          modelURLVars.setFinalSubcategory(finalSubcategory);
          modelURLVars.setSubsubcatId(subsubcatid);
          modelURLVars.setCourseType(courseType);
          modelURLVars.setIsShowCatalogue(isCatalogueShow);
          modelURLVars.setSortBy(sortBy);

          tempValues = modelURLVars;
          // The handler runs over every master test and acts once per entry. An entry that is both
          // approved by the manager and master-course enabled opens AllCoursesActivity. Otherwise
          // a toast reports either "complete below courses" when the course is not enabled, or
          // "Approval Pending" when it is enabled but not approved. With several entries, several
          // activities or toasts can follow one tap.
          testText.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                      for(int i=0;i<masterTestModelList.size();i++) {

                          if (masterTestModelList.get(i).isApprovedByManager() && masterTestModelList.get(i).isMasterCourseEnable()) {

                              // The search term is courseCode, which getMasterTest sets from the
                              // last entry of the list, not necessarily from entry i. The page
                              // title is "results for" followed by the code in quotes.
                              Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                              intent.putExtra("search", courseCode);
                              intent.putExtra("PageTitle", getResources().getString(R.string.results_for) + " " + "\"" + courseCode + "\"");
                              startActivity(intent);
                          } else {

                              if (!masterTestModelList.get(i).isApprovedByManager() && !masterTestModelList.get(i).isMasterCourseEnable()) {
                                  Toast.makeText(getActivity(), "Please complete below courses.", Toast.LENGTH_SHORT).show();
                              } else if (!masterTestModelList.get(i).isApprovedByManager() && masterTestModelList.get(i).isMasterCourseEnable()) {
                                  Toast.makeText(getActivity(), "Approval Pending", Toast.LENGTH_SHORT).show();
                              } else if (!masterTestModelList.get(i).isMasterCourseEnable() && masterTestModelList.get(i).isApprovedByManager()) {
                                  Toast.makeText(getActivity(), "Please complete below courses", Toast.LENGTH_SHORT).show();
                              } else {
                                  Toast.makeText(getActivity(), "Approval Pending.", Toast.LENGTH_SHORT).show();
                              }
                          }
                      }
                  }

          });
          // Opens the bottom sheet with the current aspiring roles. When it reports a role added,
          // getCareerJobRole reloads the recommended roles and everything chained after them.
          imageButtonMore.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v)
              {
                  CareerAdvancementBottomSheet dialog = new CareerAdvancementBottomSheet(modelUserJobRolesArrayList, new CareerAdvancementBottomSheet.SetOnPassDreamRoleToModuleListener() {
                      @Override
                      public void OnPassDreamRoleToModuleListener() {

                          getCareerJobRole();
                          Toast.makeText(getActivity(), " Dream Job Role added Successfully.", Toast.LENGTH_SHORT).show();
                      }
                  });
                  // Shown through the host activity's fragment manager, so getActivity must be
                  // non-null when the button is tapped.
                  dialog.show(getActivity().getSupportFragmentManager(), dialog.getTag());
              }
          });
          // Opens the add-role dialog at full screen with a transparent window background. Its
          // callback reloads the same chain as the bottom sheet.
          add_aspiring_role.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {

                  addDreamRolePositionDialog = new AddDreamRolePositionDialog(getContext(), modelUserJobRolesArrayList, new AddDreamRolePositionDialog.SetOnDreamRoleReceivedListener() {
                      @Override
                      public void onOnDreamRoleReceivedListener() {
                          getCareerJobRole();
                          Toast.makeText(getActivity(), " Dream Job Role added Successfully.", Toast.LENGTH_SHORT).show();
                      }
                  });
                  addDreamRolePositionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                  addDreamRolePositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  addDreamRolePositionDialog.show();
              }
          });
          // Opens the position viewer at full screen with a transparent background. Nothing is
          // reloaded afterwards.
          view_position.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  viewPositionDialog = new CareerViewPositionDialog(getActivity());
                  viewPositionDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                  viewPositionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  viewPositionDialog.show();
              }
          });
                  // Keeps the bottom counter in step with the first visible course. The position
                  // is made 1-based, so a first visible index of 4 shows 5 against getTotalCount.
                  // previousItem starts at -1 so the first scroll always updates, and later
                  // scrolls update only when the position differs.
                  recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
                      private int previousItem = -1;

                      @Override
                      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                          super.onScrolled(recyclerView, dx, dy);

                          int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                          int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                          int scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;

                          if (scrollPosition < previousItem || scrollPosition > previousItem) {
                              CommonFunctions.updateBottomToast(scrollPosition, modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                          }
                          previousItem = scrollPosition;
                      }
                  });

                  // The first listener follows the first visible row, so at the end of the list it
                  // never reaches the total. This listener waits for a drag or fling to settle to
                  // idle. If the last visible position is at least totalCount - 1 (29 for a total
                  // of 30), it shows 30 of 30.
                  recyclerCourses.addOnScrollListener(new RecyclerView.OnScrollListener() {
                      private boolean isScrolling = false;

                      @Override
                      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                          super.onScrollStateChanged(recyclerView, newState);

                          // Dragging or settling marks a scroll in progress, so that an idle state
                          // which did not follow a scroll is ignored.
                          if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                              isScrolling = true;
                          } else if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrolling) {
                              LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                              int totalItemCount = layoutManager.getItemCount();
                              int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                              if (lastVisibleItem >= modelSearchCourseResponse.getTotalCount() - 1) {
                                  CommonFunctions.updateBottomToast(modelSearchCourseResponse.getTotalCount(), modelSearchCourseResponse.getTotalCount(), getContext(), coursesCount);
                              }
                              isScrolling = false;
                          }
                      }
                  });
                  return rootView;
              }

          /**
           * Maps the five known titles to their string resources. Titles starting with "Result"
           * are shown as they are, and any other title leaves the text untouched. Exceptions, for
           * example from an unbound view, are swallowed.
           */
          private void setPageTitle() {
              try {
                  switch (pageTitle) {
                      case "My courses":
                          textPageTitle.setText(R.string.my_courses_page_title);
                          break;
                      case "Continue learning":
                          textPageTitle.setText(R.string.continue_learning_page_title);
                          break;
                      case "Completed":
                          textPageTitle.setText(R.string.Completed_page_title);
                          break;
                      case "Not started":
                          textPageTitle.setText(R.string.not_started_page_title);
                          break;
                      case "catalogue":
                          textPageTitle.setText(R.string.catalogue_page_title);
                          break;
                      default:
                          if (pageTitle.startsWith(("Result"))) {
                              textPageTitle.setText(pageTitle);
                          }
                          break;
                  }
              } catch (Exception ignored) {

              }
          }



    /**
     * The whole load chain reruns on every resume, so returning from a course page refreshes roles
     * and courses. When offline, the non-cancelable dialog is shown instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Connectivity.isConnected(getActivity())) {
            getCareerJobRole();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Builds the relative path for the general course list from modelURLVars, with fixed "null"
     * and "CareerPath" segments. With the onCreateView defaults it reads
     * api/v1/mycourses/GetApplicableCoursesV2/1/100/null/null/null/null/null/null/false/recently/null/CareerPath/null,
     * with no trailing slash.
     */
    private String buildURL() {
        String url = "api/v1/mycourses/GetApplicableCoursesV2/" +
                modelURLVars.getIndex() + "/" +
                modelURLVars.getPageSize() + "/" +
                modelURLVars.getFinalCategory() + "/" +
                modelURLVars.getSearch() + "/" +
                modelURLVars.getStatus() + "/" +
                modelURLVars.getCourseType() + "/" +
                modelURLVars.getFinalSubcategory() + "/" +
                "null" + "/" +
                modelURLVars.getIsShowCatalogue() + "/" +
                modelURLVars.getSortBy() + "/" +
                "null" + "/" +
                "CareerPath"+ "/" +
                "null";

        return url;
    }
    /**
     * Same path as buildURL, but it uses indexnew as the page, puts the role id after CareerPath
     * and appends "null", "null", "true" and a trailing slash. For role 12 with the defaults, the
     * tail reads .../recently/null/CareerPath/12/null/null/true/.
     */
    private String buildURLRolewise(String rolewise) {
        String url = "api/v1/mycourses/GetApplicableCoursesV2/" +
                modelURLVars.getIndexnew() + "/" +
                modelURLVars.getPageSize() + "/" +
                modelURLVars.getFinalCategory() + "/" +
                modelURLVars.getSearch() + "/" +
                modelURLVars.getStatus() + "/" +
                modelURLVars.getCourseType() + "/" +
                modelURLVars.getFinalSubcategory() + "/" +
                "null" + "/" +
                modelURLVars.getIsShowCatalogue() + "/" +
                modelURLVars.getSortBy() + "/" +
                "null" + "/" +
                "CareerPath"+ "/" +
                rolewise+"/" +
                "null"+"/" +
                "null"+"/" +
                "true"+"/";
        return url;
    }
    /**
     * Fetches the page named by modelURLVars.getIndex and appends it to courseDetailsList.
     * Load-more calls it again with the next index. Callers that want a fresh list must clear the
     * list and reset index first, as getCourseAndCategories does.
     */
    private void getAllCourses() {
        progressBar.setVisibility(View.VISIBLE);
        try {

            // Retrofit's enqueue runs the request in the background and delivers both callbacks on
            // the main thread, so views can be changed in them directly.
            Call<ModelSearchCourseResponse> courses = userBaseAPIService.getCourses2(access_token,buildURL());
            courses.enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onFailure(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Throwable t) {
                    // Any transport failure hides the list and its container and shows the
                    // no-course text, even if earlier pages are already loaded.
                    progressBar.setVisibility(View.GONE);
                    recyclerCourses.setVisibility(View.GONE);
                    relativeCourses.setVisibility(View.GONE);
                    textNoCourse.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Response<ModelSearchCourseResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body() != null) {
                            new CommonFunctions<ModelSearchCourseResponse>().checkStatusCode(response, getContext());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                            // Kept so the scroll listeners can read the server's total count.
                            modelSearchCourseResponse = response.body();
                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                // Pages accumulate: page 2 is added after the 100 items of page 1,
                                // and so on.
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                recyclerCourses.setVisibility(View.VISIBLE);

                                recyclerCourses.setVisibility(View.VISIBLE);

                                // The first non-empty page creates the adapter over
                                // courseDetailsList. Later pages only refresh it, since the list
                                // it was given is the one just extended.
                                if (adapterAllCourses == null) {
                                    recyclerCourses.setLayoutManager(layoutManager);
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    adapterAllCourses.updateCatalogueFlag("false");
                                    adapterAllCourses.setLoaded();
                                    adapterAllCourses.notifyDataSetChanged();
                                }

                                if (adapterAllCourses != null) {
                                    // The item listener is registered again after each page. Every
                                    // registration has the same behaviour, so repeating it is
                                    // harmless.
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails courseDetails, int index, View v) {
                                          // Item taps open the course details page with a
                                          // shared-element transition, unless catalogue mode
                                          // blocks a course that is not yet applicable.
                                          selectedIndexNo = index;
                                            Intent intent = null;
                                          // isCatalogueShow is "false" after onCreateView, so
                                          // whether the catalogue gate applies in practice depends
                                          // on the value held by modelURLVars.
                                          if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {//Show Catalogue
                                                // The null check on courseEnrollModule runs before
                                                // any getValue call. If the configuration has not
                                                // arrived yet, a non-applicable course simply does
                                                // not open.
                                                if (!courseDetails.isCourseApplicable()) {
                                                    // Only direct access opens a course that is not yet applicable
                                                    if (courseEnrollModule == null || courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                                                        return;
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                                                        return;
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                        return;
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                        intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                    } else {
                                                        return;
                                                    }
                                                } else {

                                                    intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                }
                                            } else {
                                                intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                            }
                                            // The extras repeat the course fields for the details
                                            // page. CourseConfigType is null when no configuration
                                            // is loaded, and fromRecommended is always true from
                                            // this screen.
                                            intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());
                                            intent.putExtra("CourseCode", courseDetails.getCode());
                                            intent.putExtra("CourseTitle", courseDetails.getTitle());
                                            intent.putExtra("CourseDescription", courseDetails.getDescription());
                                            intent.putExtra("CourseId", courseDetails.getCourseId());
                                            intent.putExtra("CourseType", courseDetails.getCourseType());
                                            intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                            intent.putExtra("IsCourseCourseApplicable", courseDetails.isCourseApplicable());
                                            intent.putExtra("CourseApprovalStatus", courseDetails.getCourseApprovalStatus());
                                            intent.putExtra("fromRecommended", true);
                                            // The tapped view's transition name pairs it with the
                                            // matching view in the details page's enter animation.
                                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v));
                                            startActivity(intent,options.toBundle());
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails courseDetails, int index, View v) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            enrollForCourse(courseDetails);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails courseDetails, int index, View v) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            requestForCourse(courseDetails);
                                        }
                                    });
                                }
                                // When the adapter asks for more, index goes up by one and the
                                // next page is fetched and appended. Going from index 1 to 2
                                // requests items 101 to 200 with pageSize 100.
                                adapterAllCourses.setOnLoadMoreListener(new OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMore() {
                                        index++;
                                        modelURLVars.setIndex(index);

                                        try {
                                            getAllCourses();
                                        } catch (Exception ignored) {
                                        }
                                    }
                                });
                            } else {
                                // An empty page ends paging. If the list holds more than one item
                                // and its last entry is null, that entry is removed. For example,
                                // with 11 entries and a null at 10, the list drops to 10 and the
                                // adapter is told about position 10.
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                                } else {
                                    if (courseDetailsList.size() > 1) {
                                        if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                            courseDetailsList.remove(courseDetailsList.size() - 1);
                                            adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                        }
                                    }
                                }
                            }
                        } else {
                            // A 204 hides the list only when nothing was loaded before, so
                            // reaching the end of later pages keeps the rows already shown.
                            if (response.code() == 204) {
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {

                                    progressBar.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.GONE);
                                    relativeCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Any other status hides the list but leaves relativeCourses
                                // visible, unlike the failure and exception paths.
                                progressBar.setVisibility(View.GONE);
                                recyclerCourses.setVisibility(View.GONE);
                                relativeCourses.setVisibility(View.VISIBLE);
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        }
                        // Whatever branch ran, the no-course text is finally decided by the
                        // adapter's item count alone.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // An exception while handling the response falls back to the same empty
                        // layout as a failed request.
                        progressBar.setVisibility(View.GONE);
                        recyclerCourses.setVisibility(View.GONE);
                        relativeCourses.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception ignored) {
            progressBar.setVisibility(View.GONE);
            recyclerCourses.setVisibility(View.GONE);
            relativeCourses.setVisibility(View.GONE);
            textNoCourse.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads the courses for one role id and replaces the list with them. A new adapter is built on
     * each call, which drops the load-more listener set up by getAllCourses, and no new one is
     * attached, so only the page named by indexnew is shown.
     */
    private void getAllCoursesRoleIdwise(String roleId) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            Call<ModelSearchCourseResponse> courses = userBaseAPIService.getCourses2(access_token, buildURLRolewise(roleId));
            courses.enqueue(new Callback<ModelSearchCourseResponse>() {
                @Override
                public void onFailure(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    recyclerCourses.setVisibility(View.GONE);
                    relativeCourses.setVisibility(View.GONE);
                    textNoCourse.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(@NonNull Call<ModelSearchCourseResponse> call, @NonNull Response<ModelSearchCourseResponse> response) {
                    try {
                        progressBar.setVisibility(View.GONE);
                        if (response.code() == 200 && response.body() != null) {
                            // A 200 shows the list and its container straight away. The checks
                            // below hide them again if nothing was returned.
                            recyclerCourses.setVisibility(View.VISIBLE);
                            relativeCourses.setVisibility(View.VISIBLE);
                            textNoCourse.setVisibility(View.GONE);
                            new CommonFunctions<ModelSearchCourseResponse>().checkStatusCode(response, getContext());
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

                            modelSearchCourseResponse = response.body();
                            if (modelSearchCourseResponse.getData() != null && modelSearchCourseResponse.getData().size() > 0) {
                                // The list is cleared before filling, so switching roles never
                                // mixes courses from the previous role or from the general list.
                                courseDetailsList.clear();
                                courseDetailsList.addAll(modelSearchCourseResponse.getData());
                                coursesCount.setVisibility(View.VISIBLE);
                                // Restarts the bottom counter at item 1 of the new total.
                                CommonFunctions.updateBottomToast(1,modelSearchCourseResponse.getTotalCount(),getContext(),coursesCount);
                                    recyclerCourses.setLayoutManager(layoutManager);
                                    // A new adapter replaces the old one, so listeners set on the
                                    // general-list adapter no longer apply to what is shown.
                                    adapterAllCourses = new AdapterAllCourses(getContext(), courseDetailsList, recyclerCourses, "false", courseEnrollModule);
                                    recyclerCourses.setAdapter(adapterAllCourses);
                                progressBar.setVisibility(View.GONE);
                                adapterAllCourses.notifyDataSetChanged();
                                if (adapterAllCourses != null) {
                                    adapterAllCourses.setClickListener(new AdapterAllCourses.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(ModelCourseDetails courseDetails, int index, View v) {
                                            selectedIndexNo = index;
                                            Intent intent = null;
                                            // Same catalogue gate as in getAllCourses: when
                                            // catalogue mode is on and the course is not
                                            // applicable, only a DirectAccess configuration opens
                                            // it.
                                            if (isCatalogueShow.equalsIgnoreCase("true") || modelURLVars.getIsShowCatalogue().equalsIgnoreCase("true")) {//Show Catalogue
                                                if (!courseDetails.isCourseApplicable()) {
                                                    // Only direct access opens a course that is not yet applicable
                                                    if (courseEnrollModule == null || courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                                                        return;
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                                                        return;
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                                                        return;
                                                    } else if (courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                                                        intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                    } else {
                                                        return;
                                                    }
                                                } else {

                                                    intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                                }
                                            } else {
                                                intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                                            }
                                            intent.putExtra("ThumbnailPath", courseDetails.getThumbnailPath());
                                            intent.putExtra("CourseCode", courseDetails.getCode());
                                            intent.putExtra("CourseTitle", courseDetails.getTitle());
                                            intent.putExtra("CourseDescription", courseDetails.getDescription());
                                            intent.putExtra("CourseId", courseDetails.getCourseId());
                                            intent.putExtra("CourseType", courseDetails.getCourseType());
                                            intent.putExtra("CourseConfigType", courseEnrollModule != null ? courseEnrollModule.getValue() : null);
                                            intent.putExtra("IsCourseCourseApplicable", courseDetails.isCourseApplicable());
                                            intent.putExtra("CourseApprovalStatus", courseDetails.getCourseApprovalStatus());
                                            intent.putExtra("fromRecommended", true);
                                           ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v));
                                            startActivity(intent,options.toBundle());
                                        }

                                        @Override
                                        public void onEnrollClick(ModelCourseDetails courseDetails, int index, View v) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            enrollForCourse(courseDetails);
                                        }

                                        @Override
                                        public void onRequestClick(ModelCourseDetails courseDetails, int index, View v) {
                                            progressBar.setVisibility(View.VISIBLE);
                                            requestForCourse(courseDetails);
                                        }
                                    });
                                }

                            } else {
                                // An empty page removes a trailing null entry, as in
                                // getAllCourses, when the list holds more than one item.
                                progressBar.setVisibility(View.GONE);
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {
                                } else {
                                    if (courseDetailsList.size() > 1) {
                                        if (courseDetailsList.get(courseDetailsList.size() - 1) == null) {
                                            courseDetailsList.remove(courseDetailsList.size() - 1);
                                            adapterAllCourses.notifyItemRemoved(courseDetailsList.size());
                                        }
                                    }
                                }

                            }
                        } else {
                            // A 204 hides the list only when the adapter is empty. Every other
                            // non-200 status hides it along with its container.
                            if (response.code() == 204) {
                                if (adapterAllCourses != null && adapterAllCourses.getItemCount() == 0) {
                                    progressBar.setVisibility(View.GONE);
                                    recyclerCourses.setVisibility(View.GONE);
                                    relativeCourses.setVisibility(View.GONE);
                                    textNoCourse.setVisibility(View.VISIBLE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                recyclerCourses.setVisibility(View.GONE);
                                relativeCourses.setVisibility(View.GONE);
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        }
                        // The no-course text is again set from the adapter's item count after any
                        // branch.
                        if (adapterAllCourses != null) {
                            if (adapterAllCourses.getItemCount() > 0) {
                                textNoCourse.setVisibility(View.GONE);
                            } else {
                                textNoCourse.setVisibility(View.VISIBLE);
                            }
                        } else {
                            textNoCourse.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        recyclerCourses.setVisibility(View.GONE);
                        relativeCourses.setVisibility(View.GONE);
                        textNoCourse.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the recommended next roles. On a 200 it binds them to the horizontal strip, and on
     * any other status it hides the heading. Either way it then reloads the general course list
     * and the aspiring roles. A transport failure does nothing, so neither of those follow-up
     * loads runs.
     */
    private void getCareerJobRole() {
        try {
            Call<ModelUserJobRoles> userBaseURLCall = userBaseAPIService.getRecommendedJobRoles(access_token);
            userBaseURLCall.enqueue(new Callback<ModelUserJobRoles>() {
                @Override
                public void onFailure(Call<ModelUserJobRoles> call, Throwable t) {
                }

                @Override
                public void onResponse(@NonNull Call<ModelUserJobRoles> call, @NonNull Response<ModelUserJobRoles> response) {

                    try {
                        if (response.code() == 200 && response.body() != null) {
                            recommedroleText.setVisibility(View.VISIBLE);
                            modelUserJobRoles = response.body();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                            // The adapter receives getNextJobRoles from the response body, and the
                            // whole body is kept in modelUserJobRoles.
                            adapterRecommendedRole = new AdapterRecommendedRole(getActivity(), response.body().getNextJobRoles());
                            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                                    DividerItemDecoration.HORIZONTAL);
                            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                            recyclerrecommenedJobRole.setLayoutManager(layoutManager);
                            recyclerrecommenedJobRole.setAdapter(adapterRecommendedRole);
                            // Item decorations stay on the RecyclerView when the adapter is
                            // replaced, so the divider is added only the first time to avoid
                            // stacking one more on each reload.
                            if (recyclerrecommenedJobRole.getItemDecorationCount() == 0) {
                                recyclerrecommenedJobRole.addItemDecoration(dividerItemDecoration);
                            }
                            getCourseAndCategories(null);
                        } else {
                            recommedroleText.setVisibility(View.GONE);
                            getCourseAndCategories(null);
                        }

                        // Runs after both the 200 and the non-200 branch, so the aspiring roles
                        // load even when no recommendations came back.
                        getCarrerBasedJobRoles();
                    } catch (Exception e) {
                        LogPrint.e("Constraints", "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Deletes an aspiring role by an id the caller has already encrypted. Any 200 with a non-null
     * body counts as success, including a body of false. The strip is then emptied and both the
     * roles and the master test are reloaded.
     */
    private void deleteAspiringRole(String id) {
        Call<Boolean> userBaseURLCall = userBaseAPIService.deleteAspiringrRole(access_token, id);
        userBaseURLCall.enqueue(new Callback<Boolean>() {
            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {


            }

            @Override
            public void onResponse(@NonNull Call<Boolean> call, @NonNull Response<Boolean> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        // The list from the last fetch is emptied and the strip is detached until
                        // getCarrerBasedJobRoles binds fresh data.
                        modelUserJobRolesArrayList.clear();
                        recyclerAddedDtreamRolesList.setAdapter(null);
                        getCarrerBasedJobRoles();
                        // The literal string "null" is passed, not a null reference, so the
                        // request asks for the master test without a role.
                        getMasterTest("null");
                    } else {
                        Toast.makeText(getActivity(), "Unable to delete Added Aspiring Role", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fetches the user's aspiring roles and rebuilds the strip with a new adapter and click
     * handler on every 200. Tapping a role loads that role's courses and master test, and the
     * delete action removes it. Non-200 statuses and failures leave the strip as it was.
     */
    private void getCarrerBasedJobRoles() {
        try {
            Call<List<ModelUserJobRoles>> userBaseURLCall = userBaseAPIService.getCareerBasedJobNames(access_token);
            userBaseURLCall.enqueue(new Callback<List<ModelUserJobRoles>>() {
                @Override
                public void onFailure(Call<List<ModelUserJobRoles>> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<List<ModelUserJobRoles>> call, Response<List<ModelUserJobRoles>> response) {

                    try {
                        if (response.code() == 200 && response.body() != null) {
                            modelUserJobRolesArrayList = response.body();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                            adapterAddedDreamRole = new AdapterAddedDreamRole(getActivity(), (response.body()));
                            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                                    DividerItemDecoration.HORIZONTAL);
                            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider));
                            recyclerAddedDtreamRolesList.setLayoutManager(layoutManager);
                            recyclerAddedDtreamRolesList.setAdapter(adapterAddedDreamRole);
                            if (recyclerAddedDtreamRolesList.getItemDecorationCount() == 0) {
                                recyclerAddedDtreamRolesList.addItemDecoration(dividerItemDecoration);
                            }
                            adapterAddedDreamRole.setOnItemClickListener(new AdapterAddedDreamRole.OnItemClickListener() {
                                @Override
                                public void onItemClick(ModelUserJobRoles courseDetails, int index) {
                                    // Resets the role-wise page, so the role's list always starts
                                    // from page 1.
                                    modelURLVars.setIndexnew(1);
                                    // The job role id, not the entry's own id, selects the courses
                                    // and master test. Deletion below uses getId instead.
                                    String id = String.valueOf(courseDetails.getJobRoleId());
                                    getCourseAndCategories(id);
                                    getMasterTest(id);


                                }
                                @Override
                                public void onDeleteClick(ModelUserJobRoles courseDetails, int index)  {

                                    try {
                                        // the delete endpoint expects the role id encrypted
                                        deleteAspiringRole(DataSecurity.AESDeleteEncryption(courseDetails.getId().toString()).toString());
                                    } catch (Exception e) {
                                        // An encryption failure is rethrown unchecked from the
                                        // click callback, and the delete request is not sent.
                                        throw new RuntimeException(e);
                                    }
                                }
                            });
                        } else {
                        }
                    } catch (Exception e) {
                        LogPrint.e("Constraints", "Exception--> " + e.toString());
                    }
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Single-button offline alert that cannot be dismissed by back or outside taps. Its OK button
     * only closes it, so the user stays on the screen.
     */
    private void showNoInternetDialog() {

        ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
        modelAlertDialog.setSuccess(false);
        modelAlertDialog.setInfo(false);
        modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
        modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
        modelAlertDialog.setPositiveEnabled(true);
        modelAlertDialog.setNegativeEnabled(false);
        modelAlertDialog.setNeutralEnabled(false);
        modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), modelAlertDialog);
        customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customAlertDialog.setCancelable(false);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
            @Override
            public void onClick() {
                customAlertDialog.dismiss();
            }
        });
        customAlertDialog.show();
    }

    /**
     * Reloads the screen's course data when online. It requests the enroll configuration, then
     * either the first general page (roleId null) or that role's list, then the categories. The
     * three requests run at the same time and may finish in any order. When offline, it shows a
     * cancelable alert whose OK button finishes the host activity.
     */
    public void getCourseAndCategories(String roleId) {

        if (Connectivity.isConnected(getContext())) {

            getEnrollConfiguration();
            try{
                // A null roleId means a full reset: page 1, an emptied list and a refreshed
                // adapter before the fetch. Without the reset, the new first page would be added
                // after the rows already shown.
                if(roleId==null) {
                    index = 1;
                    modelURLVars.setIndex(index);
                    courseDetailsList.clear();
                    if (adapterAllCourses != null) {
                        adapterAllCourses.notifyDataSetChanged();
                    }
                    getAllCourses();
                }else
                {
                    getAllCoursesRoleIdwise(roleId);
                }
            }catch (Exception e)
            {

            }

            // Categories are fetched after either branch, including when the course call threw.
            getCourseCategories();
        } else {

            ModelAlertDialog modelAlertDialog = new ModelAlertDialog();
            modelAlertDialog.setSuccess(false);
            modelAlertDialog.setInfo(false);
            modelAlertDialog.setAlertTitle(getResources().getString(R.string.noConnection));
            modelAlertDialog.setAlertMsg(getResources().getString(R.string.noInternet));
            modelAlertDialog.setPositiveEnabled(true);
            modelAlertDialog.setNegativeEnabled(false);
            modelAlertDialog.setNeutralEnabled(false);
            modelAlertDialog.setTextPositiveBtn(getResources().getString(R.string.ok));

            CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext(), modelAlertDialog);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customAlertDialog.setCancelable(true);
            customAlertDialog.setCanceledOnTouchOutside(true);
            customAlertDialog.setOnPositiveButtonClickListener(new CustomAlertDialog.OnPositiveButtonClickListener() {
                @Override
                public void onClick() {
                    customAlertDialog.dismiss();
                    // Unlike showNoInternetDialog, confirming here closes the host activity.
                    getActivity().finish();
                }
            });
            customAlertDialog.show();
        }
    }

    /**
     * Fetches course categories and rebuilds modelCourseCategoryList with the "All Categories"
     * entry first. Only a 200 with a non-empty body replaces the list, so any other result keeps
     * the previous one, or null if none was ever loaded.
     */
    private void getCourseCategories() {

        Call<List<ModelCourseCategory>> modelCourseCategories = userBaseAPIService.getCourseCategories(access_token);
        modelCourseCategories.enqueue(new Callback<List<ModelCourseCategory>>() {
            @Override
            public void onFailure(Call<List<ModelCourseCategory>> call, Throwable t) {
                try {
                    LogPrint.e("ERROR", "" + t.toString());
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<List<ModelCourseCategory>> call, Response<List<ModelCourseCategory>> response) {
                try {
                    new CommonFunctions<List<ModelCourseCategory>>().checkStatusCode(response, getContext());

                    // The status is read from the raw OkHttp response, which carries the same code
                    // as response.code().
                    if (response.raw().code() == 200 && response.body() != null && response.body().size() > 0) {
                        modelCourseCategoryList = new ArrayList<>();
                        modelCourseCategoryList.add(new ModelCourseCategory(0, "", "All Categories", ""));
                        modelCourseCategoryList.addAll(response.body());
                    } else {
                    }

                } catch (Exception ignored) {

                }
            }
        });
    }
    /**
     * Fetches the master tests for a role id, or for the literal "null". On a 200 with entries it
     * shows the panel and writes each entry's name, code and button state in turn, so with two
     * entries the panel ends up showing the second. An empty list or a non-200 status hides the
     * panel. A 200 with no body throws inside the try and leaves the panel as it was.
     */
    private void getMasterTest(String jobRoleId) {

        Call<List<MasterTestModel>> modelCourseCategories = userBaseAPIService.getMasterTest(access_token,jobRoleId);
        modelCourseCategories.enqueue(new Callback<List<MasterTestModel>>() {
            @Override
            public void onFailure(Call<List<MasterTestModel>> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<List<MasterTestModel>> call, Response<List<MasterTestModel>> response) {
                try {
                    // Also hides the progress bar that the role-wise course load shows when a role
                    // is tapped.
                    progressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                      masterTestModelList = response.body();
                        if(masterTestModelList.size()!=0){
                            relativeTest.setVisibility(View.VISIBLE);
                            for (int i=0;i<masterTestModelList.size();i++){
                                masterTestName.setText(masterTestModelList.get(i).getName());
                                courseCode= masterTestModelList.get(i).getCode();
                                // An approved and enabled test gets "Start Test" in black.
                                // Anything else gets "Test" in gray, matching the cases the test
                                // button handles.
                                if (masterTestModelList.get(i).isApprovedByManager()&& masterTestModelList.get(i).isMasterCourseEnable()){
                                    testText.setText("Start Test");
                                    testText.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
                                }else {
                                    testText.setText("Test");
                                    testText.setTextColor(getActivity().getResources().getColor(R.color.colorRatingGray));}
                            }
                        }else {
                            relativeTest.setVisibility(View.GONE);
                        }

                    } else {
                        relativeTest.setVisibility(View.GONE);
                    }

                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Loads the enroll configuration into courseEnrollModule. A 200 stores the body even if it is
     * null, while other statuses and failures only show a server-error toast and keep the previous
     * value.
     */
    private void getEnrollConfiguration() {

        Call<CourseEnrollModule> enrollConfigurationCall = userBaseAPIService.getCourseEnrollConfiguration(access_token);
        enrollConfigurationCall.enqueue(new Callback<CourseEnrollModule>() {
            @Override
            public void onFailure(Call<CourseEnrollModule> call, Throwable t) {
                try {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onResponse(Call<CourseEnrollModule> call, Response<CourseEnrollModule> response) {
                try {
                    if (response != null) {
                        if (response.code() == 200) {
                            courseEnrollModule = response.body();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * The course's applicability flag changes here, and on a 200 the adapter is notified, as in
     * requestForCourse.
     */
    private void enrollForCourse(ModelCourseDetails courseDetails) {
        Call<Integer> enrollForCourse = userBaseAPIService.enrollForCourse(access_token, courseDetails.getCourseId());
        enrollForCourse.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(@NonNull Call<Integer> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A failed enroll marks the course not applicable without notifying the
                    // adapter, so the row redraws on the next refresh.
                    courseDetails.setCourseApplicable(false);
                    Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ignored) {

                }

            }

            @Override
            public void onResponse(@NonNull Call<Integer> call, @NonNull Response<Integer> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        courseDetails.setCourseApplicable(true);
                        // The adapter is notified only on success, so the row can reflect the
                        // course becoming applicable.
                        adapterAllCourses.notifyDataSetChanged();
                    } else {
                        courseDetails.setCourseApplicable(false);
                        Toast.makeText(getContext(), R.string.enroll_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {

                }

            }
        });
    }

    /**
     * Sends an access request for a course, with its id, title and a status of "Requested". A 200
     * marks the course "Requested" and refreshes the list, and anything else clears the status to
     * "" and shows the failure toast. The progress bar shown here is hidden in both callbacks.
     */
    private void requestForCourse(ModelCourseDetails courseDetails) {
        progressBar.setVisibility(View.VISIBLE);
        ModelRequestForCourse modelRequestForCourse = new ModelRequestForCourse();
        modelRequestForCourse.setCourseId(courseDetails.getCourseId());
        modelRequestForCourse.setCourseTitle(courseDetails.getTitle());
        modelRequestForCourse.setRequestStatus("Requested");

        // The request body is logged as JSON before sending.
        LogPrint.i("Course Request", "--> " + new GsonBuilder().create().toJson(modelRequestForCourse));

        Call<Void> requestForCourse = userBaseAPIService.requestForCourse(access_token, modelRequestForCourse);
        requestForCourse.enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                try {
                    // A transport failure resets the approval status to "" and does not notify the
                    // adapter.
                    courseDetails.setCourseApprovalStatus("");
                    Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                } catch (Resources.NotFoundException ignored) {

                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                progressBar.setVisibility(View.GONE);
                try {
                    if (response.code() == 200) {
                        courseDetails.setCourseApprovalStatus("Requested");
                        adapterAllCourses.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "Your request has been sent successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        courseDetails.setCourseApprovalStatus("");
                        Toast.makeText(getActivity(), R.string.request_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {

                }
            }
        });
    }

}
