/*
 * Lists the languages the user can choose, showing each one's display name. A check mark appears
 * beside the language whose code matches the selection held by the hosting settings activity.
 * Tapping anywhere on a row passes that language and its position to the listener registered
 * through setClickListener.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelLanguage;
import com.zennenor.empoweredtls.view.ActivitySetting;

import java.util.List;

public class AdapterLanguageList extends RecyclerView.Adapter<AdapterLanguageList.MyViewHolder> {

    private Context mContext;
    private List<ModelLanguage> modelLanguageList;
    /**
     * Stays null until setClickListener is called; until then row taps do nothing.
     */
    private OnItemClickListener mListener = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView languageTitle;
        public AppCompatImageView selectedLanguage;

        public MyViewHolder(View view) {
            super(view);
            languageTitle = view.findViewById(R.id.languageTitle);
            selectedLanguage = view.findViewById(R.id.isSelected);
            // The whole row view is the tap target, not just the title or the check mark.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position of -1 (NO_POSITION) means the row is not bound to an item, so the
                    // tap is skipped.
                    int position = getAdapterPosition();
                    if (mListener != null) {
                        if (position >= 0) {
                            mListener.onItemClick(modelLanguageList.get(position), position);
                        }
                    }
                }
            });
        }
    }

    /**
     * The context must be an ActivitySetting instance, because binding casts it to read the
     * current selection.
     */
    public AdapterLanguageList(Context mContext, List<ModelLanguage> modelLanguageList) {
        this.mContext = mContext;
        this.modelLanguageList = modelLanguageList;
    }

    @Override
    public AdapterLanguageList.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterLanguageList.MyViewHolder holder, int position) {
        ModelLanguage modelLanguage = modelLanguageList.get(position);
        holder.languageTitle.setText(modelLanguage.getLanguageDisplayName());

        // The comparison ignores case, so "EN" matches "en". The selection is read at bind time,
        // so after it changes the caller must notify the adapter to move the check mark.
        boolean isSelected = ((ActivitySetting) mContext).languageSelected.equalsIgnoreCase(modelLanguage.getLanguageCode());
        // Both branches set visibility because a recycled row may still show the check mark from
        // an earlier item.
        if (isSelected) {
            holder.selectedLanguage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLanguage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return modelLanguageList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns off row taps.
     */
    public void setClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ModelLanguage modelLanguage, int position);
    }
}
