/*
 * Lists product sub-groups by name, from a map keyed by row position. Tapping a row puts a new
 * FragmentProfabProducts into content_profab_frame with the sub-group's ID under "SUBGROUPID", on
 * the back stack, and records the ID in ProfabValues.ProfabSubGroupID.
 * ActivityProfab.onBackPressTriggerred pops the back stack when that products fragment shows,
 * which brings this list back. The context must be an Activity, since the click handler casts it.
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

public class AdapterProfabSubGroup extends RecyclerView.Adapter<AdapterProfabSubGroup.MyViewHolder> {

    /**
     * Keys are row positions: each position from 0 to size-1 must be present.
     */
    HashMap<Integer, ProfSubGroupModel> profSubGroupModelHashMap = new HashMap<>();
    Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup group, int view) {
        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.custom_profab_list, group, false);
        return new MyViewHolder(v);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView subGroupTtile;
        FrameLayout subGroupFrame;

        public MyViewHolder(View itemView) {
            super(itemView);
            subGroupTtile = itemView.findViewById(R.id.profabText);
            subGroupFrame = itemView.findViewById(R.id.custom_item);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A position with no key gives null, and setText on the next line then throws.
        final ProfSubGroupModel profSubGroupModel = profSubGroupModelHashMap.get(position);
        holder.subGroupTtile.setText(profSubGroupModel.getProductsGroupName());
        holder.subGroupFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the adapter was built with a non-Activity context.
                FragmentTransaction fragmentTransaction = ((Activity) context).getFragmentManager().beginTransaction();
                Fragment prodTableFragment = new FragmentProfabProducts();
                Bundle args = new Bundle();
                args.putInt("SUBGROUPID", profSubGroupModel.getProductsGroupID());
                prodTableFragment.setArguments(args);
                fragmentTransaction.replace(R.id.content_profab_frame, prodTableFragment);
                fragmentTransaction.setCustomAnimations(R.animator.slide_in_up, R.animator.slide_in_up);
                // This back-stack entry is what popBackStack in ActivityProfab undoes to return to
                // the sub-group list.
                fragmentTransaction.addToBackStack("PROFABPRODUCT");
                fragmentTransaction.setCustomAnimations(R.animator.trans_left_in, R.animator.trans_left_out);
                fragmentTransaction.commit();
                // commit only schedules the transaction, so this static value is already set when
                // FragmentProfabProducts is created.
                ProfabValues.ProfabSubGroupID = profSubGroupModel.getProductsGroupID();
            }
        });
    }

    @Override
    public int getItemCount() {
        return profSubGroupModelHashMap.size();
    }

    public AdapterProfabSubGroup(Context context, HashMap<Integer, ProfSubGroupModel> profSubGroupModelHashMap) {
        this.context = context;
        this.profSubGroupModelHashMap = profSubGroupModelHashMap;
    }
}
