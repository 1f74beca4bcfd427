/*
 * Shows reward entries as rows with a date and an earned-points value. Each row has a details icon
 * that opens a full-screen reward details dialog for that row's date. The date is converted by
 * CommonFunctions.getLCPRewardDate before it is passed to the dialog. Taps are handled inside the
 * adapter itself, not passed to a caller-supplied listener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.dialog.RewardPointsdetailsDialog;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelLCP;
import com.zennenor.empoweredtls.model.ModelLCPList;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.util.List;

public class AdapterLCPList extends RecyclerView.Adapter<AdapterLCPList.MyViewHolder> {

    private Context mContext;
    private List<ModelLCPList> lcpList;
    private List<ModelLCP> lcpRules;
    boolean isViewRules = false;


    /**
     * Only looks up the three views; click handling is set during binding instead, because it
     * needs the bound item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView earnedpoints, date;
        AppCompatImageView detailsImage;
        public MyViewHolder(View view) {
            super(view);
            this.earnedpoints = view.findViewById(R.id.earnedPointText);
            this.date = view.findViewById(R.id.lcpDate);
            this.detailsImage = view.findViewById(R.id.detailsImg);

        }
    }

    public AdapterLCPList(Context mContext, List<ModelLCPList> lcpList) {
        this.mContext = mContext;
        this.lcpList = lcpList;
    }

    @Override
    public AdapterLCPList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lcp_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ModelLCPList modelLCPList = lcpList.get(position);
        holder.date.setText(modelLCPList.getRewardDate());
        // The points value is turned into a string first, because a number passed to setText would
        // be read as a string resource id.
        holder.earnedpoints.setText(String.valueOf(modelLCPList.getEarnedPoint()));
        // Set on every bind so a recycled row always shows the icon.
        holder.detailsImage.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind and captures this row's model, replacing the one
        // left by the item the holder showed before.
        holder.detailsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rewardDate= CommonFunctions.getLCPRewardDate(modelLCPList.getRewardDate());
                RewardPointsdetailsDialog rewardPointsdetailsDialog=new RewardPointsdetailsDialog(mContext,rewardDate,mContext.getString(R.string.my_lcp_details));
                // The window is stretched to fill the screen in both directions and given a
                // transparent background. This way only the dialog's own content is drawn, not the
                // default window background.
                rewardPointsdetailsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                rewardPointsdetailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rewardPointsdetailsDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return lcpList.size();
    }

    /**
     * Declares a callback taking a course-details item, its position and the clicked view.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelCourseDetails modelCourseDetails, int position,View view);
    }
}
