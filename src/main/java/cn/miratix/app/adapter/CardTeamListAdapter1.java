/*
 * Binds one team-member row in a list: the base adapter calls onBindData for each visible row with
 * its CardDirectPushList.Data item, and this class fills the avatar, name, time, phone and
 * member-level label from it. The Context from the constructor is kept only so Glide can load the
 * avatar into the row.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CardDirectPushList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CardTeamListAdapter1 extends BaseListAdapter<CardDirectPushList.Data> {
    private Context context;
    public CardTeamListAdapter1(Context context, List<CardDirectPushList.Data> data, int layoutResId,
                                OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, CardDirectPushList.Data item) {

        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_icon);
        TextView name = (TextView) holder.findViewById(R.id.tv_name);
        TextView sj = (TextView)holder.findViewById(R.id.tv_sj);
        TextView phone=(TextView)holder.findViewById(R.id.tv_phone);
        TextView level = (TextView)holder.findViewById(R.id.tv_level);

        if (item != null) {
                // One portrait drawable is used while loading, after a failed load and when
                // item.icon is null, so these three cases look the same.
                Glide.with(context)
                        .load(item.icon)
                        .placeholder(R.drawable.icon_portrait)
                        .error(R.drawable.icon_portrait)
                        .fallback(R.drawable.icon_portrait)
                        .into(imageView);
            name.setText(item.name);
            sj.setText(item.sj);
            phone.setText(item.phone);
            // The label is cleared first because rows are reused, so a rank outside "0" to "4"
            // shows blank instead of the previous row's level. For example, rank "0" shows the
            // ordinary-member text and rank "2" shows the county-level text.
            level.setText("");
            if (item.rank.equals("0")){
                level.setText("普通会员");
            }else if (item.rank.equals("1")){
                level.setText("VIP会员");
            }else if (item.rank.equals("2")){
                level.setText("县级会员");
            }else if (item.rank.equals("3")){
                level.setText("市级会员");
            }else if (item.rank.equals("4")){
                level.setText("省级会员");
            }

        }

    }
}
