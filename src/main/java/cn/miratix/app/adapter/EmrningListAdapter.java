/*
 * Binds profit list rows: the profit name, the time and an amount whose format depends on a status
 * chosen at construction. That status is fixed for the adapter's lifetime and applies to every
 * row. The four-argument constructor leaves it at 0.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.ProfitBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 收益列表
 */
public class EmrningListAdapter extends BaseListAdapter<ProfitBean.Data> {
    private Context context;
    /**
     * 0, 1 or 2 selects the amount format in onBindData; it is 0 unless the five-argument
     * constructor sets it.
     */
    private int status;

    public EmrningListAdapter(Context context, List<ProfitBean.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
    }
    public EmrningListAdapter(Context context, List<ProfitBean.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener, int status) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
        this.status=status;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, ProfitBean.Data item) {
        TextView tv_profitname = holder.findViewById(R.id.tv_profitname);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_number = holder.findViewById(R.id.tv_number);
        if (item!=null){
            tv_profitname.setText(item.profitname);
            tv_time.setText(item.sj);
                // With number "5" and cname "ZET", status 0 shows "+5ZET", status 1 shows "5" and
                // status 2 shows "5ZET". Any other status sets nothing and leaves tv_number
                // unchanged.
                switch (status){
                    case 0:
                        tv_number.setText("+"+item.number+item.cname);
                        break;
                    case 1:
                        tv_number.setText(item.number);
                        break;
                    case 2:
                        tv_number.setText(item.number+item.cname);
                        break;
                }

        }
    }
}
