/*
 * Shows a list of plain strings, one per row, in the courseType text view of the
 * item_course_categories layout. A listener can be stored through setClickListener; its
 * onItemClick is declared to throw Exception, so any code calling it must handle a checked
 * exception.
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

import java.util.List;

public class AdapterCourseTypes extends RecyclerView.Adapter {
    private Context context;
    private List<String> courseTypesList;
    private OnItemClickListener mListener = null;


    public interface OnItemClickListener {
        void onItemClick(String courseType, int position) throws Exception;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Raw-typed override that RecyclerView calls; the cast to MyViewHolder matches the only
        // holder type onCreateViewHolder returns.
        onBindViewHolder((MyViewHolder) holder, position);
    }

    public void onBindViewHolder(MyViewHolder holder, int position) {
        String courseType = courseTypesList.get(position);
        // Each string is shown as is; a null element shows empty text, since TextView treats null
        // as an empty string.
        holder.courseType.setText(courseType);



    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_categories, parent, false);
        return new MyViewHolder(itemView);
    }

    public AdapterCourseTypes(Context context, List<String> courseTypesList) {
        this.context = context;
        this.courseTypesList = courseTypesList;
    }

    @Override
    public int getItemCount() {
        return courseTypesList.size();
    }

    public void setClickListener(OnItemClickListener onItemClickListener){
        this.mListener = onItemClickListener;

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView courseType;

        public MyViewHolder(View itemView) {
            super(itemView);
            courseType =(AppCompatTextView) itemView.findViewById(R.id.courseType);
        }
    }



}
