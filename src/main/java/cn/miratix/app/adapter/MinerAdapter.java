/*
 * Binds each miner to a row. Name, serial number, IP and formatted expiry time are written as
 * text, and the status code picks the label, text colour and icon for online, offline, fault or
 * not enabled. Each recognised status sets all three of label, colour and icon, so a recycled row
 * is fully updated when its status is "0" to "3".
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.FieldMillList;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.DateUtils;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 矿机适配器
 **/
public class MinerAdapter extends BaseListAdapter<FieldMillList.Data> {

    private Context context;

    public MinerAdapter(Context context, List<FieldMillList.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final FieldMillList.Data data) {
        final TextView tv_name=holder.findViewById(R.id.tv_name);//矿机名
        final ImageView iv_image=holder.findViewById(R.id.iv_iamge);//图片
        final TextView tv_state=holder.findViewById(R.id.tv_state);//状态
        final TextView tv_sn=holder.findViewById(R.id.tv_sn);//sn
        final TextView tv_ip=holder.findViewById(R.id.tv_ip);//ip
        final TextView tv_time=holder.findViewById(R.id.tv_time);//到期时间

        if (data!=null){
            tv_name.setText(data.name);//矿机名字
            tv_sn.setText(data.sn);//sn
            tv_ip.setText("IP:"+data.ip);//ip
            // The expiry text is endtime formatted by DateUtils.getFormatData4, joined to the
            // prefix with no space.
            tv_time.setText("到期时间:"+ DateUtils.getFormatData4(data.endtime));//到期时间

            // Offline ("2") and not enabled ("0") share the gray colour and icon_offline and
            // differ only in the label. Status must be non-null because equals is called on it.
            if (data.status.equals("1")){//在线
                tv_state.setText("在线");
                tv_state.setTextColor(context.getResources().getColor(R.color.green));
                iv_image.setImageResource(R.drawable.icon_online);
            }else if (data.status.equals("2")){//离线
                tv_state.setText("离线");
                tv_state.setTextColor(context.getResources().getColor(R.color.colorTextGray));
                iv_image.setImageResource(R.drawable.icon_offline);
            }else if (data.status.equals("3")){//故障
                tv_state.setText("故障");
                tv_state.setTextColor(context.getResources().getColor(R.color.red));
                iv_image.setImageResource(R.drawable.icon_fault);
            }else if (data.status.equals("0")){//未启用
                tv_state.setText("未启用");
                tv_state.setTextColor(context.getResources().getColor(R.color.colorTextGray));
                iv_image.setImageResource(R.drawable.icon_offline);
            }
        }

    }
}
