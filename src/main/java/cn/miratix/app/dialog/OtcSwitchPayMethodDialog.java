/*
 * Presents a bottom list of an order's payment types and reports the chosen one through the
 * inherited onCallbackListener with code 3. setList is the entry point: the first call with a
 * non-empty list builds the adapter, marks the first entry selected, reports it at once and
 * installs a click handler that moves the selection. Every call ends by showing the dialog, and
 * selection lives in each item's selected flag on the list shared with the adapter.
 */
package cn.miratix.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.miratix.app.R;
import cn.miratix.app.adapter.OtcSwitchMethodAdater;
import cn.miratix.app.bean.MasterOrderDetail;

import java.util.List;

public class OtcSwitchPayMethodDialog extends BaseDialog {

    private ListView listView;
    private boolean isInited;
    private Context mContext;
    private Drawable drawableRight1;
    private Drawable drawableRight2;
    private Drawable drawableRight3;
    private OtcSwitchMethodAdater adapter;
    private String mode = "1";

    public OtcSwitchPayMethodDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_switch_pay_method, null);
        listView = (ListView) view.findViewById(R.id.listView);
        // Each icon gets bounds equal to its minimum size, since a Drawable has no drawing size
        // until setBounds is called.
        drawableRight1 = context.getResources().getDrawable(R.drawable.pay_method_ailipay);
        drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());
        drawableRight2 = context.getResources().getDrawable(R.drawable.pay_popup_wechat);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        drawableRight3 = context.getResources().getDrawable(R.drawable.icon_pay_usdt);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());

        return initMatchWrapDialog(view, context, Gravity.BOTTOM, android.R.style.Animation_InputMethod);
    }

    public void setList(List<MasterOrderDetail.DataResult.PayType> list) {
        initAdapter(list);
    }

    public boolean isInited() {
        return isInited;
    }

    private void initAdapter(final List<MasterOrderDetail.DataResult.PayType> list) {
        // isInited turns true only after a non-empty list has been attached, so a null or empty
        // list leaves it false and a later call can still initialize; once true, any new list
        // passed in is skipped and the first one stays on screen.
        if (!isInited) {
            if (list != null && list.size() > 0) {
                adapter = new OtcSwitchMethodAdater(context, list);
                listView.setAdapter(adapter);
                list.get(0).selected = true;
                if (onCallbackListener != null) {
                    onCallbackListener.onCallback(3, list.get(0));
                    dismissDialog();
                }


                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Clears every flag before setting the tapped one so exactly one entry is
                        // selected; for example, tapping position 2 of three items leaves only
                        // index 2 true, and notifyDataSetChanged redraws the rows.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).selected = false;
                        }
                        list.get(position).selected = true;
                        adapter.notifyDataSetChanged();
                        if (onCallbackListener != null) {
                            onCallbackListener.onCallback(3, list.get(position));
                            dismissDialog();
                        }
                    }
                });
                isInited = true;
            }
        }
        dialog.show();
    }

    @Override
    public void onClick(View v) {
    }
}
