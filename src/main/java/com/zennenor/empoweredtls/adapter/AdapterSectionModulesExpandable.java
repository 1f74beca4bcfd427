/*
 * Backs an ExpandableListView of course sections, with each section as a group header and its
 * modules as the children. Group rows are recycled through a ParentViewHolder kept in the view
 * tag. Child rows are built fresh and handed to a ModuleViewHolder together with the module, the
 * course details given at construction and the child position. Module clicks go to the
 * OnItemClickListener set through setOnItemClickListener, which each child picks up when it is
 * created.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelCourseDetails;
import com.zennenor.empoweredtls.model.ModelCourseModules;
import com.zennenor.empoweredtls.model.ModelSection;

import java.util.List;

public class AdapterSectionModulesExpandable extends BaseExpandableListAdapter {

    private Context context;
    private ModelCourseDetails modelCourseDetails;
    private List<ModelSection> parentItemList;
    private LayoutInflater mInflater;

    private OnItemClickListener mListener;

    public AdapterSectionModulesExpandable(Context context, ModelCourseDetails modelCourseDetails, List<ModelSection> modulesList) {

        this.context = context;
        this.modelCourseDetails = modelCourseDetails;
        this.parentItemList = modulesList;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentItemList.get(groupPosition).getModulesList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child and group ids come from module and section ids rather than positions, but
        // hasStableIds reports false, so the list does not rely on them staying fixed.
        return parentItemList.get(groupPosition).getModulesList().get(childPosition).getModuleId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        try {

            // a new view is inflated for every child, convertView is not recycled
            convertView = mInflater.inflate(R.layout.layout_expandable_module, parent, false);
            // The listener is read when the child is built, so setting it later affects only
            // children bound afterwards.
            ModuleViewHolder viewHolder = new ModuleViewHolder(context, convertView, mListener);
            convertView.setTag(viewHolder);

            ModelCourseModules modelCourseModules = (ModelCourseModules) getChild(groupPosition, childPosition);

            viewHolder.setDataToHolder(modelCourseModules, modelCourseDetails, childPosition);
        }catch (Exception e){
            Log.e("AdapterSectionModules", "Failed to bind module row", e);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null module list counts as zero children, so the section shows none and getChild is
        // not asked for any of its children.
        return parentItemList.get(groupPosition).getModulesList() != null ? parentItemList.get(groupPosition).getModulesList().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentItemList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.parentItemList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return parentItemList.get(groupPosition).getSectionId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ParentViewHolder parentViewHolder;

        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.item_expandable_header, parent, false);
            parentViewHolder = new ParentViewHolder();
            parentViewHolder.titleTextView = convertView.findViewById(R.id.textTitle);
            convertView.setTag(parentViewHolder);
        }else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }

        ModelSection parentItem = parentItemList.get(groupPosition);

        parentViewHolder.titleTextView.setText(parentItem.getSectionTitle());

        // The arrow sits at the end of the title: the up icon while the group is expanded, the
        // down icon while it is collapsed.
        parentViewHolder.titleTextView.setCompoundDrawablesWithIntrinsicBounds(0,0, isExpanded ? R.drawable.ic_base_up_white : R.drawable.ic_base_down_white, 0);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks and selection for every module row.
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    class ParentViewHolder {
        private AppCompatTextView titleTextView;
    }


}
