/*
 * Bottom dialog that lists pay types and reports the chosen one through the inherited
 * onCallbackListener, with code 3. On the first bind of a non-empty list, the first type is marked
 * selected and reported at once. Each later row tap moves the selection, redraws and reports the
 * new choice. Reporting also dismisses the dialog, but only when a callback listener is present.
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
import cn.miratix.app.adapter.SwitchMethodAdater;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.QuickOrderDetailBean;

import java.util.List;

public class SwitchPayMethodDialog extends BaseDialog {
    private ListView listView;
    private SwitchMethodAdater adapter;
    private Drawable drawableRight1;
    private Drawable drawableRight2;
    private Drawable drawableRight3;
    private Context mContext;
    /**
     * Not read anywhere in this class.
     */
    private String mode = "1";
    /**
     * Set after the first non-empty bind, so that later setList calls only reshow the dialog.
     */
    private boolean isInited;

    public SwitchPayMethodDialog(Context context) {
        super(context);
    }

    @Override
    public Dialog initDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_switch_pay_method, null);
        listView = (ListView) view.findViewById(R.id.listView);
        drawableRight1 = context.getResources().getDrawable(R.drawable.pay_method_ailipay);
        // Each icon gets bounds equal to its minimum size, so it has a non-zero area wherever it
        // is drawn.
        drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(), drawableRight1.getMinimumHeight());
        drawableRight2 = context.getResources().getDrawable(R.drawable.pay_popup_wechat);
        drawableRight2.setBounds(0, 0, drawableRight2.getMinimumWidth(), drawableRight2.getMinimumHeight());
        drawableRight3 = context.getResources().getDrawable(R.drawable.pay_method_card);
        drawableRight3.setBounds(0, 0, drawableRight3.getMinimumWidth(), drawableRight3.getMinimumHeight());
        return initMatchWrapDialog(view, context, Gravity.BOTTOM,android.R.style.Animation_InputMethod);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setList(List<QuickOrderDetailBean.DataResult.PayType> bankList) {
        initAdapter(bankList);
    }

    public boolean isInited(){
        return isInited;
    }

    private void initAdapter(List<QuickOrderDetailBean.DataResult.PayType> list) {
        // A null or empty list, or any call after the first bind, skips to showing the dialog.
        if(!isInited && (list != null && list.size() > 0)){
            adapter = new SwitchMethodAdater(context,list);
            listView.setAdapter(adapter);
            list.get(0).selected = true;
            // The first pay type is reported before the user taps anything, so the caller always
            // starts with a selection. dialog.show runs after this block, so the dialog still
            // appears when setList returns.
            if(onCallbackListener != null){
                onCallbackListener.onCallback(3,list.get(0));
                dismissDialog();
            }

            // The handler captures the list from the first bind, because later setList calls never
            // reach this block.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Every flag is cleared before the tapped row is set, which leaves a single
                    // selected pay type.
                    for(int i=0;i<list.size();i++){
                        list.get(i).selected=false;
                    }

                    list.get(position).selected = true;

                    // The adapter redraws first, so the new selection is visible even when no
                    // listener is set and the dialog stays open.
                    adapter.notifyDataSetChanged();
                    if(onCallbackListener != null){
                        onCallbackListener.onCallback(3,list.get(position));
                        dismissDialog();
                    }
                }
            });
            isInited = true;
        }
        dialog.show();
    }

    private OnGetListListener onGetListListener;

    public interface OnGetListListener{
        /**
         * Stored by the setter below; nothing in this class calls it.
         */
        void submit(List<AccountPayInfoBean.DataResult> dataList);
    }

    public void setOnGetListListener(OnGetListListener onGetListListener){
        this.onGetListListener = onGetListListener;
    }
}
