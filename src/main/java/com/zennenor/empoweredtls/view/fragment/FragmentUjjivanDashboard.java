/*
 * Builds a learning dashboard whose tiles, banner slider, leaderboard and point panels change with
 * the organisation code of the signed-in user. onCreate prepares the Retrofit service and the
 * authorization header. onCreateView inflates and binds the views. onActivityCreated then reads
 * the banner setting, wires every click listener, adjusts the layout for the org and starts the
 * asynchronous requests. Each callback writes its result straight into the bound views and shared
 * fields: banner entries feed the slider and its listeners, the ranking response sets username
 * before the top list is filtered, and the last-accessed course backs the continue card.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.AnimationTypes;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterBannerImages;
import com.zennenor.empoweredtls.adapter.AdapterHDFCLeaderboard;
import com.zennenor.empoweredtls.database.DatabaseHandler;
import com.zennenor.empoweredtls.dialog.CourseDescriptionDialog;
import com.zennenor.empoweredtls.model.EmployeeLogin;
import com.zennenor.empoweredtls.model.ModelApplicationConfiguraion;
import com.zennenor.empoweredtls.model.ModelBannerPaths;
import com.zennenor.empoweredtls.model.ModelGetRankings;
import com.zennenor.empoweredtls.model.ModelLCP;
import com.zennenor.empoweredtls.model.ModelLCPTCP;
import com.zennenor.empoweredtls.model.ModelLastAccessCourse;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.model.ModelLeaderBoardRequest;
import com.zennenor.empoweredtls.model.ModelMobilePermissions;
import com.zennenor.empoweredtls.model.ModelTCP;
import com.zennenor.empoweredtls.profab.ActivityProfab;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.DataSecurity;
import com.zennenor.empoweredtls.utils.LogPrint;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.view.ActivityCategorization;
import com.zennenor.empoweredtls.view.ActivityHelp;
import com.zennenor.empoweredtls.view.ActivityMyCalender;
import com.zennenor.empoweredtls.view.ActivitySetting;
import com.zennenor.empoweredtls.view.ActivitySocial;
import com.zennenor.empoweredtls.view.ActivityUserProgress;
import com.zennenor.empoweredtls.view.AllCoursesActivity;
import com.zennenor.empoweredtls.view.CourseDetailsNewActivity;
import com.zennenor.empoweredtls.view.LCPTCPActivity;
import com.zennenor.empoweredtls.view.LeaderBoardActivity;
import com.zennenor.empoweredtls.view.MyTeamActivity;
import com.zennenor.empoweredtls.view.OpenMediaActivity;
import com.zennenor.empoweredtls.view.SurveyActivity;
import com.zennenor.empoweredtls.view.TODOListActivity;
import com.zennenor.empoweredtls.view.VideoOpenerActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.apache.commons.lang3.StringUtils;

/**
 * Views are updated from asynchronous Retrofit callbacks, and most callbacks wrap their work in
 * try/catch. A response that arrives while the fragment is detached, or a body with missing parts,
 * therefore ends quietly instead of crashing the screen.
 */
public class FragmentUjjivanDashboard extends Fragment {

    @BindView(R.id.ImageSlider)
    ImageSlider bannerImageSlider;
    AdapterBannerImages adapterBannerImages;
    int currentBannerIndex = 0;

    /**
     * Built in onCreate and used by every request method. If that setup threw, it stays null and
     * each request fails into its outer catch.
     */
    APIInterface userBaseAPIService;
    List<ModelLeaderBoard> leaderboardDashList = new ArrayList<>();
    private AdapterHDFCLeaderboard leaderboardAdapter;
    /**
     * Top-ranking entries from the latest rankings response. The same list is handed to the
     * adapter, and the signed-in user's own entry is then removed from it.
     */
    private List<ModelLeaderBoard> leaderBoardList;
    /**
     * The first entry of the own-ranking response, holding the signed-in user's own row.
     */
    private ModelLeaderBoard myLeaderBoard;
    /**
     * Authorization header value in the form "<token type> <access token>", for example "Bearer
     * abc123". It stays empty when onCreate could not read the login response.
     */
    private String access_token = "";
    private String userRole;
    private String userName = "";
    /**
     * The signed-in user's name as the rank response reports it. It is set before the top list is
     * filtered so the user's own entry can be dropped; while it is still null, nothing is removed.
     */
    private String username;
    /**
     * Number of ranks that getMyRank asks for.
     */
    private int PAGE_SIZE = 10;
    List<ModelLCP> lcpList;
    List<ModelTCP> tcpList;

