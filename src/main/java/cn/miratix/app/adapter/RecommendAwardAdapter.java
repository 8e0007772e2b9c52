/*
 * Binds one referred team member per row: the avatar loaded with Glide, plus the phone, time and
 * earnings text copied from MyTeamBean.Data as they are.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 推荐奖励
 */
public class RecommendAwardAdapter extends BaseListAdapter<MyTeamBean.Data> {
    private Context context;

    public RecommendAwardAdapter(Context context, List<MyTeamBean.Data> data,
                                 int layoutResId, OnListItemClickListener onListItemClickListener) {
        super(context, data, layoutResId, onListItemClickListener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MyTeamBean.Data item) {


        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_icon);//头像
        TextView tvPhone = (TextView) holder.findViewById(R.id.tv_phone);
        TextView tvTime = (TextView) holder.findViewById(R.id.tv_time);
        TextView tvEarn = (TextView) holder.findViewById(R.id.tv_earn);

        if (item != null) {

            // icon_portrait is used while loading, on a load error and when icon is null, so the
            // avatar slot shows the default portrait rather than nothing.
            Glide.with(context)
                    .load(item.icon)
                    .placeholder(R.drawable.icon_portrait)
                    .error(R.drawable.icon_portrait)
                    .fallback(R.drawable.icon_portrait)
                    .into(ivIcon);

            // The text fields go straight into their views, so earn appears with no unit or number
            // formatting added here.
            tvTime.setText(item.sj);
            tvPhone.setText(item.phone);
            tvEarn.setText(item.earn);
        }


    }
}
