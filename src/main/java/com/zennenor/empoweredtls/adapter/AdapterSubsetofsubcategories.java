/*
 * Shows a list of subcategory names in a RecyclerView and reports row taps to a listener set after
 * construction. Each view holder attaches its click handler once, when it is created. The tapped
 * item is looked up by its current adapter position in whichever list the adapter holds at tap
 * time. setData swaps in a new list and asks for every row to be redrawn.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.SubSetOfSubCategoryModel;

import java.util.List;

public class AdapterSubsetofsubcategories  extends RecyclerView.Adapter<AdapterSubsetofsubcategories.MyViewHolder> {
    private Context mContext;
    private List<SubSetOfSubCategoryModel> courseSubcategoryList;
    /**
     * Stays null until setClickListener is called, and taps are ignored until then.
     */
    private SubSetOfSubCategoryOnItemClickListener mListener = null;

    public interface SubSetOfSubCategoryOnItemClickListener {
        void onItemClick(SubSetOfSubCategoryModel course, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView txtProgress, subcategoryName;
        public ProgressBar categoryProgress;

        public MyViewHolder(View view) {
            super(view);
            subcategoryName = (AppCompatTextView) view.findViewById(R.id.subcategoryName);
            txtProgress = (AppCompatTextView) view.findViewById(R.id.progressText);
            categoryProgress = (ProgressBar) view.findViewById(R.id.categoryProgress);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or
                    // the data is changing. Such taps are skipped instead of indexing the list
                    // with -1.
                    int position = getAdapterPosition();
                    if (mListener != null && position >= 0) {
                        mListener.onItemClick(courseSubcategoryList.get(position), position           );
                    }
                }
            });
        }
    }

    public AdapterSubsetofsubcategories(Context mContext, List<SubSetOfSubCategoryModel> courseSubcategoryList) {
        this.mContext = mContext;
        this.courseSubcategoryList = courseSubcategoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SubSetOfSubCategoryModel subcategory = courseSubcategoryList.get(position);
        holder.subcategoryName.setText(subcategory.getName());
    }

    @Override
    public int getItemCount() {
        return courseSubcategoryList.size();
    }

    public void setClickListener(SubSetOfSubCategoryOnItemClickListener itemClickListener) {
        this.mListener = itemClickListener;
    }

    public void setData(List<SubSetOfSubCategoryModel> modelList) {
        // Replaces the list reference rather than its contents, and notifyDataSetChanged rebinds
        // every visible row. Later taps read from the new list.
        this.courseSubcategoryList = modelList;
        notifyDataSetChanged();
    }
}
