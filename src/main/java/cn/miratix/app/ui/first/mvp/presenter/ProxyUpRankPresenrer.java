/*
 * Drives the proxy rank upgrade screen for a ProxyUpRankView: it fetches the rank list and the VIP
 * proxy data for the current user (MyApplication.mID), and it submits an upgrade request. onAttach
 * stores the view and onDetach clears it, and each public request method returns without posting
 * while no view is attached. Each request shows a loading message, posts Des3Util-encoded
 * parameters through OkHttpUtils.jxswPost, and reads the response body as a string. It then hands
 * parsing and view updates to AsyncRun.runInMain. The view can be detached while a request is in
 * flight, so each runnable checks the field for null again before touching it.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.ProxyRankList;
import cn.miratix.app.bean.VIPProxy;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.first.mvp.view.ProxyUpRankView;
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

public class ProxyUpRankPresenrer extends BasePresenter {
    //升级代理相关操作
    protected ProxyUpRankView proxyUpRankView;

    public ProxyUpRankPresenrer() {
        proxyUpRankView = proxyUpRankView;
    }

    @Override
    public void onAttach(IBaseView iBaseView) {
        // A view of any other type is ignored, and proxyUpRankView keeps its previous value.
        if (iBaseView instanceof ProxyUpRankView){
            proxyUpRankView = (ProxyUpRankView) iBaseView;
        }
    }
    /**
     * Dropping the reference lets callbacks that arrive after the screen goes away skip their view
     * updates instead of calling into it.
     */
    @Override
    public void onDetach() {
        if (proxyUpRankView != null) {
            proxyUpRankView = null;
        }
    }

    //获取代理级别列表
    public void getProxyRankList(final Context context) {
        // With no attached view there is nowhere to show loading or results, so no request is
        // sent.
        if (proxyUpRankView == null) return;
        Map<String,String> map=new HashMap<>();
        // The user id comes from the shared MyApplication.mID rather than from a parameter, and it
        // is encoded with Des3Util.encode before posting.
        map.put("userid", Des3Util.encode(MyApplication.mID));
        proxyUpRankView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditProxyRank/getProxyRankList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only removes the loading indicator; no message is shown and
                // the view receives no data.
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (proxyUpRankView != null) proxyUpRankView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a final string on the callback's thread so the runnable
                // below can capture it; an OkHttp response body can be read only once.
                final String result = response.body().string();
                LogUtils.e("升级代理下拉列表",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (proxyUpRankView != null) proxyUpRankView.dismissLoading();
                        // Parsing still runs when the view is gone, and the result is then
                        // dropped. The response code is not examined, so any reply with a non-null
                        // data object is passed to the view.
                        ProxyRankList proxyRankList = JSON.parseObject(result.toString(), ProxyRankList.class);
                        if(proxyRankList != null){
                            ProxyRankList.DataResult dataResult=proxyRankList.data;
                            if(dataResult!=null){
                                if (proxyUpRankView != null) proxyUpRankView.setProxyRankList(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }

    //取到vip代理的数据
    public void getVIPProxy(final Context context) {
        if (proxyUpRankView == null) return;
        Map<String,String> map=new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));
        proxyUpRankView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditProxyRank/getVIPProxy", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (proxyUpRankView != null) proxyUpRankView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("升级vip页面",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (proxyUpRankView != null) proxyUpRankView.dismissLoading();
                        // Same flow as the rank list: only a non-null data object reaches
                        // setVIPProxy, and otherwise the view keeps what it already shows.
                        VIPProxy vipProxy = JSON.parseObject(result.toString(), VIPProxy.class);
                        if(vipProxy != null){
                            VIPProxy.DataResult dataResult=vipProxy.data;
                            if(dataResult!=null){
                                if (proxyUpRankView != null) proxyUpRankView.setVIPProxy(dataResult);
                            }
                        }
                    }
                });
            }
        });
    }


    //提交升级级别代理
    public void proxyUpRank(final Context context, String userId, final String targetRank, String phone, String area) {
        if (proxyUpRankView == null) return;
        Map<String,String> map=new HashMap<>();
        // Unlike the two fetch methods, this one takes the user id from its argument instead of
        // MyApplication.mID.
        map.put("userid", Des3Util.encode(userId));
        map.put("targetRank", Des3Util.encode(targetRank));
        // Phone and area are sent only for target rank "4", and targetRank must be non-null or
        // equals throws. HashMap.put replaces a key's value, so the encoded puts two lines down
        // overwrite the plain ones, and only the encoded phone and area are posted.
        if (targetRank.equals("4")){
            map.put("phone",phone);
            map.put("area",area);
            map.put("phone", Des3Util.encode(phone));
            map.put("area", Des3Util.encode(area));
        }
        proxyUpRankView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditProxyRank/proxyUpRank", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() { @Override public void run() { if (proxyUpRankView != null) proxyUpRankView.dismissLoading(); } });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                LogUtils.e("升级代理操作",result.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (proxyUpRankView != null) proxyUpRankView.dismissLoading();
                        BaseModel model = JSON.parseObject(result.toString(), BaseModel.class);
                        if(model != null){

                            // Code 0 marks success and is reported through commitSuccess("1").
                            // Whatever the code, the server message is then toasted with the
                            // Context passed in, even when the view has been detached.
                            if (model.getCode()==0){
                                //提交成功
                                if (proxyUpRankView != null) proxyUpRankView.commitSuccess("1");
                            }
                            //提示
                            ToastUtils.showToast(context,model.getMessage());
                        }
                    }
                });
            }
        });
    }

}
