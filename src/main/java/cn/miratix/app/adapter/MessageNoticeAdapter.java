package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 消息通知列表
 **/
public class MessageNoticeAdapter extends BaseListAdapter<NoticeHomeBean.Data> {

    private Context context;

    public MessageNoticeAdapter(Context context, List<NoticeHomeBean.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, final NoticeHomeBean.Data item) {
        final ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        final TextView tv_subtitle = holder.findViewById(R.id.tv_subtitle);
        final TextView tv_date = holder.findViewById(R.id.tv_date);
        final TextView tv_title = holder.findViewById(R.id.tv_title);
        final TextView tv_messge_count = holder.findViewById(R.id.tv_messge_count);

        if (item != null) {
            tv_date.setText(item.sj);
            // num is parsed as a double. A null value throws NullPointerException, and empty or
            // non-numeric text throws NumberFormatException. "0" or a negative value hides the
            // badge.
            if (Double.parseDouble(item.num) > 0) {//消息数量
                // The badge shows the raw text, so "2.0" is displayed as "2.0".
                tv_messge_count.setText(item.num);
                tv_messge_count.setVisibility(View.VISIBLE);
            } else {
                tv_messge_count.setVisibility(View.GONE);
            }

            // These are separate ifs, but the type values are distinct, so at most one block runs.
            // type must be non-null.
            if (item.type.equals("0")) {//通知,交易提醒
                tv_title.setText("交易通知");
                iv_icon.setBackgroundResource(R.drawable.my_message_trad);

                if (Double.parseDouble(item.num) > 0) {//有新的消息
                    tv_subtitle.setText("您有新的交易消息");
                } else {
                    tv_subtitle.setText("暂无最新消息");
                }
            }
            if (item.type.equals("1")) {//公告通知
                tv_title.setText("官方公告");
                iv_icon.setBackgroundResource(R.drawable.my_message_notice);

                if (Double.parseDouble(item.num) > 0) {//有新的消息
                    tv_subtitle.setText("您有新的公告消息");
                } else {
                    tv_subtitle.setText("暂无最新消息");
                }

            }
            if (item.type.equals("2")) {//福利通知
                tv_title.setText("福利通知");
                iv_icon.setBackgroundResource(R.drawable.my_message_welfare);

                if (Double.parseDouble(item.num) > 0) {//有新的消息
                    tv_subtitle.setText("您用新的福利消息");
                } else {
                    tv_subtitle.setText("暂无最新消息");
                }
            }
            // The update entry sets no subtitle. num affects only the badge above.
            if (item.type.equals("3")) {//版本更新
                tv_title.setText("版本更新");
                iv_icon.setBackgroundResource(R.drawable.my_message_update);
            }

        }

    }
}
