/*
 * Lists policy documents in a RecyclerView, each row showing a document's label and its
 * last-modified text. Tapping a row hands that document to the listener set through
 * setClickListener, without its position. The adapter keeps the constructor's list by reference
 * and reads it on every bind and count.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelPolicyDocuments;

import java.text.DateFormatSymbols;
import java.util.List;

public class AdapterPolicyDocuments extends RecyclerView.Adapter<AdapterPolicyDocuments.MyViewHolder> {

    private List<ModelPolicyDocuments> modelPolicyDocumentsList;
    Context context;
    private OnItemClickListener mListener = null;

    public interface OnItemClickListener {
        void onItemClick(ModelPolicyDocuments modelPolicyDocuments);
    }

    /**
     * Only the card, the image, the description and the two date text views are looked up here.
     * The description and last-update views are the ones filled in during binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView mPolicyImage;
        AppCompatTextView mPolicyDescription;
        AppCompatTextView mLastUpdate;
        AppCompatTextView mUpdateDate;
        AppCompatButton btnDeleteDocument, btnDownloadLaunch;
        CardView mPolicyCard;


        public MyViewHolder(View itemView) {
            super(itemView);

            mPolicyCard = itemView.findViewById(R.id.policyDocumentsCard);
            mPolicyImage = itemView.findViewById(R.id.policyImage);
            mPolicyDescription = itemView.findViewById(R.id.policyDescription);
            mLastUpdate = itemView.findViewById(R.id.lastUpdateOn);
            mUpdateDate = itemView.findViewById(R.id.updateDate);

            // Unlike the other adapters, this callback passes only the document. The position
            // check still guards against rows that are mid-removal.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position>= 0){
                        mListener.onItemClick(modelPolicyDocumentsList.get(position));
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_policy_documents, parent, false);
        return new MyViewHolder(itemView);
    }

    public AdapterPolicyDocuments(List<ModelPolicyDocuments> modelPolicyDocumentsList, Context ctx){
        this.modelPolicyDocumentsList = modelPolicyDocumentsList;
        this.context = ctx;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ModelPolicyDocuments modelPolicyDocuments = null;

        modelPolicyDocuments = modelPolicyDocumentsList.get(position);

        // A null entry in the list skips binding, so that row keeps whatever text its recycled
        // holder last showed.
        if(modelPolicyDocuments != null)
        {
            holder.mPolicyDescription.setText(modelPolicyDocuments.getPolicyLabel());
            // The modified date is shown as stored, with a label in front. A value X becomes "Last
            // Update On : X", and null becomes an empty string so a recycled row's old date is
            // cleared.
            String lastUpdateOn = modelPolicyDocuments.getModifiedDate();
            if(lastUpdateOn != null) {
                lastUpdateOn = "Last Update On : " + modelPolicyDocuments.getModifiedDate();
            } else {
                lastUpdateOn = "";
            }
            holder.mLastUpdate.setText(lastUpdateOn);

        }
    }

    private String getDate(String dateTime)
    {
        StringBuilder strDate = new StringBuilder();
        String dateMonth[];
        String date;
        try {
            // yyyy-MM-dd... becomes "Month dd, yyyy"
            date = dateTime.substring(0,10);
            dateMonth = date.split("-");

            strDate.append(new DateFormatSymbols().getMonths()[Integer.parseInt(dateMonth[1]) - 1]);
            strDate.append(" ").append(dateMonth[2]).append(", ").append(dateMonth[0]);
        } catch (Exception e) {

        }
        return strDate.toString();

    }

    /**
     * The item count is the list's size, so the list given to the constructor must not be null.
     */
    @Override
    public int getItemCount() {
        // Returns the number of items to display
        return modelPolicyDocumentsList.size();
    }

    /**
     * Replaces any earlier listener, and null turns row taps off.
     */
    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
