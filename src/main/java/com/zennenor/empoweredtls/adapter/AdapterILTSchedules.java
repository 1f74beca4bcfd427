/*
 * Shows exactly one row holding a single schedule's place, code, start-to-end time and postal
 * address. A button hands that same schedule to an OnItemClickListener. The model is fixed at
 * construction and getItemCount returns 1, so the listener only receives position 0.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelScheduleNewDetails;

public class AdapterILTSchedules extends RecyclerView.Adapter<AdapterILTSchedules.MyViewHolder> {

    private Context mContext;
    private ModelScheduleNewDetails modelScheduleDetails;
    private OnItemClickListener mListener = null;



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView placeValue,
                scheduleCodeValue,
                scheduleTimeValue,
                scheduleVenueValue, scheduleDateValue;


        public AppCompatButton btnMarkAttendance;


        public MyViewHolder(View itemView) {
            super(itemView);

            placeValue =  itemView.findViewById(R.id.placeValue);
            scheduleCodeValue =  itemView.findViewById(R.id.scheduleCodeValue);
            scheduleTimeValue =  itemView.findViewById(R.id.scheduleTimeValue);
            scheduleVenueValue =  itemView.findViewById(R.id.scheduleVenueValue);


            btnMarkAttendance =  itemView.findViewById(R.id.btnMarkAttendance);

            btnMarkAttendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            // The stored schedule is passed directly rather than looked up by
                            // position, since this adapter holds a single model.
                            mListener.onItemClick(modelScheduleDetails, position);
                        }
                    }

                }
            });
        }
    }


    public AdapterILTSchedules(Context mContext, ModelScheduleNewDetails modelScheduleDetails) {
        this.mContext = mContext;
        this.modelScheduleDetails = modelScheduleDetails;



    }


    @Override
    public AdapterILTSchedules.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ilt_schedule, parent, false);


        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterILTSchedules.MyViewHolder myViewHolder, int i) {


        // Every bind reads the one stored model, whatever the position.
        final ModelScheduleNewDetails modelScheduleDetails = this.modelScheduleDetails;

        myViewHolder.placeValue.setText(modelScheduleDetails.getPlaceName());
        myViewHolder.scheduleCodeValue.setText(modelScheduleDetails.getScheduleCode());

        // The time line is built as start + " - " + end, for example "10:00:00 - 12:00:00".
        // setText resets the text first, so rebinding does not keep appending.
        myViewHolder.scheduleTimeValue.setText(modelScheduleDetails.getScheduleStartTimeDetails());
        myViewHolder.scheduleTimeValue.append(" - ");
        myViewHolder.scheduleTimeValue.append(modelScheduleDetails.getScheduleEndTimeDetails());


        myViewHolder.scheduleVenueValue.setText(modelScheduleDetails.getPostalAddress());

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at one, whatever the model holds.
        return 1;
    }

    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelScheduleNewDetails modelScheduleDetails, int position);
    }

}
