/*
 * Adapts message-notice items to rows of the given layout via BaseListAdapter, which builds the
 * rows and hands row clicks to the listener; onBindData writes nothing into the row, so each row
 * shows the layout as inflated.
 */
package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 交易提醒
 */

public class TransactionNoticeAdapter extends BaseListAdapter<MessageNoticeBean.Data> {

    private Context context;

    public TransactionNoticeAdapter(Context context, List<MessageNoticeBean.Data> dataList, int resLayout, OnListItemClickListener listener) {
        super(context, dataList, resLayout, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder viewHolder, int viewType, int position, MessageNoticeBean.Data item) {


    }


}
