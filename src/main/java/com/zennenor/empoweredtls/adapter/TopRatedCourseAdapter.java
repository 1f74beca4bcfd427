/*
 * Binds a list of course records to RecyclerView rows showing code, title, a type label with icon,
 * a rating and a thumbnail. onBindViewHolder does all per-row work. It fills the text, picks the
 * label and icon from the lowercased course type, and hides the code area for courses from an
 * external provider. It then turns the thumbnail path into a Glide load target, choosing by the
 * path's form and by SessionStore.blobStorageStatus. Row taps go to the listener given to
 * setClickListener, and setData swaps the backing list and redraws every row.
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

import org.apache.commons.lang3.StringUtils;

public class TopRatedCourseAdapter extends RecyclerView.Adapter<TopRatedCourseAdapter.MyViewHolder>
{

    /**
     * Read by position in binding, in getItemCount and when a row is tapped; setData replaces the
     * reference rather than editing the list.
     */
    private List<ModelCourseDetails> courseCategoryList;
    /**
     * Used for every Glide request and drawable lookup in binding.
     */
    private Context mContext;
    /**
     * Stays null until setClickListener is called; taps are ignored while it is null.
     */
    private TopRatedOnItemClickListener mListener = null;


    /**
     * Caches one inflated row's views so a recycled row needs no new findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView txtcode,txtctype, textTitle;
        RatingBar ratingValue;
        public AppCompatImageView categoryImage;
        public LinearLayout layoutParent;
        ImageView imgCourseType;
        LinearLayout codelayout;

        /**
         * Each id must exist in item_top_rated_course; a missing id leaves a null field that
         * throws when binding calls it.
         */
        public MyViewHolder(View view) {
            super(view);
            txtcode = (TextView) view.findViewById(R.id.txtcode);
            txtctype = (TextView) view.findViewById(R.id.txtctype);
            textTitle = (TextView) view.findViewById(R.id.textTitle);
            ratingValue = (RatingBar) view.findViewById(R.id.ratingValue) ;
            categoryImage = (AppCompatImageView) view.findViewById(R.id.img_menu);
            layoutParent = (LinearLayout) view.findViewById(R.id.layout_parent);
            imgCourseType=(ImageView) view.findViewById(R.id.img_courseType);
            codelayout=view.findViewById(R.id.codelayout);
        }
    }

    /**
     * Keeps the given list reference, which must be non-null because getItemCount calls size on
     * it.
     */
    public TopRatedCourseAdapter(Context mContext, List<ModelCourseDetails> courseCategoryList) {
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
        holder.txtctype.setText(courseDetail.getCourseType());
        holder.ratingValue.setRating(courseDetail.getCourseRating());
        String path;
        // getCourseType must be non-null, since toLowerCase runs outside any try and a null type
        // throws from binding. Matching ignores case, e.g. "ELearning" selects the elearning case.
        String courseType = courseDetail.getCourseType().toLowerCase();
        // The default course image shows while any load below runs and if it fails.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_course_image).placeholder(R.mipmap.default_course_image);
        // Unlisted types keep the raw text set above and show no type icon. Assessment
        // and certification share one label and icon.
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
                holder.imgCourseType.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.content_external_link));
                break;
            default:
                holder.imgCourseType.setImageDrawable(null);
                break;
        }

        // Counts as external when the provider text is non-empty and not the literal "null", or
        // when the flag is set. INVISIBLE hides the code but keeps its space in the layout.
        if ((courseDetail.getExternalProvider() != null && !courseDetail.getExternalProvider().isEmpty() && !courseDetail.getExternalProvider().equals("null")) || courseDetail.isExternalProvider()) {
            holder.codelayout.setVisibility(View.INVISIBLE);
        } else {
            holder.codelayout.setVisibility(View.VISIBLE);
        }

        // This raw-path load is replaced when a later into() call below targets the same view with
        // the resolved URL.
        if (courseDetail.getThumbnailPath() != null) {
            if (courseDetail.getThumbnailPath().length() > 0)
                Glide.with(mContext).load(courseDetail.getThumbnailPath())
                        .apply(options)
                        .into(holder.categoryImage);

        }

        // resolve the thumbnail location (asset, absolute URL or relative path) and load it
        try {
            // A null path takes the placeholder branch below, like an empty one.
            if (courseDetail.getThumbnailPath() != null && courseDetail.getThumbnailPath().length() > 0) {
                try {
                    // Only a first segment exactly equal to "assets" skips URL handling, because
                    // matches compares the whole string. E.g. "assets/img/a.png" gives parts[0]
                    // "assets" and goes to the last else branch.
                    String[] parts = courseDetail.getThumbnailPath().split("/");
                    String filename = parts[parts.length - 1];
                    String fileUrl = courseDetail.getThumbnailPath().substring(0, courseDetail.getThumbnailPath().length() - filename.length());
                    if (!parts[0].matches("assets")) {

                        parts = courseDetail.getThumbnailPath().split("://");
                        filename = parts[parts.length - 1];
                        fileUrl = courseDetail.getThumbnailPath().substring(0, courseDetail.getThumbnailPath().length() - filename.length());
                        if (fileUrl.matches("https://")) {
                            path = courseDetail.getThumbnailPath();
                            // With blob storage off, a URL holding ":10000/" or "/org-content/"
                            // (tested in that order) has that text swapped for
                            // CONTENT_TRIM_BASE_URL. A URL already holding that base, or neither
                            // marker, loads unchanged.
                            if (!SessionStore.blobStorageStatus) {
                                if (courseDetail.getThumbnailPath().contains(ServiceClass.CONTENT_TRIM_BASE_URL))
                                    path = courseDetail.getThumbnailPath();
                                else if (courseDetail.getThumbnailPath().contains(":10000")) {
                                    String replaceString = ":10000/";
                                    String afterreplace = ServiceClass.CONTENT_TRIM_BASE_URL;
                                    // replaceAll swaps every occurrence, not just the first.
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
                                // With blob storage on, external-provider URLs load as given, and
                                // all others are rebuilt on S3_CONTENT_URL.
                                if ((courseDetail.getExternalProvider() != null && !courseDetail.getExternalProvider().isEmpty() && !courseDetail.getExternalProvider().equals("null")) || courseDetail.isExternalProvider()) {
                                    Glide.with(mContext).load(path)
                                            .apply(options)
                                            .into(holder.categoryImage);
                                } else {
                                    // split treats ORG_NAME as a regular expression. E.g.
                                    // ".../ORG_NAME/img/a.png" leaves "/img/a.png" as the last
                                    // piece, giving S3_CONTENT_URL + ORG_NAME + "/img/a.png".
                                    // Without a match the whole path is appended.
                                    parts = courseDetail.getThumbnailPath().split(SessionStore.ORG_NAME);
                                    filename = parts[parts.length - 1];
                                    fileUrl = ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + filename;
                                    Glide.with(mContext).load(fileUrl)
                                            .apply(options)
                                            .into(holder.categoryImage);
                                }
                            }
                        } else {

                            // Paths that start with "../../.." take this branch, with that prefix dropped.
                            // Other relative paths are appended to S3_CONTENT_URL unchanged.
                            if (courseDetail.getThumbnailPath().startsWith("../../..")) {
                                // A limit of 2 keeps any later "../../.." inside parts[1].
                                // "../../../content/a.png" gives "/content/a.png", and stripEnd
                                // removes trailing slashes from the base so one slash joins them.
                                parts = courseDetail.getThumbnailPath().split(java.util.regex.Pattern.quote("../../.."), 2);
                                fileUrl = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL, "/") + parts[1];
                            } else
                                fileUrl = ServiceClass.S3_CONTENT_URL + courseDetail.getThumbnailPath();
                            Glide.with(mContext).load(fileUrl)
                                    .apply(options)
                                    .into(holder.categoryImage);
                        }
                    } else {
                        // The whole asset path, "assets" prefix included, is appended to
                        // S3_CONTENT_URL.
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
                // An empty or null path shows this placeholder rather than the default course image.
                Glide.with(mContext).clear(holder.categoryImage);
                // Set after clear() so a pending request from the holder's previous item cannot
                // replace the placeholder.
                holder.categoryImage.setImageDrawable(mContext.getDrawable(R.mipmap.swayam_placeholder));
            }
        } catch (Exception e) {
            e.getMessage().toString();
        }

        // A new listener is set on each bind. It captures the bound position and reads that index
        // from the current list at tap time, passing the record and the tapped view.
        holder.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.topRatedOnItemClick(courseCategoryList.get(position), view);
                }
            }
        });

    }

    /**
     * Reflects the list most recently given to the constructor or setData.
     */
    @Override
    public int getItemCount() {
        return courseCategoryList.size();
    }

    /**
     * Receives the tapped course and the row's parent layout, the view the click listener is set
     * on.
     */
    public interface TopRatedOnItemClickListener {
        void topRatedOnItemClick(ModelCourseDetails course, View view);
    }

    /**
     * Replaces any earlier listener; passing null stops tap forwarding.
     */
    public void setClickListener(TopRatedCourseAdapter.TopRatedOnItemClickListener topRatedOnItemClickListener) {
        mListener = topRatedOnItemClickListener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row without item animations.
     */
    public void setData(List<ModelCourseDetails> categoryList) {
        this.courseCategoryList = categoryList;
        notifyDataSetChanged();
    }
}
