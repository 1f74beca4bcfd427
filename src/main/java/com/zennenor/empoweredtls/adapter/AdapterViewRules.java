/*
 * Lists learning point rules, showing each ModelLCP's description in the date text view and its
 * points in the earned points view. Binding also hides the details image and adjusts the header's
 * weight sum and left padding, so item_lcp_list can be reused for rules without a detail action.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelLCP;

import java.util.List;

public class AdapterViewRules extends RecyclerView.Adapter<AdapterViewRules.MyViewHolder> {

    private Context mContext;
    private List<ModelLCP> lcpRules;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView date, earnedpoints;
        AppCompatImageView detailsImage;
        LinearLayout layout_header;

        public MyViewHolder(View view) {
            super(view);
            earnedpoints = view.findViewById(R.id.earnedPointText);
            date = view.findViewById(R.id.lcpDate);
            detailsImage = view.findViewById(R.id.detailsImg);
            layout_header = view.findViewById(R.id.layout_header);

        }
    }

    public interface OnItemClickListener {
        public void onItemClick(ModelCourseDetails modelCourseDetails, int position, View view);
    }

    /**
     * Stores the caller's list directly, so getItemCount and binding always read its current
     * contents.
     */
    public AdapterViewRules(Context mContext, List<ModelLCP> lcpRules) {
        this.mContext = mContext;
        this.lcpRules = lcpRules;
    }

    @Override
    public AdapterViewRules.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lcp_list, parent, false);

        return new AdapterViewRules.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterViewRules.MyViewHolder holder, int pos) {
        // Unlike the other adapters, binding is not wrapped in a try block, so a null entry in the
        // list throws here.
        ModelLCP lcp = lcpRules.get(pos);
        holder.date.setText(lcp.getDescription());
        // The point value is converted to text so setText does not treat an int as a string
        // resource id.
        holder.earnedpoints.setText(String.valueOf(lcp.getPoint()));
        // GONE removes the image's space entirely. Setting the weight sum to 2 then defines the
        // total weight the header's remaining children share, and the left padding of 15 pixels is
        // applied on every bind.
        holder.detailsImage.setVisibility(View.GONE);
        holder.layout_header.setWeightSum(2);
        holder.layout_header.setPadding(15,0,0,0);
    }

    @Override
    public int getItemCount() {
        return lcpRules.size();
    }
}
