/*
 * Shows each CompetencySkill's text in a RecyclerView row and passes row clicks, with the item and
 * its position, to a listener set through setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.CompetencySkill;

import java.util.List;

public class AdapterCompetencySkill extends RecyclerView.Adapter<AdapterCompetencySkill.Datahold> {

    private List<CompetencySkill> competencySkillList;
    private Context context;
    private OnItemClickListener mListener;

    @Override
    public AdapterCompetencySkill.Datahold onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_competencyskill, parent, false);

        return new AdapterCompetencySkill.Datahold(view);
    }

    @Override
    public void onBindViewHolder(Datahold holder, int position) {
        CompetencySkill competencySkill=competencySkillList.get(position);
        holder.txtSKill.setText(competencySkill.getCompetencySkill());

    }

    @Override
    public int getItemCount() {
        return competencySkillList.size();
    }

    /**
     * The list is held, not copied, so changes the caller makes show up after the usual notify
     * calls.
     */
    public AdapterCompetencySkill(Context context, List<CompetencySkill> competencySkillList) {
        this.context = context;
        this.competencySkillList = competencySkillList;
    }

    public class Datahold extends RecyclerView.ViewHolder {
        TextView txtSKill;

        public Datahold(View itemView) {
            super(itemView);
            txtSKill = itemView.findViewById(R.id.competencySkilltxt);
            itemView.setOnClickListener(v -> {
                        // A position of -1 means the holder is not bound to an item, so the click
                        // is ignored instead of indexing the list with -1.
                        int pos = getAdapterPosition();
                if (mListener != null && pos >= 0)
                    mListener.onItemClick(competencySkillList.get(pos), pos);
            });
        }
    }
    /**
     * Clicks arriving before a listener is set, or after it is set to null, are dropped.
     */
    public void setClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(CompetencySkill item, int position);
    }
}
