/*
 * Fills RecyclerView rows with course records, reusing the top-rated row layout to show code,
 * title, a type label with icon, a rating and a thumbnail. All per-row work happens in
 * onBindViewHolder. It sets the text, maps the lowercased course type to a label and icon, and
 * hides the code area for externally provided courses. It then resolves the thumbnail path into a
 * URL for Glide depending on the path's form and SessionStore.blobStorageStatus. Taps pass only
 * the course record to the listener set by setClickListener, and setData replaces the list and
 * redraws all rows.
 */
package com.zennenor.empoweredtls.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class TrendingCourseAdapter extends RecyclerView.Adapter<TrendingCourseAdapter.MyViewHolder> {

    /**
     * Indexed by position in binding, counting and tap handling; setData swaps in a new list
     * reference.
     */
    private List<ModelCourseDetails> courseCategoryList;
    private Context mContext;
    /**
     * Null until setClickListener runs; taps do nothing while it is null.
     */
    private TrendingOnItemClickListener mListener = null;


    /**
     * Holds one row's views so recycling skips repeated findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtcode, txtctype, textTitle;
        RatingBar ratingValue;
        public AppCompatImageView categoryImage;
        public LinearLayout layoutParent;
        ImageView imgCourseType;
        LinearLayout codelayout;

        /**
         * Every id must be present in item_top_rated_course, or the matching field is null and
         * binding throws when it uses it.
         */
        public MyViewHolder(View view) {
            super(view);
            txtcode = (TextView) view.findViewById(R.id.txtcode);
            txtctype = (TextView) view.findViewById(R.id.txtctype);
            textTitle = (TextView) view.findViewById(R.id.textTitle);
            ratingValue = (RatingBar) view.findViewById(R.id.ratingValue);
            categoryImage = (AppCompatImageView) view.findViewById(R.id.img_menu);
            layoutParent = (LinearLayout) view.findViewById(R.id.layout_parent);
            imgCourseType = (ImageView) view.findViewById(R.id.img_courseType);
            codelayout = (LinearLayout) view.findViewById(R.id.codelayout);
        }
    }

    /**
     * Stores the given reference; getItemCount calls size on it, so it must not be null.
     */
    public TrendingCourseAdapter(Context mContext, List<ModelCourseDetails> courseCategoryList) {
        this.mContext = mContext;
        this.courseCategoryList = courseCategoryList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_rated_course, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ModelCourseDetails courseDetail = courseCategoryList.get(position);
        holder.txtcode.setText(courseDetail.getCode());
        holder.textTitle.setText(courseDetail.getTitle());
        holder.ratingValue.setRating(courseDetail.getCourseRating());
        holder.txtctype.setText(courseDetail.getCourseType());
        String path;
        // The default course image is shown during each load and when a load fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_course_image).placeholder(R.mipmap.default_course_image);
        // A null course type throws here, before any try block. Lowercasing makes "Webinar" and
        // "WEBINAR" match the same case.
        String courseType = courseDetail.getCourseType().toLowerCase();
        // A type not listed here keeps the raw text from above and shows no icon.
        switch (courseType) {
            case "assessment":
            case "certification":
                holder.txtctype.setText(R.string.assessment);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_assessment_type));
                break;
            case "elearning":
                holder.txtctype.setText(R.string.elearning);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_elearning_type));
                break;
            case "classroom":
                holder.txtctype.setText(R.string.classroom);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_classroom_type));
                break;
            case "blended":
                holder.txtctype.setText(R.string.blended);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_blended_type));
                break;
            case "webinar":
                holder.txtctype.setText(R.string.webinar);
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_webinar_type));
                break;
            case "vilt":
                holder.txtctype.setText(R.string.vilt);
                // Virtual instructor-led courses get their own label but reuse the webinar icon.
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_webinar_type));
                break;
            default:
                holder.imgCourseType.setImageDrawable(null);
                break;

        }
        // True for a provider string that is non-empty and not the text "null", or for the flag.
        // INVISIBLE hides the code while keeping its space in the row.
        if ((courseDetail.getExternalProvider() != null && !courseDetail.getExternalProvider().isEmpty() && !courseDetail.getExternalProvider().equals("null")) || courseDetail.isExternalProvider()) {
            holder.codelayout.setVisibility(View.INVISIBLE);
        } else {
            holder.codelayout.setVisibility(View.VISIBLE);
        }

        // The raw path is loaded first; a later into() on the same view below supersedes this
        // request.
        if (courseDetail.getThumbnailPath() != null) {
            if (courseDetail.getThumbnailPath().length() > 0)
                Glide.with(mContext).load(courseDetail.getThumbnailPath())
                        .apply(options)
                        .into(holder.categoryImage);

        }


        // resolve the thumbnail location (asset, absolute URL or relative path) and load it
        try {
            if (courseDetail.getThumbnailPath().length() > 0) {
                try {
                    // matches requires the whole segment to be "assets", so "assets/a.png" takes
                    // the asset branch while "assetsX/a.png" does not.
                    String[] parts = courseDetail.getThumbnailPath().split("/");
                    String filename = parts[parts.length - 1];
                    String fileUrl = courseDetail.getThumbnailPath().substring(0, courseDetail.getThumbnailPath().length() - filename.length());
                    if (!parts[0].matches("assets")) {

                        parts = courseDetail.getThumbnailPath().split("://");
                        filename = parts[parts.length - 1];
                        fileUrl = courseDetail.getThumbnailPath().substring(0, courseDetail.getThumbnailPath().length() - filename.length());
                        if (fileUrl.matches("https://")) {
                            path = courseDetail.getThumbnailPath();
                            // Blob storage off: ":10000/" is tested before "/org-content/", and
                            // the first marker found is replaced in every occurrence by
                            // CONTENT_TRIM_BASE_URL. A URL already holding that base loads as is.
                            if (!SessionStore.blobStorageStatus) {
                                if (courseDetail.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL))
                                    path = courseDetail.getThumbnailPath();
                                else if (courseDetail.getThumbnailPath().contains(":10000")) {
                                    String replaceString = ":10000/";
                                    String afterreplace = ServiceClass.CONTENT_TRIM_BASE_URL;
                                    path = courseDetail.getThumbnailPath().replaceAll(replaceString, afterreplace);
                                } else if (courseDetail.getThumbnailPath().contains("/org-content/")) {
                                    String replaceString = "/org-content/";
                                    String afterreplace = ServiceClass.CONTENT_TRIM_BASE_URL;
                                    path = courseDetail.getThumbnailPath().replaceAll(replaceString, afterreplace);
                                }

                                Glide.with(mContext).load(path)
                                        .apply(options)
                                        .into(holder.categoryImage);
                            } else {
                                // Blob storage on: the URL is kept for external providers and
                                // otherwise rebuilt from the final piece of a split on ORG_NAME.
                                if ((courseDetail.getExternalProvider() != null && !courseDetail.getExternalProvider().isEmpty() && !courseDetail.getExternalProvider().equals("null")) || courseDetail.isExternalProvider()) {
                                    Glide.with(mContext).load(path)
                                            .apply(options)
                                            .into(holder.categoryImage);
                                } else {
                                    parts = courseDetail.getThumbnailPath().split(SessionStore.ORG_NAME);
                                    filename = parts[parts.length - 1];
                                    // E.g. ".../ORG_NAME/img/a.png" has the last piece
                                    // "/img/a.png", giving S3_CONTENT_URL + ORG_NAME +
                                    // "/img/a.png". A path without ORG_NAME is appended whole.
                                    fileUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + filename;
                                    Glide.with(mContext).load(fileUrl)
                                            .apply(options)
                                            .into(holder.categoryImage);
                                }
                            }
                        } else {

                            // Only a path starting with three parent-directory steps takes this
                            // branch. Every other relative path gets S3_CONTENT_URL prepended.
                            if (courseDetail.getThumbnailPath().startsWith("../../..")) {
                                // Pattern.quote makes the dots literal, and limit 2 splits only at
                                // the leading prefix. "../../../c/a.png" gives parts[1]
                                // "/c/a.png".
                                parts = courseDetail.getThumbnailPath().split(Pattern.quote("../../.."), 2);

                                // Trailing slashes are stripped from the base so exactly one slash
                                // comes from parts[1].
                                fileUrl = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/") + parts[1];
                            } else
                                fileUrl = ServiceClass.S3_CONTENT_URL + courseDetail.getThumbnailPath();
                            Glide.with(mContext).load(fileUrl)
                                    .apply(options)
                                    .into(holder.categoryImage);
                        }
                    } else {
                        // The asset path is appended whole to S3_CONTENT_URL.
                        String url = ServiceClass.S3_CONTENT_URL + courseDetail.getThumbnailPath();
                        Glide.with(mContext).load(url)
                                .apply(options)
                                .into(holder.categoryImage);
                        url = "https://uat.portal.example/" + courseDetail.getThumbnailPath();

                    }
                } catch (Exception e) {
                    e.getMessage().toString();
                }

            } else {
                // An empty path gets this placeholder; a null path gets it in the catch below.
                holder.categoryImage.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
            }
        } catch (Exception e) {
            // Reached only for exceptions outside the inner try, whose own catch absorbs errors in
            // path resolution. Clearing first stops any pending load from overwriting the
            // placeholder.
            Glide.with(mContext).clear(holder.categoryImage);
            holder.categoryImage.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
        }

        // Rebound each time with the bind-time position; at tap time the record at that index in
        // the current list is passed on.
        holder.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.trendingOnItemClick(courseCategoryList.get(position));
                }
            }
        });

    }

    /**
     * Counts the list last given to the constructor or setData.
     */
    @Override
    public int getItemCount() {
        return courseCategoryList.size();
    }

    /**
     * Receives just the tapped course, without the view.
     */
    public interface TrendingOnItemClickListener {
        void trendingOnItemClick(ModelCourseDetails course);
    }

    /**
     * Overwrites any earlier listener; null disables tap forwarding.
     */
    public void setClickListener(TrendingOnItemClickListener trendingOnItemClickListener) {
        mListener = trendingOnItemClickListener;
    }

    /**
     * Replaces the list and rebinds all rows through notifyDataSetChanged, with no per-item
     * animations.
     */
    public void setData(List<ModelCourseDetails> categoryList) {
        this.courseCategoryList = categoryList;
        notifyDataSetChanged();
    }
}
