/*
 * Binds a short card row from CardList entries. It loads the bank logo through Glide with
 * default_img as placeholder, passes the holder name through AtyUtils.formatName, and shows the
 * bank name followed by the account's last four characters.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CardListAdapter1 extends BaseListAdapter<CardList.Data> {

    private Context context;

    public CardListAdapter1(Context context, List<CardList.Data> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;
    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, CardList.Data item) {
        ImageView ivLogo = (ImageView) holder.findViewById(R.id.iv_logo);
        TextView tvBankName = (TextView) holder.findViewById(R.id.tv_bank_name);
        TextView tvNickName = (TextView) holder.findViewById(R.id.tv_nickname);
   
        if (item != null) {

            Glide.with(context)
                    .load(item.tsbi_icon)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(ivLogo);
            tvNickName.setText(AtyUtils.formatName(item.tmb_name));
            // tmb_account needs at least four characters, or substring throws. For example,
            // account 6222000011112222 with bank name X shows X(2222).
            tvBankName.setText(item.tsbi_name+"("+item.tmb_account.substring(item.tmb_account.length() - 4, item.tmb_account.length())+")");
        }
    }
}
