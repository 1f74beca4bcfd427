/*
 * Shows opinion polls in a RecyclerView, one row per ModelOpinionPoll with its question and a
 * completed or pending icon. A tap anywhere on a row goes to the listener set through
 * setClickListener, together with that poll and its position. The list given to the constructor is
 * kept by reference and read on every bind and count, and the stored Context is used to load the
 * icons.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelOpinionPoll;

import java.util.List;

public class AdapterOpinionPollList extends RecyclerView.Adapter<AdapterOpinionPollList.MyViewHolder> {

    private List<ModelOpinionPoll> modelOpinionPollList;
    private Context mContext;
    private OnItemClickListener mListener = null;

    public interface OnItemClickListener {
        void onItemClick(ModelOpinionPoll modelOpinionPoll, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView opinionPollQuestion;
        public AppCompatImageView completionStatusImage;

        public MyViewHolder(View view) {
            super(view);

            opinionPollQuestion = view.findViewById(R.id.opinionPollQuestion);
            completionStatusImage = view.findViewById(R.id.completionStatusImage);

            // The whole row is clickable. The position guard drops taps on a row that has no valid
            // adapter position, such as one being removed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (mListener != null && position>= 0){
                        mListener.onItemClick(modelOpinionPollList.get(position), position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.poll_item, parent, false);
        return new MyViewHolder(itemView);
    }

    public AdapterOpinionPollList(Context context,List<ModelOpinionPoll> opinionPolls) {
        mContext = context;
        modelOpinionPollList = opinionPolls;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ModelOpinionPoll modelOpinionPoll = modelOpinionPollList.get(position);
        holder.opinionPollQuestion.setText(modelOpinionPoll.getQuestion());
        // Only a non-null status equal to "Completed" in any letter case, such as "COMPLETED",
        // gets the completed icon. Null, empty or any other text falls to pending. The null check
        // comes first so equalsIgnoreCase is never called on null.
        if(modelOpinionPoll.getCompletionStatus() != null && modelOpinionPoll.getCompletionStatus().equalsIgnoreCase("Completed")) {
            // Both branches set the drawable, so a recycled holder never keeps the previous poll's
            // icon.
            holder.completionStatusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_completed));

        } else {
            holder.completionStatusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_pending));

        }

    }

    @Override
    public int getItemCount() {
        return modelOpinionPollList.size();
    }

    /**
     * Replaces any earlier listener, and null turns row taps off.
     */
    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
