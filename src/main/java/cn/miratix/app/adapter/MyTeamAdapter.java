/*
 * Binds a team member record to a row, loading the avatar through Glide and filling in the name,
 * auth text, formatted phone, registration time and team size. The context field is used for the
 * Glide request.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class MyTeamAdapter extends BaseListAdapter<MyTeamBean.Data> {

    private Context context;
    public MyTeamAdapter(Context context, List<MyTeamBean.Data> data, int layoutid, OnListItemClickListener itemClickListener) {
        super(context, data, layoutid, itemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int type, int position, MyTeamBean.Data item) {
        ImageView iv_icon = (ImageView)holder.findViewById(R.id.iv_icon);
        TextView tv_realname = (TextView)holder.findViewById(R.id.tv_realname);
        TextView tv_certifacted = (TextView)holder.findViewById(R.id.tv_certifacted);
        TextView tv_phone = (TextView)holder.findViewById(R.id.tv_phone);
        TextView tv_teamNum = (TextView)holder.findViewById(R.id.tv_teamNum);
        TextView tv_sj = (TextView)holder.findViewById(R.id.tv_sj);


        if (item != null)
        {
            // The same portrait drawable is used while loading, on load failure, and when
            // item.icon is null. This means a reused row never keeps the previous member's
            // picture.
            Glide.with(context).load(item.icon).placeholder(R.drawable.icon_portrait).error(R.drawable.icon_portrait)
                    .fallback(R.drawable.icon_portrait).into(iv_icon);
            tv_realname.setText(item.name);
            tv_certifacted.setText(item.auth);
            tv_sj.setText("注册时间:"+item.sj);
            // The phone string goes through AtyUtils.formatMobile before it is displayed, instead
            // of being shown raw.
            tv_phone.setText(AtyUtils.formatMobile(item.phone));
            // The team count is shown behind its label, so a teamNum of 8 gives "团队人数:8".
            tv_teamNum.setText("团队人数:"+item.teamNum);
        }
    }
}
