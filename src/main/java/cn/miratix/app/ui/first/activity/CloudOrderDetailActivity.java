/*
 * Builds an order for a cloud-hash project. It loads the project details, lets the user step the
 * quantity within bounds, shows the price and total hash, and posts a payment once a transaction
 * password is entered. initData creates the dialogs and asks CloudProjectPresenter for the
 * project. setCloudPowerInfo stores the reply in dataResult and derives the lower bound number,
 * the upper bound minInt and the first total. onClick ignores taps until that reply arrives. The
 * password dialog's submit calls commit, which encodes each field with Des3Util.encode and posts
 * them, and a reply with code 0 closes the screen.
 */
package cn.miratix.app.ui.first.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.utils.AtyUtils;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.CloudPowerBean;
import cn.miratix.app.bean.CloudPowerEarn;
import cn.miratix.app.bean.CloudPowerInfoBean;
import cn.miratix.app.bean.CloudPowerOrderRecord;
import cn.miratix.app.bean.EnergyListrBean;
import cn.miratix.app.dialog.InputTransPwdDialog;
import cn.miratix.app.dialog.SelectPayModeDialog;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.presenter.CloudProjectPresenter;
import cn.miratix.app.ui.first.mvp.view.CloudProjectView;
import cn.miratix.app.utils.BigDecUtils;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.SpUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class CloudOrderDetailActivity extends BaseActivity<CloudProjectPresenter> implements View.OnClickListener, CloudProjectView {
	@BindView(R.id.tv_username)
	TextView tv_username;
	@BindView(R.id.tv_projectName)
	TextView tv_projectName;
	@BindView(R.id.tv_base_hash)
	TextView tv_base_hash;
	@BindView(R.id.tv_hashall)
	TextView tv_hashall;
	@BindView(R.id.tv_number)
	TextView tv_number;
	@BindView(R.id.tv_reduce)
	TextView tv_reduce;
	@BindView(R.id.tv_add)
	TextView tv_add;
	@BindView(R.id.tv_total_amount)
	TextView tv_total_amount;
	@BindView(R.id.tv_pay)
	TextView tv_pay;

	// 可购买数量上限
	private int minInt;

	/**
	 * Lower bound for the quantity: the project's buyNum cut to an int. tv_reduce never goes below
	 * it.
	 */
	private int number;
	private SelectPayModeDialog dialog;
	private InputTransPwdDialog inputPwdDialog;

	private String projectId = "";
	private CloudPowerInfoBean.DataResult dataResult;

	/**
	 * Price as returned by BigDecUtils.multiply. commit sends it as money, so getPrice and
	 * setCloudPowerInfo keep it in step with tv_number.
	 */
	private String total = "";//总价


	@Override
	public void initContent(Bundle savedInstanceState) {
		setContent(R.layout.activity_cloud_order_detail);
	}

	@Override
	public BaseTitlebar initTitlebar() {
		return new DefaultTitlebar.Builder(this)
				.setTitle("订单详情")
				.setLineHeight(0.0f)
				.setBackImage(R.drawable.arrow_back_blue)
				.create();
	}

	@Override
	public void initView() {

	}

	@Override
	public CloudProjectPresenter initPresenter() {
		return new CloudProjectPresenter();
	}

	@Override
	public void onAttachView() {
		mPresenter.onAttach(this);
	}

	@Override
	public void initData() {
		String userPhone = (String) SpUtils.getData(mActivity, "user_phone", "");
		tv_username.setText(userPhone);
		// Each dialog is created only if absent, so a repeated initData keeps the existing
		// instances and listeners.
		if (inputPwdDialog == null) {
			inputPwdDialog = new InputTransPwdDialog(mActivity);
			inputPwdDialog.setOnGetListListener(new InputTransPwdDialog.OnGetListListener() {
				@Override
				public void submit(String pwd) {
					commit(pwd);
				}
			});
		}
		if (dialog == null) {
			dialog = new SelectPayModeDialog(mActivity);
			// The callback's arguments are not used. A submit only opens the password prompt.
			dialog.setOnGetListListener(new SelectPayModeDialog.OnGetListListener() {
				@Override
				public void submit(String reaName, String accountCommId, String money) {
					if (inputPwdDialog != null) {
						inputPwdDialog.showDialog();
					}
				}
			});
		}
		// type is passed to the presenter only. projectId is also kept for commit.
		String type = getIntent().getStringExtra("type");
		projectId = getIntent().getStringExtra("projectId");
		mPresenter.getCloudProjectInfo(mActivity, projectId, type);
	}


	private void commit(String pwd) {
		Map<String, String> map = new HashMap<>();
		// The quantity comes from tv_number and the money from total, so both reflect the last
		// getPrice or setCloudPowerInfo.
		map.put("accountId", Des3Util.encode(MyApplication.mID));
		map.put("num", Des3Util.encode(AtyUtils.getText(tv_number)));
		map.put("passWord", Des3Util.encode(pwd));
		map.put("money", Des3Util.encode(total));
		map.put("cloudProjectId", Des3Util.encode(projectId));
		showLoading("加载中...");
		// OkHttp runs this Callback off the main thread, so both branches post their UI work
		// through AsyncRun.runInMain.
		OkHttpUtils.getInstance().jxswPost("/ZET/cloudHash/cloudProjectPayment", map, new Callback() {
			@Override
			public void onFailure(Call call, final IOException e) {
				// On a network failure the loading indicator is removed and a message is shown.
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						dismissLoading();
						ToastUtils.showToast(mActivity, "网络异常，请稍后查看订单状态");
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				dismissLoading();
				// The body is read here and parsed on the main thread. When it parses, its message
				// is shown whether or not the code is 0.
				final String str = response.body().string();
				LogUtils.e("项目详情", str.toString());
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						BaseModel model = JSON.parseObject(str.toString(), BaseModel.class);
						if (model != null) {
							if (model.getCode() == 0) {
								finish();
							}
							ToastUtils.showToast(mActivity, model.getMessage());
						}
					}
				});

			}
		});
	}


	@OnClick({R.id.tv_reduce, R.id.tv_add, R.id.tv_pay})
	@Override
	public void onClick(View v) {
		// Bounds and prices all come from dataResult, so taps before setCloudPowerInfo do nothing.
		if (dataResult == null) {
			return;
		}
		switch (v.getId()) {
			case R.id.tv_reduce:
				// The text is parsed as a double and cut to an int, then lowered by 1 and held at
				// number. For example, with number 2 and 2 shown, 1 becomes 2.
				int decreased = (int) Double.parseDouble(tv_number.getText().toString().trim()) - 1;
				if (decreased < number) {
					decreased = number;
				}
				tv_number.setText(decreased + "");
				getPrice();
				break;
			case R.id.tv_add:
				// Raised by 1 and held at minInt. For example, with minInt 5 and 5 shown, 6
				// becomes 5.
				int increased = (int) Double.parseDouble(tv_number.getText().toString().trim()) + 1;
				if (increased > minInt) {
					increased = minInt;
				}
				tv_number.setText(increased + "");
				getPrice();
				break;
			case R.id.tv_pay:
				// dataResult has been set by setCloudPowerInfo (onClick returns before that). The
				// limit is checked again here before the password prompt opens.
				Double surplus = Double.parseDouble(dataResult.surplus);
				Double limit = Double.parseDouble(dataResult.maxBuy);
				if (surplus < limit) {//余量比最大数量小，用余量比较
					limit = surplus;
				}

				// The quantity is compared with the smaller of surplus and maxBuy. For example,
				// with surplus 3 and maxBuy 10 the limit is 3, so 4 is refused with a message.
				Double quantity = Double.parseDouble(AtyUtils.getText(tv_number));
				if (quantity > limit) {
					ToastUtils.showToast(mActivity, "超过限额，不能下单");
					return;
				}
				if (inputPwdDialog != null) {
					inputPwdDialog.showDialog();
				}
				break;
		}
	}

	private void getPrice() {
		// total depends on the current tv_number text, so it must be recomputed after every
		// quantity change.
		total = BigDecUtils.multiply(dataResult.everyMoney, AtyUtils.getText(tv_number));
		tv_total_amount.setText(total + dataResult.buyCoinName);
		// Total hash is hashOne times the quantity as doubles, followed by the unit. For example,
		// 1.5 times 4 shows as 6.0 followed by hashOneUnit.
		tv_hashall.setText(Double.parseDouble(dataResult.hashOne) * Double.parseDouble(AtyUtils.getText(tv_number)) + dataResult.hashOneUnit);
	}


	@Override
	public void setCloudProject(CloudPowerBean.DataResult body) {

	}

	@Override
	public void setCloudPowerInfo(CloudPowerInfoBean.DataResult body) {
		if (body != null) {
			dataResult = body;
			tv_projectName.setText(dataResult.name);
			// The lower bound is the truncated buyNum, but tv_number shows the buyNum string as
			// the server sent it.
			number = (int) Double.parseDouble(dataResult.buyNum);
			tv_number.setText(body.buyNum);
			tv_base_hash.setText(dataResult.hashOne + dataResult.hashOneUnit);

			Double surplus = Double.parseDouble(dataResult.surplus);
			Double limit = Double.parseDouble(dataResult.maxBuy);
			if (surplus < limit) {//余量比最大数量小，用余量比较
				limit = surplus;
			}
			// The upper bound is the smaller of surplus and maxBuy, cut to an int. For example,
			// surplus 7.9 and maxBuy 10 give 7.
			minInt = limit.intValue();


			//价格
			total = BigDecUtils.multiply(dataResult.everyMoney, body.buyNum);

			// The first total and hash use buyNum directly, which matches what tv_number has just
			// been set to.
			tv_hashall.setText(Double.parseDouble(dataResult.hashOne) * Double.parseDouble(body.buyNum) + dataResult.hashOneUnit);


			tv_total_amount.setText(total + dataResult.buyCoinName);

		}

	}

	/**
	 * These remaining CloudProjectView callbacks are not used by this screen.
	 */
	@Override
	public void setCloudOrderList(List<CloudPowerOrderRecord.Data> body) {

	}

	@Override
	public void setEnergyList(EnergyListrBean.DataResult body) {

	}

	@Override
	public void setCloudPowerEarn(List<CloudPowerEarn.Data> body) {

	}
}
