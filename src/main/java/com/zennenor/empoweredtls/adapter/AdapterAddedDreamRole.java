/*
 * Shows the user's chosen job roles as rows, each with a role name and a close icon, and
 * highlights one selected row. A tap on the close icon only reports a delete request to the
 * listener, so removing the item from the list is left to the caller. A tap on the row reports a
 * selection, stores its position in index and redraws every row, so onBindViewHolder can restyle
 * all of them. Because index starts at -1, no row is highlighted until the first tap.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;

import java.util.List;

public class AdapterAddedDreamRole extends RecyclerView.Adapter<AdapterAddedDreamRole.MyViewHolder> {

    private Context context;
    private List<ModelUserJobRoles> modelUserJobRolesList;
    private OnItemClickListener mListener = null;
    /**
     * Position of the highlighted row, or -1 for none. It stores a position rather than an item,
     * so if the caller inserts or removes items it can point at a different role.
     */
    int index = -1;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_added_dream_role, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ModelUserJobRoles modelUserJobRoles = modelUserJobRolesList.get(position);
        holder.addedDreamJobRole.setText(modelUserJobRoles.getJobRoleName());
        // The close icon is made visible on every bind, so a recycled row always shows it.
        holder.close.setVisibility(View.VISIBLE);
        // The selected role is highlighted
        if (index == position) {
            holder.itemView.setBackgroundResource(R.drawable.password_back_new);
            holder.addedDreamJobRole.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.password_back);
            holder.addedDreamJobRole.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    public AdapterAddedDreamRole(Context context, List<ModelUserJobRoles> modelUserJobRolesList) {
        this.context = context;
        this.modelUserJobRolesList = modelUserJobRolesList;
    }

    @Override
    public int getItemCount() {
        return modelUserJobRolesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView addedDreamJobRole;
        public AppCompatImageView close;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            addedDreamJobRole = itemView.findViewById(R.id.dreamRole);
            close = itemView.findViewById(R.id.close);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // Both click handlers need a listener and a valid position. With no listener
                    // set, a row tap also leaves the highlight unchanged.
                    if (mListener != null && position >= 0) {
                        mListener.onDeleteClick(modelUserJobRolesList.get(position), position);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(modelUserJobRolesList.get(position), position);
                        // The position is stored before notifyDataSetChanged so that the rebind
                        // sees the new value. For example, a tap on row 2 after row 0 sets index
                        // to 2, then row 0 is rebound with password_back and row 2 with
                        // password_back_new.
                        index = position;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns off both delete and selection handling.
     */
    public void setOnItemClickListener(AdapterAddedDreamRole.OnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelUserJobRoles modelUserJobRole, int position);

        void onDeleteClick(ModelUserJobRoles modelUserJobRole, int position);
    }
}
