/*
 * Shows the user's Alison courses as cards with category, title, score, release date, an image and
 * a progress bar whose value and label come from the course status string. Like the catalogue
 * adapter, it extends the raw RecyclerView.Adapter and casts each holder to MyViewHolder, and the
 * whole bind runs inside one try/catch. The "go to course" button passes the position and course
 * to the OnGoToClickListener set with setButtonClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelAlisonCourseDetails;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.util.List;

public class AdapterAlisonCourses extends RecyclerView.Adapter {

    private Context context;
    private List<ModelAlisonCourseDetails> alisonCourseDetailsList;
    private AdapterAlisonCourses.OnGoToClickListener clickListener;

    /**
     * The list comes first and the context second, the reverse of the catalogue adapter's
     * constructor.
     */
    public AdapterAlisonCourses(List<ModelAlisonCourseDetails> alisonCourseDetailsList, Context context) {
        this.alisonCourseDetailsList = alisonCourseDetailsList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return alisonCourseDetailsList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // A single try covers the whole bind. If any step throws, for example the date formatting,
        // the steps after it are skipped and those views keep what the recycled row last showed.
        try {
            ModelAlisonCourseDetails modelAlisonCourseDetails = alisonCourseDetailsList.get(position);

            ((AdapterAlisonCourses.MyViewHolder) viewHolder).categoryName.setText(modelAlisonCourseDetails.getCategoryname());
            ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseTitle.setText(modelAlisonCourseDetails.getCoursename());
            ((AdapterAlisonCourses.MyViewHolder) viewHolder).alisonScore.setText(modelAlisonCourseDetails.getScores());
            ((AdapterAlisonCourses.MyViewHolder) viewHolder).releaseDate.setText(CommonFunctions.getAlisonDate(modelAlisonCourseDetails.getReleaseDate()));

            // The same default image is used as the placeholder while loading and as the error
            // image on a failed load.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_image_square_ratio)
                    .error(R.mipmap.default_image_square_ratio);
            // An empty or null image string shows the default image without a Glide request.
            if (modelAlisonCourseDetails.getImage() != null && modelAlisonCourseDetails.getImage().length() > 0) {
                Glide.with(context)
                        .load(modelAlisonCourseDetails.getImage())
                        .apply(requestOptions)
                        .into(((AdapterAlisonCourses.MyViewHolder) viewHolder).courseImage);
            } else {
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseImage.setImageDrawable(context.getDrawable(R.mipmap.default_image_square_ratio));
            }

            // The status is matched ignoring case. "In-Progress" shows a fixed 50, "completed"
            // shows 100, and any other value, null included, shows 0 with "Not Started".
            String courseStatus = modelAlisonCourseDetails.getCourseStatus();
            // For example, "IN-PROGRESS" matches the first branch and shows 50, while "In
            // Progress" with a space matches neither string and falls through to 0 and "Not
            // Started".
            if ("In-Progress".equalsIgnoreCase(courseStatus)) {
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseProgress.setProgress(50);
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseProgressStatus.setText("In Progress");
            } else if ("completed".equalsIgnoreCase(courseStatus)) {
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseProgress.setProgress(100);
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseProgressStatus.setText("Completed");
            } else {
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseProgress.setProgress(0);
                ((AdapterAlisonCourses.MyViewHolder) viewHolder).courseProgressStatus.setText("Not Started");
            }
        } catch (Exception ex) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_alison_courses, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView categoryName, courseTitle, releaseDate, alisonScore, courseProgressStatus;
        public ProgressBar courseProgress;
        AppCompatImageView courseImage;
        AppCompatButton buttonGotToCourse;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryValue);
            courseTitle = itemView.findViewById(R.id.courseTitle);
            courseProgress = itemView.findViewById(R.id.courseProgress);
            releaseDate = itemView.findViewById(R.id.release_date);
            alisonScore = itemView.findViewById(R.id.alison_score);
            courseImage = itemView.findViewById(R.id.courseImage);
            buttonGotToCourse = itemView.findViewById(R.id.go_to_course);
            // progressText holds the status label that onBindViewHolder sets next to the progress
            // bar.
            courseProgressStatus = itemView.findViewById(R.id.progressText);
            buttonGotToCourse.setOnClickListener(view -> {
                int itemPosition = getAdapterPosition();
                // The handler reads the adapter position at click time and skips NO_POSITION, so a
                // tap during a removal does not call get(-1) on the list.
                if (clickListener != null && itemPosition != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(itemPosition, alisonCourseDetailsList.get(itemPosition));
                }
            });
        }
    }

    /**
     * Callback for the go-to-course button. It receives the position first, then the course at
     * that position.
     */
    public interface OnGoToClickListener {
        void onItemClick(int itemPosition, ModelAlisonCourseDetails modelAlisonCourseDetails);
    }

    /**
     * Replaces any earlier listener. With null, button taps are ignored.
     */
    public void setButtonClickListener(AdapterAlisonCourses.OnGoToClickListener onGoToClickListener) {
        this.clickListener = onGoToClickListener;
    }
}
