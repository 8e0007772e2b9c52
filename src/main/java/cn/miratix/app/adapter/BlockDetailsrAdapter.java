/*
 * Binds staged release rows from BlocksDetails entries, showing the stage name, a status line and
 * the amount with its coin name. The status constructor argument chooses the mode. Mode 0 lists a
 * queue: the first row shows its date in red and the rest show 队列中 (queued). Mode 1 lists released
 * stages with their date. format turns two millisecond timestamps into a days, hours and minutes
 * countdown text.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.BlocksDetailListBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class BlockDetailsrAdapter  extends BaseListAdapter<BlocksDetailListBean.DataResult.BlocksDetails> {
    private Context context;

    /**
     * Stays 0 when the four-argument constructor is used. Values other than 0 and 1 set no status
     * text and no time visibility.
     */
    private int status;

    public BlockDetailsrAdapter(Context context, List<BlocksDetailListBean.DataResult.BlocksDetails> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }

    public BlockDetailsrAdapter(Context context, List<BlocksDetailListBean.DataResult.BlocksDetails> list, int layoutResId,int status, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
        this.status = status;
    }
    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, BlocksDetailListBean.DataResult.BlocksDetails item) {

        TextView tvStage = (TextView) holder.findViewById(R.id.tv_stage);
        TextView tvStatus = (TextView) holder.findViewById(R.id.tv_status);
        TextView tvAmount = (TextView) holder.findViewById(R.id.tv_amount);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        if (item != null) {
            tvStage.setText(item.name);
            switch (status){
                case 0:
                    // The view's original colours are cached on first bind, so rows after the
                    // first can be reset from red.
                    if (tvStatus.getTag(R.id.tv_status) == null) {
                        tvStatus.setTag(R.id.tv_status, tvStatus.getTextColors());
                    }
                    if (layoutPosition==0){
                        tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                        tvStatus.setText(item.date);
                    }else {
                        tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.tv_status));
                        tvStatus.setText("队列中");
                    }
                    tvTime.setVisibility(View.GONE);
                    break;
                case 1:
                    tvStatus.setText("普通-已释放");
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(item.date);
                    break;
            }
            // Amount and coin name are joined with no separator; for example, num 12.5 and
            // coinName ABC show 12.5ABC.
            tvAmount.setText(item.num+item.coinName);
        }
    }

    /**
     * Takes time minus time1 in milliseconds and splits it into whole days, remaining hours and
     * remaining minutes. For example, a difference of 90,000,000 gives day 1, hour 25 − 24 = 1 and
     * min 1500 − 1440 − 60 = 0. That shows as 1天1小时0分后释放 (released after 1 day 1 hour 0 min).
     */
    public  void format(TextView textView, long time,long time1) {

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0l;
        try {
            diff = time - time1;


            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            System.out.println(day + "天" + hour + "小时" + min + "分");
            String value =day+"天"+hour+"小时"+min+"分后释放";
            textView.setText(value);
        }catch (Exception e){
        }
    }
}
