/*
 * Shows to-do items as item_todolist rows and reports taps on a row to the listener set with
 * setClickListener. onBindViewHolder fills the title, type and dates, a high or low priority
 * label, a status icon chosen from the status text, and an assignment badge colored by its kind.
 * Each view holder installs its click handler once. The handler reads the holder's adapter
 * position at tap time, so it reports the item the row shows when tapped, even after the row is
 * recycled.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelTODOObject;

import java.util.List;

public class AdapterToDoList extends RecyclerView.Adapter<AdapterToDoList.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mListener;
    private List<ModelTODOObject> todoObjectList;

    /**
     * Receives the tapped item and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(ModelTODOObject modelTODOObject, int position);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ModelTODOObject modelTODOObject = todoObjectList.get(position);

        holder.toDoTitle.setText(modelTODOObject.getTitle());
        holder.toDoType.setText(modelTODOObject.getType());
        holder.startDate.setText(modelTODOObject.getScheduleDate());
        holder.endDate.setText(modelTODOObject.getEndDate());
        // The label is the high or low string with a leading space, picked by the boolean priority
        // flag.
        String priority;
        if (modelTODOObject.isPriority())
            priority = " " + mContext.getResources().getString(R.string.high);
        else
            priority = " " + mContext.getResources().getString(R.string.low);

        holder.priorityStatus.setText(priority);

        // Status matching ignores case. A null status, or any status other than completed and
        // inprogress, shows the empty circle. An icon is set in every case, so a recycled row
        // loses its previous one.
        if (modelTODOObject.getStatus() != null) {
            if (modelTODOObject.getStatus().equalsIgnoreCase("completed")) {
                holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.checked_circle));
            } else if (modelTODOObject.getStatus().equalsIgnoreCase("inprogress")) {
                holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_todo_inprogress));
            } else {
                holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle));
            }
        } else {
            holder.statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_circle));
        }
        // The badge shows only for a non-null, non-empty assignment type and displays that text as
        // it comes. The values mandatory, optional, recommended and compliance pick their color in
        // any letter case.
        if (modelTODOObject.getAssignmentType()!=null && !modelTODOObject.getAssignmentType().equals("")) {
            holder.txtAssignmentType.setText(modelTODOObject.getAssignmentType());
            if(modelTODOObject.getAssignmentType().equalsIgnoreCase("mandatory")){
                holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.mandatory));
            }else if(modelTODOObject.getAssignmentType().equalsIgnoreCase("optional")){
                holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.optional));
            }else if(modelTODOObject.getAssignmentType().equalsIgnoreCase("Recommended")){
                holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.recommended));
            }else if(modelTODOObject.getAssignmentType().equalsIgnoreCase("Compliance")){
                holder.txtAssignmentType.setBackgroundColor(mContext.getResources().getColor(R.color.compliance));
            }
            holder.txtAssignmentType.setVisibility(View.VISIBLE);
        }else{
            // GONE also frees the badge's space in the row.
            holder.txtAssignmentType.setVisibility(View.GONE);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_todolist, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * The list is kept as given, and item clicks look up entries in this same list.
     */
    public AdapterToDoList(Context mContext, List<ModelTODOObject> todoObjectList) {
        this.mContext = mContext;
        this.todoObjectList = todoObjectList;
    }

    @Override
    public int getItemCount() {
        return todoObjectList.size();
    }

    /**
     * May be set after rows exist, because the click handler reads mListener at tap time; while it
     * is null, taps are ignored.
     */
    public void setClickListener(OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView toDoTitle, startDate, endDate, toDoType, priorityStatus, txtAssignmentType;

        AppCompatImageView statusImage;


        public MyViewHolder(View view) {
            super(view);

            toDoTitle = view.findViewById(R.id.todoTitle);
            startDate = view.findViewById(R.id.startDateValue);
            endDate = view.findViewById(R.id.endDateValue);
            toDoType = view.findViewById(R.id.todoTag);
            priorityStatus = view.findViewById(R.id.priorityStatus);
            statusImage = view.findViewById(R.id.statusImage);
            txtAssignmentType = view.findViewById(R.id.assignmentType);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or a data change is not yet laid out. The check skips such
                    // taps, so get is never called with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(todoObjectList.get(position), position);
                    }
                }
            });
        }
    }
}
