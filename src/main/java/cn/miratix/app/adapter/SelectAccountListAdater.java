/*
 * ListView adapter for an account selection dialog. Each row shows a SelectRecord name, in blue
 * when it is selected and in dark grey otherwise. Rows reuse convertView, with a ViewHolder kept
 * in the view's tag.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.SelectRecord;

import java.util.List;

/**
 * 选择账户列表
 */
public class SelectAccountListAdater extends BaseAdapter {
    private Context context;
    private List<SelectRecord> list;

    public SelectAccountListAdater(Context context, List<SelectRecord> data) {
        this.context = context;
        this.list = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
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

        // A new row inflates the layout and caches its TextView in a ViewHolder tag. A reused row
        // reads the holder back instead of looking the view up again.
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

        holder.tv_name.setText(list.get(position).name);

        // Both branches set the colour, so a recycled row never keeps the previous row's selection
        // colour.
        if(list.get(position).selected) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorTextBlue));
        }else{
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.colorTextDarkerGray));
        }

        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;
        /**
         * Position of the row this holder was last bound to. getView overwrites it on every call.
         */
        public int position;

    }
}
