/*
 * Lists the reviews held by a ModelRatingNReviewMaster, one list_item_reviews_details row each,
 * showing reviewer name, date text, comment and a star rating. The constructor reads the master's
 * review list once, and from then on the item count and every bind use that list object.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelRatingNReviewMaster;
import com.zennenor.empoweredtls.model.ModelReviews;

import java.util.List;

public class AdapterRatingsAndReviews extends RecyclerView.Adapter<AdapterRatingsAndReviews.MyViewHolder> {

    private Context context;
    private ModelRatingNReviewMaster ratingNReviewMaster;
    private List<ModelReviews> modelReviewsList;

    public AdapterRatingsAndReviews(Context context, ModelRatingNReviewMaster ratingNReviewMaster) {
        this.context = context;
        this.ratingNReviewMaster = ratingNReviewMaster;
        // Read only here, so if the master later holds a different list object, this adapter keeps
        // showing the old one.
        this.modelReviewsList = ratingNReviewMaster.getModelReviewsList();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_reviews_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // There is no null check, so each review entry must be non-null.
        ModelReviews modelReviews = modelReviewsList.get(position);

        holder.reviewerName.setText(modelReviews.getUseName());
        // The date is shown as the model's text, with no parsing or reformatting.
        holder.reviewDate.setText(modelReviews.getDate());
        holder.reviewComment.setText(modelReviews.getReviewText());
        // intValue drops any fraction before the value reaches the RatingBar, so a rating of 4.7
        // shows 4 stars.
        holder.ratingBar.setRating(modelReviews.getReviewRating().intValue());
    }

    @Override
    public int getItemCount() {
        return modelReviewsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView reviewerName, reviewDate, reviewComment;
        RatingBar ratingBar;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            reviewerName = itemView.findViewById(R.id.textReviewerName);
            reviewDate = itemView.findViewById(R.id.textReviewDate);
            reviewComment = itemView.findViewById(R.id.textReviewComment);
            ratingBar = itemView.findViewById(R.id.reviewRatingBar);
        }
    }
}
