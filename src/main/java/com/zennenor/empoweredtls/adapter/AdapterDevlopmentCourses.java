/*
 * Binds development-plan entries into the card rows of a RecyclerView, with infinite-scroll paging
 * and course sharing added on top. The constructor attaches a scroll listener that calls the
 * OnLoadMoreListener when the user nears the end, then blocks further calls until setLoaded runs.
 * onBindViewHolder fills each card with the code, the title, a progress bar driven by status, and
 * a thumbnail; the thumbnail URL is rebuilt from one of several stored path forms before Glide
 * loads it. The view holder's buttons pass clicks to the OnItemClickListener. The share icon
 * builds a Firebase short dynamic link for the course code and hands it to the system share sheet
 * through shareLink.
 */
package com.zennenor.empoweredtls.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.CourseEnrollModule;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelDevelopmentPlansResponse;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps the caller's list reference, so getItemCount and binding read that same list; entries the
 * caller appends appear once the adapter is notified.
 */
public class AdapterDevlopmentCourses extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    private List<ModelDevelopmentPlansResponse> courseDetailsList;
    private Context mContext;
    private OnItemClickListener mListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set true when a load-more request fires and cleared only by setLoaded; while it is true,
     * scrolling never triggers another request.
     */
    private boolean loading;
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    /**
     * Both are refreshed from the layout manager on every scroll event and compared against
     * visibleThreshold.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Enrollment mode whose value selects a branch in setEnrollRequestConfigView; while it is
     * null, none of the mode branches run.
     */
    private CourseEnrollModule courseEnrollModule;
    /**
     * Flag read in setEnrollRequestConfigView, where only a case-insensitive "true" turns on
     * catalogue mode. It stays null until updateCatalogueFlag is called, and equalsIgnoreCase is
     * called on it directly, so it must be set before that method runs.
     */
    private String isCatalogueShow;
    private boolean fromExternal = false;

    /**
     * The scroll listener is attached only when the list already holds items and the RecyclerView
     * already has a LinearLayoutManager; an adapter built over an empty list, or before the layout
     * manager is set, never asks for more pages.
     */
    public AdapterDevlopmentCourses(Context context, List<ModelDevelopmentPlansResponse> courseDetailsLists, RecyclerView recyclerView) {
        mContext = context;
        courseDetailsList = courseDetailsLists;
        if (courseDetailsList.size() > 0) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                        .getLayoutManager();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView,
                                           int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // With 20 items and last visible position 15, the check 20 <= 15 + 5
                        // holds, so the next page is requested; at position 14 it does not.
                        totalItemCount = linearLayoutManager.getItemCount();
                        lastVisibleItem = linearLayoutManager
                                .findLastVisibleItemPosition();
                        if (!loading
                                && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                            // loading is set even when no listener is registered, so a listener
                            // added later still needs setLoaded before it can be called.
                            loading = true;
                        }
                    }
                });
            }
        }
    }

    /**
     * Maps a course-type string case-insensitively to a localized label; assessment and
     * certification share one label. For an unknown type the method returns without touching the
     * view, so a recycled row keeps its previous text. courseType must be non-null because
     * toLowerCase is called on it.
     */
    private void setCourseType(TextView txtCourseType, String courseType) {
        String value = "";
        switch (courseType.toLowerCase()) {
            case "assessment":
            case "certification":
                value = mContext.getResources().getString(R.string.assessment);
                break;
            case "vilt":
                value = mContext.getResources().getString(R.string.vilt_title);
                break;
            case "webinar":
                value = mContext.getResources().getString(R.string.webinar);
                break;
            case "elearning":
                value = mContext.getResources().getString(R.string.elearning);
                break;
            case "classroom":
                value = mContext.getResources().getString(R.string.classroom);
                break;
            case "blended":
                value = mContext.getResources().getString(R.string.blended);
                break;
            default:
                return;
        }

        txtCourseType.setText(value);
    }

    // Shows the enroll / request buttons according to the course enrollment mode
    private void setEnrollRequestConfigView(ModelCourseDetails notices, MyViewHolder myViewHolder) {
        // Outside catalogue mode, only the enroll and request layouts are hidden. In catalogue
        // mode, progress, completion date and both layouts are hidden first, then the
        // courseEnrollModule value picks a branch; if it is null or matches none of the five
        // modes, everything stays hidden.
        if (isCatalogueShow.equalsIgnoreCase("true")) {
            myViewHolder.courseProgress.setVisibility(View.GONE);
            // courseCompletiondate is bound to the same progressText view as txtProgress, so this
            // also hides the progress label.
            myViewHolder.courseCompletiondate.setVisibility(View.GONE);
            myViewHolder.enrollLayout.setVisibility(View.GONE);
            myViewHolder.requestLayout.setVisibility(View.GONE);
            // SelfEnroll: isCourseApplicable switches between the Enrolled state and the Enroll
            // button.
            if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("SelfEnroll")) {
                myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                myViewHolder.requestLayout.setVisibility(View.GONE);
                if (notices.isCourseApplicable()) {
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.enroll.setVisibility(View.VISIBLE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                }
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingRequest")) {
                // TrainingRequest: an applicable course shows no buttons at all; otherwise the
                // approval status decides, and that status must be non-null because
                // equalsIgnoreCase is called on it.
                if (notices.isCourseApplicable()) {
                    myViewHolder.enrollLayout.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.requestLayout.setVisibility(View.GONE);
                    myViewHolder.request.setVisibility(View.GONE);
                    myViewHolder.requested.setVisibility(View.GONE);
                } else {
                    // Requested shows only the requested button, then falls through to hide the
                    // reject views.
                    if (notices.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                        myViewHolder.enrollLayout.setVisibility(View.GONE);
                        myViewHolder.enrolled.setVisibility(View.GONE);
                        myViewHolder.enroll.setVisibility(View.GONE);
                        myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                        myViewHolder.request.setVisibility(View.GONE);
                        myViewHolder.requested.setVisibility(View.VISIBLE);
                    } else {
                        // An empty status shows the Request button; the requested button and the
                        // reject views are hidden after this chain.
                        if (notices.getCourseApprovalStatus().equalsIgnoreCase("")) {
                            myViewHolder.enrollLayout.setVisibility(View.GONE);
                            myViewHolder.enrolled.setVisibility(View.GONE);
                            myViewHolder.enroll.setVisibility(View.GONE);
                            myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                            myViewHolder.request.setVisibility(View.VISIBLE);
                        } else if (notices.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                            myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                            myViewHolder.enrolled.setVisibility(View.VISIBLE);
                            myViewHolder.enroll.setVisibility(View.GONE);
                            myViewHolder.requestLayout.setVisibility(View.GONE);
                            myViewHolder.request.setVisibility(View.GONE);
                        } else if (notices.getCourseApprovalStatus().equalsIgnoreCase("Rejected")) {
                            myViewHolder.enrollLayout.setVisibility(View.GONE);
                            myViewHolder.enrolled.setVisibility(View.GONE);
                            myViewHolder.enroll.setVisibility(View.GONE);
                            myViewHolder.requestLayout.setVisibility(View.GONE);
                            myViewHolder.request.setVisibility(View.GONE);
                            myViewHolder.requested.setVisibility(View.GONE);
                            myViewHolder.rejectLayout.setVisibility(View.VISIBLE);
                            myViewHolder.rejected.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            // Any other status returns here, leaving requested and the reject
                            // views as they were.
                            return;
                        }
                        // Reached only from the empty and Enrolled cases; the Requested case skips
                        // it so its button stays visible.
                        myViewHolder.requested.setVisibility(View.GONE);
                    }
                }
                // Runs for the applicable, Requested, empty and Enrolled paths; Rejected and
                // unknown statuses have already returned.
                myViewHolder.rejectLayout.setVisibility(View.GONE);
                myViewHolder.rejected.setVisibility(View.GONE);
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("TrainingApproval")) {
                // TrainingApproval: an applicable course and an Enrolled status both show the
                // Enrolled state.
                if (notices.isCourseApplicable()) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.requestLayout.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                    myViewHolder.request.setVisibility(View.GONE);
                } else {
                    if (notices.getCourseApprovalStatus().equalsIgnoreCase("Enrolled")) {
                        myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                        myViewHolder.enrolled.setVisibility(View.VISIBLE);
                        myViewHolder.enroll.setVisibility(View.GONE);
                        myViewHolder.requestLayout.setVisibility(View.GONE);
                        myViewHolder.request.setVisibility(View.GONE);
                    } else {
                        // An empty status offers direct enrollment here, where TrainingRequest
                        // offers a request instead.
                        if (notices.getCourseApprovalStatus().equalsIgnoreCase("")) {
                            myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                            myViewHolder.enrolled.setVisibility(View.GONE);
                            myViewHolder.enroll.setVisibility(View.VISIBLE);
                            myViewHolder.requestLayout.setVisibility(View.GONE);
                            myViewHolder.request.setVisibility(View.GONE);
                        } else {
                            // Requested returns early so the requested button survives the reset
                            // at the end of this branch; any other non-empty status shows the
                            // Request button.
                            if (notices.getCourseApprovalStatus().equalsIgnoreCase("Requested")) {
                                myViewHolder.enrollLayout.setVisibility(View.GONE);
                                myViewHolder.enrolled.setVisibility(View.GONE);
                                myViewHolder.enroll.setVisibility(View.GONE);
                                myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                                myViewHolder.request.setVisibility(View.GONE);
                                myViewHolder.requested.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                myViewHolder.enrollLayout.setVisibility(View.GONE);
                                myViewHolder.requestLayout.setVisibility(View.VISIBLE);
                                myViewHolder.enroll.setVisibility(View.GONE);
                                myViewHolder.enrolled.setVisibility(View.GONE);
                                myViewHolder.request.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                // Hides the requested button for every TrainingApproval path that did not return.
                myViewHolder.requested.setVisibility(View.GONE);
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("DirectAccess")) {
                // DirectAccess hides all six enroll and request controls.
                myViewHolder.enrollLayout.setVisibility(View.GONE);
                myViewHolder.requestLayout.setVisibility(View.GONE);
                myViewHolder.enroll.setVisibility(View.GONE);
                myViewHolder.enrolled.setVisibility(View.GONE);
                myViewHolder.request.setVisibility(View.GONE);
                myViewHolder.requested.setVisibility(View.GONE);
            } else if (courseEnrollModule != null && courseEnrollModule.getValue().equalsIgnoreCase("NoAccess")) {
                // NoAccess: the request controls are always hidden, and only an applicable course
                // shows the Enrolled state.
                myViewHolder.requestLayout.setVisibility(View.GONE);
                myViewHolder.request.setVisibility(View.GONE);
                myViewHolder.requested.setVisibility(View.GONE);
                if (notices.isCourseApplicable()) {
                    myViewHolder.enrollLayout.setVisibility(View.VISIBLE);
                    myViewHolder.enrolled.setVisibility(View.VISIBLE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                } else {
                    myViewHolder.enrollLayout.setVisibility(View.GONE);
                    myViewHolder.enroll.setVisibility(View.GONE);
                    myViewHolder.enrolled.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-catalogue mode hides only the two layouts; the buttons inside them keep whatever
            // visibility they had.
            myViewHolder.enrollLayout.setVisibility(View.GONE);
            myViewHolder.requestLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns MyViewHolder, so this branch handles every row.
        if (holder instanceof MyViewHolder) {
            ModelDevelopmentPlansResponse courseDetails = courseDetailsList.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Code, type and rating visibility are reset on every bind, so a recycled holder shows
            // the same layout whichever row it held before.
            myViewHolder.courseCode.setVisibility(View.VISIBLE);
            myViewHolder.courseType.setVisibility(View.GONE);
            myViewHolder.ratingValue.setVisibility(View.GONE);
            myViewHolder.courseCode.setText(courseDetails.getDevelopmentCode());
            myViewHolder.courseTitle.setText(courseDetails.getDevelopmentName());
            try {
                ((MyViewHolder) holder).linearLayoutpercentage.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).linearLayoutdate.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                myViewHolder.linearLayoutpercentage.setVisibility(View.GONE);
                myViewHolder.linearLayoutdate.setVisibility(View.GONE);
            }
            // Status maps to fixed progress values rather than a real percentage: inprogress gives
            // 50, completed gives 100, and anything else, including null, gives 0 with the Not
            // started label.
            if (courseDetails.getStatus() != null) {
                if (courseDetails.getStatus().equalsIgnoreCase("inprogress")) {
                    myViewHolder.courseProgress.setProgress(50);
                    myViewHolder.txtProgress.setText("In Progress");
                    myViewHolder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
                } else if (courseDetails.getStatus().equalsIgnoreCase("completed")) {
                    myViewHolder.courseProgress.setProgress(100);
                    myViewHolder.txtProgress.setText("Completed");
                    myViewHolder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_completed));
                } else {
                    myViewHolder.courseProgress.setProgress(0);
                    myViewHolder.txtProgress.setText("Not started");
                    // Not started shares the in-progress tint; only completed rows use their own
                    // drawable.
                    myViewHolder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
                }
            } else {
                myViewHolder.courseProgress.setProgress(0);
                myViewHolder.txtProgress.setText("Not started");
                myViewHolder.courseProgress.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progress_bg_tint_inprogress));
            }
            // A provider counts as external only when it is non-null, non-empty and not the
            // literal text "null"; such rows hide the code layout.
            if (courseDetails.getExternalProvider() != null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null")) {
                myViewHolder.codeLayout.setVisibility(View.GONE);
            } else {
                myViewHolder.codeLayout.setVisibility(View.VISIBLE);
            }
            // The same placeholder image is shown while loading and on load failure.
            RequestOptions options = new RequestOptions().error(R.mipmap.swayam_placeholder).placeholder(R.mipmap.swayam_placeholder);

            // getUploadThumbnail must be non-null, since length() is called before the try; an
            // empty value shows the placeholder without calling Glide.
            if (courseDetails.getUploadThumbnail().length() > 0) {
                try {
                    String arrFilname1[] = courseDetails.getUploadThumbnail().split("/");
                    String filename1 = arrFilname1[arrFilname1.length - 1];
                    String filepathsplit = courseDetails.getUploadThumbnail().substring(0, courseDetails.getUploadThumbnail().length() - filename1.length());
                    // matches needs the whole first segment to equal assets. Example:
                    // assets/img/a.png splits into assets, img and a.png, so Glide loads
                    // S3_CONTENT_URL followed by assets/img/a.png.
                    if (arrFilname1[0].matches("assets")) {
                        String imageName = ServiceClass.S3_CONTENT_URL + courseDetails.getUploadThumbnail();
                        Glide.with(mContext).load(imageName).apply(options).into(((MyViewHolder) holder).thumbnail);
                    } else {
                        String arrFilname2[] = courseDetails.getUploadThumbnail().split("://");
                        String filename2 = arrFilname2[arrFilname2.length - 1];
                        filepathsplit = courseDetails.getUploadThumbnail().substring(0, courseDetails.getUploadThumbnail().length() - filename2.length());
                        //https
                        if (filepathsplit.matches("https://")) {
                            String imageLink = courseDetails.getUploadThumbnail();
                            // With blob storage off, a URL that already contains
                            // CONTENT_TRIM_BASE_URL is kept. Otherwise the first marker found,
                            // :10000/ or /org-content/, is replaced everywhere with that base. A
                            // URL containing :10000 without a following slash passes through
                            // unchanged.
                            if (!SessionStore.blobStorageStatus) {

                                if (courseDetails.getUploadThumbnail().contains(ServiceClass.CONTENT_TRIM_BASE_URL))
                                    imageLink = (courseDetails.getUploadThumbnail());
                                else if (courseDetails.getUploadThumbnail().contains(":10000"))
                                    imageLink = (courseDetails.getUploadThumbnail().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL));
                                else if (courseDetails.getUploadThumbnail().contains("/org-content/"))
                                    imageLink = (courseDetails.getUploadThumbnail().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL));
                                Glide.with(mContext).load(imageLink).apply(options).into(((MyViewHolder) holder).thumbnail);
                            } else {
                                // With blob storage on, thumbnails from an external provider load
                                // exactly as stored.
                                if (courseDetails.getExternalProvider() != null && !courseDetails.getExternalProvider().isEmpty() && !courseDetails.getExternalProvider().equals("null")) {
                                    Glide.with(mContext).load(imageLink).apply(options).into(((MyViewHolder) holder).thumbnail);
                                } else {
                                    // split treats ORG_NAME as a regular expression, and the last
                                    // piece is the path after its final occurrence. Example: with
                                    // ORG_NAME org1, a URL ending in /org1/img/a.png yields
                                    // /img/a.png and loads S3_CONTENT_URL + org1 + /img/a.png. If
                                    // ORG_NAME does not occur, the whole URL is appended.
                                    String[] imagePaths = courseDetails.getUploadThumbnail().split(SessionStore.ORG_NAME);
                                    String imgPath = imagePaths[imagePaths.length - 1];
                                    String aws = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + imgPath;
                                    Glide.with(mContext).load(aws).apply(options).into(((MyViewHolder) holder).thumbnail);
                                }
                            }
                        } else {
                            // Paths that are not https and do not start with ../../.. are appended
                            // to S3_CONTENT_URL as they are.
                            if (!(courseDetails.getUploadThumbnail()).startsWith("../../..")) {
                                String imageName = ServiceClass.S3_CONTENT_URL + courseDetails.getUploadThumbnail();
                                Glide.with(mContext).load(imageName).apply(options).into(((MyViewHolder) holder).thumbnail);
                            } else {
                                // The limit of 2 splits only at the first ../../.., and stripEnd
                                // drops trailing slashes from the base so the two parts join with
                                // the path's own slash. Example: ../../../img/a.png leaves
                                // /img/a.png, which is appended to the base without its trailing
                                // slash.
                                String arrFilname3[] = courseDetails.getUploadThumbnail().split(java.util.regex.Pattern.quote("../../.."), 2);
                                String imageName = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/") + arrFilname3[1];
                                Glide.with(mContext).load(imageName).apply(options).into(((MyViewHolder) holder).thumbnail);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage().toString();
                }
            } else {
                myViewHolder.thumbnail.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
            }
        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates item_all_courses and gets a MyViewHolder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Null is accepted; every click handler checks mListener before calling it.
     */
    public void setClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    /**
     * Must be called once a requested page has been handled; until then the scroll listener sends
     * no further onLoadMore calls.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Only the scroll listener reads this, and that listener exists only if the constructor
     * attached it.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Builds a Firebase short dynamic link whose target carries the URI-encoded course code as a
     * query parameter, then shares it. FirebaseApp is initialized first so that
     * FirebaseDynamicLinks.getInstance can be used. Building the link is asynchronous, and the
     * result arrives in the completion listener.
     */
    public void shareArticleExternally(String deepLink, final Activity mActivity) {
        FirebaseApp.initializeApp(mContext);

        // The development code is URI-encoded before it is added to the query string.
        Task<ShortDynamicLink> shortLinkTask = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://courses.example/course?coursename=" + Uri.encode(deepLink)))
                .setDomainUriPrefix("links.example")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.learnapp").setAppStoreId("APP_STORE_ID").setCustomScheme("com.example.learnapp.scheme").build())
                .setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder().setSource("orkut").setMedium("social").setCampaign("example-promo").build())
                .setItunesConnectAnalyticsParameters(new DynamicLink.ItunesConnectAnalyticsParameters.Builder().setProviderToken("123456").setCampaignToken("example-promo").build())
                .setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder().setTitle("Learning Hub 2.0 – Portal").build()).buildShortDynamicLink();
        // Registering with the Activity removes the listener when that Activity stops, so a link
        // that finishes after the screen closes opens no share sheet.
        shortLinkTask.addOnCompleteListener(mActivity, new OnCompleteListener<ShortDynamicLink>() {
            @Override
            public void onComplete(Task<ShortDynamicLink> task) {
                if (task.isSuccessful()) {
                    ShortDynamicLink shortLink = task.getResult();
                    Uri shortUrl = shortLink.getShortLink();
                    // Two forms of the same text: through shareLink's argument order, message
                    // becomes EXTRA_TEXT and formattedLink becomes EXTRA_HTML_TEXT.
                    String formattedLink = String.format("<p>\" I found something interesting to learn. Check this out %s", shortUrl.toString());
                    String message = " I found something interesting to learn. Check this out " + shortUrl.toString();

                    shareLink(mActivity, "Share Course", message, formattedLink);
                } else {
                    // On failure only a toast is shown, and no retry is made.
                    task.getException().toString();
                    Toast.makeText(mActivity, "Course link could not be generated please try again!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * textToShare fills EXTRA_TEXT and message fills EXTRA_HTML_TEXT. The resolveActivity check
     * avoids ActivityNotFoundException; when no app accepts text/plain, the method does nothing.
     */
    public void shareLink(Activity activity, String subject, String textToShare, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, textToShare);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, message);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(intent, "Share Course"));
        }
    }

    /**
     * Only a case-insensitive "true" enables catalogue mode; any other non-null value takes the
     * non-catalogue branch of setEnrollRequestConfigView.
     */
    public void updateCatalogueFlag(String showCatalogue) {
        this.isCatalogueShow = showCatalogue;
    }

    /**
     * Each callback receives the row's entry, its adapter position and the row's thumbnail view.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelDevelopmentPlansResponse courseDetails, int position, View sharedImageView);

        void onEnrollClick(ModelDevelopmentPlansResponse courseDetails, int position, View sharedImageView);

        void onRequestClick(ModelDevelopmentPlansResponse courseDetail, int position, View sharedImageView);
    }

    /**
     * Looks up all views once per inflated row and wires click handlers. Each handler finds its
     * row through getAdapterPosition at click time, so the handlers stay correct after items move.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView courseCode, courseType, courseTitle;
        public ProgressBar courseProgress;
        ImageView thumbnail;
        AppCompatButton enroll, enrolled, request, rejected, requested, btnCompletionDays;
        RatingBar ratingValue;
        private CardView cardCourseItem;
        private AppCompatTextView txtResult, txtCompletionDate, txtpercentageText, courseCompletiondate, txtProgress;
        RelativeLayout enrollLayout, requestLayout, rejectLayout;
        private LinearLayout linearLayoutdate, linearLayoutpercentage, codeLayout;
        private AppCompatImageView share, externalicon;

        public MyViewHolder(View view) {
            super(view);
            cardCourseItem = view.findViewById(R.id.cardCourseDetails);
            courseCode = view.findViewById(R.id.codeValue);
            courseTitle = view.findViewById(R.id.courseTitle);
            courseType = view.findViewById(R.id.courseType);
            courseProgress = view.findViewById(R.id.courseProgress);
            ratingValue = view.findViewById(R.id.ratingValue);
            thumbnail = view.findViewById(R.id.courseImage);
            enroll = view.findViewById(R.id.enrollButton);
            enrolled = view.findViewById(R.id.enrolledButton);
            request = view.findViewById(R.id.requestButton);
            rejected = view.findViewById(R.id.rejectedButton);
            requested = view.findViewById(R.id.requestedButton);
            enrollLayout = view.findViewById(R.id.enrollLayout);
            rejectLayout = view.findViewById(R.id.rejectLayout);
            requestLayout = view.findViewById(R.id.requestLayout);
            // These null checks always pass in a fresh holder, because the fields start out null.
            if (txtProgress == null)
                txtProgress = view.findViewById(R.id.progressText);
            if (txtCompletionDate == null)
                txtCompletionDate = view.findViewById(R.id.courseCompletiondateText);
            if (txtpercentageText == null)
                txtpercentageText = view.findViewById(R.id.percentageText);

            linearLayoutdate = view.findViewById(R.id.lineardate);
            linearLayoutpercentage = view.findViewById(R.id.linear);
            // courseCompletiondate and txtProgress both end up bound to the same progressText
            // view.
            if (courseCompletiondate == null)
                courseCompletiondate = view.findViewById(R.id.progressText);
            share = view.findViewById(R.id.share);
            externalicon = view.findViewById(R.id.externalicon);
            codeLayout = view.findViewById(R.id.codeLayout);
            btnCompletionDays = view.findViewById(R.id.btn_completion_days);

            // getAdapterPosition is negative while the row has no position, for example during
            // removal, so such clicks are ignored. mContext must be an Activity for the cast below
            // to succeed.
            share.setOnClickListener(v -> {
                int index = getAdapterPosition();
                if (index < 0)
                    return;
                String deepLink = courseDetailsList.get(index).getDevelopmentCode();

                shareArticleExternally(deepLink, (Activity) mContext);
            });


            cardCourseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int index = getAdapterPosition();
                    try {
                        // Opens the row only when a listener is set and the position is valid.
                        if (mListener != null && index >= 0)
                            mListener.onItemClick(courseDetailsList.get(index), index, thumbnail);
                    } catch (Exception e) {
                    }
                }
            });

            enroll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int index = getAdapterPosition();
                    if (mListener != null && index >= 0) {
                        // After the listener is notified, the row switches to the Enrolled state
                        // at once. The entry itself is not changed here, so a later bind decides
                        // the state again.
                        mListener.onEnrollClick(courseDetailsList.get(index), index, thumbnail);
                        enrollLayout.setVisibility(View.VISIBLE);
                        enrolled.setVisibility(View.VISIBLE);
                        enroll.setVisibility(View.GONE);
                    }
                }
            });

            request.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int index = getAdapterPosition();
                    if (mListener != null && index >= 0) {
                        // Unlike enroll, a request click leaves the button state to the listener.
                        mListener.onRequestClick(courseDetailsList.get(index), index, thumbnail);
                    }
                }
            });

        }
    }

    /**
     * Holder for a spinner row that binds only progressBar; onBindViewHolder makes the bar
     * indeterminate for any holder that is not a MyViewHolder.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

}
