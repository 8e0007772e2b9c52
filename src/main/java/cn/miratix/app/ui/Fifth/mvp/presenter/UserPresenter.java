/*
 * Presenter that sends account requests for a user-info screen and hands the results back to an
 * attached UserInfoView. onAttach stores the view only when it implements UserInfoView, and
 * onDetach clears it. Every request method returns early if no view is attached, then posts a form
 * map through OkHttpUtils or OkHttpUtil. For the OkHttpUtils calls, the body is read on the
 * callback thread, while fastjson parsing, view updates, toasts and bus posts run inside
 * AsyncRun.runInMain. Successful changes are announced as UserState events on BusProvider: 5 for a
 * profile update and 7 for certification.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.ChekVersionBase;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.net2.CallBack;
import cn.miratix.app.net2.OkHttpUtil;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.view.UserInfoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import zm.bus.event.BusProvider;

public class UserPresenter extends BasePresenter {
	
	/**
	 * Set only by onAttach and nulled by onDetach. Callbacks re-check it on the main thread
	 * because a request can finish after the screen has detached.
	 */
	protected UserInfoView userInfoView;
	@Override
	public void onAttach(IBaseView iView) {
		// A view of any other type is ignored, and whatever was stored before stays in place.
		if (iView instanceof UserInfoView) {
			userInfoView=(UserInfoView) iView;
		}
	}

	@Override
	public void onDetach() {
		if(userInfoView!=null) {
			userInfoView=null;
		}
	}

	 /**
	  * Fetches the account for MyApplication.mID, sending the id Des3Util-encoded. On success only
	  * the nested data object is passed to setUserInfo; a failure just dismisses the loading
	  * indicator.
	  */
	 public void getUserInfo(final Context context) {
	        if (userInfoView == null) {
	            return;
	        }
	        Map<String, String> map = new HashMap<String,String>();
	        map.put("userid", Des3Util.encode(MyApplication.mID));
	        userInfoView.showLoading("加载中...");
	        OkHttpUtils.getInstance().jxswPost("/ZET/account/getAccountInfo",map,new Callback(){
				@Override
				public void onFailure(Call call, IOException arg1) {
					AsyncRun.runInMain(new Runnable() {

						@Override
						public void run() {
							if (userInfoView == null) {
								return;
							}
							userInfoView.dismissLoading();
						}
					});

					
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
	            		// Only the string, not the Response, is handed to the main-thread
	            		// runnable, so the body has to be read here.
	            		final String str = response.body().string();
	            		LogUtils.e("获取用户信息", str.toString());
		        			 AsyncRun.runInMain(new Runnable() {
		        				 @Override
		        				 public void run() {
									 if (userInfoView == null) {
										 return;
									 }
									 userInfoView.dismissLoading();
									 UserInfoBean userBean = JSON.parseObject(str.toString(), UserInfoBean.class);
									 // A null bean or a null data field leaves the view showing
									 // its old values, with no message to the user.
									 if(userBean!=null)
									 {
										 UserInfoBean.DataResult userData=userBean.data;
										 if(userData!=null)
										 {
											 userInfoView.setUserInfo(userData);
										 }
										 
									 }
		        				 }
		        			 });
	        			
	        	
				}
	        });
	 }
	 /**
	  * Uploads the avatar file and nickname through OkHttpUtil. The userid argument is sent under
	  * the token key and is not encoded. A code of 0 posts UserState(5), and the server message is
	  * toasted whatever the code.
	  */
	 public void updateUserInfo(final Context context,File file,String userName,String userid) {
	        if (userInfoView == null) {
	            return;
	        }
	        Map<String, Object> params = new HashMap<String, Object>();
	        params.put("nickname", userName);
	        params.put("token", userid);
	        params.put("icon", file);
	        userInfoView.showLoading("加载中...");

			OkHttpUtil.getInstance().uploadFile("https://server.example/ZET/account/updateNickName", params, new CallBack() {
	            @Override
	            public void onSuccess(Object o) {
	            // This handler is not posted through AsyncRun, so it runs on whatever thread
	            // OkHttpUtil uses to deliver its CallBack.
	            Log.e("修改支付方式",o.toString());
	                if (userInfoView == null) {
	                    return;
	                }
	                userInfoView.dismissLoading();
	                // Because of the cast, the CallBack result must be the body string; any other
	                // type throws ClassCastException here.
	                BaseModel base = JSON.parseObject((String) o, BaseModel.class);
	                if(base!=null) {
	                    if(base.getCode()==0){
	                        BusProvider.getInstance().post(new UserState(5));
	                    }
	                    ToastUtils.showToast(context, base.getMessage());
	                }

	            }

	            @Override
	            public void onFailed(Exception e) {
	                if (userInfoView == null) {
	                    return;
	                }
	                userInfoView.dismissLoading();
	            }
	        });
	    }
	 
	 
	 /**
	     * 提交认证
	     */
	    public void commitCertificate(final Context context, String area, String relname, String idCardNum, String phoneNum, String bankNo, String depositeBankName) {
	        // Sends the real-name certification fields. Only the user id is Des3Util-encoded, and
	        // the rest go as given. A code of 0 posts UserState(7), and any parsed reply shows its
	        // message as a toast.
	        if (userInfoView == null) {
	            return;
	        }
	        Map<String, String> map = new HashMap<String,String>();
	        map.put("userid", Des3Util.encode(MyApplication.mID));
	        map.put("area", area);
	        map.put("realname",relname);
	        map.put("idcardnum", idCardNum);
	        map.put("phonenum", phoneNum);
	        map.put("bankno", bankNo);
	        map.put("depositeBankName", depositeBankName);
		    OkHttpUtils.getInstance().jxswPost("/ZET/account/realnameCertificate",map,new Callback(){
				@Override
				public void onFailure(Call call, IOException arg1) {
					AsyncRun.runInMain(new Runnable() {
						@Override
						public void run() {
							if (userInfoView == null) {
								return;
							}
							userInfoView.dismissLoading();
						}
					});

					
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
				 
	            		final String str = response.body().string();
	            		LogUtils.e("提交认证信息", str.toString());
	        			AsyncRun.runInMain(new Runnable() {
	        				@Override
	        				public void run() {

	        					// This runnable does not look at userInfoView, so the toast and
	        					// the bus event still fire after detach, using the captured
	        					// context.
	        					BaseModel base = JSON.parseObject(str, BaseModel.class);
	        					if(base!=null) {
	        						if(base.getCode()==0){
	        							BusProvider.getInstance().post(new UserState(7));
	        						}
	        						ToastUtils.showToast(context, base.getMessage());
	        					}
	        				}
	        			});
				}
	        });
	    }
	    
	    
	    /**
	     * Asks the server for update information. Every parameter is Des3Util-encoded, including
	     * the fixed values "1" for versiontype and "0" for type.
	     */
	    public void updateVersion(Context context,String version) {
	    	  if (userInfoView == null) {
		            return;
		        }
		        Map<String, String> params = new HashMap<String, String>();
		        params.put("uuid",Des3Util.encode(MyApplication.mID));
		        params.put("ver", Des3Util.encode(version));
		        params.put("versiontype", Des3Util.encode("1"));
		        params.put("type", Des3Util.encode("0"));
		        OkHttpUtils.getInstance().jxswPost("/ZET/account/appUpdateInfomation",params,new Callback(){
					@Override
					public void onFailure(Call call, IOException arg1) {
						AsyncRun.runInMain(new Runnable() {

							@Override
							public void run() {
								
							}
						});

						
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						
		            		final String str = response.body().string();
		            		LogUtils.e("更新版本", str.toString());
			        			 AsyncRun.runInMain(new Runnable() {
			        				 @Override
			        				 public void run() {
			        					 if (userInfoView == null) {
			        						 return;
			        					 }
			        					 userInfoView.dismissLoading();
			        					 ChekVersionBase base = JSON.parseObject(str, ChekVersionBase.class);
			        					 // Only a code of 0 with non-null data reaches needUpdate.
			        					 // Any other reply is dropped without a message.
			        					 if(base!=null&&base.getCode()==0) {
			        						 ChekVersionBase.DataResult dataResult= base.data;
			        						 if(dataResult!=null){
												 userInfoView.needUpdate(dataResult);
											 }

			        					 }
			        				 }
			        			 });
		        			
		        		
					}
		        });
	    }
	
}
