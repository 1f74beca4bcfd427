/*
 * Binds a list of suggestions to cards showing business area, detailed description and status.
 * Each value is formatted through its own string resource and rendered as HTML. The list and
 * context come from the constructor and are read on every bind. Card taps report the item and its
 * adapter position to the listener set with setMyClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMySuggestion;

import java.util.List;

public class AdapterMySuggestion extends RecyclerView.Adapter<AdapterMySuggestion.MyViewHolder> {
    private List<ModelMySuggestion> modelMySuggestionList;
    private myClickListener mListener;
    Context mContext;

    public interface myClickListener {
        void myItemClick(ModelMySuggestion item, int adapterPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
         CardView mMySuggestionCard;
        AppCompatTextView mBusinessArea, mDetailedDescription, mStatus;

        public MyViewHolder(View view) {
            super(view);
            mBusinessArea = view.findViewById(R.id.businessArea);
            mDetailedDescription = view.findViewById(R.id.detailedDescription);
            mStatus = view.findViewById(R.id.status);
            mMySuggestionCard = view.findViewById(R.id.mySuggestionCard);
            // Only the card view is clickable, not the whole inflated row.
            mMySuggestionCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps while the holder has no current position (-1) are ignored, as is any
                    // tap made before a listener is set.
                    int position = getAdapterPosition();
                    if (position >= 0) {
                        if(mListener!= null)
                        mListener.myItemClick(modelMySuggestionList.get(position),position);
                    }
                }
            });
        }
    }

    @Override
    public AdapterMySuggestion.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_suggestion, parent, false);
        return new AdapterMySuggestion.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterMySuggestion.MyViewHolder holder, int position) {

        ModelMySuggestion mySuggestion = modelMySuggestionList.get(position);
        // A null entry is skipped and this holder's views are not updated.
        if (mySuggestion != null) {
            // Values are HTML-escaped before substitution, so only markup from the resource is
            // rendered and the values are shown as plain text.
            String status = mContext.getResources().getString(R.string.suggestion_status, TextUtils.htmlEncode(String.valueOf(mySuggestion.getStatus())));
            String BusinessArea = mContext.getResources().getString(R.string.contextual_area_of_business, TextUtils.htmlEncode(String.valueOf(mySuggestion.getContextualAreaofBusiness())));
            String Description = mContext.getResources().getString(R.string.detail_description, TextUtils.htmlEncode(String.valueOf(mySuggestion.getDetailedDescription())));
            // Parsing turns the escaped entities back into characters, so a description like "a<b"
            // is shown as the text a<b rather than being read as a tag.
            Spanned businessAreaValue = Html.fromHtml(BusinessArea);
            Spanned descriptionValue = Html.fromHtml(Description);
            Spanned statusValue = Html.fromHtml(status);
            holder.mDetailedDescription.setText(descriptionValue);
            holder.mStatus.setText(statusValue);
            holder.mBusinessArea.setText(businessAreaValue);
        }
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear once the caller
     * notifies the adapter.
     */
    public AdapterMySuggestion(List<ModelMySuggestion> modelMySuggestionList, Context mContext) {

        this.modelMySuggestionList = modelMySuggestionList;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, including any null entries.
        return modelMySuggestionList.size();
    }

    public void setMyClickListener(myClickListener mListener) {
        this.mListener = mListener;
    }
}
