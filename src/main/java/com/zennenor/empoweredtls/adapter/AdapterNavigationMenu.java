/*
 * Supplies rows for a list-style navigation menu from ModelMenu entries, reusing row views through
 * a Holder kept in each view's tag. Each row has a plain label and a highlighted label. The entry
 * whose menu id equals the dashboard activity's selectedMenuID shows the highlighted label and
 * selection layout; every other entry shows the plain label. The context must be a
 * UjjivanDashboardActivity, because getView casts it on each call.
 */
package com.zennenor.empoweredtls.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennenor.empoweredtls.R;
import com.zennenor.empoweredtls.model.ModelMenu;
import com.zennenor.empoweredtls.view.UjjivanDashboardActivity;

import java.util.List;

public class AdapterNavigationMenu extends BaseAdapter {

    private Context mContext;
    private List<ModelMenu> modelMenuList;
    private LayoutInflater inflater;

    public AdapterNavigationMenu(Context context, List<ModelMenu> modelMenuList) {
        this.mContext = context;
        this.modelMenuList = modelMenuList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return modelMenuList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelMenuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        // New rows look up their child views once and store the Holder in the tag, while recycled
        // rows read it back instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_menu, parent, false);

            holder.itemSelectedLayout = convertView.findViewById(R.id.menuNameSelectedLayout);
            holder.menuText = convertView.findViewById(R.id.menuName);
            holder.menuTextSelected = convertView.findViewById(R.id.menuNameSelected);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        ModelMenu item = modelMenuList.get(position);


        // Both labels get the same name; the visibility settings below decide which one is shown.
        holder.menuTextSelected.setText(item.getMenuName());
        holder.menuText.setText(item.getMenuName());

        UjjivanDashboardActivity mActivity = (UjjivanDashboardActivity) mContext;
        // All three views are set both ways, because a recycled row may previously have been the
        // selected entry.
        if (item.getMenuID() == mActivity.selectedMenuID) {
            holder.menuTextSelected.setVisibility(View.VISIBLE);
            holder.menuText.setVisibility(View.GONE);
            holder.itemSelectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.menuTextSelected.setVisibility(View.GONE);
            holder.menuText.setVisibility(View.VISIBLE);
            holder.itemSelectedLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class Holder {
        AppCompatTextView menuText, menuTextSelected;
        LinearLayout itemSelectedLayout;
    }
}
