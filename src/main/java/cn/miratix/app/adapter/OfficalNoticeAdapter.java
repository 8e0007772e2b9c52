/*
 * Binds notice records to rows with their title, time and HTML content. The iv_read image is shown
 * or hidden from the record's status code. The list is also kept in mData when the adapter is
 * built.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.listener.OnListItemClickListener;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class OfficalNoticeAdapter extends BaseListAdapter<MessageNoticeBean.Data> {

    private Context context;
    private List<MessageNoticeBean.Data> mData;

    public OfficalNoticeAdapter(Context context, List<MessageNoticeBean.Data> data, int layoutResId, OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
        this.mData = data;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, MessageNoticeBean.Data item) {
        TextView tv_title = (TextView)holder.findViewById(R.id.tv_title);
        ImageView iv_read = (ImageView)holder.findViewById(R.id.iv_read);
        TextView tv_time = (TextView)holder.findViewById(R.id.tv_time);
        TextView tv_conent= (TextView)holder.findViewById(R.id.tv_conent);
        if (item != null){
            tv_title.setText(item.title);
            tv_time.setText(item.sj);
            // Html.fromHtml parses contents as markup, so tags such as <b> render as styling and
            // are not shown as literal text. A null contents is not checked here.
            tv_conent.setText(Html.fromHtml(item.contents));
            // Status must be non-null. Only "0" shows iv_read, and every other value hides it, so
            // both branches reset the view for reused rows.
            if (item.status .equals("0"))
            {
                iv_read.setVisibility(View.VISIBLE);
            }else {
                iv_read.setVisibility(View.GONE);
            }
        }
    }
}