    DatabaseHandler dbHandler;
    /**
     * Supplies the org code that decides which tiles, titles and requests the dashboard uses.
     */
    EmployeeLogin employeeLogin;
    List<ModelMobilePermissions> modelMobilePermissions = new ArrayList<>();
    /**
     * Replaced by the banner response body. The slider's change and click listeners look up
     * entries here by slide position, so this list must keep the same order as the slide list
     * built from it.
     */
    List<ModelBannerPaths> modelBannerPaths = new ArrayList<ModelBannerPaths>();
    /**
     * Set only by a 200 response to the last-accessed-course request; the continue card reads its
     * id when tapped.
     */
    ModelLastAccessCourse modelLastAccessCourse;
    /**
     * True only when the last configuration entry with code BANNER has storage status "yes". It
     * stays false when no such entry exists, which keeps the banner row hidden.
     */
    private boolean bannerFlag;
    private int myRank = 0;
    /**
     * Holds the latest LCP/TCP response, which is used only for the bfdl layout.
     */
    ModelLCPTCP modelLCPTCP = new ModelLCPTCP();
    private static final String TAG = "FragmentUjjivanDashboard";
    private boolean lcpFlag;
    private boolean tcpFlag;
    @BindView(R.id.pic_layout)
    RelativeLayout pictureLayout;
    @BindView(R.id.user_leader_profilePic)
    CircleImageView userLeaderProfilePic;
    @BindView(R.id.user_leader_name)
    AppCompatTextView userLeaderName;
    @BindView(R.id.user_leader_rank)
    AppCompatTextView userLeaderRank;
    @BindView(R.id.user_leader_points_earned)
    AppCompatTextView userLeaderPointsEarned;
    @BindView(R.id.textview_all_leaders)
    AppCompatTextView textViewAllLeaders;
    @BindView(R.id.text_no_leaderboard_data)
    AppCompatTextView textNoLeaderboardData;
    @BindView(R.id.recycler_leaderboard)
    RecyclerView recyclerLeaderboard;
    @BindView(R.id.show_hide_banner_text)
    TextView show_hide_banner_text;
    @BindView(R.id.img_show_hide_banner)
    ImageView img_show_hide_banner;

    @BindView(R.id.card_my_courses)
    LinearLayout cardMyCourses;
    @BindView(R.id.card_my_progress)
    LinearLayout cardMyProgress;
    @BindView(R.id.card_calender)
    CardView cardCalender;
    @BindView(R.id.card_continue_learning)
    CardView cardContinueLearning;
    @BindView(R.id.card_survey)
    CardView cardSurvey;
    @BindView(R.id.rl_viool)
    RelativeLayout TeamCsplLayout;
    @BindView(R.id.card_team_cspl)
    CardView cardTeamCspl;
    @BindView(R.id.card_team)
    CardView cardTeam;
    @BindView(R.id.layout_survey)
    RelativeLayout layoutSurvey;
    @BindView(R.id.layout_help)
    RelativeLayout layout_help;
    @BindView(R.id.layout_ilt)
    RelativeLayout layout_ilt;
    @BindView(R.id.layout_HRSaathi)
    LinearLayout layoutHRSaathi;
    @BindView(R.id.layout_help_cspl)
    LinearLayout layoutHelp;
    @BindView(R.id.layout_ILT)
    LinearLayout layoutILT;

    @BindView(R.id.menu_explore)
    RelativeLayout menuExplore;
    @BindView(R.id.menu_explore_cspl)
    RelativeLayout menuExplore_cspl;

    @BindView(R.id.menu_ktlCafe_cspl)
    RelativeLayout menuKnowledgeCafe_cspl;
    @BindView(R.id.menu_ktlCafe)
    RelativeLayout menuKnowledgeCafe;
    @BindView(R.id.menu_to_do)
    RelativeLayout menuToDo;

    @BindView(R.id.menu_to_do_cspl)
    RelativeLayout menuToDo_cspl;
    @BindView(R.id.my_menu_courses)
    AppCompatImageView menuCourses;
    @BindView(R.id.bannerLinear)
    LinearLayout bannerLinear;
    @BindView(R.id.cardViewBanner)
    CardView cardBanner;
    @BindView(R.id.linear_show_hide)
    LinearLayout showHideLinear;

    @BindView(R.id.my_recent_course)
    AppCompatTextView recent_course;

    @BindView(R.id.footer_layout)
    LinearLayout footer_layout;
    @BindView(R.id.continue_card)
    CardView continue_card;

    @BindView(R.id.middle_layout)
    LinearLayout middle_layout;
    @BindView(R.id.team_layout)
    RelativeLayout team_layout;
    @BindView(R.id.leaderboard_back)
    RelativeLayout leaderboard_back;
    @BindView(R.id.leaderboard_cspl)
    RelativeLayout leaderboardTextLayout;
    @BindView(R.id.banner_hidden)
    AppCompatTextView bannerHiddenText;
    @BindView(R.id.play_button_banner)
    AppCompatImageView play_button_banner;
    @BindView(R.id.TCPdescriptionPoints)
    AppCompatTextView TCPdescriptionPoints;
    @BindView(R.id.TCPDescription)
    AppCompatTextView TCPDescription;
    @BindView(R.id.LCPdescriptionPoints)
    AppCompatTextView LCPdescriptionPoints;
    @BindView(R.id.LCPDescription)
    AppCompatTextView LCPDescription;
    @BindView(R.id.LCPTCPDetailsLayout)
    LinearLayout LCPTCPDetailsLayout;

    @BindView(R.id.top_layout)
    LinearLayout top_layout;

