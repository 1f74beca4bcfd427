/*
 * Shows ModelCourseDetails as RecyclerView cards. Each card is either the course content (title
 * and thumbnail) or, for items with isMoreLayout, a "see all" card. Both cards send the same
 * callback, carrying the item, its position and the thumbnail view, to the listener set through
 * setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class AdapterCourseDashboard extends RecyclerView.Adapter<AdapterCourseDashboard.MyViewHolder> {

    private OnItemClickListener mListener = null;
    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        /**
         * Each row layout holds both cards, and onBindViewHolder shows exactly one of them.
         */
        CardView cardContent, cardSeeall;

        public MyViewHolder(final View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.textTitle);
            thumbnail = (ImageView) itemView.findViewById(R.id.courseImage);
            cardContent = (CardView) itemView.findViewById(R.id.cardContent);
            cardSeeall = (CardView) itemView.findViewById(R.id.cardSeeAll);

            cardContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // -1 means the holder is unbound, so the click is dropped instead of indexing
                    // the list with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                    }
                }
            });

            // Sends the same callback as the content card, so the listener can tell the two apart
            // only through the item, for example its isMoreLayout flag.
            cardSeeall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseDetailsList.get(position), position, thumbnail);
                    }
                }
            });
        }
    }


    public AdapterCourseDashboard(Context mContext, List<ModelCourseDetails> courseDetailsList) {
        this.mContext = mContext;
        this.courseDetailsList = courseDetailsList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelCourseDetails courseDetails = courseDetailsList.get(position);
        // Both visibilities are set on every bind because holders are recycled; a holder that last
        // showed "see all" must get its content card back.
        if (courseDetails.isMoreLayout()) {
            holder.cardContent.setVisibility(View.GONE);
            holder.cardSeeall.setVisibility(View.VISIBLE);
        } else {
            holder.cardContent.setVisibility(View.VISIBLE);
            holder.cardSeeall.setVisibility(View.GONE);
            holder.title.setText(courseDetails.getTitle());

            RequestOptions rOptions = new RequestOptions();
            rOptions = rOptions.error(R.mipmap.default_course_image).placeholder(R.mipmap.default_course_image);
            // An empty path skips the load and shows the default image instead.
            if (courseDetails.getThumbnailPath().length() > 0) {
                Glide.with(mContext).load(courseDetails.getThumbnailPath()).apply(rOptions).into(holder.thumbnail);
            } else {
                // Clearing cancels any load still pending from the holder's previous item, so it
                // cannot overwrite the default image.
                Glide.with(mContext).clear(holder.thumbnail);
                holder.thumbnail.setImageResource(R.mipmap.default_course_image);
            }
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails item, int position, View view);
    }
}
