/*
 * Feeds a list view with one row per AppWallItem, showing the item's icon, name and description.
 * Row views are recycled, and each row's child views are looked up once and cached in a ViewHolder
 * stored as the view's tag. The adapter keeps the caller's list reference, so later changes to
 * that list appear on the next redraw. release drops every reference, after which the adapter must
 * not be asked for rows.
 */
package com.hm.commonlib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hm.commonlib.R;

import java.util.List;

public class AppWallAdapter extends BaseAdapter {
    public interface Host {
    }

    private Host host = null;
    private LayoutInflater inflater = null;
    private List<AppWallItem> items = null;
    private Context context = null;

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new row is inflated without a parent, and its holder is attached as the tag. A
        // recycled row gets its holder back from that tag, which skips repeated findViewById
        // calls.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_app_wall_list_item, null);

            vh = new ViewHolder();
            vh.icon = (ImageView) convertView.findViewById(R.id.app_icon);
            vh.name = (TextView) convertView.findViewById(R.id.app_name_text);
            vh.description = (TextView) convertView.findViewById(R.id.app_description);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // A position at or past the list size leaves the row showing whatever it showed before.
        if (position < items.size()) {
            vh.icon.setImageResource(items.get(position).getIconResId());
            vh.name.setText(items.get(position).getName());
            vh.description.setText(items.get(position).getDescription());
        }

        return convertView;
    }

    public AppWallAdapter(Host h, Context ctx, List<AppWallItem> list) {
        host = h;
        context = ctx;
        inflater = LayoutInflater.from(context);
        items = list;
    }

    /**
     * After this call, getCount and getView would dereference a null list or inflater, so the
     * owner calls release only when the list is no longer shown.
     */
    public void release() {
        items = null;

        inflater = null;
        context = null;

        host = null;
    }

    private class ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView description;
    }
}
