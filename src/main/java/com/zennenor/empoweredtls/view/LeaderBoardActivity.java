/*
 * Shows a leaderboard screen with the current user's rank in a header row and the top ranks in a
 * vertical RecyclerView, both fetched over Retrofit with an Authorization token taken from the
 * session. onCreate binds the views, builds the API service and token, and prepares the filter
 * dialog. When online it also creates leaderBoardList, attaches it to the adapter and calls
 * getRankings; when offline it shows an alert instead. A filter choice comes back through
 * goClickListener, which stores the column, value and page size and calls getRankings again.
 * getRankings fills the header through setMyRank and the list through setAllRankigs, which refills
 * the shared list in place so the adapter shows the new rows.
 */
package com.zennenor.empoweredtls.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterLeaderBoard;
import com.zennenor.empoweredtls.dialog.CustomAlertDialog;
import com.zennenor.empoweredtls.dialog.LeadershipFilterDialog;
import com.zennenor.empoweredtls.model.ModelAlertDialog;
import com.zennenor.empoweredtls.model.ModelGetRankings;
import com.zennenor.empoweredtls.model.ModelLeaderBoard;
import com.zennenor.empoweredtls.model.ModelLeaderBoardRequest;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.Connectivity;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.bumptech.glide.request.RequestOptions;

/**
 * Implements the filter dialog's OnGoClickListener, so a confirmed filter returns to
 * goClickListener in this activity.
 */
