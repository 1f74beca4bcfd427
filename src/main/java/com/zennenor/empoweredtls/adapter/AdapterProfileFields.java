/*
 * Shows ModelProfileValues entries as key/value text rows in a RecyclerView, one
 * item_profile_field row per entry, in list order. The list is held by reference, not copied, so
 * the row count and contents reflect that list at each bind.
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
import com.zennenor.empoweredtls.model.ModelProfileValues;

import java.util.List;

public class AdapterProfileFields extends RecyclerView.Adapter<AdapterProfileFields.ViewHolder> {

    List<ModelProfileValues> profileValuesList;
    Context mContext;

    public AdapterProfileFields(Context context, List<ModelProfileValues> profileValues) {
        this.profileValuesList = profileValues;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's Context instead of the parent's. The false leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_profile_field, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // There is no null check here, so every entry in the list must be non-null.
        ModelProfileValues modelProfileValue = profileValuesList.get(position);

        // Key and value are shown exactly as the model returns them, with no formatting.
        holder.fieldKey.setText(modelProfileValue.getKey());
        holder.fieldValue.setText(modelProfileValue.getValue());
    }

    @Override
    public int getItemCount() {
        return profileValuesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView fieldKey;
        public AppCompatTextView fieldValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            fieldKey = itemView.findViewById(R.id.fieldKey);
            fieldValue = itemView.findViewById(R.id.fieldValue);
        }
    }
}
