/*
 * Lists product groups by name. Tapping a row puts a new FragmentProfab into content_profab_frame
 * with the group's ID under "groupID", on the back stack, and records that ID in
 * ProfabValues.ProfabGroupID. The context must be the Activity that holds content_profab_frame,
 * since the click handler casts it to Activity.
 */
package com.zennenor.empoweredtls.profab;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;

import java.util.HashMap;

public class AdapterProfab extends RecyclerView.Adapter<AdapterProfab.MyViewHolder> {

    /**
     * Keys are row positions: each position from 0 to size-1 must be present.
     */
    HashMap<Integer, ProfabGroupModel> profGroupMap = new HashMap<>();
    Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup group, int view) {
        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_profab_list, group, false);
        return new MyViewHolder(v);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView groupTtile;
        FrameLayout groupFrame;

        public MyViewHolder(View itemView) {
            super(itemView);
            groupTtile = (TextView) itemView.findViewById(R.id.profabText);
            groupFrame = (FrameLayout) itemView.findViewById(R.id.custom_item);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A position with no key gives null here, and the next line then throws a
        // NullPointerException.
        final ProfabGroupModel profGroupModel = profGroupMap.get(position);
        holder.groupTtile.setText(profGroupModel.getProductsGroupName());
        holder.groupFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the adapter was built with a non-Activity context.
                FragmentTransaction fragmentTransaction = ((Activity) context).getFragmentManager().beginTransaction();
                Fragment prodTableFragment = new FragmentProfab();
                Bundle arguments = new Bundle();
                arguments.putInt("groupID", profGroupModel.getProductsGroupID());
                prodTableFragment.setArguments(arguments);
                fragmentTransaction.replace(R.id.content_profab_frame, prodTableFragment);
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_up, R.animator.slide_in_up);
                // Keeps the group list on the back stack, so popping the stack returns to it.
                fragmentTransaction.addToBackStack("PROFABSUBGROUP");
                fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                fragmentTransaction.commit();
                // commit only schedules the transaction on the main thread, so this static value
                // is set before the new fragment is created.
                ProfabValues.ProfabGroupID = profGroupModel.getProductsGroupID();
            }
        });
    }

    @Override
    public int getItemCount() {
        return profGroupMap.size();
    }

    public AdapterProfab(Context context, HashMap<Integer, ProfabGroupModel> profGroupMap) {
        this.profGroupMap = profGroupMap;
        this.context = context;
    }
}
