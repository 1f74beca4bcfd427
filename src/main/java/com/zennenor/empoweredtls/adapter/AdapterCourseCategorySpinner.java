/*
 * Feeds a Spinner from one of two lists: course categories, or org academies when built with an
 * ActivityMyCalender. iscalender picks the academy list and its titles. For categories,
 * from_external picks getCategory over getName as the label.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseCategory;
import com.zennenor.empoweredtls.model.ModelOrgAcademy;
import com.zennenor.empoweredtls.view.ActivityMyCalender;

import java.util.List;

public class AdapterCourseCategorySpinner extends BaseAdapter {

    /**
     * true only through the ActivityMyCalender constructor; getItem and getView then read
     * modelOrgAcademyList, which the other constructors leave null.
     */
    boolean iscalender = false;
    private List<ModelCourseCategory> courseCategoryList;
    List<ModelOrgAcademy> modelOrgAcademyList;
    private Context mContext;
    private LayoutInflater inflater;
    boolean from_external = false;
    /**
     * Fixed at construction, so items added to or removed from the list later do not change
     * getCount.
     */
    int size;

    public AdapterCourseCategorySpinner(Context mContext, List<ModelCourseCategory> courseCategoryList) {
        this.courseCategoryList = courseCategoryList;
        this.mContext = mContext;
        this.iscalender = false;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size = courseCategoryList.size();

    }

    /**
     * Leaves iscalender false, so this constructor always shows categories, labelled by
     * getCategory when from_external is true.
     */
    public AdapterCourseCategorySpinner(Context mContext, List<ModelCourseCategory> courseCategoryList, boolean from_external) {
        this.courseCategoryList = courseCategoryList;
        this.mContext = mContext;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.from_external = from_external;
        size = courseCategoryList.size();

    }

    public AdapterCourseCategorySpinner(ActivityMyCalender mContext, List<ModelOrgAcademy> modelOrgAcademyList) {
        this.modelOrgAcademyList = modelOrgAcademyList;
        this.mContext = mContext;
        this.iscalender = true;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        size = modelOrgAcademyList.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public Object getItem(int i) {
        return iscalender ? modelOrgAcademyList.get(i) : courseCategoryList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflates a fresh row on every call and never reuses convertView.
        View selectView = inflater.inflate(R.layout.spinner_text, viewGroup, false);
        AppCompatTextView textView = selectView.findViewById(R.id.text1);
        // Label precedence: iscalender wins, then from_external. For example, iscalender false and
        // from_external true shows getCategory.
        String label = iscalender ? modelOrgAcademyList.get(position).getTitle() : from_external ? courseCategoryList.get(position).getCategory() : courseCategoryList.get(position).getName();
        textView.setText(label);
        return selectView;
    }
}
