/*
 * Renders OTC payment methods for a pick list: each row is an itemt_select_pay layout showing the
 * PayMethod1 name and a mark chosen from its selected flag. The adapter holds no selection of its
 * own; whoever owns the list sets the flags, and the marks follow on the next bind. Rows are
 * recycled through a ViewHolder kept in the row's tag.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.PayMethod1;

import java.util.List;

/**
 * OTC payment methods to choose from: the method's name and a selected or unchecked mark.
 */
public class SelectOtcPayAdater extends BaseAdapter {
    private Context context;
    private List<PayMethod1> list;

    public SelectOtcPayAdater(Context context, List<PayMethod1> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving zero rows.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemt_select_pay, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            // A reused row carries the holder set when it was inflated, so the findViewById
            // lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.position = position;

        // Each bind reads the entry at position again, so changes to name or selected show once
        // the row is rebound.
        holder.tv_name.setText(list.get(position).name);
        // The mark is set on every bind, so a reused row never keeps another entry's state.
        if (list.get(position).selected) {
            holder.iv_select.setImageResource(R.drawable.pay_popup_selected);
        } else {
            holder.iv_select.setImageResource(R.drawable.pay_popup_uncheck);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv_name;
        public ImageView iv_select;
        public int position;
    }
}
