package cn.miratix.app.listener;

import android.view.View;

/**
 * Click on a row of a list adapter.
 */
public interface OnListItemClickListener {

    void onItemClick(View view, int position);
}
