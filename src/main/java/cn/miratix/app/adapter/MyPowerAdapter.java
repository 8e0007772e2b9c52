/*
 * Fills one row per UserInvestList.Data record with its use time, begin and end times, hash rate
 * and status string. The text is copied straight from the record, except for the use time. No
 * click handling is added here beyond what the base adapter receives.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.UserInvestList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MyPowerAdapter extends BaseListAdapter<UserInvestList.Data> {

    private Context context;

    public MyPowerAdapter(Context context, List<UserInvestList.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, UserInvestList.Data item) {
        TextView tv_usetime = (TextView)holder.findViewById(R.id.tv_usetime);
        TextView tv_begintime = (TextView)holder.findViewById(R.id.tv_begintime);
        TextView tv_endtime = (TextView)holder.findViewById(R.id.tv_endtime);
        TextView tv_hashrate = (TextView)holder.findViewById(R.id.tv_hashrate);
        TextView tv_statusString = (TextView)holder.findViewById(R.id.tv_statusString);
        if (null != item)
        {
            // TextUtils.isEmpty covers both null and "", so either case shows "/" instead of a
            // blank cell.
            if (TextUtils.isEmpty(item.usetime)){
                tv_usetime.setText("/");
            }else {
                tv_usetime.setText(item.usetime);
            }

            tv_begintime.setText(item.begintime);
            tv_endtime.setText(item.endtime);
            tv_hashrate.setText(item.hashrate);
            // The status text comes preformatted in statusString and is not mapped from a code
            // here.
            tv_statusString.setText(item.statusString);
        }
    }
}
