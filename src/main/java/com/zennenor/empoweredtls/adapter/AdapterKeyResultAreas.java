/*
 * Lists key result areas, showing for each one a description, extra details, the updating user and
 * a reformatted modification date. Taps on the details text are passed, with the item and its
 * position, to a listener the caller supplies.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelKeyResultArea;
import com.zennenor.empoweredtls.utils.CommonFunctions;

import java.util.List;

public class AdapterKeyResultAreas extends RecyclerView.Adapter<AdapterKeyResultAreas.MyViewHolder> {

    private Context mContext;
    private List<ModelKeyResultArea> keyResultAreaList;
    private OnItemClickListener mListener;

    /**
     * Holds the row's text views. The tap handler is attached once here and looks up the current
     * position only when a tap happens, so recycled holders report the correct item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView keyResultArea, keyResultAreaDetails, updatedDateText, updatedBy, updatedDate;

        public MyViewHolder(View view) {
            super(view);
            keyResultArea = view.findViewById(R.id.keyResultArea);
            keyResultAreaDetails = view.findViewById(R.id.keyResultAreaDetails);
            updatedDateText = view.findViewById(R.id.updatedDateText);
            updatedBy = view.findViewById(R.id.updatedBy);
            updatedDate = view.findViewById(R.id.updatedDate);

            keyResultAreaDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions below zero (NO_POSITION) happen while the row is being removed or
                    // rebound; such taps are ignored.
                    int position = getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onItemClick(keyResultAreaList.get(position), position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores the caller's list without copying it, so the caller must send notify calls after
     * changing it.
     */
    public AdapterKeyResultAreas(Context mContext, List<ModelKeyResultArea> keyResultAreaList) {
        this.mContext = mContext;
        this.keyResultAreaList = keyResultAreaList;
    }

    @Override
    public AdapterKeyResultAreas.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_result_area, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterKeyResultAreas.MyViewHolder holder, int position) {
        ModelKeyResultArea modelKeyResultArea = keyResultAreaList.get(position);
        holder.keyResultArea.setText(modelKeyResultArea.getKeyResultAreaDescription());
        holder.keyResultAreaDetails.setText(modelKeyResultArea.getAdditionalDescription());
        holder.updatedBy.setText(modelKeyResultArea.getUserName());
        // The stored date is parsed with the full date-time pattern and shown as abbreviated
        // month, day and year. The work is done by CommonFunctions.getDateFromDiffFormat.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        String myFormat = "MMM dd, yyyy";
        String desiredDate = CommonFunctions.getDateFromDiffFormat(modelKeyResultArea.getModifiedDate(), pattern, myFormat);
        holder.updatedDate.setText(desiredDate);
    }

    @Override
    public int getItemCount() {
        return keyResultAreaList.size();
    }

    /**
     * Only one listener is kept at a time; a later call overwrites the earlier one.
     */
    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelKeyResultArea modelKeyResultArea, int position);
    }
}
