// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over itemList: each row inflates the given layout (or setLayout()) and init(...)
 * binds it on every getView. Keeps the list the caller passes, by reference.
 */
public abstract class ZmAdapter<T> extends BaseAdapter {

    protected List<T> itemList;
    private final LayoutInflater inflater;
    private final int layoutId;

    public ZmAdapter(Context context, List<T> list) {
        this(context, list, 0);
    }

    public ZmAdapter(Context context, List<T> list, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.itemList = list;
        this.layoutId = layoutId;
    }

    public int setLayout() {
        return layoutId;
    }

    public void setList(List<T> list) {
        this.itemList = list;
    }

    public abstract void init(ZmHolder holder, T item, int position);

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ZmHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(layoutId != 0 ? layoutId : setLayout(), parent, false);
            holder = new ZmHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ZmHolder) convertView.getTag();
        }
        init(holder, itemList.get(position), position);
        return convertView;
    }
}
