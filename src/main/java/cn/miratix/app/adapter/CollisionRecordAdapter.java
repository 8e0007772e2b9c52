/*
 * Binds one collision record row: the type code picks the status text and color, and the order
 * date and the amount with its coin name are copied in. The Context is used only to resolve color
 * resources.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CollideRecordListBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CollisionRecordAdapter extends BaseListAdapter<CollideRecordListBean.Data> {
    private Context context;

    public CollisionRecordAdapter(Context context, List<CollideRecordListBean.Data> data, int layoutResId,
                                OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, CollideRecordListBean.Data item) {
        TextView  status = (TextView) holder.findViewById(R.id.tv_status);
        TextView  time = (TextView) holder.findViewById(R.id.tv_time);
        TextView  amount = (TextView) holder.findViewById(R.id.tv_amount);

        if(item != null){
            // Red is set first as the default, so even a type outside "0" to "2" gets a defined
            // color on a reused row.
            status.setTextColor(context.getResources().getColor(R.color.red));
            // "0" shows waiting for the draw in blue, "1" success in dark gray, and "2" failure in
            // red. The checks are separate ifs, but the codes are distinct, so at most one
            // applies.
            if(item.type.equals("0")){
                status.setText("等待开奖");
                status.setTextColor(context.getResources().getColor(R.color.blue));
            }
            if(item.type.equals("1")){
                status.setText("对撞成功");
                status.setTextColor(context.getResources().getColor(R.color.colorTextDarkerGray));
            }if(item.type.equals("2")){
                status.setText("对撞失败");
                status.setTextColor(context.getResources().getColor(R.color.red));
            }

            time.setText(item.orderDate);
            // The amount and coin name are joined directly, so num 5 with coinName ETH shows
            // "5ETH".
            amount.setText(item.num+item.coinName);

        }
    }

}
