/*
 * Sends account requests on behalf of an attached AutherInfoView and pushes the parsed results
 * back into it. onAttach stores the view in mInfoView and onDetach clears it. Each request method
 * shows a loading indicator, posts form parameters, and dismisses the indicator on reply before
 * handing parsed data to a view setter; where a user id is sent, it first goes through
 * Des3Util.encode. Plain requests go through OkHttpUtils.jxswPost with an endpoint path and run
 * their view work through AsyncRun.runInMain. The payment uploads instead use
 * OkHttpUtil.uploadFile or xUtils HttpUtils with a full URL, so a file can travel in the request
 * body.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.AccountPayInfoBean;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.UserInfoBean;
import cn.miratix.app.net2.CallBack;
import cn.miratix.app.net2.OkHttpUtil;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.view.AutherInfoView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zm.bus.event.BusProvider;

public class AutherInfoPresenter extends VerifyCodePresenter{

    /**
     * Set only by onAttach, and only when the attached view is an AutherInfoView; it is null
     * before attach and after onDetach. getList checks it before starting, but the other request
     * methods call showLoading on it straight away, so they need an attached view. The callbacks
     * check it again because a reply can arrive after onDetach.
     */
    protected AutherInfoView mInfoView;
    @Override
    public void onAttach(IBaseView view) {
        // A view of any other type leaves mInfoView unchanged, so a previously attached
        // AutherInfoView stays in place.
        if(view instanceof AutherInfoView){
            mInfoView = (AutherInfoView)view;
        }
    }

    @Override
    public void onDetach() {
        if(mInfoView !=null){
            mInfoView = null;
        }
    }
    //获取资产列表
    public void getList(final Context context,String method) {
        // Returns before building any request when no view is attached, so a call after onDetach
        // does nothing.
        if (mInfoView == null)
            return;
        Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        // method is sent exactly as given, while userid goes through Des3Util.encode.
        params.put("method",method);
        mInfoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/myAssets", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // On a network failure the indicator is dismissed and the view gets nothing else,
                // so no error is shown; every jxswPost request in this class handles failure the
                // same way.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // The body is read once here and captured as a final string for the runnable; an
                // OkHttp response body cannot be read a second time.
                final String body = response.body().string();
                LogUtils.e("获取账户记录", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {

                        // Checked again inside the runnable because onDetach may have cleared the
                        // view while the request was in flight, and the dismiss and setter calls
                        // would otherwise throw.
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                        MyAssetsBean myassets = JSON.parseObject(body, MyAssetsBean.class);
                        // Only code 0 with non-null data reaches setList; for any other code, such
                        // as 1, the indicator is dismissed and the view receives nothing.
                        if(myassets!=null&&myassets.getCode()==0){
                            MyAssetsBean.DataResult data = myassets.data;
                            if(data!=null){
                                mInfoView.setList(data);
                            }

                        }

                    }

                });
            }
        });
    }

    //获取OTC币种列表
    public void getCurencyList(final Context context){

        final Map<String, String> params = new HashMap<>();
        mInfoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoOtc/getOtcHeaderCoinList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.e("获取支付方式信息22222", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        // Unlike getList, the response code is not checked: any reply whose data
                        // list parses is passed to setPayInfo.
                        PayMethod payMethod = JSON.parseObject(body.toString(), PayMethod.class);
                        if (payMethod != null) {
                            List<PayMethod.DataResult> list = payMethod.data;
                            if (list != null) {
                                mInfoView.setPayInfo(list);
                            }
                        }
                    }

                });
            }
        });
    }
    //获取用户信息
    public void getUserInfo(final Context context){

        final Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));

        mInfoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/account/getAccountInfo", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                final String body = response.body().string();
                LogUtils.e("获取用户信息", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        // Only a non-null data object is passed on; the response code is not
                        // consulted.
                        UserInfoBean user = JSON.parseObject(body.toString(), UserInfoBean.class);
                        if (user != null) {
                            UserInfoBean.DataResult data = user.data;
                            if(data!= null){
                                mInfoView.setInfo(data);
                            }
                        }
                    }

                });
            }
        });
    }



    //获取币种价格列表
    public void getFeeList(final Context context){

        // Sends an empty parameter map, so no user id goes with this request.
        final Map<String, String> params = new HashMap<>();
        mInfoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/getCoinPriceList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.e("获取币种的实时价格", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        FeeList fee = JSON.parseObject(body.toString(), FeeList.class);
                         if(fee!=null){
                             FeeList.DataResult data = fee.data;
                             if(data!=null){
                                 // Passes only the getCoinPriceList member of the data object to
                                 // the view, not the whole DataResult.
                                 mInfoView.setCoinPriceList(data.getCoinPriceList);
                             }
                         }

                    }

                });
            }
        });
    }


    //获取用户支付信息
    public void getAccountPayInfo(final Context context){

        final Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));

        mInfoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/account/getAccountPayInfo", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                final String body = response.body().string();
                LogUtils.e("获取支付方式信息", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        AccountPayInfoBean pay = JSON.parseObject(body.toString(), AccountPayInfoBean.class);
                        if(pay !=null){
                            List<AccountPayInfoBean.DataResult> list = pay.data;
                            // An empty list is still passed to setAccountInfo; only a null list is
                            // dropped.
                            if(list!=null){
                                mInfoView.setAccountInfo(list);
                            }

                        }

                    }

                });
            }
        });
    }

    //获取支付方式信息
    public void getPayInfo(final Context context){

        final Map<String, String> params = new HashMap<>();
        mInfoView.showLoading("加载中...");
        // Posts an empty map to the coin-list endpoint and parses the reply as PayMethod. The list
        // goes to setPayInfo, the same setter getCurencyList fills, so when both run the later
        // reply decides what the view shows.
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/getCoinList", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                final String body = response.body().string();
                LogUtils.e("获取支付方式信息22222", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        PayMethod payMethod = JSON.parseObject(body.toString(), PayMethod.class);
                        if (payMethod != null) {
                            List<PayMethod.DataResult> list = payMethod.data;
                            if (list != null) {
                                mInfoView.setPayInfo(list);
                            }
                        }
                    }

                });
            }
        });
    }

    //提交用户认证信息
    public void commitCertificate(final Context context, final String area, final String realName, String idCardNum, String phoneNum, String bankNo
            , String depositeBankName, String code) {
        // Only userid goes through Des3Util.encode; every other field is sent as given, under keys
        // written exactly as here, including the mixed-case depositeBankName.
        final Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("area", area);
        params.put("realname", realName);
        params.put("idcardnum", idCardNum);
        params.put("phonenum", phoneNum);
        params.put("bankno", bankNo);
        params.put("depositeBankName", depositeBankName);
        params.put("code", code);

        mInfoView.showLoading("加载中...");


        OkHttpUtils.getInstance().jxswPost("/ZET/account/realnameCertificate", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                final String body = response.body().string();

                LogUtils.e("提交认证信息", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        if (baseModel != null) {
                            // On code 0, UserState(4) is posted on the bus first so subscribers
                            // elsewhere can react, and only then does the view get success with
                            // realName.
                            if (baseModel.getCode() == 0) {
                                BusProvider.getInstance().post(new UserState(4));
                                mInfoView.updateISuccess(realName);
                            }
                            // The server message is shown for every parsed reply, success or not,
                            // so a code of 2 yields only this toast. Because this runs after the
                            // mInfoView check, a detached view also suppresses the toast.
                            ToastUtils.showToast(context, baseModel.getMessage());

                        }
                    }

                });
            }
        });
    }

    //修改用户认证信息
    public void updateCertificate(final Context context, final String area, final String realName, String idCardNum, String phoneNum, String bankNo
            , String depositeBankName, String tradPwd) {
        final Map<String, String> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("area", area);
        params.put("realname", realName);
        params.put("idcardnum", idCardNum);
        params.put("phonenum", phoneNum);
        params.put("bankno", bankNo);
        params.put("depositeBankName", depositeBankName);
        // Sends tradpwd where commitCertificate sends the verification code.
        params.put("tradpwd", tradPwd);

        mInfoView.showLoading("加载中...");


        OkHttpUtils.getInstance().jxswPost("/ZET/account/updateRealnameInfo", params, new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                final String body = response.body().string();
                LogUtils.e("修改认证信息", body.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (mInfoView == null)
                            return;
                        mInfoView.dismissLoading();

                        BaseModel baseModel = JSON.parseObject(body, BaseModel.class);
                        if (baseModel != null) {
                            // Success reports realName in the same way as commitCertificate, but
                            // no UserState event is posted.
                            if (baseModel.getCode() == 0) {
                                mInfoView.updateISuccess(realName);
                            }
                            ToastUtils.showToast(context, baseModel.getMessage());
                        }
                    }

                });
            }
        });
    }

    //添加支付方式
    public void addPayment(final Context context,String appId,String type,String idCardNum,File file, String tradPwd){

        // The map holds Object values so the File can sit beside the string fields; uploadFile
        // receives the file under the tdcodeImg key.
        final Map<String, Object> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("appid", appId);
        params.put("type", type);
        params.put("idcardnum", idCardNum);
        // deposite is a fixed value passed through Des3Util.encode, so it is the same on every
        // call.
        params.put("deposite",Des3Util.encode("000"));
        params.put("tdcodeImg",file);
        params.put("tradpwd", tradPwd);
        mInfoView.showLoading("加载中...");
        // These callbacks are not wrapped in AsyncRun.runInMain, so view calls happen on whichever
        // thread OkHttpUtil delivers them.
        OkHttpUtil.getInstance().uploadFile("https://api.example/ZET/account/addPayment", params, new CallBack() {
            @Override
            public void onSuccess(Object response) {
                // 上传成功处理
                Log.e("修改支付方式",response.toString());
                if (mInfoView == null)
                    return;
                mInfoView.dismissLoading();
                // The response must be a String, because the cast throws for any other type. On
                // code 0 the view gets updateISuccess("1"), any parsed reply shows the server
                // message, and onFailed reports "0" with no toast. For uploads the view therefore
                // tells outcomes apart by this string, whereas the certificate methods pass a
                // name.
                BaseModel baseModel = JSON.parseObject((String)response,BaseModel.class);
                if(baseModel!=null){
                    if(baseModel.getCode()==0){
                        mInfoView.updateISuccess("1");
                    }
                    ToastUtils.showToast(context,baseModel.getMessage());
                }
            }
            @Override
            public void onFailed(Exception exception) {
                // 上传失败处理
                if (mInfoView == null)
                    return;
                mInfoView.dismissLoading();
                mInfoView.updateISuccess("0");
            }
        });

    }

    //修改用户支付方式
    public void modifytAccountPay(final Context context,String cardNo,String type,String realName,File file, String tradPwd){

        // Same flow as addPayment, but it sends cardno and realname instead of appid, idcardnum
        // and deposite.
        final Map<String, Object> params = new HashMap<>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("cardno", cardNo);
        params.put("type", type);
        params.put("realname", realName);
        params.put("tdcodeImg",file);
        params.put("tradpwd", tradPwd);
        mInfoView.showLoading("加载中...");
        OkHttpUtil.getInstance().uploadFile("https://api.example/ZET/account/modifytAccountPay", params, new CallBack() {
            @Override
            public void onSuccess(Object response) {
                // 上传成功处理
                Log.e("修改支付方式",response.toString());
                if (mInfoView == null)
                    return;
                mInfoView.dismissLoading();
                BaseModel baseModel = JSON.parseObject((String)response,BaseModel.class);
                if(baseModel!=null){
                    if(baseModel.getCode()==0){
                        mInfoView.updateISuccess("1");
                    }
                    ToastUtils.showToast(context,baseModel.getMessage());
                }
            }
            @Override
            public void onFailed(Exception exception) {
                // 上传失败处理
                if (mInfoView == null)
                    return;
                mInfoView.dismissLoading();
                mInfoView.updateISuccess("0");
            }
        });

    }

    //修改用户支付方式（xUtils上传）
    public void modifytAccountPay1(final Context context,String cardNo,String type,String realName,String filePath, String tradPwd){

        // Same fields as modifytAccountPay, built with xUtils: RequestParams takes the file from
        // filePath with content type image/jpg, and a new HttpUtils instance is created on every
        // call.
        RequestParams params = new RequestParams();
        params.addBodyParameter("userid",Des3Util.encode(MyApplication.mID));
        params.addBodyParameter("cardno",cardNo);
        params.addBodyParameter("type", type);
        params.addBodyParameter("realname",realName);
        params.addBodyParameter("tdcodeImg",new File(filePath),"image/jpg");
        params.addBodyParameter("tradpwd", tradPwd);
        HttpUtils httpUtils = new HttpUtils();
        mInfoView.showLoading("加载中...");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.example/ZET/account/modifytAccountPay", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (mInfoView == null)
                    return;
                // The indicator is dismissed before parsing, so it goes away even when the code is
                // non-zero.
                mInfoView.dismissLoading();
                String result = responseInfo.result;
                Log.e("1","上传成功："+result);
                BaseModel baseModel = JSON.parseObject(result, BaseModel.class);
                if(baseModel !=null){
                    if(baseModel.getCode()==0){
                        mInfoView.updateISuccess("1");
                    }
                    ToastUtils.showToast(context, baseModel.getMessage());
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (mInfoView == null)
                    return;
                mInfoView.dismissLoading();
            }
        });

    }
}
