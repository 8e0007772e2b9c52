/*
 * Shows a centred dialog that lists the coins the user can pay with and prints a total in the
 * chosen coin. Tapping pay hands that coin's id, name and total string to the registered
 * OnGetListListener. initAdapter uses listView and tv_total, which initDialog finds, and the
 * inherited dialog. The first setList call with a non-empty list fills the view, and every setList
 * call shows the dialog. The first fill and each later row tap overwrite currencyId, name and
 * totalPriceStr, and the pay button reads those same fields.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.SelectCurrencyMineAdater;
import cn.miratix.app.bean.MineFieldDetail;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.utils.BigDecUtils;

import java.util.List;

public class SelectPayModeDialog extends BaseDialog implements OnListItemClickListener {

    private TextView tv_pay;//支付
    private ImageView iv_close;
    private ListView listView;
    private SelectCurrencyMineAdater adapter;
    private TextView tv_total;

    private MineFieldDetail.DataResult.Coin dataBean;
    private Context mContext;
    public String mode = "1";
    /**
     * Becomes true after the first non-empty list is bound; later setList calls then skip binding
     * and only show the dialog again.
     */
    private boolean isInited;
    /**
     * These three hold the coin chosen last and its total; they stay empty until a non-empty list
     * is bound, so a pay tap before that sends empty strings.
     */
    private String currencyId = "";
    private String name = "";
    private String totalPriceStr = "";


    public SelectPayModeDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_select_paymode, null);

        tv_pay = (TextView) view.findViewById(R.id.tv_pay);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        listView = (ListView) view.findViewById(R.id.listView);
        tv_total = (TextView) view.findViewById(R.id.tv_total);


        iv_close.setOnClickListener(this);
        tv_pay.setOnClickListener(this);

        return initMatchWrapDialog(view, context, Gravity.CENTER, android.R.style.Animation_Toast);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
            // The listener receives the current selection, and the dialog closes whether or not a
            // listener is set.
            case R.id.tv_pay:
                if (onGetListListener != null) {
                    onGetListListener.submit(currencyId, name, totalPriceStr);
                }
                dismissDialog();
                break;
        }
    }

    public void setList(List<MineFieldDetail.DataResult.Coin> coinList, MineFieldDetail.DataResult dataResult) {
        initAdapter(coinList, dataResult);
    }

    public boolean isInited(){
        return isInited;
    }

    /**
     * Row taps are not routed through this callback; the AdapterView listener set in initAdapter
     * handles them.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    private void initAdapter(List<MineFieldDetail.DataResult.Coin> list, MineFieldDetail.DataResult dataResult) {
        // A null or empty list, or a second call after binding, skips straight to showing the
        // dialog with whatever was bound before.
        if (!isInited && list != null && list.size() > 0) {
            adapter = new SelectCurrencyMineAdater(context, list);
            listView.setAdapter(adapter);
            // The first coin starts as the selection, so the total and the pay callback have a
            // value before any tap.
            list.get(0).selected = true;
            currencyId = list.get(0).id;
            name = list.get(0).name;

            // The rule depends on whether the coin is the currency dataResult is priced in. If it
            // is, the total is hashOne × price × number. If not, that product is divided by the
            // coin's own price. For example, hashOne "2", price "5" and number "3" give "30", and
            // a coin priced "10" gives 30 divided by 10. BigDecUtils does all of this work on
            // strings.
            if(list.get(0).id.equals(dataResult.currencyId)){
                String multiplyPrice = BigDecUtils.multiply(dataResult.hashOne, dataResult.price);
                totalPriceStr = BigDecUtils.multiply(multiplyPrice, dataResult.number);
                // The label is coloured through Html.fromHtml, and the amount and coin name follow
                // it as plain text.
                String totalPrice = "<font color=\"#334A70\">总计:</font>" + totalPriceStr
                        + list.get(0).name;
                tv_total.setText(Html.fromHtml(totalPrice));
            }else{
                String multiplyPrice = BigDecUtils.multiply(dataResult.hashOne, dataResult.price);
                String multiplyPrice1 = BigDecUtils.multiply(multiplyPrice, dataResult.number);
                totalPriceStr = BigDecUtils.divide(multiplyPrice1, list.get(0).price);
                String totalPrice = "<font color=\"#334A70\">总计:</font>" + totalPriceStr
                        + list.get(0).name;
                tv_total.setText(Html.fromHtml(totalPrice));
            }

            // This listener keeps the list and dataResult from the first binding call, because
            // later calls never replace it.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing every flag before setting one keeps exactly one coin marked as
                    // selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).selected = false;
                    }
                    list.get(position).selected = true;
                    currencyId = list.get(position).id;
                    name = list.get(position).name;

                    if(list.get(position).id.equals(dataResult.currencyId)){
                        String multiplyPrice = BigDecUtils.multiply(dataResult.hashOne, dataResult.price);
                        totalPriceStr = BigDecUtils.multiply(multiplyPrice, dataResult.number);
                        String totalPrice = "<font color=\"#334A70\">总计:</font>" + totalPriceStr
                                + list.get(position).name;
                        tv_total.setText(Html.fromHtml(totalPrice));
                    }else{
                        String multiplyPrice = BigDecUtils.multiply(dataResult.hashOne, dataResult.price);
                        String multiplyPrice1 = BigDecUtils.multiply(multiplyPrice, dataResult.number);
                        totalPriceStr = BigDecUtils.divide(multiplyPrice1, list.get(position).price);
                        String totalPrice = "<font color=\"#334A70\">总计:</font>" + totalPriceStr
                                + list.get(position).name;
                        tv_total.setText(Html.fromHtml(totalPrice));
                    }




                    // The adapter redraws so that its rows reflect the changed selected flags.
                    adapter.notifyDataSetChanged();
                }
            });

            isInited = true;
        }

        // Runs on every call, including an empty list and the case where binding has already been
        // done.
        dialog.show();
    }


    private OnGetListListener onGetListListener;

    public interface OnGetListListener {
        /**
         * price receives totalPriceStr, the total already converted into the chosen coin.
         */
        void submit(String currencyId, String name, String price);
    }

    public void setOnGetListListener(OnGetListListener onGetListListener) {
        this.onGetListListener = onGetListListener;
    }
}
