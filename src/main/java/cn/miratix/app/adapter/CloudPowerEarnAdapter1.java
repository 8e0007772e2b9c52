/*
 * Binds one earnings detail row from an EnergyListrBean.DataResult.CloudAssetsDetailVOS item: the
 * coin logo through Glide, the project name, payout date, payout amount, and an approximate value.
 * The Context from the constructor is kept only for Glide.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.listener.OnListItemClickListener;

import com.bumptech.glide.Glide;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class CloudPowerEarnAdapter1 extends BaseListAdapter<EnergyListrBean.DataResult.CloudAssetsDetailVOS> {
    private Context context;
    private String orderType;

    public CloudPowerEarnAdapter1(Context context, List<EnergyListrBean.DataResult.CloudAssetsDetailVOS> data, int layoutResId,
                                 OnListItemClickListener listener) {
        super(context, data, layoutResId, listener);
        this.context = context;
    }

    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, EnergyListrBean.DataResult.CloudAssetsDetailVOS item) {

        ImageView img = (ImageView) holder.findViewById(R.id.iv_logo);
        TextView projectName = (TextView) holder.findViewById(R.id.tv_projectName);
        TextView payDate = (TextView) holder.findViewById(R.id.tv_payDate);
        TextView pay = (TextView) holder.findViewById(R.id.tv_pay);
        TextView payCNY = (TextView) holder.findViewById(R.id.tv_payCNY);


        if (item != null){

            // One default image covers the loading, error and null-coinUrl cases.
            Glide.with(context)
                    .load(item.coinUrl)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fallback(R.drawable.default_img)
                    .into(img);
            projectName.setText(item.projectName);
            payDate.setText(item.payDate);
            pay.setText(item.pay);
            // Unlike the CloudPowerEarnAdapter row, no unit suffix is added here, so payCNY 12.5
            // shows "≈12.5".
            payCNY.setText("≈"+item.payCNY);

        }

    }

}
