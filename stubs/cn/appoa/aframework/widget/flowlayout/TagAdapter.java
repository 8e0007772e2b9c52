// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/** Makes one tag view per item for a TagFlowLayout; notifyDataChanged rebuilds the tags. */
public abstract class TagAdapter<T> {

    protected LayoutInflater mInflater;
    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(Context context, List<T> datas) {
        this.mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }
}
