/*
 * Shows a user's courses as cards in a RecyclerView that asks for more data as the user scrolls.
 * getItemViewType draws a null entry in the list as a spinner row and any other entry as a course
 * card. The constructor adds a scroll listener that calls onLoadMore once the last visible row is
 * within visibleThreshold of the end. It then sets loading, so it fires no more until the caller
 * calls setLoaded. Binding a card fills text fields, a type label and two reformatted dates. It
 * also loads a thumbnail with Glide from a URL built from the path's shape and session settings.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelUserCourse;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdapterTeamMemberCourses extends RecyclerView.Adapter {

    /**
     * Row type codes: getItemViewType returns VIEW_ITEM for a course and VIEW_PROGRESS for a null
     * entry, and onCreateViewHolder picks the layout from them.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    private Context mContext;
    private List<ModelUserCourse> modelUserCourseList;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from a load-more trigger until setLoaded; while it is true, scrolling requests nothing
     * further.
     */
    private boolean loading;
    /**
     * Number of rows from the end at which the next load is requested.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;

    public AdapterTeamMemberCourses(Context context, List<ModelUserCourse> modelUserCourseList, RecyclerView recyclerView) {
        this.mContext = context;
        this.modelUserCourseList = modelUserCourseList;
        // The layout manager must be set on the RecyclerView before this constructor runs; with
        // none, or one that is not a LinearLayoutManager, no scroll listener is added and
        // onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Trace: with 30 rows and a last visible position of 20, 30 <= 20 + 10
                            // holds, so the load fires; at position 19 it does not.
                            if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so the trigger stays
                                // off until setLoaded clears it.
                                loading = true;
                            }
                        }
                    });
        }

    }

    /**
     * Matching ignores case, and type must be non-null. "certification" and "assessment" share one
     * label. An unknown type clears the label.
     */
    private void setCourseType(TextView courseType, String type) {
        switch (type.toLowerCase()) {
            case "certification":
            case "assessment":
                courseType.setText(mContext.getResources().getString(R.string.assessment));
                break;
            case "elearning":
                courseType.setText(mContext.getResources().getString(R.string.elearning));
                break;
            case "blended":
                courseType.setText(mContext.getResources().getString(R.string.blended));
                break;
            case "classroom":
                courseType.setText(mContext.getResources().getString(R.string.classroom));
                break;
            case "webinar":
                courseType.setText(mContext.getResources().getString(R.string.webinar));
                break;

            default:
                // Clearing keeps a recycled card from showing the label of the course it held
                // before.
                courseType.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelUserCourseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the spinner row, so a caller shows loading by putting null in
        // the list.
        return modelUserCourseList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            // Non-null here: a MyViewHolder is only created for VIEW_ITEM, which getItemViewType
            // returns only for non-null entries.
            ModelUserCourse modelUserCourse = modelUserCourseList.get(position);

            ((MyViewHolder) holder).codeValue.setText(modelUserCourse.getCode());
            ((MyViewHolder) holder).courseTitle.setText(modelUserCourse.getTitle());

            // getStatus must be non-null. "NotStarted" in any letter case is shown as "Not
            // Started"; every other status is shown as it comes.
            if (modelUserCourse.getStatus().equalsIgnoreCase("NotStarted"))
                ((MyViewHolder) holder).statusValue.setText("Not Started");

            else
                ((MyViewHolder) holder).statusValue.setText(modelUserCourse.getStatus());
            setCourseType(((MyViewHolder) holder).courseType, modelUserCourse.getCourseType());

            // The code row shows only when there is no external provider: null, empty or the
            // literal text "null". INVISIBLE hides the row but keeps its space, so the card height
            // does not change.
            if (((modelUserCourse.getExternalProvider() == null)
                    || (modelUserCourse.getExternalProvider().isEmpty())) ||
                    (modelUserCourse.getExternalProvider().equals("null"))) {
                ((MyViewHolder) holder).codelayout.setVisibility(View.VISIBLE);
            } else {
                ((MyViewHolder) holder).codelayout.setVisibility(View.INVISIBLE);
            }

            String courseImageName = "";
            String courseDirectory = "";
            String test = "";
            String url = "";
            // The placeholder shows both while loading and on failure. When there is no thumbnail
            // path, no load starts and the placeholder is shown.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.swayam_placeholder)
                    .error(R.mipmap.swayam_placeholder);

            // Resolve the thumbnail URL depending on where the image is stored
            if ((modelUserCourse.getThumbnailPath() != null) && (modelUserCourse.getThumbnailPath().length() > 0)) {
                // The last "/" segment is the file name and the rest is its directory:
                // "assets/img/a.png" gives "a.png" and "assets/img/".
                String[] imageSlices = modelUserCourse.getThumbnailPath().split("/");
                courseImageName = imageSlices[imageSlices.length - 1];
                courseDirectory = modelUserCourse.getThumbnailPath().substring(0, modelUserCourse.getThumbnailPath().length() - courseImageName.length());

                // matches needs the whole first segment to be exactly "assets"; such a path is
                // treated as relative to S3_CONTENT_URL.
                if (imageSlices[0].matches("assets")) {
                    url = ServiceClass.S3_CONTENT_URL + modelUserCourse.getThumbnailPath();
                    Glide.with(mContext).load(url).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
                    test = "https://uat.learning-portal.example/" + modelUserCourse.getThumbnailPath();


                } else {
                    String[] protocolSlice = modelUserCourse.getThumbnailPath().split("://");
                    String domainNameWithPath = protocolSlice[protocolSlice.length - 1];
                    String protocol = modelUserCourse.getThumbnailPath().substring(0, modelUserCourse.getThumbnailPath().length() - domainNameWithPath.length());
                    if (protocol.matches("https://")) {

                        // With blob storage off, a path that already holds CONTENT_TRIM_BASE_URL
                        // is kept. Otherwise the first marker found, ":10000/" checked before
                        // "/org-content/", has every occurrence replaced by that base URL. The
                        // contains check runs first so an already rewritten path is not rewritten
                        // again.
                        if (!SessionStore.blobStorageStatus) {

                            if (modelUserCourse.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                url = modelUserCourse.getThumbnailPath();
                            } else if (modelUserCourse.getThumbnailPath().contains(":10000")) {
                                url = modelUserCourse.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);

                            } else if (modelUserCourse.getThumbnailPath().contains("/org-content/")) {
                                url = modelUserCourse.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            } else {
                                url = modelUserCourse.getThumbnailPath();
                            }
                            Glide.with(mContext).load(url).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
                        } else {
                            if(((modelUserCourse.getExternalProvider() == null ) || (modelUserCourse.getExternalProvider().isEmpty()) ) || (modelUserCourse.getExternalProvider().equals("null"))) {
                                String[] domainSlice = modelUserCourse.getThumbnailPath().split(SessionStore.ORG_NAME);
                                String domain = domainSlice[domainSlice.length - 1];
                                url = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + domain;
                                Glide.with(mContext).load(url).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
                            } else {
                                // A course from an external provider keeps its own URL unchanged.
                                url = modelUserCourse.getThumbnailPath();
                                Glide.with(mContext).load(url).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
                            }
                        }
                    } else {
                        if (modelUserCourse.getThumbnailPath().startsWith("../../..")) {
                            // Pattern.quote makes the dots literal, and the limit of 2 splits at
                            // the first "../../.." only. So "../../../img/a.png" leaves
                            // "/img/a.png". stripEnd then drops trailing slashes from the base so
                            // the join has a single slash.
                            String[] imgSlice = modelUserCourse.getThumbnailPath().split(java.util.regex.Pattern.quote("../../.."), 2);
                            String tempStr = imgSlice[1];

                            url = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/") + tempStr;
                            Glide.with(mContext).load(url).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
                        } else {
                            // Any other relative path, such as "img/a.png", is appended to
                            // S3_CONTENT_URL as it is.
                            url = ServiceClass.S3_CONTENT_URL + modelUserCourse.getThumbnailPath();
                            Glide.with(mContext).load(url).apply(requestOptions).into(((MyViewHolder) holder).courseImage);
                        }

                    }
                }

            } else {
                // clear cancels any load still pending on a recycled card, so a late image cannot
                // replace the placeholder set next.
                Glide.with(mContext).clear(((MyViewHolder) holder).courseImage);
                ((MyViewHolder) holder).courseImage.setImageResource(R.mipmap.swayam_placeholder);
            }

            // Dates arrive as "yyyy-MM-dd HH:mm:ss" and are shown as "MMM dd yyyy"; a null or
            // empty date shows "-".
            if ((modelUserCourse.getCourseStartDate() != null) && (modelUserCourse.getCourseStartDate().length() > 0)) {
                String formattedDate = CommonFunctions.getDateFromDiffFormat(modelUserCourse.getCourseStartDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy");
                ((MyViewHolder) holder).startDateValue.setText(formattedDate);
            } else {
                ((MyViewHolder) holder).startDateValue.setText("-");
            }

            if ((modelUserCourse.getCourseCompleteDate() != null) && (modelUserCourse.getCourseCompleteDate().length() > 0)) {
                String formattedDate = CommonFunctions.getDateFromDiffFormat(modelUserCourse.getCourseCompleteDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy");
                ((MyViewHolder) holder).completionDateValue.setText(formattedDate);
            } else {
                ((MyViewHolder) holder).completionDateValue.setText("-");
            }

        } else {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == VIEW_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_details, parent, false);
            viewHolder = new MyViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            viewHolder = new ProgressViewHolder(itemView);
        }

        return viewHolder;
    }

    /**
     * Must be called once a requested page has been added; until then the scroll listener requests
     * nothing more.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


    /**
     * Holds the card's views, looked up once per holder; codelayout is the row shown or hidden by
     * the external provider check.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView codeValue, courseType, courseTitle, statusValue, startDateValue, completionDateValue;
        public AppCompatImageView courseImage;
        LinearLayout codelayout;

        public MyViewHolder(View view) {
            super(view);
            codeValue = view.findViewById(R.id.codeValue);
            courseType = view.findViewById(R.id.courseType);
            courseTitle = view.findViewById(R.id.courseTitle);
            statusValue = view.findViewById(R.id.statusValue);
            startDateValue = view.findViewById(R.id.startDateValue);
            completionDateValue = view.findViewById(R.id.completionDateValue);
            courseImage = view.findViewById(R.id.courseImage);
            codelayout = view.findViewById(R.id.codelayout);
        }
    }

    /**
     * Holds the spinner of the item_progress row, which binding sets to indeterminate.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