public class LeaderBoardActivity extends ActivityBase implements LeadershipFilterDialog.OnGoClickListener {
    //region Assets
    public static String[] MaleAvatar = {
            "/assets/img/profilePicture/male/m1.png",
            "/assets/img/profilePicture/male/m2.png",
            "/assets/img/profilePicture/male/m3.png",
            "/assets/img/profilePicture/male/m4.png",
            "/assets/img/profilePicture/male/m5.png",
            "/assets/img/profilePicture/male/m6.png",
            "/assets/img/profilePicture/male/m7.png",
            "/assets/img/profilePicture/male/m8.png",
            "/assets/img/profilePicture/male/m9.png",
            "/assets/img/profilePicture/male/m10.png",
            "/assets/img/profilePicture/male/m11.png",
            "/assets/img/profilePicture/male/m12.png",
            "/assets/img/profilePicture/male/m13.png",
            "/assets/img/profilePicture/male/m14.png",
            "/assets/img/profilePicture/male/m15.png",
            "/assets/img/profilePicture/male/m16.png",
            "/assets/img/profilePicture/male/m17.png",
            "/assets/img/profilePicture/male/m18.png",
            "/assets/img/profilePicture/male/m19.png",
            "/assets/img/profilePicture/male/m20.png",
            "/assets/img/profilePicture/male/m21.png",
            "/assets/img/profilePicture/male/m22.png",
            "/assets/img/profilePicture/male/m23.png",
            "/assets/img/profilePicture/male/m24.png",
            "/assets/img/profilePicture/male/m25.png",

    };
    /**
     * Twenty-five relative female avatar paths, f1 to f25 at indices 0 to 24; MaleAvatar above
     * holds m1 to m25 in the same order.
     */
    public static String[] FemaleAvatar = {
            "/assets/img/profilePicture/female/f1.png",
            "/assets/img/profilePicture/female/f2.png",
            "/assets/img/profilePicture/female/f3.png",
            "/assets/img/profilePicture/female/f4.png",
            "/assets/img/profilePicture/female/f5.png",
            "/assets/img/profilePicture/female/f6.png",
            "/assets/img/profilePicture/female/f7.png",
            "/assets/img/profilePicture/female/f8.png",
            "/assets/img/profilePicture/female/f9.png",
            "/assets/img/profilePicture/female/f10.png",
            "/assets/img/profilePicture/female/f11.png",
            "/assets/img/profilePicture/female/f12.png",
            "/assets/img/profilePicture/female/f13.png",
            "/assets/img/profilePicture/female/f14.png",
            "/assets/img/profilePicture/female/f15.png",
            "/assets/img/profilePicture/female/f16.png",
            "/assets/img/profilePicture/female/f17.png",
            "/assets/img/profilePicture/female/f18.png",
            "/assets/img/profilePicture/female/f19.png",
            "/assets/img/profilePicture/female/f20.png",
            "/assets/img/profilePicture/female/f21.png",
            "/assets/img/profilePicture/female/f22.png",
            "/assets/img/profilePicture/female/f23.png",
            "/assets/img/profilePicture/female/f24.png",
            "/assets/img/profilePicture/female/f25.png",
    };
    //endregion
    private String access_token;
    /**
     * Built in onCreate before any loader runs; every request method dereferences it.
     */
    APIInterface userBaseAPIService;
    /**
     * Rank count sent with each request: it starts at 10, takes the dialog's page value in
     * goClickListener, and is reset to 10 whenever an unfiltered request is built.
     */
    private int PAGE_SIZE = 10;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.noLeaderBoardList)
    AppCompatTextView mNoLeaderBoardList;
    @BindView(R.id.recycleLeaderBoardList)
    RecyclerView mRecycleLeaderBoardList;
    @BindView(R.id.profileImage)
    CircleImageView mMyProfileImage;
    @BindView(R.id.rankVal)
    AppCompatTextView mMyRankVal;
    @BindView(R.id.name)
    AppCompatTextView mMyName;
    @BindView(R.id.points)
    AppCompatTextView mMyPoints;
    @BindView(R.id.myRankLayout)
    RelativeLayout mMyRankLayout;
    @BindView(R.id.action_filter_leadership)
    AppCompatImageView mActionFilterLeadership;


    /**
     * Created only in onCreate on the online path and handed by reference to the adapter, so
     * refills must mutate this same object; it stays null on the offline path.
     */
    private List<ModelLeaderBoard> leaderBoardList;
    private AdapterLeaderBoard adapterLeaderBoard;
    /**
     * The current user's row, which is the first entry of the server's own-rank list; setMyRank
     * reads it.
     */
    private ModelLeaderBoard myLeaderBoard;
    /**
     * Becomes true in goClickListener and is never reset in this class, so after the first filter
     * every request carries the filter value and the dialog's page size.
     */
    private boolean isFilteredRequest = false;
    /**
     * Sent as the column name on both filtered and unfiltered requests, so it stays empty until a
     * filter is chosen.
     */
    private String filterAttribute = "";
    private String filterSearchAttribute = "";
    LeadershipFilterDialog leadershipFilterDialog;

    /**
     * Requests only the top-ranks list. The request is built as in getRankings, except that the
     * house code is an empty string. A non-empty body replaces the list contents; a null or empty
     * body shows the empty-list text; a network failure shows a server error toast and closes the
     * activity.
     */
    private void getLeaderBoard() {

        ModelLeaderBoardRequest request;
        if (isFilteredRequest) {
            request = new ModelLeaderBoardRequest<>();
            request.setRanks(PAGE_SIZE);
            request.setConfiguredColumnName(filterAttribute);
            request.setConfiguredColumnValue(filterSearchAttribute);
        } else {
            // Unfiltered requests always ask for 10 ranks, overriding a page size left by an
            // earlier filter.
            PAGE_SIZE = 10;
            request = new ModelLeaderBoardRequest<>();
            request.setRanks(PAGE_SIZE);
            request.setConfiguredColumnName(filterAttribute);
        }
        request.setHouseCode("");

        Call<List<ModelLeaderBoard>> call = userBaseAPIService.getTopRanks(access_token, request);
        // The bar is hidden again in onResponse; on failure the activity finishes instead.
        mProgressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    mProgressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        mProgressBar.setVisibility(View.GONE);
                        if (response.body().size() > 0) {
                            mRecycleLeaderBoardList.setVisibility(View.VISIBLE);
                            mNoLeaderBoardList.setVisibility(View.GONE);
                            // clear plus addAll keeps the list instance the adapter holds;
                            // assigning a new list would leave the adapter drawing the old rows.
                            leaderBoardList.clear();
                            leaderBoardList.addAll(response.body());
                            // adapterLeaderBoard exists only after setLeaderboardAdaper ran on the
                            // online path of onCreate.
                            if (adapterLeaderBoard != null)
                                adapterLeaderBoard.notifyDataSetChanged();
                        } else {
                            mRecycleLeaderBoardList.setVisibility(View.GONE);
                            mNoLeaderBoardList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mRecycleLeaderBoardList.setVisibility(View.GONE);
                        mNoLeaderBoardList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    // A network failure here ends the screen instead of leaving an empty list.
                    finish();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Requests only the user's own rank, with an empty column name and an empty house code, and
     * fills the header from the first returned entry. The status code goes to
     * CommonFunctions.checkStatusCode before the body is read. A null or empty body hides the
     * header. Any exception inside the callback is swallowed.
     */
    private void getMyRank() {
        ModelLeaderBoardRequest request = new ModelLeaderBoardRequest<>();
        // Reuses the current PAGE_SIZE, which may still hold a filtered page size.
        request.setRanks(PAGE_SIZE);
        request.setConfiguredColumnName("");
        request.setHouseCode("");
        Call<List<ModelLeaderBoard>> call = userBaseAPIService.getMyRank(access_token, request);
        call.enqueue(new Callback<List<ModelLeaderBoard>>() {
            @Override
            public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                try {
                    new CommonFunctions().checkStatusCode(response.code(), LeaderBoardActivity.this);
                    if (response.body() != null && response.body().size() > 0) {
                        mMyRankLayout.setVisibility(View.VISIBLE);
                        myLeaderBoard = response.body().get(0);
                        mMyName.setText(myLeaderBoard.getUserName());
                        mMyRankVal.setText(String.valueOf(myLeaderBoard.getRank()));
                        mMyPoints.setText(String.valueOf(myLeaderBoard.getTotalPoint()));

                        RequestOptions options = new RequestOptions()
                                .error(R.mipmap.profile_gray)
                                .placeholder(R.mipmap.profile_gray);

                        // While no new picture was set this session, the picture is loaded from
                        // the GetMyProfilePicture endpoint with the same Authorization header. If
                        // that load fails, Glide runs the error request for
                        // SessionStore.Avatar_Url instead, and the gray profile mipmap shows as
                        // the placeholder.
                        if (!SessionStore.isProfileUpdated) {
                            Glide.with(LeaderBoardActivity.this)
                                    .applyDefaultRequestOptions(options)
                                    .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                                            new LazyHeaders.Builder()
                                                    .addHeader("Authorization", access_token)
                                                    .build()))
                                    .error(Glide.with(LeaderBoardActivity.this).load(SessionStore.Avatar_Url))
                                    .into(mMyProfileImage);
                        }

                    } else {
                        mMyRankLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                try {
                    Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Main loader: a single call returns both myRanking and topRanking. A filtered request sends
     * the column, value and PAGE_SIZE; an unfiltered one sends the column with 10 ranks. Unlike
     * the other two loaders, a network failure only shows a toast and keeps the activity open.
     * Exceptions thrown while building or enqueuing the call are swallowed.
     */
    private void getRankings() {
        try {
            ModelLeaderBoardRequest request;
            if (isFilteredRequest) {
                request = new ModelLeaderBoardRequest<>();
                request.setRanks(PAGE_SIZE);
                request.setConfiguredColumnName(filterAttribute);
                request.setConfiguredColumnValue(filterSearchAttribute);
            } else {
                PAGE_SIZE = 10;
                request = new ModelLeaderBoardRequest<>();
                request.setRanks(PAGE_SIZE);
                request.setConfiguredColumnName(filterAttribute);
            }
            // The house code is null here, while the other two loaders send an empty string.
            request.setHouseCode(null);
            Call<ModelGetRankings> call = userBaseAPIService.getRankings(access_token, request);
            call.enqueue(new Callback<ModelGetRankings>() {
                @Override
                public void onResponse(Call<ModelGetRankings> call, Response<ModelGetRankings> response) {
                    try {
                        // Needs both a body and status 200; for example a 500, or a 200 without a
                        // body, hides the header and shows the leaderboard error toast.
                        if (response.body() != null && response.code() == 200) {
                            //set myrank
                            if (response.body().getMyRanking() != null && !response.body().getMyRanking().isEmpty()) {
                                myLeaderBoard = response.body().getMyRanking().get(0);
                                setMyRank();
                            } else {
                                mMyRankLayout.setVisibility(View.GONE);
                            }


                            // Only a null topRanking is handled here; an empty list reaches
                            // setAllRankigs, which shows the empty-list text.
                            if (response.body().getTopRanking() != null) {
                                List<ModelLeaderBoard> list = response.body().getTopRanking();
                                setAllRankigs(list);
                            } else {
                                mRecycleLeaderBoardList.setVisibility(View.GONE);
                                mNoLeaderBoardList.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mMyRankLayout.setVisibility(View.GONE);
                            Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ModelGetRankings> call, Throwable t) {
                    try {
                        Toast.makeText(LeaderBoardActivity.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Copies list into leaderBoardList and notifies the adapter. For example, 3 entries give a
     * visible list of 3 rows, while 0 entries show the empty-list text. If leaderBoardList was
     * never created (offline path), the list is hidden and the text shown. It also hides the
     * progress bar.
     */
    private void setAllRankigs(List<ModelLeaderBoard> list) {
        try {
            mProgressBar.setVisibility(View.GONE);
            if (leaderBoardList != null) {
                mProgressBar.setVisibility(View.GONE);
                if (list.size() > 0) {
                    mRecycleLeaderBoardList.setVisibility(View.VISIBLE);
                    mNoLeaderBoardList.setVisibility(View.GONE);
                    leaderBoardList.clear();
                    leaderBoardList.addAll(list);
                    if (adapterLeaderBoard != null)
                        adapterLeaderBoard.notifyDataSetChanged();
                } else {
                    mRecycleLeaderBoardList.setVisibility(View.GONE);
                    mNoLeaderBoardList.setVisibility(View.VISIBLE);
                }
            } else {
                mRecycleLeaderBoardList.setVisibility(View.GONE);
                mNoLeaderBoardList.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after leaderBoardList is created, because the adapter keeps that list reference and
     * refills only change its contents.
     */
    private void setLeaderboardAdaper() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycleLeaderBoardList.setLayoutManager(layoutManager);
        adapterLeaderBoard = new AdapterLeaderBoard(this, leaderBoardList);
        mRecycleLeaderBoardList.setAdapter(adapterLeaderBoard);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leaderboard);
        // Binding must follow setContentView, since the views are looked up in the window that the
        // layout fills.
        ButterKnife.bind(this);


        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        if (StaticValues.IS_SCREENSHOT_DISABLED) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Any exception from the action bar setup is ignored, so the screen still opens without
        // the up indicator.
        try {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        } catch (Exception e) {
        }

        userBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        // Token type, a space, then the token; for example, type Bearer and token xyz give the
        // header value "Bearer xyz".
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
        setListener();
        // One dialog instance is created here and reused for every tap on the filter icon.
        leadershipFilterDialog = new LeadershipFilterDialog(LeaderBoardActivity.this);
        leadershipFilterDialog.registerOnGoClickListener(LeaderBoardActivity.this);

        // The list and adapter are created only on this branch; without a connection no request is
        // sent.
        if (Connectivity.isConnected(LeaderBoardActivity.this)) {
            leaderBoardList = new ArrayList<>();
            setLeaderboardAdaper();
            getRankings();
        } else {
            ModelAlertDialog alertDialogContent = new ModelAlertDialog();
            alertDialogContent.setSuccess(false);
            alertDialogContent.setInfo(false);
            alertDialogContent.setAlertTitle(getResources().getString(R.string.noConnection));
            alertDialogContent.setAlertMsg(getResources().getString(R.string.noInternet));
            alertDialogContent.setPositiveEnabled(true);
            alertDialogContent.setNegativeEnabled(false);
            alertDialogContent.setNeutralEnabled(false);
            alertDialogContent.setTextPositiveBtn(getResources().getString(R.string.ok));

            final CustomAlertDialog customAlertDialog = new CustomAlertDialog(LeaderBoardActivity.this, alertDialogContent);
            customAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            customAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back or an outside tap only dismisses the alert, while the OK button dismisses it
            // and finishes the activity.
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

    private void setListener() {
        mActionFilterLeadership.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaderFilterDialog();
            }
        });
    }


    /**
     * Shows the header row from myLeaderBoard, with name, rank and total points as text; a null
     * value hides the row.
     */
    private void setMyRank() {
        if (myLeaderBoard != null) {
            mMyRankLayout.setVisibility(View.VISIBLE);
            mMyName.setText(myLeaderBoard.getUserName());
            mMyRankVal.setText(String.valueOf(myLeaderBoard.getRank()));
            mMyPoints.setText(String.valueOf(myLeaderBoard.getTotalPoint()));

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.profile_gray)
                    .placeholder(R.mipmap.profile_gray);


            // This check keeps the picture that onResume loads after a profile update from being
            // replaced by the endpoint image.
            if (!SessionStore.isProfileUpdated) {
                Glide.with(LeaderBoardActivity.this)
                        .applyDefaultRequestOptions(options)
                        .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture",
                                new LazyHeaders.Builder()
                                        .addHeader("Authorization", access_token)
                                        .build()))
                        .error(Glide.with(LeaderBoardActivity.this).load(SessionStore.Avatar_Url))
                        .into(mMyProfileImage);
            }

        } else {
            mMyRankLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is made non-cancelable, so back and outside taps leave it open; goClickListener
     * dismisses it after a choice. Any exception while showing it is ignored.
     */
    private void showLeaderFilterDialog() {
        try {
            leadershipFilterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            leadershipFilterDialog.setCancelable(false);
            leadershipFilterDialog.setCanceledOnTouchOutside(false);
            leadershipFilterDialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Example: filter "region", page 25, search "North" set PAGE_SIZE to 25, so the next
     * getRankings sends column region, value North and 25 ranks.
     */
    @Override
    public void goClickListener(String filter, int page, String filterSearch) {
        // Dismisses only while the dialog is showing and the activity is not finishing.
        if (leadershipFilterDialog.isShowing() && !isFinishing()) leadershipFilterDialog.dismiss();
        isFilteredRequest = true;
        PAGE_SIZE = page;
        filterAttribute = filter;
        filterSearchAttribute = filterSearch;
        getRankings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads from CONTENT_BASE_URL joined with profileImageUrl. setMyRank also checks this
        // flag, so a later getRankings response leaves this picture in place.
        if (SessionStore.isProfileUpdated) {
            String imageUrl = ServiceClass.CONTENT_BASE_URL + SessionStore.profileImageUrl;

            // Runs on every resume, including the first one right after onCreate.
            Glide.with(this).load(imageUrl).into(mMyProfileImage);
        }
    }


}
