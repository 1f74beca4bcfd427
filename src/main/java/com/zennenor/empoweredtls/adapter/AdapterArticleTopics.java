/*
 * RecyclerView adapter that lists interesting-article topics, one text row per
 * ModelInterestingArticleTopics showing its article text. The constructor stores the caller's
 * list, and every count and bind reads from it. A tap on a row sends the topic and its current
 * adapter position to the OnItemClickListener set through setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelInterestingArticleTopics;

import java.util.List;

public class AdapterArticleTopics extends RecyclerView.Adapter<AdapterArticleTopics.MyViewHolder> {

    List<ModelInterestingArticleTopics> modelArticlesTopicsList;
    Context mContext;
    /**
     * Null until setClickListener is called. The row tap handler reads it without a null check.
     */
    private OnItemClickListener mListener = null;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_article_topics, so viewType is not read.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_article_topics, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelInterestingArticleTopics modelArticleTopics = modelArticlesTopicsList.get(position);
        // A null entry skips setText, so the row keeps the text it already showed.
        if (modelArticleTopics != null) {
            holder.txtArticleTopicName.setText(modelArticleTopics.getArticle());
        }
    }

    public AdapterArticleTopics(List<ModelInterestingArticleTopics> modelArticlesTopicsList, Context mContext) {
        this.modelArticlesTopicsList = modelArticlesTopicsList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return modelArticlesTopicsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView txtArticleTopicName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The view is looked up once per holder and reused each time the row is rebound.
            txtArticleTopicName = itemView.findViewById(R.id.articleTopicName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This handler does not check the listener. setClickListener has to be called
                    // before any row can be tapped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onItemClick(modelArticlesTopicsList.get(getAdapterPosition()),
                            getAdapterPosition());
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Rows that are already visible use the new one on their next
     * tap, because the handler reads the field at click time.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    /**
     * Callback for a row tap. It receives the topic at the tapped position and that adapter
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelInterestingArticleTopics modelArticlePost, int position);

    }
}
