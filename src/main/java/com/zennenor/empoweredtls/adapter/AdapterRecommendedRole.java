/*
 * Shows a list of next job roles in a RecyclerView, one text row per role. The RecyclerView calls
 * onCreateViewHolder to inflate a row and look up its text view once, then onBindViewHolder to put
 * the role name at that position into it; getItemCount sets how many positions exist.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelUserJobRoles;
import com.zennenor.empoweredtls.model.NextJobRoles;

import java.util.List;

public class AdapterRecommendedRole extends RecyclerView.Adapter<AdapterRecommendedRole.MyViewHolder>{
    private List<NextJobRoles> nextJobRolesList;
    private ModelUserJobRoles modelUserJobRoles;
    private Context context;

    @Override
    public void onBindViewHolder(@NonNull AdapterRecommendedRole.MyViewHolder holder, int position) {
        // The name is fetched by position, so the list must not change size without the adapter
        // being told, or a bind can index past its end.
        String dreamrole = nextJobRolesList.get(position).getJobRoleName();
      holder.recommenederole.setText(nextJobRolesList.get(position).getJobRoleName());
    }

    @NonNull
    @Override
    public AdapterRecommendedRole.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_added_dream_role, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Keeps the given list reference, so later changes to that list appear only once the
     * RecyclerView is told to rebind.
     */
    public AdapterRecommendedRole(Context context, List<NextJobRoles> nextJobRolesList) {
        this.context = context;
        this.nextJobRolesList = nextJobRolesList;
    }

    @Override
    public int getItemCount() {
        return nextJobRolesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView recommenederole;
        public MyViewHolder(View view) {
            super(view);
            recommenederole = view.findViewById(R.id.dreamRole);
        }
    }
}
