/*
 * Lists job responsibilities, showing for each one a description, extra details, the user who
 * updated it and the modification date in a shorter form. Only the details text reacts to taps. A
 * tap passes the item and its current adapter position to the listener set through
 * setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelJobResponsibilities;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.util.List;

public class AdapterJobResponsibilities extends RecyclerView.Adapter<AdapterJobResponsibilities.MyViewHolder> {

    private Context mContext;
    private List<ModelJobResponsibilities> jobResponsibilitiesList;
    private OnItemClickListener mListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView jobResponsibility, jobResponsibilityDetails, updatedDateText, updatedBy, updatedDate;

        public MyViewHolder(View view) {
            super(view);
            jobResponsibility = view.findViewById(R.id.jobResponsibility);
            jobResponsibilityDetails = view.findViewById(R.id.jobResponsibilityDetails);
            updatedDateText = view.findViewById(R.id.updatedDateText);
            updatedBy = view.findViewById(R.id.updatedBy);
            updatedDate = view.findViewById(R.id.updatedDate);

            // Only the details text is clickable, not the whole row. The listener is attached once
            // per holder and looks up the position at click time.
            jobResponsibilityDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION (-1) means the holder is no longer tied to an item, so the click
                    // is dropped rather than indexing the list with -1.
                    int position = getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onItemClick(jobResponsibilitiesList.get(position), position);
                        }
                    }
                }
            });
        }
    }

    /**
     * The list is held by reference; getItemCount and click lookups both read its current
     * contents.
     */
    public AdapterJobResponsibilities(Context mContext, List<ModelJobResponsibilities> jobResponsibilitiesList) {
        this.mContext = mContext;
        this.jobResponsibilitiesList = jobResponsibilitiesList;
    }

    @Override
    public AdapterJobResponsibilities.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_job_responsibilities, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterJobResponsibilities.MyViewHolder holder, int position) {
        ModelJobResponsibilities modelJobResponsibilities = jobResponsibilitiesList.get(position);
        holder.jobResponsibility.setText(modelJobResponsibilities.getJobDescription());
        holder.jobResponsibilityDetails.setText(modelJobResponsibilities.getAdditionalDescription());
        holder.updatedBy.setText(modelJobResponsibilities.getUser());
        // The first pattern describes how the stored modified date is laid out. The second
        // describes the month-abbreviation, day, year text shown to the user. The conversion
        // itself is done by CommonFunctions.getDateFromDiffFormat.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        String myFormat = "MMM dd, yyyy";
        String desiredDate = CommonFunctions.getDateFromDiffFormat(modelJobResponsibilities.getModifiedDate(), pattern, myFormat);
        holder.updatedDate.setText(desiredDate);
    }

    @Override
    public int getItemCount() {
        return jobResponsibilitiesList.size();
    }

    /**
     * A listener set here replaces any earlier one; null turns off taps on the details text.
     */
    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelJobResponsibilities modelJobResponsibilities, int position);
    }
}
