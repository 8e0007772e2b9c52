/*
 * Fetches one page of the current user's team list for a MyTeamView. getTeamList encodes the user
 * id from MyApplication.mID and the page number, then posts them to getDirectPushInfosByUserid. On
 * the main thread it parses the reply into MyTeamBean and passes its data list to setTeamInfo.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.MyTeamBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.MyTeamView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyTeamPresenter extends BasePresenter {
	/**
	 * Assigned in onAttach only for a MyTeamView and nulled in onDetach. While it is null,
	 * getTeamList returns early and callbacks skip all UI work.
	 */
	protected MyTeamView myTeamView;

	@Override
	public void onAttach(IBaseView view) {
		if (view instanceof MyTeamView) {
			myTeamView = (MyTeamView) view;
		}
	}
	@Override
	public void onDetach() {
		if (myTeamView != null) {
			myTeamView = null;
		}
	}

	public void getTeamList(final Context context,int page) {
		if (myTeamView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("userid", Des3Util.encode(MyApplication.mID));
		// The page is turned into a string before encoding, so page 3 is sent as the encoding of
		// "3".
		map.put("page", Des3Util.encode(""+page));
		myTeamView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/myteam/getDirectPushInfosByUserid", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (myTeamView == null) {
							return;
						}
						myTeamView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("获取团队列表",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (myTeamView == null) {
							return;
						}
						myTeamView.dismissLoading();
						MyTeamBean myTeamBean = JSON.parseObject(str, MyTeamBean.class);
						if (myTeamBean != null) {
							List<MyTeamBean.Data> data = myTeamBean.data;
							// A reply without a data list changes nothing on screen except the
							// dismissed loader, and the response code is not examined.
							if(data!=null){
								myTeamView.setTeamInfo(data);
							}
						}
					}
				});
			}
		});
	}
}
