/*
 * Lists daily check-in records: the time text and the amount earned, prefixed with "+". It keeps
 * its own mData reference to the list and overrides setData so that this reference follows each
 * new list handed to the base adapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.DayCheckInRecordBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 签到记录
 */
public class DayCheckInAdapter extends BaseListAdapter<DayCheckInRecordBean.Data>{
    private Context context;
    private List<DayCheckInRecordBean.Data> mData;
    public DayCheckInAdapter(Context context, List<DayCheckInRecordBean.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
        this.mData=mList;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, DayCheckInRecordBean.Data item) {
TextView tv_time = holder.findViewById(R.id.tv_time);
TextView tv_amount = holder.findViewById(R.id.tv_amount);
        // Clears the time before binding so that a null item shows no time; tv_amount is not
        // cleared and keeps its earlier text in that case.
        tv_time.setText(null);
        if (item!=null){
            tv_time.setText(item.sj);
            // e.g. number "10" shows "+10".
            tv_amount.setText("+"+item.number);
        }

    }
    @Override
    public void setData(List<DayCheckInRecordBean.Data> mData) {
        // Stored before calling super so that mData and the base adapter's list refer to the same
        // list.
        this.mData = mData;
        super.setData(mData);
    }
}
