/*
 * Fills a RecyclerView with a user's courses, where a null entry in the list stands for a loading
 * row drawn as an indeterminate progress bar. The constructor adds a scroll listener that calls
 * the load-more listener when the end of the list comes near, then sets a loading flag so it does
 * not fire again until the caller calls setLoaded. Binding a course row fills the text fields and
 * picks a localized course type label. It also builds a thumbnail URL from the course's thumbnail
 * path, using ServiceClass base URLs and SessionStore settings, and hands it to Glide. Start and
 * completion dates are reformatted through CommonFunctions.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.res.Resources;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class AdapterUserCourses extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns VIEW_ITEM for non-null entries and VIEW_PROGRESS
     * for null ones, and onCreateViewHolder inflates the matching layout for each code.
     */
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_PROGRESS = 0;
    private Context mContext;

    private List<ModelCourseDetails> modelUserCourseList;
    /**
     * Set true right after a load-more trigger and cleared only by setLoaded, so the caller must
     * call setLoaded after appending items or no further loads will be requested.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Example: with 25 items, reaching last visible position 15 triggers a load because 25 <= 15 +
     * 10, while position 14 does not because 25 > 24.
     */
    private int visibleThreshold = 10, lastVisibleItem, totalItemCount;

    public AdapterUserCourses(Context context, List<ModelCourseDetails> userCourseList,
                              RecyclerView recyclerView) {
        this.mContext = context;
        this.modelUserCourseList = userCourseList;
        // The listener is attached only when the layout manager is a LinearLayoutManager or a
        // subclass of it, and it is read at construction time, so it must already be set on the
        // RecyclerView.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
                        // The flag is set even when no listener is registered yet, so a listener
                        // added later is not called until setLoaded runs.
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * Lowercases the type before matching, so type must not be null. Both "certification" and
     * "assessment" map to the assessment label, and any other value leaves the view's current text
     * as it is.
     */
    private void setCourseType(TextView courseTypeRef, String type) {
        switch (type.toLowerCase()) {
            case "elearning": courseTypeRef.setText(mContext.getResources().getString(R.string.elearning)); break;
            case "certification":
            case "assessment": courseTypeRef.setText(mContext.getResources().getString(R.string.assessment)); break;
            case "blended": courseTypeRef.setText(mContext.getResources().getString(R.string.blended)); break;
            case "classroom": courseTypeRef.setText(mContext.getResources().getString(R.string.classroom)); break;
            case "webinar": courseTypeRef.setText(mContext.getResources().getString(R.string.webinar)); break;
            default: break;
        }
    }

    @Override
    public int getItemCount() {
        return modelUserCourseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the loading row, so callers append null to show the progress bar
        // and remove it before adding real items.
        return modelUserCourseList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a MyViewHolder is treated as the progress row in the else branch.
        if (holder instanceof MyViewHolder) {
            ModelCourseDetails details = modelUserCourseList.get(position);
            MyViewHolder userHolder = (MyViewHolder) holder;
            userHolder.codeValue.setText(details.getCode());
            userHolder.courseTitle.setText(details.getTitle());
            // Status must be non-null. "NotStarted" in any letter case is shown as "Not Started",
            // and every other status is shown unchanged.
            userHolder.statusValue.setText(
                    details.getStatus().equalsIgnoreCase("NotStarted") ? "Not Started" : details.getStatus()
            );
            setCourseType(userHolder.courseType, details.getCourseType());

            // A null, empty or literal "null" external provider all count as having no provider,
            // and only then is the code row shown. INVISIBLE keeps the row's space so the layout
            // does not shift.
            if ((details.getExternalProvider() == null) || details.getExternalProvider().isEmpty()
                    || details.getExternalProvider().equals("null")) {
                userHolder.codelayout.setVisibility(View.VISIBLE);
            } else {
                userHolder.codelayout.setVisibility(View.INVISIBLE);
            }

            // The same placeholder is shown while the image loads and if loading fails.
            RequestOptions requestOptions = new RequestOptions()
                    .error(R.mipmap.swayam_placeholder)
                    .placeholder(R.mipmap.swayam_placeholder);

            // A null thumbnail path leaves the image view untouched, while an empty one shows the
            // placeholder.
            if (details.getThumbnailPath() != null) {
                if (details.getThumbnailPath().length() > 0) {
                    String[] fileTypeArr = details.getThumbnailPath().split("/");
                    String fileType = fileTypeArr[fileTypeArr.length - 1];
                    details.getThumbnailPath().substring(0, details.getThumbnailPath().length() - fileType.length());

                    // matches needs the whole first segment to equal "assets". For example,
                    // "assets/img/a.png" splits to a first segment of "assets" and loads
                    // S3_CONTENT_URL plus the full path.
                    if (fileTypeArr[0].matches("assets")) {
                        String uri = ServiceClass.S3_CONTENT_URL + details.getThumbnailPath();
                        Glide.with(mContext)
                                .load(uri)
                                .apply(requestOptions)
                                .into(userHolder.courseImage);
                        new StringBuilder().append("https://uat.learning-host.example/").append(details.getThumbnailPath());
                    } else {
                        String[] fullImagePath = details.getThumbnailPath().split("://");
                        String Extn = fullImagePath[fullImagePath.length - 1];
                        String fwdPath = details.getThumbnailPath().substring(
                                0, details.getThumbnailPath().length() - Extn.length());

                        RequestBuilder glideRequest;
                        if (fwdPath.matches("https://")) {
                            String uri;
                            // Without blob storage, a path that already holds
                            // CONTENT_TRIM_BASE_URL is used as is. Otherwise the ":10000/"
                            // segment, or failing that "/org-content/", is replaced by that base
                            // URL, and any other path is used unchanged.
                            if (!SessionStore.blobStorageStatus) {
                                if (details.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                    uri = details.getThumbnailPath();
                                } else {
                                    if (details.getThumbnailPath().contains(":10000")) {
                                        // replaceAll replaces every occurrence and treats the
                                        // replacement as a regex replacement string.
                                        uri = details.getThumbnailPath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                    } else if (details.getThumbnailPath().contains("/org-content/")) {
                                        uri = details.getThumbnailPath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                                    } else uri = details.getThumbnailPath();
                                }
                                glideRequest = Glide.with(mContext).load(uri);
                            } else {
                                if (details.getExternalProvider() != null && !details.getExternalProvider().isEmpty()
                                        && !details.getExternalProvider().equals("null")) {
                                    uri = details.getThumbnailPath();
                                } else {
                                    // split treats ORG_NAME as a regex. If ORG_NAME does not
                                    // occur, the whole path is appended after S3_CONTENT_URL and
                                    // ORG_NAME.
                                    String[] fullImagePathArr = details.getThumbnailPath().split(SessionStore.ORG_NAME);
                                    uri = fullImagePathArr[fullImagePathArr.length - 1];
                                    uri = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + uri;
                                }
                                glideRequest = Glide.with(mContext).load(uri);
                            }
                        } else {
                            String uri;
                            // A "../../.." prefix is dropped, and the trailing slash on the base
                            // is stripped to avoid a double slash, so "../../../img/a.png" becomes
                            // the base without its slash plus "/img/a.png".
                            if (details.getThumbnailPath().startsWith("../../..")) {
                                String[] fullImagePathArr = details.getThumbnailPath().split(Pattern.quote("../../.."), 2);
                                uri = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL,"/") + fullImagePathArr[1];
                            } else {
                                uri = ServiceClass.S3_CONTENT_URL + details.getThumbnailPath();
                            }
                            glideRequest = Glide.with(mContext).load(uri);
                        }
                        // Each non-assets branch only chooses the URL, and the shared options and
                        // target are applied here once.
                        glideRequest.apply(requestOptions).into(userHolder.courseImage);
                    }
                } else {
                    userHolder.courseImage.setImageResource(R.mipmap.swayam_placeholder);
                }
            }

            // Dates are parsed as "yyyy-MM-dd HH:mm:ss" and shown as "MMM dd yyyy". A missing date
            // always sets "-", so a recycled row never keeps the previous course's date.
            if (details.getCourseStartDate() != null && details.getCourseStartDate().length() > 0) {
                String newDateStr = CommonFunctions.getDateFromDiffFormat(details.getCourseStartDate(),
                        "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy");
                userHolder.startDateValue.setText(newDateStr);
            } else userHolder.startDateValue.setText("-");

            if (details.getCourseCompleteDate() != null && details.getCourseCompleteDate().length() > 0) {
                String newDateStr = CommonFunctions.getDateFromDiffFormat(details.getCourseCompleteDate(),
                        "yyyy-MM-dd HH:mm:ss", "MMM dd yyyy");
                userHolder.completionDateValue.setText(newDateStr);
            } else userHolder.completionDateValue.setText("-");

        } else {
            // The loading row only needs its bar made indeterminate, since it has no data to bind.
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_course_details, parent, false);
            vh = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);
            vh = new ProgressViewHolder(view);
        }
        return vh;
    }

    /**
     * Clears the loading flag so the next scroll near the end can request more items again.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Holds the views of one course row, looked up once when the row is inflated so binding does
     * not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView codeValue, courseTitle, statusValue,
                startDateValue, completionDateValue, courseType;
        public AppCompatImageView courseImage;
        LinearLayout codelayout;

        public MyViewHolder(View v) {
            super(v);
            codeValue = v.findViewById(R.id.codeValue);
            courseType = v.findViewById(R.id.courseType);
            courseTitle = v.findViewById(R.id.courseTitle);
            statusValue = v.findViewById(R.id.statusValue);
            startDateValue = v.findViewById(R.id.startDateValue);
            completionDateValue = v.findViewById(R.id.completionDateValue);
            courseImage = v.findViewById(R.id.courseImage);
            codelayout = v.findViewById(R.id.codelayout);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }
}
