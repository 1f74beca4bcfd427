/*
 * Binds a catalogue of Alison courses to card rows: category, course name, a code built as
 * "Alison_" plus the course id, a formatted release date and an image loaded with Glide. The class
 * extends the raw RecyclerView.Adapter, so each bind casts the holder to its own MyViewHolder.
 * Binding runs inside try/catch blocks, so a failure in a row is swallowed instead of thrown to
 * RecyclerView. The enroll button on each row passes the position and course to a listener set
 * through setOnEnrollMeClickListener.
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
import com.zennenor.empoweredtls.model.ModelAlisonCatelogCourses;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.util.List;

public class AdapterAlisonCatelog extends RecyclerView.Adapter {

    private Context context;
    private List<ModelAlisonCatelogCourses> alisonCatelogCoursesList;
    private OnEnrollMeClickListener clickListener;

    public AdapterAlisonCatelog(Context context, List<ModelAlisonCatelogCourses> alisonCatelogCoursesList) {
        this.context = context;
        this.alisonCatelogCoursesList = alisonCatelogCoursesList;
    }

    @Override
    public int getItemCount() {
        return alisonCatelogCoursesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // A null image or a date CommonFunctions cannot handle falls back to a default value, so
        // the row does not keep values from its earlier use.
        try {
            ModelAlisonCatelogCourses modelAlisonCatelogCourses = alisonCatelogCoursesList.get(position);
            // The empty default stays in place when getAlisonDate throws, so the row shows a blank
            // date instead of losing its other fields.
            String releaseDateText = "";
            try {
                releaseDateText = CommonFunctions.getAlisonDate(modelAlisonCatelogCourses.getReleaseDate());
            } catch (Exception e) {

            }

            ((AdapterAlisonCatelog.MyViewHolder) viewHolder).categoryName.setText(modelAlisonCatelogCourses.getCategoryname());
            ((AdapterAlisonCatelog.MyViewHolder) viewHolder).courseTitle.setText(modelAlisonCatelogCourses.getCoursename());
            ((AdapterAlisonCatelog.MyViewHolder) viewHolder).alisonCode.setText("Alison_" + modelAlisonCatelogCourses.getId());
            ((AdapterAlisonCatelog.MyViewHolder) viewHolder).releaseDate.setText(releaseDateText);

            // The placeholder shows while a load is running and the error image replaces a failed
            // load. Both use the same default image as the branch for an empty image string.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_image_square_ratio)
                    .error(R.mipmap.default_image_square_ratio);
            // A null or empty image string shows the default image directly, without a Glide
            // request.
            if (modelAlisonCatelogCourses.getImage() != null && modelAlisonCatelogCourses.getImage().length() > 0) {
                // Glide.with(context) ties the request to that context's lifecycle, and into() on
                // the recycled image view replaces any request still pending for the row's earlier
                // item.
                Glide.with(context)
                        .load(modelAlisonCatelogCourses.getImage())
                        .apply(requestOptions)
                        .into(((AdapterAlisonCatelog.MyViewHolder) viewHolder).courseImage);
            } else {
                ((AdapterAlisonCatelog.MyViewHolder) viewHolder).courseImage.setImageDrawable(context.getDrawable(R.mipmap.default_image_square_ratio));
            }
        } catch (Exception e) {

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_alison_catelog_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView categoryName, courseTitle, releaseDate, alisonCode;
        public ProgressBar courseProgress;
        AppCompatImageView courseImage;
        AppCompatButton buttonEnrollMe;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.categoryValue);
            courseTitle = itemView.findViewById(R.id.courseTitle);
            releaseDate = itemView.findViewById(R.id.release_date);
            alisonCode = itemView.findViewById(R.id.alison_course_id);
            courseImage = itemView.findViewById(R.id.courseImage);
            // The click listener is attached once per holder, and it reads the current adapter
            // position at click time rather than the position at bind time.
            buttonEnrollMe = itemView.findViewById(R.id.enroll_me);
            buttonEnrollMe.setOnClickListener(view -> {
                int itemPosition = getAdapterPosition();
                // NO_POSITION shows up while the item is being removed or the layout is stale.
                // Skipping the callback then avoids calling get(-1) on the list.
                if (clickListener != null && itemPosition != RecyclerView.NO_POSITION) {
                    clickListener.onEnrollMeClick(itemPosition, alisonCatelogCoursesList.get(itemPosition));
                }
            });
        }
    }

    /**
     * Callback for the enroll button. It receives the adapter position first, then the course at
     * that position.
     */
    public interface OnEnrollMeClickListener {
        void onEnrollMeClick(int itemPosition, ModelAlisonCatelogCourses modelAlisonCatelogCourses);
    }

    /**
     * Replaces any earlier listener. With null, taps on the enroll button are ignored.
     */
    public void setOnEnrollMeClickListener(OnEnrollMeClickListener onEnrollMeClick) {
        this.clickListener = onEnrollMeClick;
    }
}
