/*
 * Shows a list of articles, binding each row's text view to the article's category. The adapter
 * keeps the caller's list and reads it on each bind and tap. A tap on a row sends that article and
 * its position to the listener set by setClickListener; taps are ignored until one is set.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelInterestingArticle;

import java.util.List;

//This is the adapter class for interesting article.
public class AdapterInterestingArticle extends RecyclerView.Adapter<AdapterInterestingArticle.MyViewHolder> {
    /**
     * Stored, not copied, so changes the caller makes to this list are seen by the adapter.
     */
    List<ModelInterestingArticle> modelArticlesList;
    Context mContext;

    //Class Constructor
    public AdapterInterestingArticle(List<ModelInterestingArticle> modelArticles, Context context) {
        //Initializing values.
        this.modelArticlesList = modelArticles;
        this.mContext = context;
    }

    //Get item count of list.
    @Override
    public int getItemCount() {
        return modelArticlesList.size();
    }

    ///Click listener
    private OnItemClickListener mListener = null;

    //Interface
    public interface OnItemClickListener {
        /**
         * Gets the tapped article and its position in the list.
         */
        void onItemClick(ModelInterestingArticle model, int index);
    }

    //Click Listener - initializing
    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    //Class ViewHolder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txtArticleCategory;

        public MyViewHolder(View view) {
            super(view);

            txtArticleCategory = (AppCompatTextView) view.findViewById(R.id.articleName);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A negative position means the row is not currently placed in the adapter, so
                    // the tap is skipped.
                    int pos = getAdapterPosition();
                    if (mListener != null && pos >= 0) {
                        mListener.onItemClick(modelArticlesList.get(pos), pos);
                    }
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with parent for layout parameters but not attached, as RecyclerView
        // attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interesting_article, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //Get the article from list at specified position.
        ModelInterestingArticle modelInterestingArticle = modelArticlesList.get(position);

        // A null entry in the list leaves the row's text as it was from its previous bind.
        if (modelInterestingArticle != null) {
            holder.txtArticleCategory.setText(modelInterestingArticle.getCategory());
        }
    }
}
