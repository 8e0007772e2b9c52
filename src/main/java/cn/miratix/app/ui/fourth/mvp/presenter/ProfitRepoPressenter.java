/*
 * Fetches the profit repository summary and its paged list from the server and hands them to a
 * ProfitRepoView. Both request methods encode each parameter with Des3Util.encode, show loading
 * and post through OkHttpUtils.jxswPost. The reply body is read in the callback; then, on the main
 * thread, loading is dismissed, the body is parsed with fastjson and the data field goes to a view
 * setter. The view reference is the only shared state, set by onAttach and cleared by onDetach.
 */
package cn.miratix.app.ui.fourth.mvp.presenter;

import android.content.Context;

import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.ProfitRepo;
import cn.miratix.app.bean.ProfitRepoList;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.fourth.mvp.view.ProfitRepoView;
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

/**
 * Presenter for the profit-repository screens, bound to a ProfitRepoView that is held in the field
 * profitRepoView.
 */
public class ProfitRepoPressenter extends BasePresenter {

    /**
     * Read without a check at the start of each request method, so those methods must be called
     * only while a ProfitRepoView is attached; the callbacks do check it for null.
     */
    protected ProfitRepoView profitRepoView;

    /**
     * Only a ProfitRepoView is stored. Other view types leave profitRepoView as it was.
     */
    @Override
    public void onAttach(IBaseView view) {
        if (view instanceof ProfitRepoView) {
            profitRepoView = (ProfitRepoView) view;
        }
    }

    @Override
    public void onDetach() {
        if (profitRepoView != null) {
            profitRepoView = null;
        }
    }

    /**
     * Loads one page of profit records of the given type for the current user; page 1 and type 2
     * are sent as the encoded strings "1" and "2".
     */
    public void profitRepoList(Context context, int page, int type) {
        String url = "/ZET/ettpool/profitRepoList";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("page", Des3Util.encode("" + page));
        params.put("type", Des3Util.encode("" + type));

        profitRepoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the loading indicator is hidden if the view is still
                        // attached, and no data setter is called.
                        if (profitRepoView == null) {
                            return;
                        }
                        profitRepoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, on the callback's thread, and captured as a final string
                // for the runnable.
                final String json = response.body().string();
                LogUtils.e("收益仓库之列表", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (profitRepoView == null) {
                            return;
                        }
                        profitRepoView.dismissLoading();
                        ProfitRepoList profitRepoList = JSON.parseObject(json.toString(), ProfitRepoList.class);
                        // Null parse results and null data are skipped silently; an empty list
                        // still reaches setProfitList.
                        if (profitRepoList != null) {
                            List<ProfitRepoList.Data> data = profitRepoList.data;
                            if (data != null) {
                                profitRepoView.setProfitList(data);
                            }
                        }
                    }
                });
            }
        });
    }
    /**
     * Loads the repository summary for the current user, always requesting page 0; the context
     * argument is not read.
     */
    public void getProfitRepo(Context context) {
        String url = "/ZET/ettpool/profitRepo";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", Des3Util.encode(MyApplication.mID));
        params.put("page", Des3Util.encode("0"));

        profitRepoView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (profitRepoView == null) {
                            return;
                        }
                        profitRepoView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String json = response.body().string();
                LogUtils.e("收益仓库", json.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (profitRepoView == null) {
                            return;
                        }
                        // The view is checked before dismissLoading because a detach between
                        // sending and the reply clears it.
                        profitRepoView.dismissLoading();
                        ProfitRepo profitRepo = JSON.parseObject(json.toString(), ProfitRepo.class);
                        if (profitRepo != null) {
                            ProfitRepo.DataResult data = profitRepo.data;
                            if (data != null) {
                                profitRepoView.setProfitRepo(data);
                            }
                        }
                    }
                });
            }
        });
    }
}
