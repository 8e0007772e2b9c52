/*
 * Binds one community member row per CommunityPeople.Data: an avatar loaded by Glide, the name, a
 * count, an "ID:" label and a level badge picked from the rank string. BaseListAdapter drives the
 * binding and calls onBindData once for each visible row with its item; the context kept here is
 * used only for Glide.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.CommunityPeople;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CommunityPeopleAdapter extends BaseListAdapter<CommunityPeople.Data> {
    private Context context;
    public CommunityPeopleAdapter(Context context, List<CommunityPeople.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, CommunityPeople.Data item) {
        ImageView iv_level=holder.findViewById(R.id.iv_level);
        ImageView iv_icon=holder.findViewById(R.id.iv_icon);
        TextView tv_phone=holder.findViewById(R.id.tv_phone);
        TextView tv_amount=holder.findViewById(R.id.tv_amount);
        TextView tv_id=holder.findViewById(R.id.tv_id);
        if (item!=null){
            // The same portrait drawable is the placeholder while loading, the error image on
            // failure and the fallback when icon is null, so the avatar slot is never left empty.
            Glide.with(context).load(item.icon).placeholder(R.drawable.icon_portrait).error(R.drawable.icon_portrait).fallback(R.drawable.icon_portrait)
                    .into(iv_icon);
            tv_phone.setText(item.name);
            tv_amount.setText( item.num);
            // e.g. number "1024" shows "ID:1024".
            tv_id.setText("ID:"+ item.number);
            // Ranks "1" to "6" map to the six level drawables, e.g. rank "3" shows levelthree. Any
            // other rank sets no image, so iv_level keeps whatever it showed before, unlike
            // CtcTeamAdapter, which hides it.
            if (item.rank.equals("1")){
                iv_level.setImageResource(R.drawable.fish_community_levelone);
            }else if (item.rank.equals("2")){
                iv_level.setImageResource(R.drawable.fish_community_leveltwo);
            }else if (item.rank.equals("3")){
                iv_level.setImageResource(R.drawable.fish_community_levelthree);
            }else if (item.rank.equals("4")){
                iv_level.setImageResource(R.drawable.fish_community_levelfour);
            }else if (item.rank.equals("5")){
                iv_level.setImageResource(R.drawable.fish_community_levelfive);
            }else if (item.rank.equals("6")){
                iv_level.setImageResource(R.drawable.fish_community_levelsix);
            }
        }
    }
}
