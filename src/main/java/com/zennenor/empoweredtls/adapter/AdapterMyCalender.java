/*
 * Shows a paged list of courses in a RecyclerView: each non-null entry becomes a course card, and
 * each null entry becomes a spinner row. The constructor adds a scroll listener to a
 * LinearLayoutManager. When the user nears the end of the list, that listener calls the registered
 * load-more listener and then sets a loading flag. The flag blocks further requests until
 * setLoaded is called. The caller owns that cycle: add the new items, notify the adapter, then
 * call setLoaded. A tap on a card goes to the click listener with the item, its position and the
 * thumbnail view.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;

import java.util.List;

public class AdapterMyCalender extends RecyclerView.Adapter {
    private Context mContext;
    private List<ModelCourseDetails> courseDetailsList;
    private OnItemClickListener mListener;

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; a null entry
     * gets VIEW_PROGRESS and everything else gets VIEW_ITEM.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;

    /**
     * True from the moment load-more fires until setLoaded is called; while it is true the scroll
     * listener makes no further requests.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * How many rows before the end the load-more request fires.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;

    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails item, int position, View view);
    }

    public AdapterMyCalender(final Context context, List<ModelCourseDetails> items, RecyclerView recyclerView) {
        mContext = context;
        courseDetailsList = items;
        // Only a LinearLayoutManager gets the scroll hook, so with any other layout manager
        // load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // Fires when the last visible row is within visibleThreshold of the
                            // end: with 20 items and row 15 visible, 20 <= 15 + 5 holds and
                            // load-more runs, but at row 14 it does not.
                            if (!loading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set even when no listener is registered, so paging stays blocked
                                // until setLoaded is called.
                                loading = true;
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        return courseDetailsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot stands for the loading spinner row; any non-null course is a normal card.
        return courseDetailsList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Any holder that is not a MyViewHolder is a spinner row built in onCreateViewHolder for
        // VIEW_PROGRESS.
        if (viewHolder instanceof MyViewHolder) {
            ModelCourseDetails courseDetails = courseDetailsList.get(position);
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.courseCode.setText(courseDetails.getCode());
            holder.courseTitle.setText(courseDetails.getTitle());
            holder.courseType.setText(courseDetails.getCourseType());
            holder.ratingValue.setRating(courseDetails.getCourseRating());

            // Status is matched ignoring case: "InProgress" or "inprogress" shows 50 percent,
            // "completed" shows 100, and a null or any other status shows 0.
            if (courseDetails.getStatus() != null) {
                if (courseDetails.getStatus().equalsIgnoreCase("inprogress")) {
                    holder.courseProgress.setProgress(50);
                } else if (courseDetails.getStatus().equalsIgnoreCase("completed")) {
                    holder.courseProgress.setProgress(100);
                } else
                    holder.courseProgress.setProgress(0);
            } else
                holder.courseProgress.setProgress(0);

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.placeholder)
                    .error(R.mipmap.placeholder);
            // An empty path skips the network load and shows the placeholder directly.
            if (courseDetails.getThumbnailPath().length() > 0)
                Glide.with(mContext).load(courseDetails.getThumbnailPath()).apply(options).into(holder.thumbnail);
            else {
                // Clearing first cancels any Glide request left on this recycled holder, so a late
                // result cannot overwrite the placeholder set next.
                Glide.with(mContext).clear(holder.thumbnail);
                holder.thumbnail.setImageResource(R.mipmap.placeholder);
            }
        } else {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);
            vh = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView courseCode, courseTitle, courseType;
        public ImageView thumbnail;
        public ProgressBar courseProgress;
        RatingBar ratingValue;

        public MyViewHolder(View view) {
            super(view);
            courseCode = view.findViewById(R.id.codeValue);
            courseTitle = view.findViewById(R.id.courseTitle);
            courseType = view.findViewById(R.id.courseType);
            courseProgress = view.findViewById(R.id.courseProgress);
            ratingValue = view.findViewById(R.id.ratingValue);
            thumbnail = view.findViewById(R.id.courseImage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (NO_POSITION) while the holder has no current
                    // position, for example during a pending layout, so such taps are dropped.
                    int p = getAdapterPosition();
                    if (mListener != null && p >= 0) {
                        mListener.onItemClick(courseDetailsList.get(p), p, thumbnail);
                    }
                }
            });
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar);
        }
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    /**
     * Must be called after each batch has been added, or the scroll listener will never request
     * more.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }


}
