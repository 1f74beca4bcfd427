/*
 * Feeds a list of ModelProfrabCategories to a list-style view, showing each item's product
 * category name in a row inflated from profab_custom_department. The constructor stores the list
 * it is given rather than a copy, and getCount and getItem read it directly.
 */
package com.zennenor.empoweredtls.profab;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelProfrabCategories;

import java.util.List;

public class ProfabCustomDepartmentAdapter extends BaseAdapter {

    List<ModelProfrabCategories> modelProfrabCategoriesList;
    Activity activity;

    public ProfabCustomDepartmentAdapter(List<ModelProfrabCategories> modelProfrabCategoriesList, Activity activity) {
        this.activity = activity;
        this.modelProfrabCategoriesList = modelProfrabCategoriesList;
    }

    @Override
    public int getCount() {
        return modelProfrabCategoriesList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelProfrabCategoriesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an item's ID follows its place in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh row with no parent attached, then fills it from the item at
        // this position.
        View v = LayoutInflater.from(activity).inflate(R.layout.profab_custom_department, null);

        final TextView departmentName = v.findViewById(R.id.departmentName);
        departmentName.setText(modelProfrabCategoriesList.get(position).getProductCategoryName());

        return v;
    }
}
