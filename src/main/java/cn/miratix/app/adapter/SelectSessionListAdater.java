/*
 * Fills a dialog pick list with SelectAccount names, one itemt_select_dialog row each, colouring
 * the text blue for entries whose selected flag is set and dark grey otherwise. It keeps no
 * selection itself; the flags in the list decide. Rows are recycled through a ViewHolder kept in
 * the view's tag.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.SelectAccount;

import java.util.List;

/**
 * 选择列表 (申诉原因、日期等): one name per row, the selected one in blue.
 */
public class SelectSessionListAdater extends BaseAdapter {
    private Context context;
    private List<SelectAccount> list;

    public SelectSessionListAdater(Context context, List<SelectAccount> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        if (list == null) {
            return 0;
        }
        return list.size();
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
        ViewHolder holder = null;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.
                    itemt_select_dialog, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;

        // The entry is read at bind time, so flipping selected in the list shows once the row is
        // redrawn.
        holder.tv_name.setText(list.get(position).name);

        // Both branches set a color because a recycled row may carry the other state.
        if (list.get(position).selected) {
            // Colours are looked up from resources on every bind through the adapter's context.
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorTextDarkerGray));
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;
        public int position;
    }
}
