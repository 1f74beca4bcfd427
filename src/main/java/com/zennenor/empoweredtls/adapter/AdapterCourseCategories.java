/*
 * Shows ModelCourseCategory rows with a title and an image whose URL is worked out from
 * getImagePath. Paths starting with an "assets" segment go onto the S3 content URL. Absolute https
 * URLs are either re-rooted on S3 under ORG_NAME or rewritten toward CONTENT_TRIM_BASE_URL,
 * depending on SessionStore.blobStorageStatus. "../../.." paths and all other paths are also
 * joined to the S3 URL. Any exception while resolving or loading falls back to swayam_placeholder.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.service.ServiceClass;
import com.zennenor.empoweredtls.utils.SessionStore;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import com.bumptech.glide.request.RequestOptions;

public class AdapterCourseCategories extends RecyclerView.Adapter<AdapterCourseCategories.MyViewHolder> {
    /**
     * Typed with the listener interface declared in AdapterCourseCategory, so callers pass that
     * interface to setClickListener.
     */
    private AdapterCourseCategory.OnItemClickListener mListener;
    private Context mContext;
    private List<ModelCourseCategory> courseCategoryList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AppCompatImageView categoryImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textTitle);
            categoryImage = (AppCompatImageView) itemView.findViewById(R.id.categoryImage);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means the holder is unbound, so the click is skipped rather than indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseCategoryList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterCourseCategories(Context mContext, List<ModelCourseCategory> courseCategoryList) {
        mListener = null;
        this.mContext = mContext;
        this.courseCategoryList = courseCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_course_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelCourseCategory courseTag = courseCategoryList.get(position);
        holder.title.setText(courseTag.getName());

        // load tls-card category images
        RequestOptions rOptions = new RequestOptions();
        // The same image serves as the placeholder and the error image.
        rOptions = rOptions.error(R.mipmap.swayam_placeholder).placeholder(R.mipmap.swayam_placeholder);

        // A null image path throws on length() and lands in the catch below, which shows the
        // placeholder.
        try {
            if (courseTag.getImagePath().length() > 0) {
                // part[0] is the first path segment: "assets/img/a.png" gives "assets".
                String part[] = courseTag.getImagePath().split("/");
                String part2 = part[part.length - 1];
                String imagePath = courseTag.getImagePath().substring(0, courseTag.getImagePath().length() - part2.length());
                //SASS Code

                if (part[0].matches("assets")) {
                    Glide.with(mContext).load(ServiceClass.S3_CONTENT_URL + courseTag.getImagePath()).apply(rOptions).into(holder.categoryImage);
                    String load = "https://uat.app.example/" + courseTag.getImagePath();
                } else {
                    String part1[] = courseTag.getImagePath().split("://");
                    String part3 = part1[part1.length - 1];
                    imagePath = courseTag.getImagePath().substring(0, courseTag.getImagePath().length() - part3.length());
                    if (imagePath.matches("https://")) {
                        String mThumbnailPath = courseTag.getImagePath();
                        if (SessionStore.blobStorageStatus) {
                            // ORG_NAME acts as a regular expression; the text after its last match
                            // is re-prefixed with ORG_NAME on the S3 URL.
                            String parts[] = courseTag.getImagePath().split(SessionStore.ORG_NAME);
                            mThumbnailPath = parts[parts.length - 1];

                            Glide.with(mContext).load(ServiceClass.S3_CONTENT_URL + SessionStore.ORG_NAME + mThumbnailPath).apply(rOptions).into(holder.categoryImage);
                        } else {

                            if (courseTag.getImagePath().contains(ServiceClass.CONTENT_TRIM_BASE_URL)) {
                                mThumbnailPath = courseTag.getImagePath();

                            } else if (courseTag.getImagePath().contains(":10000")) {
                                mThumbnailPath = courseTag.getImagePath().replaceAll(":10000/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            } else if (courseTag.getImagePath().contains("/org-content/")) {
                                mThumbnailPath = courseTag.getImagePath().replaceAll("/org-content/", ServiceClass.CONTENT_TRIM_BASE_URL);
                            }
                            Glide.with(mContext).load(mThumbnailPath).apply(rOptions).into(holder.categoryImage);
                        }
                    } else if (courseTag.getImagePath().startsWith("../../..")) {
                        // The quoted pattern with limit 2 splits only at the leading "../../..",
                        // so "../../../img/a.png" gives "/img/a.png". stripEnd drops the S3 URL's
                        // trailing slashes so the joined URL has a single slash.
                        String partss[] = courseTag.getImagePath().split(java.util.regex.Pattern.quote("../../.."), 2);
                        String mThumbnailPath = StringUtils.stripEnd(ServiceClass.S3_CONTENT_URL,"/") + partss[1];
                        Glide.with(mContext).load(mThumbnailPath).apply(rOptions).into(holder.categoryImage);
                    } else {
                        String mThumbnailPath = ServiceClass.S3_CONTENT_URL + courseTag.getImagePath();
                        Glide.with(mContext).load(mThumbnailPath).apply(rOptions).into(holder.categoryImage);
                    }
                }
            } else {
                // An empty path shows the placeholder without starting a Glide request.
                Drawable noimage = mContext.getDrawable(R.mipmap.swayam_placeholder);
                holder.categoryImage.setImageDrawable(noimage);
            }
        } catch (Exception e) {
            String exception = String.valueOf(e.getMessage());
            // Clearing cancels any pending load for the recycled view before the placeholder is
            // set, so a late result cannot overwrite it.
            Glide.with(mContext).clear(holder.categoryImage);
            holder.categoryImage.setImageResource(R.mipmap.swayam_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return courseCategoryList.size();
    }

    public void setClickListener(AdapterCourseCategory.OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseCategory item, int position);
    }
}
