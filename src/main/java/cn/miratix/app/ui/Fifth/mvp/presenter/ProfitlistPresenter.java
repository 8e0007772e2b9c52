/*
 * Loads one page of the current user's profit records of a given type and shows them in a
 * ProfitView. The user id comes from MyApplication.mID, while type and page are turned into
 * strings; all three are encoded with Des3Util and posted to the profit-list endpoint. The reply
 * is parsed into ProfitBean inside AsyncRun.runInMain, and its data list goes to setProfitInfo.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.ProfitBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.ProfitView;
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

public class ProfitlistPresenter extends BasePresenter {
	/**
	 * Assigned in onAttach when the view is a ProfitView and cleared in onDetach. getProfitList
	 * sends nothing while it is null.
	 */
	protected ProfitView profitView;

	@Override
	public void onAttach(IBaseView view) {
		if (view instanceof ProfitView) {
			profitView = (ProfitView) view;
		}
	}
	@Override
	public void onDetach() {
		if (profitView != null) {
			profitView = null;
		}
	}

	public void getProfitList(final Context context,int type,int page) {
		if (profitView == null) {
			return;
		}
		Map<String, String> map = new HashMap<>();
		map.put("userid", Des3Util.encode(MyApplication.mID));
		map.put("page", Des3Util.encode(""+page));
		// The type is sent as its decimal string, so type 1 becomes "1" before encoding.
		map.put("type", Des3Util.encode(""+type));
		Log.e("myTeamView",profitView+".///././");
		profitView.showLoading("加载中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/profitlist/getProfitlist", map, new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						profitView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				LogUtils.e("获取收益记录",str.toString());
				profitView.dismissLoading();
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						ProfitBean profitBean = JSON.parseObject(str, ProfitBean.class);
						if (profitBean != null) {
							List<ProfitBean.Data> data = profitBean.data;
							// Only a non-null data list reaches the view, and the response code is
							// never checked.
							if(data!=null){
								profitView.setProfitInfo(data);
							}
						}
					}
				});
			}
		});
	}
}
