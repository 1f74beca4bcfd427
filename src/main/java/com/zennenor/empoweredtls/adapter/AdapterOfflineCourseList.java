/*
 * Lists courses stored for offline use as RecyclerView cards showing code, type, title,
 * description and image. onBindViewHolder fills a holder from the list entry at its position,
 * getCourseType turns the stored type into a localized label, and the holder's click handler looks
 * up the course at click time and passes it to the listener set through setOnCourseClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.offline.models.CourseInfo;

import java.util.List;

public class AdapterOfflineCourseList extends RecyclerView.Adapter<AdapterOfflineCourseList.ViewHolder> {

    Context mContext;
    private List<CourseInfo> courseInfoList;
    private ClickListener listener;

    public AdapterOfflineCourseList(Context mContext, List<CourseInfo> courseInfoList) {
        this.mContext = mContext;
        this.courseInfoList = courseInfoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context instead of the parent's. The parent is passed
        // with attachToRoot false, so layout params come from it without attaching the view.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_offline_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // Initializing
        final CourseInfo courseInfo = courseInfoList.get(position);

        // Action/ Manipulation
        viewHolder.codeValue.setText(courseInfo.getCourseCode());
        // getCourseType() must be non-null, since the label lookup lower-cases it.
        viewHolder.courseTypeValue.setText(getCourseType(courseInfo.getCourseType()));
        viewHolder.courseTitle.setText(courseInfo.getCourseTitle());
        String description = courseInfo.getCourseDescription();
        viewHolder.courseDescription.setText(description);

        // Setting up image options
        RequestOptions rOptions = new RequestOptions();
        rOptions = rOptions.placeholder(R.drawable.course_placeholder);
        rOptions = rOptions.error(R.drawable.course_placeholder);
        String courseImagePath = courseInfo.getCourseImage();
        // getCourseImage() must be non-null. An empty path skips the load entirely and shows the
        // placeholder instead.
        if (courseImagePath.length() > 0) {
            RequestBuilder<Drawable> rDrawable = Glide.with(mContext).load(courseImagePath).apply(rOptions);
            rDrawable.into(viewHolder.courseImage);
        } else {
            // Cancelling any earlier Glide load on this recycled view stops a late result from
            // replacing the placeholder set on the next line.
            Glide.with(mContext).clear(viewHolder.courseImage);
            viewHolder.courseImage.setImageResource(R.drawable.course_placeholder);
        }
    }

    /**
     * Matching is done on the lower-cased type, so "eLearning" and "ELEARNING" get the same label.
     * "assessment" and "certification" share one label, and an unknown type is returned exactly as
     * stored, with its original case.
     */
    private String getCourseType(String courseType) {
        switch (courseType.toLowerCase()) {
            case "elearning":
                return mContext.getResources().getString(R.string.elearning);
            case "blended":
                return mContext.getResources().getString(R.string.blended);
            case "classroom":
                return mContext.getResources().getString(R.string.classroom);
            case "webinar":
                return mContext.getResources().getString(R.string.webinar);
            case "assessment":
            case "certification":
                return mContext.getResources().getString(R.string.assessment);
            default:
                return courseType;
        }
    }

    @Override
    public int getItemCount() {
        return courseInfoList.size();
    }

    public void setOnCourseClickListener(ClickListener clickListener) {
        this.listener = clickListener;
    }

    public interface ClickListener {
        void courseClick(CourseInfo courseInfo);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView codeValue;
        AppCompatTextView courseTypeValue;
        AppCompatTextView courseTitle;
        AppCompatTextView courseDescription;
        AppCompatImageView courseImage;

        public ViewHolder(View itemView) {
            super(itemView);

            codeValue = itemView.findViewById(R.id.codeValue);
            courseTypeValue = itemView.findViewById(R.id.courseTypeValue);
            courseTitle = itemView.findViewById(R.id.courseTitle);
            courseDescription = itemView.findViewById(R.id.courseDescription);
            courseImage = itemView.findViewById(R.id.courseImage);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time. NO_POSITION, seen during a pending
                    // layout or after removal, is ignored so the list is never indexed with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Clicks do nothing until a listener is set. The course is read from the list
                    // at click time, so it reflects the current list contents.
                    if (listener != null) {
                        listener.courseClick(courseInfoList.get(position));
                    }
                }
            });
        }
    }
}
