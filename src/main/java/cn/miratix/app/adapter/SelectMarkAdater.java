/*
 * Shared base for single-line pick lists: subclasses supply three accessors per item (name, logo
 * URL, selected flag), and getView turns them into an item_fee_select_currency row. Rows are
 * recycled through a ViewHolder stored in the view's tag, so the three child lookups run once per
 * inflated view. The selected state lives in the items themselves, not in the adapter.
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

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Items to choose from in a dialog list: name, logo and a selected or unchecked mark.
 */
public abstract class SelectMarkAdater<T> extends BaseAdapter {
    private Context context;
    private List<T> list;

    public SelectMarkAdater(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected abstract String name(T item);

    /**
     * The returned string is handed to Glide as the image source for the row's iv_type.
     */
    protected abstract String logo(T item);

    protected abstract boolean selected(T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getView is not
        // reached with it.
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fee_select_currency, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.iv_type = (ImageView) view.findViewById(R.id.iv_type);
            holder.iv_select = (ImageView) view.findViewById(R.id.iv_select);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // position comes from the list view and lies within 0 to getCount() - 1, so it indexes
        // list directly.
        T item = list.get(position);
        holder.tv_name.setText(name(item));
        Glide.with(context).load(logo(item)).into(holder.iv_type);

        // Both branches set the mark, so a recycled row never keeps a stale selection.
        if (selected(item)) {
            holder.iv_select.setImageResource(R.drawable.pay_popup_selected);
        } else {
            holder.iv_select.setImageResource(R.drawable.pay_popup_uncheck);
        }

        return view;
    }

    class ViewHolder {
        public TextView tv_name;
        public ImageView iv_type;
        public ImageView iv_select;
    }
}
