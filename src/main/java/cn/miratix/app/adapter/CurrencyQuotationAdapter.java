/*
 * Binds coin market rows: name, symbol, rise, CNY and USD prices and daily output. It then colours
 * the rise label green for a zero or positive change and red for a negative one. The rise text is
 * parsed as a percentage only to choose that colour. USDT and ZET rows show "- -" in place of
 * daily output figures, and onBindData is annotated to require API level N.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import cn.miratix.app.R;
import cn.miratix.app.bean.HomeCoinList;
import cn.miratix.app.listener.OnListItemClickListener;

import java.math.BigDecimal;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 币种行情
 */
public class CurrencyQuotationAdapter extends BaseListAdapter<HomeCoinList.Data> {
    private Context context;
    private List<HomeCoinList.Data> mList;
    public CurrencyQuotationAdapter(Context context, List<HomeCoinList.Data> mList, int layoutResId, OnListItemClickListener onItemClickListener) {
        super(context, mList, layoutResId, onItemClickListener);
        this.context=context;
        this.mList=mList;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindData(SuperViewHolder holder, int viewType, int layoutPosition, HomeCoinList.Data item) {
        TextView tv_coinName = holder.findViewById(R.id.tv_coinName);
        TextView tv_dayOutput = holder.findViewById(R.id.tv_dayOutput);
        TextView tv_coinRise = holder.findViewById(R.id.tv_coinRise);
        TextView tv_convertCny = holder.findViewById(R.id.tv_convertCny);
        TextView tv_coinPrice = holder.findViewById(R.id.tv_coinPrice);
        TextView tv_symbol = holder.findViewById(R.id.tv_symbol);
        TextView tv_coin = holder.findViewById(R.id.tv_coin);

        if (item!=null){
            tv_coinName.setText(item.coinName);
            // Initial text; every branch of the coin check below sets tv_coin again.
            tv_coin.setText("0.00"+item.coinName);
            tv_symbol.setText(item.symbol);

            tv_coinRise.setText(item.coinRise);
            tv_convertCny.setText("￥"+item.convertCny);
            tv_coinPrice.setText("$"+item.coinPrice);
            // USDT and ZET have no daily output, so both output views show "- -". Any other coin
            // shows dayOutCny with a ￥ prefix and dayOutput as plain text.
            if (item.coinName.equals("USDT")){
                tv_dayOutput.setText("- -");
                tv_coin.setText("- -");
            }else if (item.coinName.equals("ZET")){
                tv_dayOutput.setText("- -");
                tv_coin.setText("- -");
            }else{
                tv_dayOutput.setText("￥"+item.dayOutCny);
                tv_coin.setText(""+item.dayOutput);
            }

            // The "%" is stripped and the number divided by 100, e.g. "2.5%" becomes 0.025 and
            // "-1.2%" becomes -0.012; only the sign matters for the colour choice below.
            Float afterProfitChange = Float.valueOf(item.coinRise.replace("%",""))/100;
            BigDecimal decimal=new BigDecimal(afterProfitChange);
            try {
                // Zero counts as a rise, so "0%" gets the green background.
                if (decimal.doubleValue()>= 0)
                {
                    tv_coinRise.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_green_3dp));
                }
                else
                {
                    tv_coinRise.setBackground(context.getResources().getDrawable(R.drawable.shape_solid_red_3dp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
