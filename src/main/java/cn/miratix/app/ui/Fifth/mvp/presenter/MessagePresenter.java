/*
 * Runs the message center requests and one login-password reset. Each public method needs an
 * attached MessageView and builds a parameter map, mostly Des3Util-encoded with accountId taken
 * from MyApplication.mID. It then shows a loader and posts the map through OkHttpUtils.jxswPost.
 * The raw response string is read on the callback thread; AsyncRun.runInMain then rechecks the
 * view, dismisses the loader and parses the JSON into the bean for that endpoint. Results reach
 * the view through setMesssagelist, setMesssageInfo, setHomeList or commitSuccess. Marking all
 * notices read also posts a UserState(100) event through BusProvider.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.view.MessageView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class MessagePresenter extends VerifyCodePresenter {
	/**
	 * Non-null only between an onAttach with a MessageView and onDetach. Every request and every
	 * callback checks it before touching the UI.
	 */
	protected MessageView messageView;

	@Override
	public void onAttach(IBaseView view) {
		super.onAttach(view);
		if (view instanceof MessageView) {
			messageView = (MessageView) view;
		}
	}
	@Override
	public void onDetach() {
		// Base detach runs first; clearing the field afterwards is what makes late network
		// callbacks return early.
		super.onDetach();
		if (messageView != null) {
			messageView = null;
		}
	}

	/**
	 * Loads one page of notices of the given type. start is an int turned into a string before
	 * encoding, so 20 is sent as the encoding of "20"; limit already arrives as a string.
	 */
	public void getMessgaeList(final Context context,int start,String type,String limit) {
		if (messageView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("accountId", Des3Util.encode(MyApplication.mID));
		map.put("type", Des3Util.encode(type));
		map.put("start", Des3Util.encode(""+start));
		map.put("limit", Des3Util.encode(limit));
		messageView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/notice/getNoticeList", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("获取消息数据",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
						MessageNoticeBean messageNoticeBean = JSON.parseObject(str, MessageNoticeBean.class);
						if (messageNoticeBean != null) {
							List<MessageNoticeBean.Data> data = messageNoticeBean.data;
							// A reply without a data list leaves the current list as it is, and
							// error codes are not shown.
							if(data!=null){
								messageView.setMesssagelist(data);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Loads a single notice identified by type and noticeId, and passes its data block to
	 * setMesssageInfo.
	 */
	public void getNoticeInfo(final Context context,String type,String noticeId) {
		if (messageView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("accountId", Des3Util.encode(MyApplication.mID));
		map.put("type", Des3Util.encode(type));
		map.put("noticeId", Des3Util.encode(noticeId));
		messageView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/notice/getNoticeInfo", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("获取消息详情数据",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
						NoticeMesssageInf noticeMesssageInf = JSON.parseObject(str, NoticeMesssageInf.class);
						if (noticeMesssageInf!= null) {
							NoticeMesssageInf.DataResult dataResult = noticeMesssageInf.data;
							if(dataResult!=null){
								messageView.setMesssageInfo(dataResult);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Loads the message center home list, sending only the account id.
	 */
	public void getNoticeHome(final Context context ) {
		if (messageView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("accountId", Des3Util.encode(MyApplication.mID));
		messageView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/notice/getNoticeHome", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("消息中心首页",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
						NoticeHomeBean noticeHomeBean = JSON.parseObject(str, NoticeHomeBean.class);
						if (noticeHomeBean != null) {
							List<NoticeHomeBean.Data> data = noticeHomeBean.data;
							if(data!=null){
								messageView.setHomeList(data);
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Asks the server to mark every notice of the given type as read.
	 */
	public void updateNoticeAll(final Context context,String type) {
		if (messageView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("accountId", Des3Util.encode(MyApplication.mID));
		map.put("type", Des3Util.encode(type));
		messageView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/notice/updateNoticeAll", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("消息中心批量标记已阅读",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
						BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
						if (baseModel!= null) {
							// On code 0 the UserState(100) event is posted first, then the view
							// gets commitSuccess("1") and a fixed toast. Any other code shows the
							// server message instead.
							if(baseModel.getCode()== 0){
								BusProvider.getInstance().post(new UserState(100));
								messageView.commitSuccess("1");
								ToastUtils.showToast(context, "全部已读" );
							}else {
								ToastUtils.showToast(context, baseModel.getMessage());
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Resets the login password. Type 2 also adds the encoded MyApplication.mID as userid; any
	 * other type sends only the phone, code and the two passwords.
	 */
	public void findPwd(final Context context,String phone, String phonecode, String pwd, String pwd2, int type) {
		if (messageView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		switch (type) {
			case 2:
				map.put("userid", Des3Util.encode(MyApplication.mID));
				break;
		}
		// Unlike the other requests in this class, these four values are sent without Des3Util
		// encoding.
		map.put("phone", phone);
		map.put("phonecode", phonecode);
		map.put("pwd", pwd);
		map.put("pwd2", pwd2);
		messageView.showLoading("加载中...");

		OkHttpUtils.getInstance().jxswPost("/ZET/account/resetLoginPwd", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("找回登录密码",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (messageView == null) {
							return;
						}
						messageView.dismissLoading();
						BaseModel baseModel = JSON.parseObject(str, BaseModel.class);
						if (baseModel!= null) {
							// Both branches toast the server message and neither calls the view,
							// so the screen gets no separate success signal.
							if(baseModel.getCode()== 0){
								ToastUtils.showToast(context, baseModel.getMessage());
							}else {
								ToastUtils.showToast(context, baseModel.getMessage());
							}
						}
					}
				});
			}
		});
	}

}
