/*
 * Binds team member rows from MyTeamBean.Data: avatar, real name, level badge, certification text,
 * formatted phone and team count. Each onBindData call first makes the badge visible and then
 * hides it for unknown ranks, so a recycled row never keeps a stale visibility. Certification text
 * and phone are written only for recognised values; other values leave those views as they were.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CtcTeamAdapter extends BaseListAdapter<MyTeamBean.Data> {
    private Context context;
    public CtcTeamAdapter(Context context, List<MyTeamBean.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, MyTeamBean.Data item) {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        ImageView iv_level = holder.findViewById(R.id.iv_level);
        TextView tv_realname = holder.findViewById(R.id.tv_realname);
        TextView tv_certifacted = holder.findViewById(R.id.tv_certifacted);
        TextView tv_phone = holder.findViewById(R.id.tv_phone);
        TextView tv_teamNum = holder.findViewById(R.id.tv_teamNum);
        if (item != null) {
            Glide.with(context).load(item.icon).placeholder(R.drawable.icon_portrait).error(R.drawable.icon_portrait).fallback(R.drawable.icon_portrait)
                    .into(iv_icon);
            tv_realname.setText(item.realname);
            // Set back to visible before the rank check because the else branch below may have
            // hidden this view for an earlier item.
            iv_level.setVisibility(View.VISIBLE);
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
            }else{
                iv_level.setVisibility(View.GONE);
            }
            // "0" shows the not-certified text and "1" the certified text; any other value writes
            // nothing.
            if (item.certifacted.equals("0")){
                tv_certifacted.setText("未认证");
            }else if (item.certifacted.equals("1")){
                tv_certifacted.setText("已认证");
            }
            // A null or empty phone skips formatting and leaves tv_phone untouched; otherwise
            // AtyUtils.formatMobile supplies the displayed text.
            if (!TextUtils.isEmpty(item.phone)) {
                tv_phone.setText(AtyUtils.formatMobile(item.phone));
            }
            tv_teamNum.setText(item.teamNum);
        }
    }
}
