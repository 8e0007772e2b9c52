/*
 * Order confirmation for a one-click purchase. setPay labels the payment method and sends the
 * encoded order parameters to the one-click-buy endpoint. If the reply has code 0 and data, it
 * stores the data in dataBean, fills in the amount, price and count, and shows the dialog. Confirm
 * posts UserState(6) on the event bus, passes dataBean to the listener and closes; close posts the
 * same event and closes; back only closes.
 */
package cn.miratix.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.dialog.BaseDialog;
import cn.appoa.aframework.utils.AsyncRun;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.ClickBuySubmitBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class ConfirmBuyDialog extends BaseDialog {

	private TextView tv_payment;
	private TextView tv_amount;
	private TextView tv_price;
	private TextView tv_count;
	/**
	 * Null until a successful response arrives; this is the value handed to submit.
	 */
	private ClickBuySubmitBean.DataResult dataBean=null;

	private boolean isInited;

	public ConfirmBuyDialog(Context context) {
		super(context);
	}

	@Override
	public Dialog initDialog(Context context) {
		View view = View.inflate(context, R.layout.dialog_confirm_buy, null);
		view.findViewById(R.id.iv_back).setOnClickListener(this);
		view.findViewById(R.id.iv_close).setOnClickListener(this);
		view.findViewById(R.id.tv_confirm).setOnClickListener(this);

		tv_payment=view.findViewById(R.id.tv_payment);
		tv_amount=view.findViewById(R.id.tv_amount);
		tv_price=view.findViewById(R.id.tv_price);
		tv_count=view.findViewById(R.id.tv_count);
		// A clickable root consumes taps on the empty areas of the sheet.
		view.setClickable(true);
		return initBottomInputMethodDialog(view, context);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				dismissDialog();
				break;
			case R.id.iv_close:
				BusProvider.getInstance()
						.post(new UserState(6));
				dismissDialog();
				break;
			// With no listener registered, confirm does nothing and the dialog stays open.
			case R.id.tv_confirm:
				if (onGetListListener != null) {
					BusProvider.getInstance()
							.post(new UserState(6));
					onGetListListener.submit(dataBean);
					dismissDialog();
				}
				break;
		}
	}

	/**
	 * payType must be non-null, because equals is called on it; type and numberOrPrice are sent as
	 * strings without checks.
	 */
	public void setPay(Activity mActivity,String payType, String currencyId, String numberOrPrice, final int type) {
		// The label set here applies before the request; initdata sets it again from the server's
		// payType.
		if(payType.equals("1")){
			tv_payment.setText("支付宝");
		}else if(payType.equals("2")){
			tv_payment.setText("微信");
		}else {
			tv_payment.setText("银行卡");
		}
		    Map map=new HashMap();
			// Each value goes through Des3Util.encode before it is added to the request map.
			map.put("userid", Des3Util.encode(MyApplication.mID));
			map.put("type",Des3Util.encode(type+""));
			map.put("numberOrPrice",Des3Util.encode(numberOrPrice));
			map.put("currencyid",Des3Util.encode(currencyId));

			map.put("payType",Des3Util.encode(payType));



		// The loading indicator is dismissed in both the failure and the response paths.
		showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/oneClickBuy", map, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						ToastUtils.showToast(mActivity, "网络请求失败");
					}
				});
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				dismissLoading();
				final String str = response.body().string();
				LogUtils.e("一键购买获取订单",str.toString());
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						ClickBuySubmitBean bean= JSON.parseObject(str.toString(),ClickBuySubmitBean.class);
						if(bean!=null){
							// A non-zero code shows the server message as a toast; a null bean, or
							// code 0 with null data, does nothing more.
							if(bean.getCode()==0){
								ClickBuySubmitBean.DataResult result=bean.data;
								if(result!=null){
									dataBean=result;
									initdata();
									// The dialog is shown only here, after the order data arrives,
									// so callers do not show it themselves.
									dialog.show();
								}
							}else{
								ToastUtils.showToast(mActivity, bean.getMessage());
							}
						}
					}
				});

			}
		});

	}

	private void initdata() {
		if(dataBean==null){
			return;
		}
		// For example, a totalprice of 100 is shown as "100CNY", with no space.
		tv_amount.setText(dataBean.totalprice+"CNY");
		if(dataBean.payType.equals("1")){
			tv_payment.setText("微信");
		}else if(dataBean.payType.equals("2")){
			tv_payment.setText("支付宝");
		}else{
			tv_payment.setText("银行卡");
		}
		tv_price.setText(dataBean.price+"CNY/"+dataBean.coinName);
		// Quantity and coin name are joined directly; 5 and a coin named "X" show as "5X".
		tv_count.setText(dataBean.quantity+dataBean.coinName);
	}

	public boolean isInited() {
		return isInited;
	}

	public void setOnGetListListener(OnGetListListener onGetListListener) {
		this.onGetListListener = onGetListListener;
	}

	private OnGetListListener onGetListListener;

	public interface OnGetListListener {
		void submit(ClickBuySubmitBean.DataResult dataResult);
	}

}
