/*
 * Sends the phone, password and type to the login endpoint, and parses the reply into UserInfoBean
 * on the main thread through AsyncRun.runInMain. A reply with code 0 and a data block passes that
 * data to LoginView.loginSuccess. Every call checks first that the view is still attached.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.LoginView;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginPresenter extends VerifyCodePresenter {
	protected LoginView mLoginView;

	@Override
	public void onAttach(IBaseView view) {
		// Only a LoginView is stored; any other view leaves mLoginView null, so login returns
		// without sending anything.
		if (view instanceof LoginView) {
			mLoginView = (LoginView) view;
		}
	}

	@Override
	public void onDetach() {
		if (mLoginView != null) {
			mLoginView = null;
		}
	}

	public void login(final Context context,String tel,String loginPwd, String userVer) {
		if (mLoginView == null) {
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		// These three fields are sent exactly as given, with no Des3Util encoding.
		map.put("name", tel);
		map.put("userinput",loginPwd );
		map.put("type", userVer);
		mLoginView.showLoading("登录中...");
		OkHttpUtils.getInstance().jxswPost("/ZET/account/login",map, new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				AsyncRun.runInMain(new Runnable() {
					@Override
					public void run() {
						if (mLoginView != null) mLoginView.dismissLoading();
					}
				});
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				final String str = response.body().string();
				Log.e("获取登录返回数据",str.toString());
				AsyncRun.runInMain(new Runnable() {

					@Override
					public void run() {
						if (mLoginView == null)
							return;
						mLoginView.dismissLoading();
						UserInfoBean userInfoBean = JSON.parseObject(str.toString(), UserInfoBean.class);

						// loginSuccess needs both a non-null data block and code 0. The server
						// message is toasted for every parsed reply, whether the login succeeded
						// or failed.
						if (userInfoBean!=null){
							UserInfoBean.DataResult data = userInfoBean.data;
							if (data!=null){
								if (userInfoBean.getCode()==0){
									mLoginView.loginSuccess(data);
								}
							}
							ToastUtils.showToast(context, userInfoBean.getMessage() );
						}

					}
				});
			}
		});
	}
}