    @BindView(R.id.top_layout_cspl)
    LinearLayout top_layout_cspl;

    @BindView(R.id.profab)
    RelativeLayout profab_layout;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.card_footer)
    CardView card_footer;

    @BindView(R.id.footer_layout_cspl)
    LinearLayout card_footer_cspl;

    View rootView;

    @BindView(R.id.box16)
    AppCompatTextView titleKnowledgeCafe;

    @BindView(R.id.box18)
    AppCompatTextView titleTodoList;

    @BindView(R.id.setting_cspl)
    RelativeLayout setting_cspl;

    @BindView(R.id.viewall_lcp)
    AppCompatTextView viewall_lcp;

    @BindView(R.id.viewall_tcp)
    AppCompatTextView viewall_tcp;

    /**
     * Runs after onCreate and onCreateView, so the service, token and bound views are ready here.
     * Steps run in this order: banner decision, arguments, click listeners, org lookup, then
     * either the LCP/TCP or the rankings request, then the last-course request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Every BANNER entry overwrites the flag, so the last one decides. A null list, code
            // or status throws, and the catch below hides the banner row.
            for (ModelApplicationConfiguraion modelApplicationConfiguraion : SessionStore.modelApplicationConfiguraionList) {
                if (modelApplicationConfiguraion.getCode().equalsIgnoreCase("BANNER")) {
                    if (modelApplicationConfiguraion.getStorageStatus().equalsIgnoreCase("yes")) {
                        bannerFlag = true;
                    } else {
                        bannerFlag = false;
                    }
                }
            }
            // Even when the flag is set, the row becomes visible only after getBannerImages
            // receives a non-empty list.
            if (bannerFlag) {
                getBannerImages();
            } else {
                bannerLinear.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            bannerLinear.setVisibility(View.GONE);
        }
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            // getSerializable returns null when the key is absent, so modelMobilePermissions can
            // end up null here despite its empty-list initial value.
            modelMobilePermissions = (List<ModelMobilePermissions>) mArgs.getSerializable("isILTAccessible");
        }
        // Listeners are installed for every org, including on tiles that the org blocks below then
        // hide.
        setActionListeners();
        dbHandler = new DatabaseHandler(getContext());
        // Every org-specific branch below reads getOrg_code from this locally stored login, or,
        // when none was stored (no "remember me"), from the org the login set. All comparisons
        // ignore case.
        employeeLogin = dbHandler.getEmployeeData();
        // With no stored login, a new login object is created holding only the session's org name,
        // so the org comparisons below have a code to read.
        if (employeeLogin == null) {
            employeeLogin = new EmployeeLogin();
            employeeLogin.setOrg_code(SessionStore.ORG_NAME);
        }
        // For bfdl the leaderboard gives way to the LCP/TCP panel. The profab tile and leaderboard
        // headings are hidden, the middle row's weight sum drops to 3, and getLCPTCPDetails runs
        // instead of getRankings. Every other org requests rankings.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("bfdl")) {
            LCPTCPDetailsLayout.setVisibility(View.VISIBLE);
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
            leaderboardTextLayout.setVisibility(View.GONE);
            leaderboard_back.setVisibility(View.GONE);
            getLCPTCPDetails();
        } else {
            getRankings();
        }
        // The continue-learning card is requested for every org, whichever branch ran above.
        getLastAccessCourse();

        // cspl and cspl1 swap the top layout and footer for their own variants, hide the progress
        // card and middle row, and use a different courses icon.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("cspl") || employeeLogin.getOrg_code().equalsIgnoreCase("cspl1")) {
            cardMyProgress.setVisibility(View.GONE);
            middle_layout.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            top_layout_cspl.setVisibility(View.VISIBLE);
            card_footer.setVisibility(View.GONE);
            card_footer_cspl.setVisibility(View.VISIBLE);
            menuCourses.setImageResource(R.drawable.play_cspl);
        }
        // For shfl, the profab tile is dropped and the knowledge-cafe title is renamed.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("shfl")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.Learning_bytes));
        }
        // For bajajbroking, only the profab tile is dropped and the middle row is re-weighted.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("bajajbroking")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
        }

        // For sudlife and suduat, only the knowledge-cafe title is renamed.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("sudlife") || employeeLogin.getOrg_code().equalsIgnoreCase("suduat")) {
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.knowledge_library));
        }


        // The org blocks run in sequence, and an org can match several of them, with later
        // settings winning. keventers also matches the group after next, and maxfashion also
        // matches the next group. Both hide the ILT tile and lower the footer weight sum to 3.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("maxfashion") || employeeLogin.getOrg_code().equalsIgnoreCase("keventers")) {
            footer_layout.setWeightSum(3);
            layout_ilt.setVisibility(View.GONE);
        }

        // For these orgs the profab tile is dropped and the middle row's weight sum is lowered to
        // 3.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("AIL") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("ghfl") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("page") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("tcns") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("tcnsuat") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("vehicles") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("maxfashion") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("wns") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("nsdl") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("smartquat") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("smartq") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("clix") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("bcpl")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
        }
        // This group makes the same change as the previous one. For ltfs and ltfsuat, the block
        // further down then replaces the sum of 3 with 2.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("sbigen") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("sbig") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("cil") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("ltfs") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("ltfsuat") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("keventers") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("asianpaints") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("uco") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("spectra")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
        }
        if (employeeLogin.getOrg_code().equalsIgnoreCase("shfl")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.Learning_bytes));
        }

        // wns also matched the group above, so here only the knowledge-cafe title changes.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("wns"))
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.socialTitle));

        // Because this runs after the group above, its weight sum of 2 replaces the 3 set there.
        // The team tile and both leaderboard parts are hidden as well.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("ltfs") || employeeLogin.getOrg_code().equalsIgnoreCase("ltfsuat")) {
            middle_layout.setWeightSum(2);
            profab_layout.setVisibility(View.GONE);
            team_layout.setVisibility(View.GONE);
            leaderboardTextLayout.setVisibility(View.GONE);
            leaderboard_back.setVisibility(View.GONE);
        }


        //tablez
        if (employeeLogin.getOrg_code().equalsIgnoreCase("tablez")) {

            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
        }

        // spectra, also in the earlier group, additionally loses the help tile, and its footer
        // weight sum is lowered to 3.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("spectra")) {
            footer_layout.setWeightSum(3);
            layout_help.setVisibility(View.GONE);
        }

        // For HDBFS, the to-do menu title is renamed.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("HDBFS")) {

            titleTodoList.setText(getContext().getResources().getString(R.string.Mandatory_Courses));
        }
    }

    /**
     * Both point lists arrive in one response, and the dashboard shows only the first entry of
     * each. An empty list hides its view-all link; a non-empty list leaves the link in place to
     * open the full details screen.
     */
    private void getLCPTCPDetails() {
        try {
            userBaseAPIService.getLCPTCPPDetails(access_token).enqueue(new Callback<ModelLCPTCP>() {
                @Override
                public void onResponse(@NotNull Call<ModelLCPTCP> call, @NotNull Response<ModelLCPTCP> response) {
                    try {
                        if (response.isSuccessful()) {
                            // A successful status other than 200, such as 204, changes nothing and
                            // shows no message.
                            if (response.code() == 200) {
                                modelLCPTCP = response.body();
                                // A null nested object or list throws here, and the empty catch
                                // leaves the panel as laid out.
                                lcpList = modelLCPTCP.getaPILCPDetailsPoints().getaPILCPDetails();
                                tcpList = modelLCPTCP.getaPITCPDetailsPoints().getaPITCPDetails();
                                if (tcpList.size() > 0) {

                                    // TCP entries show their source and points, whereas LCP
                                    // entries below show their description and point.
                                    TCPDescription.setText(tcpList.get(0).getSource());
                                    TCPdescriptionPoints.setText(String.valueOf(tcpList.get(0).getPoints()));
                                } else {
                                    viewall_tcp.setVisibility(View.GONE);
                                }
                                if (lcpList.size() > 0) {
                                    LCPDescription.setText(lcpList.get(0).getDescription());
                                    LCPdescriptionPoints.setText(String.valueOf(lcpList.get(0).getPoint()));
                                } else {

                                    viewall_lcp.setVisibility(View.GONE);

                                }
                            }
                        } else {
                            // An unsuccessful HTTP status reuses the leaderboard error message.
                            Toast.makeText(getActivity(), getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailure(@NotNull Call<ModelLCPTCP> call, @NotNull Throwable t) {
                    // getResources throws once the fragment is detached from its activity; the
                    // catch absorbs that.
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            // Reached when the call cannot be queued at all, for example when the service is null
            // because onCreate failed.
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Loads banner entries, turns each into a slide, starts auto-scrolling and installs listeners
     * that read modelBannerPaths by position. A non-200 status, null body, empty list, exception
     * or network failure hides the banner row.
     */
    private void getBannerImages() {
        try {
            userBaseAPIService.getAllImagesPath(access_token).enqueue(new Callback<List<ModelBannerPaths>>() {
                @Override
                public void onResponse(@NotNull Call<List<ModelBannerPaths>> call, @NotNull Response<List<ModelBannerPaths>> response) {
                    try {
                        if (response.code() == 200) {
                            modelBannerPaths = response.body();
                            // A null body throws here, and the catch hides the row.
                            if (modelBannerPaths.size() > 0) {
                                bannerLinear.setVisibility(View.VISIBLE);
                                List<SlideModel> slideModels = new ArrayList<>();
                                for (ModelBannerPaths model : modelBannerPaths) {

                                    SlideModel slideModel;
                                    // For text banners, the entry's path itself is handed to the
                                    // slide as its image source. Every other type shows its
                                    // thumbnail from content storage.
                                    if (model.getBannerType().equalsIgnoreCase("text")) {
                                        slideModel = new SlideModel(model.getPath(), "", ScaleTypes.FIT);
                                    } else {
                                        // The regex strips two or more leading slashes only. For
                                        // example, "//banners/a.png" becomes "banners/a.png",
                                        // which gives S3_CONTENT_URL + "/banners/a.png"; a single
                                        // leading slash is kept.
                                        String bannerEndPoint = model.getThumbnailImage().replaceFirst("^//+", "");
                                        slideModel = new SlideModel(ServiceClass.S3_CONTENT_URL + "/" +bannerEndPoint , "", ScaleTypes.FIT);
                                    }
                                    slideModels.add(slideModel);
                                }

                                bannerImageSlider.setImageList(slideModels);
                                bannerImageSlider.setSlideAnimation(AnimationTypes.ZOOM_OUT);
                                // The slider auto-advances every 1000 ms.
                                bannerImageSlider.startSliding(1000L);
                                bannerImageSlider.setItemChangeListener(new ItemChangeListener() {
                                    @Override
                                    public void onItemChanged(int position) {
                                        try {
                                            // Picks the overlay for the slide now shown. Video and
                                            // external-link slides get an icon, text slides show
                                            // the path string as a tappable caption, and any other
                                            // type clears both. A null type throws, and the catch
                                            // leaves the previous overlay in place.
                                            if (modelBannerPaths.get(position).getBannerType().equalsIgnoreCase("video")) {
                                                bannerHiddenText.setVisibility(View.GONE);
                                                play_button_banner.setVisibility(View.VISIBLE);
                                                play_button_banner.setImageDrawable(getContext().getDrawable(R.drawable.ic_play));
                                            } else if (modelBannerPaths.get(position).getBannerType().equalsIgnoreCase("externalLink")) {
                                                bannerHiddenText.setVisibility(View.GONE);
                                                play_button_banner.setVisibility(View.VISIBLE);
                                                play_button_banner.setImageDrawable(getContext().getDrawable(R.mipmap.content_external_link));
                                            } else if (modelBannerPaths.get(position).getBannerType().equalsIgnoreCase("text")) {
                                                bannerHiddenText.setVisibility(View.VISIBLE);
                                                bannerHiddenText.setText(modelBannerPaths.get(position).getPath());
                                                play_button_banner.setVisibility(View.GONE);
                                            } else {
                                                play_button_banner.setVisibility(View.GONE);
                                                bannerHiddenText.setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                bannerImageSlider.setItemClickListener(new ItemClickListener() {
                                    @Override
                                    public void onItemSelected(int position) {
                                        ModelBannerPaths model = modelBannerPaths.get(position);
                                        // Unlike thumbnails, the path is appended with its leading
                                        // slashes stripped and no separator added. For example,
                                        // path "/media/v.mp4" gives S3_CONTENT_URL +
                                        // "media/v.mp4". Image and video banners open in their
                                        // viewers with this URL and a lowercase type.
                                        String filePath = ServiceClass.S3_CONTENT_URL + StringUtils.stripStart(model.getPath(), "/");
                                        if (model.getBannerType() != null && model.getBannerType().equalsIgnoreCase("image")) {
                                            Intent intent = new Intent(getActivity(), OpenMediaActivity.class);
                                            intent.putExtra("OnLinePath", filePath);
                                            intent.putExtra("Type", model.getBannerType().toLowerCase());
                                            intent.putExtra("IsOnline", true);
                                            startActivity(intent);
                                        } else if (model.getBannerType() != null && model.getBannerType().equalsIgnoreCase("video")) {
                                            Intent intent = new Intent(getActivity(), VideoOpenerActivity.class);
                                            intent.putExtra("OnLinePath", filePath);
                                            intent.putExtra("Type", model.getBannerType().toLowerCase());
                                            intent.putExtra("IsOnline", true);
                                            startActivity(intent);
                                        } else if (model.getBannerType() != null && model.getBannerType().equalsIgnoreCase("externalLink")) {
                                            // External links use the raw path as the URI, not the
                                            // content URL. Taps on text banners and unknown types
                                            // do nothing.
                                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.getPath()));
                                            startActivity(browserIntent);
                                        }
                                    }

                                    @Override
                                    public void doubleClick(int i) {

                                    }
                                });

                            } else {
                                bannerLinear.setVisibility(View.GONE);
                            }
                        } else {
                            bannerLinear.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        bannerLinear.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ModelBannerPaths>> call, @NotNull Throwable t) {
                    LogPrint.i("Failure", "--> " + t.toString());
                    bannerLinear.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            bannerLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Prepares the service and token before any request is made. An exception, for example
            // no login response in the session, is swallowed and leaves the service null or the
            // token empty.
            userBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container. ButterKnife.bind then fills
        // every @BindView field from this view tree.
        rootView = inflater.inflate(R.layout.fragment_ujjivan_dashboard, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Each listener starts another screen or dialog. The regular and cspl variants of a tile open
     * the same activity, so either layout behaves the same.
     */
    private void setActionListeners() {

        showHideLinear.setOnClickListener(v -> {
            // bannerVisibility is true while the banner card is hidden. Starting from false, the
            // first tap hides the card, turns the arrow 180 degrees and offers "show"; the next
            // tap reverses all three.
            if (bannerVisibility) {
                show_hide_banner_text.setText(R.string.hide_banner);
                img_show_hide_banner.setRotation(0);
                cardBanner.setVisibility(View.VISIBLE);
                bannerVisibility = false;
            } else {
                show_hide_banner_text.setText(R.string.show_banner);
                img_show_hide_banner.setRotation(180);
                cardBanner.setVisibility(View.GONE);
                bannerVisibility = true;
            }
        });

        cardMyCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                intent.putExtra("PageTitle", getContext().getResources().getString(R.string.my_courses_page_title));
                // The full course list passes isTab "Yes". The continue-learning card passes "No"
                // together with status "inprogress".
                intent.putExtra("isTab", "Yes");
                startActivity(intent);
            }
        });
        viewall_lcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LCPTCPActivity.class);
                // Both view-all links open the same activity and are told apart only by the
                // pageTitle extra, "LCP Details" or "TCP Details".
                intent.putExtra("pageTitle", "LCP Details");
                startActivity(intent);
            }
        });
        viewall_tcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LCPTCPActivity.class);
                intent.putExtra("pageTitle","TCP Details");
                startActivity(intent);
            }
        });
        cardMyProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityUserProgress.class);
                startActivity(intent);
            }
        });

        cardContinueLearning.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
            intent.putExtra("status", "inprogress");
            intent.putExtra("PageTitle", "Continue learning");
            intent.putExtra("isTab", "No");
            startActivity(intent);
        });

        cardSurvey.setOnClickListener(view -> {
            // The survey card opens the profab screen, while the separate survey layout further
            // down opens SurveyActivity.
            Intent intent = new Intent(getActivity(), ActivityProfab.class);
            startActivity(intent);
        });

        cardCalender.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActivityMyCalender.class);
            startActivity(intent);
        });
        cardTeam.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MyTeamActivity.class);
            startActivity(intent);
        });
        cardTeamCspl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MyTeamActivity.class);
            startActivity(intent);
        });
        menuExplore.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActivityCategorization.class);
            startActivity(intent);
        });
        menuExplore_cspl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActivityCategorization.class);
            startActivity(intent);
        });
        menuToDo.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), TODOListActivity.class);
            startActivity(intent);
        });
        menuToDo_cspl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), TODOListActivity.class);
            startActivity(intent);
        });
        menuKnowledgeCafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivitySocial.class);
                startActivity(intent);
            }
        });
        menuKnowledgeCafe_cspl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivitySocial.class);
                startActivity(intent);
            }
        });

        textViewAllLeaders.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        });

        layoutILT.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                // Opens the course list with PageTitle "Classroom" and a title made of two string
                // resources joined by a space.
                intent.putExtra("PageTitle", "Classroom");
                intent.putExtra("isTab", "No");
                intent.putExtra("Title", getResources().getString(R.string.menu_ilt) + " " + getResources().getString(R.string.coursesTitle));
                startActivity(intent);
            } catch (Exception e) {
                LogPrint.e("TAG", "--> Exception--> " + e.getMessage());
            }
        });
        layoutHRSaathi.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActivitySetting.class);
            startActivity(intent);
        });
        setting_cspl.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ActivitySetting.class);
            startActivity(intent);
        });
        layoutSurvey.setOnClickListener(view -> startActivity(new Intent(getActivity(), SurveyActivity.class)));
        layoutHelp.setOnClickListener(view -> startActivity(new Intent(getActivity(), ActivityHelp.class)));
        // Shows the full text of a text banner in a dialog. The window is stretched to full
        // screen, with a fully transparent background.
        bannerHiddenText.setOnClickListener(view -> {
            Dialog builder = new CourseDescriptionDialog(getContext(),bannerHiddenText.getText().toString().trim(),"");
            builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            builder.show();
        });

        continue_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CourseDetailsNewActivity.class);
                intent.putExtra("isNotification", true);
                // modelLastAccessCourse is set only by a 200 response, which also makes this card
                // visible. The course id is passed as a string extra, together with isNotification
                // true.
                intent.putExtra("CourseID", String.valueOf(modelLastAccessCourse.getId()));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Stops the slider's auto-scroll when the fragment is destroyed. The null check covers a
        // fragment whose view was never bound.
        super.onDestroy();
        if (bannerImageSlider != null)
            bannerImageSlider.stopSliding();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the session marks the profile as updated, the picture is reloaded on every resume
        // from CONTENT_BASE_URL plus the stored path. The rank callbacks skip their own picture
        // load in that case, so they do not overwrite this one.
        if (SessionStore.isProfileUpdated) {
            String imageUrl = ServiceClass.CONTENT_BASE_URL + SessionStore.profileImageUrl;
            Glide.with(this).load(imageUrl).into(userLeaderProfilePic);
        }
    }

    private void getLastAccessCourse() {
        try {
            // A 200 response shows the card with the course name. Any other status, a null body
            // (getName then throws), an exception or a network failure hides the card.
            userBaseAPIService.getLastAccessCourse(access_token).enqueue(new Callback<ModelLastAccessCourse>() {
                @Override
                public void onResponse(@NotNull Call<ModelLastAccessCourse> call, @NotNull Response<ModelLastAccessCourse> response) {
                    try {
                        if (response.code() == 200) {
                            continue_card.setVisibility(View.VISIBLE);
                            modelLastAccessCourse = response.body();
                            recent_course.setText(modelLastAccessCourse.getName());
                        } else {
                            continue_card.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        continue_card.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ModelLastAccessCourse> call, @NotNull Throwable t) {
                    LogPrint.i("Failure", "--> " + t.toString());
                    continue_card.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            continue_card.setVisibility(View.GONE);
        }
    }

    /**
     * Read and flipped only by the show/hide toggle in setActionListeners.
     */
    private boolean bannerVisibility = false;

    private void getLeaderboardList() {
        try {
            // Requests the top 5 ranks with empty column and house codes, shows them in a
            // horizontal list and removes the signed-in user's entry. A null body or a failure
            // shows the no-data text instead.
            progressBar.setVisibility(View.VISIBLE);
            ModelLeaderBoardRequest<String> leaderboardRequest = new ModelLeaderBoardRequest<>();

            leaderboardRequest.setRanks(5);
            leaderboardRequest.setConfiguredColumnName("");
            leaderboardRequest.setHouseCode("");

            userBaseAPIService.getTopRanks(access_token, leaderboardRequest).enqueue(new Callback<List<ModelLeaderBoard>>() {
                @Override
                public void onResponse(@NotNull Call<List<ModelLeaderBoard>> call, @NotNull Response<List<ModelLeaderBoard>> response) {
                    try {
                        if (response.body() != null) {
                            progressBar.setVisibility(View.GONE);
                            if (response.body().size() > 0) {
                                textNoLeaderboardData.setVisibility(View.GONE);
                                recyclerLeaderboard.setVisibility(View.VISIBLE);
                                leaderBoardList = response.body();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                                recyclerLeaderboard.setLayoutManager(layoutManager);
                                leaderboardAdapter = new AdapterHDFCLeaderboard(getActivity(), leaderBoardList);
                                recyclerLeaderboard.setAdapter(leaderboardAdapter);

                                // Drop the current user's own entry from the shown list
                                Iterator<ModelLeaderBoard> iterator = leaderBoardList.iterator();
                                while (iterator.hasNext()) {
                                    // equals is called with username as the argument, so a null
                                    // username removes nothing. An entry whose name is null
                                    // throws, and the catch then skips notifyDataSetChanged.
                                    if (iterator.next().getUserName().equals(username)) {
                                        iterator.remove();
                                    }
                                }

                                leaderboardAdapter.notifyDataSetChanged();
                            } else {
                                recyclerLeaderboard.setVisibility(View.GONE);
                                textNoLeaderboardData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            recyclerLeaderboard.setVisibility(View.GONE);
                            textNoLeaderboardData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ModelLeaderBoard>> call, @NotNull Throwable t) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        recyclerLeaderboard.setVisibility(View.GONE);
                        textNoLeaderboardData.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void getMyRank() {
        try {
            ModelLeaderBoardRequest<String> leaderboardRequest = new ModelLeaderBoardRequest<>();
            // Asks for PAGE_SIZE ranks, 10, but only the first entry is used, as the user's own
            // row.
            leaderboardRequest.setRanks(PAGE_SIZE);
            leaderboardRequest.setConfiguredColumnName("");
            leaderboardRequest.setHouseCode("");

            userBaseAPIService.getMyRank(access_token, leaderboardRequest).enqueue(new Callback<List<ModelLeaderBoard>>() {
                @Override
                public void onResponse(@NotNull Call<List<ModelLeaderBoard>> call, @NotNull Response<List<ModelLeaderBoard>> response) {
                    try {
                        if (response.body() != null) {
                            if (response.body().size() > 0) {
                                myLeaderBoard = response.body().get(0);
                                userLeaderName.setText(myLeaderBoard.getUserName());
                                username = myLeaderBoard.getUserName();
                                // The rank is shown as an ordinal, for example 3 becomes "3rd",
                                // whereas setMyRankings shows the bare number.
                                userLeaderRank.setText(FragmentUjjivanDashboard.ordinal(myLeaderBoard.getRank()));
                                // The text is the total points followed by " Points", for example
                                // 42 becomes "42 Points".
                                userLeaderPointsEarned.setText(String.valueOf(myLeaderBoard.getTotalPoint() + " Points"));
                                myRank = myLeaderBoard.getRank();
                                RequestOptions options = new RequestOptions().error(R.mipmap.ic_leader_avtar).placeholder(R.mipmap.ic_leader_avtar);
                                if (!SessionStore.isProfileUpdated) {
                                    // Loads the picture from the profile endpoint with the token
                                    // as the Authorization header. Meanwhile the session's avatar
                                    // URL is shown as a thumbnail, and the default avatar is used
                                    // while waiting and on error.
                                    Glide.with(getActivity()).applyDefaultRequestOptions(options)
                                            .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder().addHeader("Authorization", access_token).build()))
                                            .thumbnail(Glide.with(getActivity()).load(SessionStore.Avatar_Url))
                                            .into(userLeaderProfilePic);
                                }
                            } else {
                                // With an empty own-rank list, only the picture row is hidden.
                                pictureLayout.setVisibility(View.GONE);
                            }
                        } else {
                            pictureLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ModelLeaderBoard>> call, @NotNull Throwable t) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void getRankings() {
        try {
            // The rankings endpoint returns both the user's own ranking and the top 5 in one body.
            // House code is sent as null here, unlike the empty string used by the other two
            // requests.
            ModelLeaderBoardRequest<String> leaderBoardRequest = new ModelLeaderBoardRequest<>();
            leaderBoardRequest.setRanks(5);
            leaderBoardRequest.setConfiguredColumnName("");
            leaderBoardRequest.setHouseCode(null);


            userBaseAPIService.getRankings(access_token, leaderBoardRequest).enqueue(new Callback<ModelGetRankings>() {
                @Override
                public void onResponse(@NotNull Call<ModelGetRankings> call, @NotNull Response<ModelGetRankings> response) {
                    try {
                        if (response.body() != null) {
                            if (response.code() == 200) {
                                // setMyRankings runs before setLeaderboardList, so username is
                                // known by the time the user's entry is removed from the top list.
                                if (response.body().getMyRanking() != null && !response.body().getMyRanking().isEmpty() && response.body().getMyRanking().get(0) != null) {
                                    myLeaderBoard = response.body().getMyRanking().get(0);
                                    setMyRankings();
                                } else {
                                    // Without an own ranking, only the picture row is hidden; the
                                    // top list is still processed below.
                                    pictureLayout.setVisibility(View.GONE);
                                }
                                if (response.body().getTopRanking() != null) {
                                    leaderBoardList = response.body().getTopRanking();
                                    setLeaderboardList();
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    recyclerLeaderboard.setVisibility(View.GONE);
                                    textNoLeaderboardData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A body with a 2xx status other than 200 hides only the picture
                                // row and leaves the leaderboard views untouched.
                                pictureLayout.setVisibility(View.GONE);
                            }
                        } else {
                            pictureLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ModelGetRankings> call, @NotNull Throwable t) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Adds the English ordinal suffix chosen by the last digit, except that 11 to 13 in each
     * hundred take "th". For example, 1 gives "1st", 22 gives "22nd", 13 gives "13th", 113 gives
     * "113th" and 0 gives "0th". i must be non-negative, because a negative remainder would index
     * outside the suffix array.
     */
    public static String ordinal(int i) {
        String[] sufixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return i + "th";
            default:
                return i + sufixes[i % 10];
        }
    }

    /**
     * Fills the horizontal leaderboard from leaderBoardList and then removes the user's own entry.
     * An empty list shows the no-data text instead, and a null list throws into the caller's
     * catch.
     */
    private void setLeaderboardList() {
        if (leaderBoardList.size() != 0) {
            progressBar.setVisibility(View.GONE);
            if (leaderBoardList.size() > 0) {
                textNoLeaderboardData.setVisibility(View.GONE);
                recyclerLeaderboard.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
                recyclerLeaderboard.setLayoutManager(layoutManager);
                leaderboardAdapter = new AdapterHDFCLeaderboard(getActivity(), leaderBoardList);
                recyclerLeaderboard.setAdapter(leaderboardAdapter);

                // Drop the current user's own entry from the shown list
                Iterator<ModelLeaderBoard> iterator = leaderBoardList.iterator();
                while (iterator.hasNext()) {
                    // As in getLeaderboardList, a null username removes nothing, and an entry with
                    // a null name throws out of this method into the rankings callback's catch.
                    if (iterator.next().getUserName().equals(username)) {
                        iterator.remove();
                    }
                }

                leaderboardAdapter.notifyDataSetChanged();
            } else {
                recyclerLeaderboard.setVisibility(View.GONE);
                textNoLeaderboardData.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerLeaderboard.setVisibility(View.GONE);
            textNoLeaderboardData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the user's name, plain-number rank and points, and records username for the
     * leaderboard filter. It loads the profile picture only when onResume has not already loaded
     * an updated one. A null entry hides the picture row instead.
     */
    private void setMyRankings() {
        if (myLeaderBoard != null) {
            userLeaderName.setText(myLeaderBoard.getUserName());
            userLeaderRank.setText(String.valueOf(myLeaderBoard.getRank()));
            userLeaderPointsEarned.setText(String.valueOf(myLeaderBoard.getTotalPoint() + " Points"));
            myRank = myLeaderBoard.getRank();
            username = myLeaderBoard.getUserName();
            RequestOptions options = new RequestOptions().error(R.mipmap.ic_leader_avtar).placeholder(R.mipmap.ic_leader_avtar);
            if (!SessionStore.isProfileUpdated) {
                Glide.with(getActivity()).applyDefaultRequestOptions(options)
                        .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder().addHeader("Authorization", access_token).build()))
                        .thumbnail(Glide.with(getActivity()).load(SessionStore.Avatar_Url))
                        .into(userLeaderProfilePic);
            }
        } else {
            pictureLayout.setVisibility(View.GONE);
        }
    }

}
