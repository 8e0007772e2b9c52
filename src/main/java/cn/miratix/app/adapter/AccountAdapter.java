/*
 * Binds one asset-list row per entry. Each call looks up the row's logo and four text views. For a
 * non-null entry it loads the logo through ImageUtils and copies the coin name, frozen amount, ye
 * value and CNY conversion as given, with no formatting. Row clicks are handled by
 * BaseListAdapter.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.ImageUtils;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class AccountAdapter extends BaseListAdapter<MyAssetsBean.DataResult.GetMyAssetsList> {

    private Context context;


    public AccountAdapter(Context context, List<MyAssetsBean.DataResult.GetMyAssetsList> list, int layoutResId, OnListItemClickListener listener) {
        super(context, list, layoutResId, listener);
        this.context = context;

    }


    @Override
    public void onBindData(SuperViewHolder holder, final int viewType, final int layoutPosition, MyAssetsBean.DataResult.GetMyAssetsList item) {

        ImageView ivLogo = (ImageView) holder.findViewById(R.id.iv_logo);
        // The tv_tyoe view is the one that receives the coin name below.
        TextView tvType = (TextView) holder.findViewById(R.id.tv_tyoe);
        TextView tvFreeze = (TextView) holder.findViewById(R.id.tv_freeze);
        TextView tvYe = (TextView) holder.findViewById(R.id.tv_ye);
        // tv_totalAssets shows convertCny, the entry's CNY conversion, not a total computed here.
        TextView tvConverCny = (TextView) holder.findViewById(R.id.tv_totalAssets);
        if (item != null) {

            ImageUtils.loadImage(ivLogo, item.logo);
            tvType.setText(item.coinName);
            tvFreeze.setText(item.freeze);
            tvYe.setText(item.ye);
            tvConverCny.setText(item.convertCny);
        }
    }
}
