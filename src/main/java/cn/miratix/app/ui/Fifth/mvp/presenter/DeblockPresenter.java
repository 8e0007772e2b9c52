/*
 * Handles account unblocking with three requests, each posted to an account endpoint through
 * OkHttpUtils.jxswPost. Every method needs an attached DeblockView, passes its parameters through
 * Des3Util.encode and shows a loader before sending. The raw response is read on the callback
 * thread and handed to AsyncRun.runInMain. There the view is checked again, the loader is
 * dismissed and the JSON is parsed with fastjson. Code 0 counts as success: the two unblock calls
 * report it through setCommit("1"), and the info call reports it through setDeblockinfo. onAttach
 * must run first, because every method returns early while deblockView is null.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.Deblockinfo;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.DeblockView;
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

public class DeblockPresenter extends VerifyCodePresenter {
	/**
	 * Set by onAttach only when the attached view implements DeblockView, and cleared by onDetach.
	 * A null value stops new requests and makes pending callbacks skip their UI work.
	 */
	protected DeblockView deblockView;

	@Override
	public void onAttach(IBaseView view) {
		super.onAttach(view);
		if (view instanceof DeblockView) {
			deblockView = (DeblockView) view;
		}
	}
	@Override
	public void onDetach() {
		if (deblockView != null) {
			deblockView = null;
		}
	}

	/**
	 * Posts the entered trade password, with the userid field filled from MyApplication.mID. On
	 * code 0 the view gets setCommit("1"). The server message is toasted for any parsed response,
	 * success or not.
	 */
	public void deblock(final Context context,String userid,String intputtradpwd) {
		if (deblockView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("userid", Des3Util.encode(MyApplication.mID));
		map.put("intputtradpwd", Des3Util.encode(intputtradpwd));
		deblockView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/account/deblock", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				// A network failure only dismisses the loader, so the user sees no message.
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (deblockView != null) deblockView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body is read here, before the thread switch, so the runnable only needs the
				// final string.
				final String str = response.body().string();
				LogUtils.e("解封_deblock",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						// The view may have been detached while the request was in flight, so it
						// is checked again before any UI call.
						if (deblockView == null)
							return;
						deblockView.dismissLoading();
						BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
						if (baseModel != null) {
							if (baseModel.getCode() == 0) {
								deblockView.setCommit("1");
							}
							ToastUtils.showToast(context, baseModel.getMessage() );
						}
					}
				});
			}
		});
	}

	/**
	 * Same flow and result handling as deblock, but it also sends the phone and verification code,
	 * and takes userid from the argument.
	 */
	public void askForDeblock(final Context context,String userid, String phone,String code,String intputtradpwd) {
		if (deblockView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("userid", Des3Util.encode(userid));
		map.put("phone", Des3Util.encode(phone));
		map.put("code", Des3Util.encode(code));
		map.put("intputtradpwd", Des3Util.encode(intputtradpwd));
		deblockView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/account/askForDeblock", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (deblockView != null) deblockView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("请求好友助力解封",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (deblockView == null)
							return;
						deblockView.dismissLoading();
						BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
						if (baseModel != null) {
							if (baseModel.getCode() == 0) {
								deblockView.setCommit("1");
							}
							ToastUtils.showToast(context, baseModel.getMessage() );
						}
					}
				});
			}
		});
	}

	/**
	 * Fetches the account details needed to unblock the given phone. Code 0 passes the data block
	 * to the view without a toast, and only a non-zero code shows the server message.
	 */
	public void deblockinfo(final Context context,String phone) {
		if (deblockView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("phone", Des3Util.encode(phone));
		deblockView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/account/deblockinfo", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (deblockView != null) deblockView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("解封所需的账户信息",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (deblockView == null)
							return;
						deblockView.dismissLoading();
						Deblockinfo deblockinfo = JSON.parseObject(str, Deblockinfo.class);
						if (deblockinfo != null) {
							if (deblockinfo.getCode() == 0) {
								deblockView.setDeblockinfo(deblockinfo.data);
							} else {
								ToastUtils.showToast(context, deblockinfo.getMessage() );
							}
						}
					}
				});
			}
		});
	}
}
