/*
 * Fills each row of a ranking list with the rank number, an icon loaded by Glide, the name, the
 * amount with its coin name and the collision rate; the base adapter gets the row layout and click
 * listener.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.RankingListBean;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 今日排行 below the podium: the list starts at the fourth place, so row 0 shows rank 4.
 */
public class TodayBuyListAdapter extends BaseListAdapter<RankingListBean.Data> {
    /**
     * Kept for Glide.with in onBindData; the base class receives the same context.
     */
    private Context context;

    public TodayBuyListAdapter(Context context, List<RankingListBean.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, RankingListBean.Data item) {
        TextView tvRank = (TextView) holder.findViewById(R.id.tv_rank);
        ImageView ivIcon = (ImageView) holder.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_name);
        TextView tvNum = (TextView) holder.findViewById(R.id.tv_num);
        TextView tvCollisionRate = (TextView) holder.findViewById(R.id.tv_collisionRate);
        // A null item sets nothing, so the views keep whatever they last showed.
        if (item != null) {
            // layoutPosition counts from 0, so position 2 shows 6; appending "" passes text, since
            // setText with an int would look up a string resource.
            tvRank.setText((layoutPosition + 4) + "");
            // The portrait icon shows while loading, when the load fails and when iconUrl is null.
            Glide.with(context)
                    .load(item.iconUrl)
                    .placeholder(R.drawable.icon_portrait)
                    .error(R.drawable.icon_portrait)
                    .fallback(R.drawable.icon_portrait)
                    .into(ivIcon);
            tvName.setText(item.name);
            // Same form as the podium: amount followed by the coin name.
            tvNum.setText(item.num + item.coinName);
            tvCollisionRate.setText(item.collisionRate);
        }
    }
}
