/*
 * Feeds a list of ModuleInfo items into a RecyclerView, one row per module showing its title, its
 * description and an optional section header, with separate launch and delete tap areas. The
 * adapter keeps the list passed to its constructor by reference, so any later change the caller
 * makes to that list shows here once the adapter is notified. Both tap areas report to the single
 * listener given to setOnItemClickListener, and until one is set, taps do nothing.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.offline.models.ModuleInfo;

import java.util.List;

public class AdapterOfflineModules extends RecyclerView.Adapter<AdapterOfflineModules.ModuleHolder> {

    private Context mContext;
    private List<ModuleInfo> moduleInfoList;
    private OnItemClickListener mListener;

    /**
     * Callbacks for the two tap areas of a row. Each receives the tapped item and its adapter
     * position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onLaunchItemClick(ModuleInfo modelModuleDetail, int position);
        void onDeleteItemClick(ModuleInfo modelModuleDetail, int position);
    }

    /**
     * Looks up the row's views once per holder and wires both tap areas. The listener field is
     * read at click time, so a listener set after the holders exist still takes effect.
     */
    class ModuleHolder extends RecyclerView.ViewHolder {
        AppCompatTextView sectionTitle;
        AppCompatTextView moduleTitle;
        AppCompatTextView moduleDescription;
        RelativeLayout sectionTitleLayout;
        RelativeLayout playLayout;
        RelativeLayout deleteLayout;

        private ModuleHolder(View itemView) {
            super(itemView);

            sectionTitle = itemView.findViewById(R.id.sectionTitle);
            moduleTitle = itemView.findViewById(R.id.moduleTitle);
            moduleDescription = itemView.findViewById(R.id.moduleDescription);
            sectionTitleLayout = itemView.findViewById(R.id.SectionTitleLayout);
            playLayout = itemView.findViewById(R.id.playLayout);
            deleteLayout= itemView.findViewById(R.id.deleteLayout);

            playLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is negative while a row is being removed or before the
                    // layout catches up with a data change. The check skips such taps instead of
                    // indexing the list with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0){
                        mListener.onLaunchItemClick(moduleInfoList.get(position), position);
                    }
                }
            });

            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0){
                        mListener.onDeleteItemClick(moduleInfoList.get(position), position);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public ModuleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_model_section, parent, false);
        return new ModuleHolder(v);
    }

    public AdapterOfflineModules(Context context, List<ModuleInfo> modules) {
        mContext = context;
        moduleInfoList = modules;
    }

    @Override
    public void onBindViewHolder(@NonNull ModuleHolder holder, int position) {
        ModuleInfo modelModuleDetail = moduleInfoList.get(position);
        holder.moduleTitle.setText(modelModuleDetail.getModuleTitle());
        holder.moduleDescription.setText(modelModuleDetail.getModuleDescription());
        // A nonzero section ID shows the header with the section name, while zero hides it with
        // GONE so it takes no space. Both branches set the visibility because a recycled holder
        // still carries the previous row's state.
        if(modelModuleDetail.getSectionID() != 0) {
            holder.sectionTitleLayout.setVisibility(View.VISIBLE);
            holder.sectionTitle.setText(modelModuleDetail.getSectionName());
        } else {
            holder.sectionTitleLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, so that list must not be null.
        return moduleInfoList.size();
    }

    /**
     * Replaces any earlier listener. Passing null turns taps off, because the click handlers check
     * for null.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
