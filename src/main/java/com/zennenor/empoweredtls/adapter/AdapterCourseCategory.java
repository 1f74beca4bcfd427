/*
 * Shows ModelCourseCategory rows with a title and an image that Glide loads straight from
 * getImagePath, falling back to default_course_image. Row clicks reach the OnItemClickListener
 * declared here, which AdapterCourseCategories also uses.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseCategory;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterCourseCategory extends RecyclerView.Adapter<AdapterCourseCategory.MyViewHolder> {

    private OnItemClickListener mListener;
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
                    // -1 means the holder is unbound, so the click is ignored instead of indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseCategoryList.get(position), position);
                    }
                }
            });
        }
    }


    public AdapterCourseCategory(Context mContext, List<ModelCourseCategory> courseCategoryList) {
        mListener = null;
        this.mContext = mContext;
        this.courseCategoryList = courseCategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelCourseCategory courseTag = courseCategoryList.get(position);
        holder.title.setText(courseTag.getName());

        RequestOptions rOptions = new RequestOptions();
        // default_course_image serves both while loading and when the load fails.
        rOptions = rOptions.error(R.mipmap.default_course_image).placeholder(R.mipmap.default_course_image);

        // A null or empty path skips the load and shows the default image instead.
        if (courseTag.getImagePath() != null) {
            if (courseTag.getImagePath().length() > 0) {
                // The path is handed to Glide as it stands, with no base URL added; the return
                // skips the fallback below.
                Glide.with(mContext).load(courseTag.getImagePath()).apply(rOptions).into(holder.categoryImage);
                return;
            }
        }
        // Reached for a null or empty path. Clearing cancels the recycled view's earlier request
        // so it cannot replace the default image.
        Glide.with(mContext).clear(holder.categoryImage);
        holder.categoryImage.setImageResource(R.mipmap.default_course_image);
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
