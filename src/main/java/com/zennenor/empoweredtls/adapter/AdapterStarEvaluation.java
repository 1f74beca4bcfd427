/*
 * Lists star evaluations in a RecyclerView with endless scrolling. A null entry in the list is
 * drawn as an indeterminate progress row; any other entry becomes a row showing its id, visit
 * title and formatted evaluation date. A scroll listener attached in the constructor calls
 * onLoadMore when the last visible item comes within ten of the end, then sets a loading flag. The
 * host must call setLoaded before another load can be requested. Tapping a row stores its model in
 * a static field of FragmentStarEvaluation and starts StarEvaluationResultActivity.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelStarEvaluation;
import com.zennenor.empoweredtls.view.StarEvaluationResultActivity;
import com.zennenor.empoweredtls.view.fragment.FragmentStarEvaluation;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Uses the raw Adapter type so it can return two holder classes; onBindViewHolder tells them apart
 * with instanceof.
 */
public class AdapterStarEvaluation extends RecyclerView.Adapter {

    /**
     * These are the only two values getItemViewType returns and onCreateViewHolder branches on.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROGRESS = 0;
    int number = 0;
    List<ModelStarEvaluation> starEvaluationList;
    Context mContext;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    /**
     * A load fires when totalItemCount <= lastVisibleItem + visibleThreshold. For example, with 30
     * items and last visible position 20, 30 <= 30 triggers a load; at position 19 it does not.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    protected ItemListener mListener;

    public AdapterStarEvaluation(Context mContext, List<ModelStarEvaluation> starEvaluationList, ItemListener itemListener, RecyclerView recyclerView) {
        this.starEvaluationList = starEvaluationList;
        this.mContext = mContext;
        this.mListener = itemListener;
        this.number = starEvaluationList.size();

        // Only a LinearLayoutManager, or a subclass such as GridLayoutManager, gets the scroll
        // listener; with any other manager onLoadMore is never called.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // The loading check stops repeated scroll events from requesting the same page
                    // again while a load is in progress.
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is registered, and it stays true until
                        // setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return starEvaluationList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry selects the progress row, so only non-null entries ever reach the
        // MyViewHolder branch of onBindViewHolder.
        return starEvaluationList.get(position) != null ? VIEW_ITEM : VIEW_PROGRESS;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            final ModelStarEvaluation modelStarEvaluation = starEvaluationList.get(position);
            MyViewHolder myViewHolder1 = (MyViewHolder) viewHolder;
            myViewHolder1.visit_Title.setText(modelStarEvaluation.getVisit());
            try {
                String date1 = "";
                // The '.' check picks the pattern with milliseconds or the one without. A null
                // date throws NullPointerException here, and the outer catch then blanks the
                // field.
                if (modelStarEvaluation.getEvaluationDate().contains(".")) {
                    // SimpleDateFormat uses the device's default time zone and locale, so the
                    // month abbreviation follows the device language.
                    DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
                    DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = null;
                    try {
                        date = targetFormat.parse(modelStarEvaluation.getEvaluationDate());
                    } catch (ParseException e) {
                        // A parse failure is rethrown and then caught by the outer catch, which
                        // clears eval_date.
                        throw new RuntimeException(e);
                    }
                    date1 = dateFormat.format(date);

                } else {
                    DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                    DateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy");
                    Date date = null;
                    try {
                        date = targetFormat.parse(modelStarEvaluation.getEvaluationDate());
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                    date1 = dateFormat.format(date);

                }

                ((MyViewHolder) viewHolder).eval_date.setText("(" + date1 + ")");
            } catch (Exception exception) {
                // Clearing is needed because holders are recycled; without it, a reused row would
                // keep the previous row's date.
                myViewHolder1.eval_date.setText("");
            }

            // Appending an empty string turns the id into a String, because setText with an int
            // argument would look it up as a string resource id.
            myViewHolder1.index.setText(modelStarEvaluation.getId() + "");
            myViewHolder1.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StarEvaluationResultActivity.class);
                    // The model is passed through a static field rather than the Intent, so it
                    // must be set before startActivity, and each tap overwrites it.
                    FragmentStarEvaluation.modelStarEvaluation = modelStarEvaluation;
                    mContext.startActivity(intent);
                }
            });

        } else {
            ((ProgressViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than VIEW_ITEM gets the progress layout.
        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_evaluation, parent, false);
            holder = new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            holder = new ProgressViewHolder(view);
        }

        return holder;
    }

    /**
     * Re-arms the scroll trigger. Call it after the new page is in the list, or no further
     * onLoadMore calls happen.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface ItemListener {
        void onItemClick(ModelStarEvaluation modelStarEvaluation);


    }


    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView index, visit_Title, eval_date;
        public LinearLayout linear;

        public MyViewHolder(View itemView) {
            super(itemView);
            index = (AppCompatTextView) itemView.findViewById(R.id.index);
            visit_Title = (AppCompatTextView) itemView.findViewById(R.id.visit_Title);
            eval_date = (AppCompatTextView) itemView.findViewById(R.id.eval_date);
            linear = itemView.findViewById(R.id.linear);
        }
    }

}
