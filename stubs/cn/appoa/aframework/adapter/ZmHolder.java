// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.adapter;

import android.util.SparseArray;
import android.view.View;

/** The view holder of a ZmAdapter row: finds views in the row once and keeps them. */
public class ZmHolder {

    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    ZmHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }
}
