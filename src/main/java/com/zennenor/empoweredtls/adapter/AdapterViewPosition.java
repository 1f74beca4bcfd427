/*
 * Shows job roles as rows that pair each role's name with its number of positions, one row per
 * list entry.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;

import java.util.List;

public class AdapterViewPosition extends RecyclerView.Adapter<AdapterViewPosition.MyViewHolder> {

    private Context context;
    private List<ModelUserJobRoles> modelUserJobRolesList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView rolePosition, numberOfPosition;

        public MyViewHolder(View view) {
            super(view);
            rolePosition = view.findViewById(R.id.textPositionName);
            numberOfPosition = view.findViewById(R.id.textNoOfPosition);
        }
    }


    /**
     * Keeps a reference to the caller's list, so later changes to it appear after the caller
     * notifies the adapter.
     */
    public AdapterViewPosition(Context context, List<ModelUserJobRoles> modelUserJobRolesList) {
        this.context = context;
        this.modelUserJobRolesList = modelUserJobRolesList;
    }

    @Override
    public AdapterViewPosition.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_view_position, parent, false);

        return new AdapterViewPosition.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterViewPosition.MyViewHolder holder, int position) {
        // Any exception while binding is caught and ignored, leaving the row with whatever text it
        // showed before.
        try {
            ModelUserJobRoles modelUserJobRoles = modelUserJobRolesList.get(position);
            holder.rolePosition.setText(modelUserJobRoles.getJobRoleName());
            // String.valueOf passes the count as text, because TextView.setText with an int would
            // look it up as a string resource id.
            holder.numberOfPosition.setText(String.valueOf(modelUserJobRoles.getNumberOfPosition()));
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getItemCount() {
        return modelUserJobRolesList.size();
    }
}
