/*
 * Shows a scrollable wall of posts fetched from the course API. It adds pull-to-refresh, a
 * floating button that opens the post-creation screen, and per-post actions for comments, delete,
 * like, image galleries, documents and videos. onCreateView binds the views, builds the API client
 * and the authorization header, then calls getAllWallFeeds. A successful fetch installs a fresh
 * adapter over feedDetailsList and wires its click callbacks. Like and delete edit that same
 * shared list in place and tell the adapter which row changed. Screens started with REFRESH_CODE
 * cause a full reload when they return that code as their result.
 */
package com.zennenor.empoweredtls.view.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.adapter.AdapterWallContent;
import com.zennenor.empoweredtls.create_feed.ActivityCreateFeed;
import com.zennenor.empoweredtls.create_feed.ModelURLPosition;
import com.zennenor.empoweredtls.databinding.FragmentWallBinding;
import com.zennenor.empoweredtls.model.ModelLikeFeedResponse;
import com.zennenor.empoweredtls.model.ModelWallFeedContent;
import com.zennenor.empoweredtls.model.ModelWallFeedDetails;
import com.zennenor.empoweredtls.service.APIInterface;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.view.ActivityOnlineDocsOpener;
import com.zennenor.empoweredtls.view.ActivityWallFeedComments;
import com.zennenor.empoweredtls.view.ActivityWallFeedImages;
import com.zennenor.empoweredtls.view.OpenMediaActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WallFragment extends Fragment {
    private FragmentWallBinding fragmentWallBinding;
    private AdapterWallContent adapterWallContent;
    /**
     * Holds the list last returned by the server. The adapter is built over this same list, so
     * like and delete edit it by index and then notify the adapter. It stays null until the first
     * successful fetch.
     */
    private List<ModelWallFeedDetails> feedDetailsList;
    private List<ModelURLPosition> urlList;
    private APIInterface courseBaseAPIService;
    private ProgressDialog pDialog;
    /**
     * Authorization header value: the token type, a space, then the access token. It stays empty
     * if reading the session fails.
     */
    private String access_token = "";
    private int CourseID = 0;
    BottomSheetDialog mBottomSheetDialog;


    @BindView(R.id.recyclerFeed)
    RecyclerView recyclerFeed;

    @BindView(R.id.btnCreateFeed)
    FloatingActionButton btnCreateFeed;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Serves as the request code for launched screens and as the result code they must send back.
     * onActivityResult reloads only when both equal 110.
     */
    public static final int REFRESH_CODE = 110;
    String permission_image;
    String permission_video;

@Override
public View onCreateView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
    // Views must be bound before the listeners below touch btnCreateFeed, recyclerFeed and
    // swiperefresh.
    fragmentWallBinding = FragmentWallBinding.inflate(inflater, container, false);
    ButterKnife.bind(this, fragmentWallBinding.getRoot());

    if (StaticValues.IS_SCREENSHOT_DISABLED) {
        // FLAG_SECURE is set on the host activity's window. It therefore blocks screenshots for
        // the whole activity, not only this fragment, and stays set after the fragment is gone.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    // From API 33, media reads need separate image and video permissions. Older releases use one
    // storage permission, so both fields then hold the same string.
    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
        permission_image = Manifest.permission.READ_MEDIA_IMAGES;
        permission_video = Manifest.permission.READ_MEDIA_VIDEO;
    }else {
        permission_image =  Manifest.permission.READ_EXTERNAL_STORAGE;
        permission_video = Manifest.permission.READ_EXTERNAL_STORAGE;
    }
    mBottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);

    try {
        // If building the client or reading the session throws, the error is swallowed. Whichever
        // field was not yet set keeps its default: a null service or an empty token. With a null
        // service, getAllWallFeeds fails inside its own try and only clears the loading state.
        courseBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
        access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
    } catch (Exception e) {
    }

    btnCreateFeed.setOnClickListener(v -> {
        // Permissions are requested only when none of them has been granted
        if (ContextCompat.checkSelfPermission(getContext(), permission_image)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), permission_video)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 102 is matched in onRequestPermissionsResult, which opens the create
            // screen when the first permission is granted.
            requestPermissions(new String[]{permission_image, permission_video, Manifest.permission.ACCESS_MEDIA_LOCATION}, 102);
        } else {
            // Sets the host window to keep the soft keyboard hidden when it gains focus, before
            // the create screen is launched.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Intent createFeedIntent = new Intent(getActivity(), ActivityCreateFeed.class);
            startActivityForResult(createFeedIntent, REFRESH_CODE);
        }
    });

    // Loading state is set before the first fetch; each completion path in getAllWallFeeds sets it
    // back to false.
    fragmentWallBinding.setIsLoading(true);
    initRecyclerViewScrollListener();
    initSwipeRefresh();
    getAllWallFeeds();
    return fragmentWallBinding.getRoot();
}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 102: {
                // Only the first result, the image permission, decides. The video and
                // media-location results are not looked at.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent createFeedIntent = new Intent(getActivity(), ActivityCreateFeed.class);
                    startActivityForResult(createFeedIntent, REFRESH_CODE);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 110. The create and comments screens are started with this request
        // code, and only a result of 110 from them triggers a reload, so any other result leaves
        // the list as it is.
        if (requestCode == REFRESH_CODE && resultCode == REFRESH_CODE) {
            reloadWallData();
        }
    }

    /**
     * Shows the pull-to-refresh spinner and the loading state, then refetches the whole list,
     * which replaces the adapter.
     */
    public void reloadWallData() {
        swiperefresh.setRefreshing(true);
        fragmentWallBinding.setIsLoading(true);
        getAllWallFeeds();
    }

    // hides the create button while scrolling and shows it again when scrolling stops
    private void initRecyclerViewScrollListener() {
        recyclerFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    btnCreateFeed.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Parsed as dy > 0 || (dy < 0 && isShown()). Any downward scroll hides the button,
                // and an upward one hides it only if it is showing. onScrollStateChanged shows it
                // again when scrolling goes idle.
                if (dy > 0 || dy < 0 && btnCreateFeed.isShown()) btnCreateFeed.hide();
            }
        });
    }

    /*
    This api call fetches all wall feeds and binds them to the list
    */
    private void getAllWallFeeds() {
        try {
            // Retrofit on Android delivers this callback on the main thread, so it updates views
            // directly.
            courseBaseAPIService.getAllWallFeeds(access_token).enqueue(new Callback<List<ModelWallFeedDetails>>() {
                @Override
                public void onResponse(@NotNull Call<List<ModelWallFeedDetails>> call, @NotNull Response<List<ModelWallFeedDetails>> response) {
                    // Status handling runs for every code, before the 200 check, while the screen
                    // is still attached (a 401 opens a dialog on its context).
                    if (getContext() != null)
                        new CommonFunctions<List<ModelWallFeedDetails>>().checkStatusCode(response.code(), getContext());
                    // Cleared for every response code, so the spinner is switched off even when
                    // the shown list is kept.
                    swiperefresh.setRefreshing(false);
                    fragmentWallBinding.setIsLoading(false);
                    if (response.code() == 200) {
                        // The response body becomes the shared list directly. A new layout manager
                        // and adapter are created on every successful fetch, replacing the earlier
                        // adapter and its listeners.
                        feedDetailsList = response.body();
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        recyclerFeed.setLayoutManager(layoutManager);
                        adapterWallContent = new AdapterWallContent(getActivity(), feedDetailsList);
                        // Stable ids must be set before setAdapter, because RecyclerView rejects
                        // the change once the adapter has observers. Together with turning off
                        // change animations, this makes notifyItemChanged after a like rebind the
                        // row without a cross-fade.
                        adapterWallContent.setHasStableIds(true);
                        RecyclerView.ItemAnimator animator = recyclerFeed.getItemAnimator();
                        if (animator instanceof SimpleItemAnimator) {
                            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                        }
                        recyclerFeed.setAdapter(adapterWallContent);
                        adapterWallContent.setClickListeners(new AdapterWallContent.OnClickListeners() {
                            @Override
                            public void onCommentFeedClickListener(ModelWallFeedDetails feedDetails, int position) {
                                try {
                                    int feedID = feedDetails.getId();
                                    Intent commentsIntent = new Intent(getActivity(), ActivityWallFeedComments.class);
                                    commentsIntent.putExtra("feedID", feedID);
                                    commentsIntent.putExtra("userName", feedDetails.userName);
                                    commentsIntent.putExtra("caption", feedDetails.caption);
                                    // Started for a result with REFRESH_CODE, so the comments
                                    // screen can trigger a full reload by returning 110.
                                    startActivityForResult(commentsIntent, REFRESH_CODE);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onDeleteFeedClickListener(ModelWallFeedDetails feedDetails, int position) {
                                try {
                                    int WallFeedID = feedDetails.getId();
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Delete Feed")
                                            .setMessage("Are you sure you want to delete this post?")
                                            .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                                // Passes the position captured when delete was
                                                // tapped. deleteFeed removes that index from the
                                                // list only after the server confirms.
                                                deleteFeed(WallFeedID,position);
                                            })
                                            .setNegativeButton(android.R.string.no, null).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onImagesListClickListener(List<ModelWallFeedContent> wallFeedContentList) {
                                try {
                                    ArrayList<String> imageList = new ArrayList<>();
                                    // Collects only the location strings, in order, for the
                                    // gallery screen.
                                    for (ModelWallFeedContent wallFeedContent : wallFeedContentList) {
                                        imageList.add(wallFeedContent.getLocation());
                                    }
                                    Intent imagesIntent = new Intent(getActivity(), ActivityWallFeedImages.class);
                                    imagesIntent.putExtra("imagesList", imageList);
                                    startActivity(imagesIntent);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onLaunchDocClickListener(List<ModelWallFeedContent> wallFeedContentList, int position) {
                                try {
                                    Intent docIntent = new Intent(getActivity(), ActivityOnlineDocsOpener.class);
                                    String docPath = "";
                                    // Without blob storage, the location is a server-relative
                                    // path. Leading backslashes are stripped and the rest is
                                    // appended to the base URL and the content prefix. Only the
                                    // first content item is used.
                                    if(!SessionStore.blobStorageStatus){
                                         docPath = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL +
                                                org.apache.commons.lang3.StringUtils.stripStart(wallFeedContentList.get(0).getLocation(), "\\");
                                    }else{
                                        String wallContentCompletePath = wallFeedContentList.get(0).location;
                                        String[] wallContentCompletePathArray = wallContentCompletePath.split("://");
                                        String wallContentBasePathOnly = wallContentCompletePathArray[wallContentCompletePathArray.length - 1];
                                        String extractPathUrl = wallContentCompletePath.substring(0, wallContentCompletePath.length() - wallContentBasePathOnly.length());
                                        String extractPathUrlSubString = "";
                                        if (extractPathUrl.matches("https://")) {
                                            String[] cdnIdDivider = wallContentCompletePath.split(SessionStore.ORG_NAME);
                                            extractPathUrlSubString = cdnIdDivider[cdnIdDivider.length - 1];
                                            docPath = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + extractPathUrlSubString;
                                        } else {
                                            docPath = ServiceClass.S3_CONTENT_URL + wallContentCompletePath;
                                        }
                                    }
                                    docIntent.putExtra("docFilePath", docPath);
                                    startActivity(docIntent);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onLikeFeedClickListener(ModelWallFeedDetails feedDetails, int position,
                                                                AppCompatImageView LikeButton, AppCompatTextView txtLikeBtn) {
                                try {
                                    int WallFeedID = feedDetails.getId();
                                    // The tapped views are passed along, but the row is actually
                                    // refreshed through the list and an adapter notification.
                                    likeWallFeed(WallFeedID, LikeButton, position, txtLikeBtn, feedDetails);
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onPlayVideoClickListener(List<ModelWallFeedContent> wallFeedContentList, int position) {
                                String path = "";
                                Intent intent = new Intent(getActivity(), OpenMediaActivity.class);
                                // Builds the video path the same way onLaunchDocClickListener
                                // builds a document path, from the first content item only.
                                if(!SessionStore.blobStorageStatus){
                                     path = ServiceClass.BASE_URL + ServiceClass.CONTENT_TRIM_BASE_URL + org.apache.commons.lang3.StringUtils.stripStart(wallFeedContentList.get(0).location, "\\");
                                }else {
                                    String wallContentCompletePath = wallFeedContentList.get(0).location;
                                    String[] wallContentCompletePathArray = wallContentCompletePath.split("://");
                                    String wallContentBasePathOnly = wallContentCompletePathArray[wallContentCompletePathArray.length - 1];
                                    String extractPathUrl = wallContentCompletePath.substring(0, wallContentCompletePath.length() - wallContentBasePathOnly.length());
                                    String extractPathUrlSubString = "";
                                    if (extractPathUrl.matches("https://")) {
                                        String[] cdnIdDivider = wallContentCompletePath.split(SessionStore.ORG_NAME);
                                        extractPathUrlSubString = cdnIdDivider[cdnIdDivider.length - 1];
                                        path = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + extractPathUrlSubString;
                                    } else {
                                        path = ServiceClass.S3_CONTENT_URL + wallContentCompletePath;
                                    }
                                }
                                intent.putExtra("OnLinePath", path);
                                intent.putExtra("IsOnline", true);
                                intent.putExtra("Type", "video");
                                startActivity(intent);
                            }
                        });
                    } else if (getContext() != null) {
                        Toast.makeText(getActivity(), getContext().getResources().getString(R.string.unable_to_fetch_wall_feed), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<List<ModelWallFeedDetails>> call, @NotNull Throwable t) {
                    try {
                        // Wrapped in a try so any error while resetting the views is swallowed.
                        swiperefresh.setRefreshing(false);
                        fragmentWallBinding.setIsLoading(false);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception ignored) {
            // Reached when building or enqueuing the call throws, for example when the API client
            // was never created. Only the loading state is reset.
            swiperefresh.setRefreshing(false);
            fragmentWallBinding.setIsLoading(false);
        }
    }

/**
 * True only when the image, video and media-location permissions are all granted.
 */
private boolean isStoragePermissionEnabled(){
        return
        ContextCompat.checkSelfPermission(getContext(), permission_image)
        == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(getContext(), permission_video)
        == PackageManager.PERMISSION_GRANTED &&
        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_MEDIA_LOCATION)
        == PackageManager.PERMISSION_GRANTED;
}

    /*
    This Api call likes the given wall post and updates its like state in the list
     */
    private void likeWallFeed(int WallFeedID, AppCompatImageView likeBtn, int position, AppCompatTextView txtLikeBtn,
                              ModelWallFeedDetails feedDetails) {
        try {
            // The server answers with the post's new like state and like count, which are written
            // into the list entry below.
            courseBaseAPIService.postFeedLike(access_token, WallFeedID).enqueue(new Callback<ModelLikeFeedResponse>() {
                @Override
                public void onResponse(@NotNull Call<ModelLikeFeedResponse> call, @NotNull Response<ModelLikeFeedResponse> response) {
                    try {
                        if (response.code() == 200) {
                            ModelLikeFeedResponse likeFeedResponse = response.body();
                            if (likeFeedResponse != null) {
                                ModelWallFeedDetails wallFeedDetails = new ModelWallFeedDetails();
                                wallFeedDetails = feedDetails;
                                // Uses indexOf on the current list instead of the click position.
                                // When the post is no longer found (index -1), nothing is updated.
                                int index = feedDetailsList.indexOf(wallFeedDetails);
                                if (index > -1) {
                                    wallFeedDetails = feedDetailsList.get(index);
                                    // Copies both like fields from the response onto the list
                                    // entry, puts the entry back at the same index, and notifies
                                    // only that row.
                                    wallFeedDetails.selfLiked = likeFeedResponse.selfLiked;
                                    wallFeedDetails.likes = likeFeedResponse.likes;

                                    feedDetailsList.remove(index);
                                    feedDetailsList.add(index, wallFeedDetails);
                                    adapterWallContent.notifyItemChanged(index);
                                }
                            }
                        } else {
                            // A non-200 code, an exception while updating, a network failure or a
                            // failed enqueue all end in the same generic toast.
                            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(@NotNull Call<ModelLikeFeedResponse> call, @NotNull Throwable t) {
                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ignored) {
            Toast.makeText(getActivity(), getContext().getResources().getString(R.string.something_went_wrong_text), Toast.LENGTH_SHORT).show();
        }
    }

    private void deleteFeed(int WallFeedID , int position) {
        // The post id is sent as a string; the list changes only in onResponse.
        courseBaseAPIService.deleteFeed(access_token,String.valueOf(WallFeedID))  .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Removes the entry at the position captured at tap time, then reports that
                    // single removal so the rows below shift without a full rebind.
                    feedDetailsList.remove(position);
                    adapterWallContent.notifyItemRemoved(position);
                    Toast.makeText(getActivity(), "Post deleted successfully" , Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Failed to delete post" , Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getActivity(), "Error occurred while deleting post" , Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void initSwipeRefresh() {
        // Pull-to-refresh goes through reloadWallData, the same path used when a launched screen
        // returns 110.
        swiperefresh.setOnRefreshListener(() -> reloadWallData());
    }

}
