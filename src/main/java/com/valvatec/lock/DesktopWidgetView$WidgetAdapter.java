/*
 * Adapts a list of switch data items to the widget's grid, inflating one switch view per item and
 * recycling rows through the holder stored in each view's tag. The creating code fills context,
 * items, container and worker directly after construction. The shared click listener then reads
 * those same fields when an item is tapped.
 */
package com.valvatec.lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.applock.security.password.master.R;
import com.valvatec.lib.view.WidgetContainer;
import com.valvatec.lock.aidl.IWorker;
import com.valvatec.lock.view.WidgetSwitch;
import com.valvatec.lock.view.WidgetSwitch$Data;

import java.util.List;

class DesktopWidgetView$WidgetAdapter extends BaseAdapter {
    public Context context;
    /**
     * Backing list read by getCount, getView and the click listener; it must be set before the
     * grid first asks for a count, since getCount dereferences it.
     */
    public List<WidgetSwitch$Data> items;
    WidgetContainer container;
    IWorker worker;

    public AdapterView.OnItemClickListener itemClickListener = new SwitchClickListener(this);

    /**
     * Swaps in a new backing list and asks the grid to rebind, after emptying the old list if it
     * held anything.
     */
    public void setItems(List<WidgetSwitch$Data> items) {
        if (this.items != null && this.items.size() > 0) {
            this.items.clear();
        }
        this.items = items;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WidgetSwitch holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.widget_switch, parent, false);
            holder = new WidgetSwitch(convertView);
            convertView.setTag(holder);
        } else {
            holder = (WidgetSwitch) convertView.getTag();
        }
        // Records the row this possibly recycled view now shows.
        holder.position = position;
        WidgetSwitch$Data data = items.get(position);
        holder.title.setText(data.title);
        holder.icon.setImageResource(data.iconRes);
        // The item's animate flag is passed on, so each rebind lets switchOn or switchOff decide
        // whether to animate.
        if (data.checked) {
            holder.switchOn(data.animate);
        } else {
            holder.switchOff(data.animate);
        }
        return convertView;
    }
}
