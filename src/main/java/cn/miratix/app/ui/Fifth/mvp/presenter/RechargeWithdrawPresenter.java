/*
 * Drives the asset screens. Each public method builds a form map, shows a loading message on the
 * attached view and posts it to an asset endpoint. The JSON reply is turned into a bean with
 * fastjson, and its data goes to a RechargeWithdrawView method. The read requests use
 * OkHttpUtils.jxswPost with a relative path and an okhttp3 Callback, and AsyncRun.runInMain moves
 * their results onto the main thread. The two submit methods use OkHttpUtil.uploadFile with a full
 * URL and a CallBack instead. The only shared state is rechargeWithdrawView, set in onAttach and
 * cleared in onDetach, so onAttach must come first and every callback checks the field again
 * before touching the view.
 */
package cn.miratix.app.ui.Fifth.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.FeeList;
import cn.miratix.app.bean.MyAssetsBean;
import cn.miratix.app.bean.PayMethod;
import cn.miratix.app.bean.RechargeWithdrawRecordBean;
import cn.miratix.app.bean.UserWalletListBean;
import cn.miratix.app.net2.CallBack;
import cn.miratix.app.net2.OkHttpUtil;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.view.RechargeWithdrawView;
import cn.miratix.app.utils.Des3Util;
import cn.miratix.app.utils.LogUtils;
import cn.miratix.app.utils.ToastUtils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class RechargeWithdrawPresenter extends VerifyCodePresenter {

    /**
     * Holds the view only between an onAttach with a RechargeWithdrawView and the next onDetach;
     * while it is null, the methods that check it send nothing and pending callbacks return early.
     */
    protected RechargeWithdrawView rechargeWithdrawView;

    /**
     * The field is assigned only on an instanceof match; for any other view it keeps its previous
     * value, which is null on a fresh presenter.
     */
    @Override
    public void onAttach(IBaseView view) {
        super.onAttach(view);
        if (view instanceof RechargeWithdrawView) {
            rechargeWithdrawView = (RechargeWithdrawView) view;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference makes replies that arrive after detaching see null, so they skip
        // dismissLoading and every view update.
        if (rechargeWithdrawView != null) {
            rechargeWithdrawView = null;
        }
    }

    /**
     * 账户记录
     *
     * @param c
     */
    public void getList(Context c, String currencyId) {
        // Returning before showLoading means no request goes out while detached, so no loading
        // indicator is left without a matching dismiss.
        if (rechargeWithdrawView == null) {
            return;
        }


        Map<String, String> map = new HashMap<>();
        // The user id from MyApplication.mID goes through Des3Util.encode, while the currency id
        // passed in is sent as given under the key "method".
        map.put("userid", Des3Util.encode(MyApplication.mID));//用户ID
        map.put("method", currencyId);
        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/myAssets", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the loading indicator; the view gets no list and no
                // error message.
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body is read here on the callback's thread and kept in a final local, so the
                // main-thread runnable can use it after the switch.
                final String str = response.body().string();
                LogUtils.e("获取账户记录", str.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                        MyAssetsBean assetsBean = null;
                        // A parse exception is caught and logged and assetsBean stays null, so a
                        // malformed reply ends with only dismissLoading.
                        try {
                            assetsBean = JSON.parseObject(str, MyAssetsBean.class);
                        } catch (Exception ex) {
                            LogUtils.e("获取账户记录", ex.toString());
                        }
                        // Only code 0 with a non-null data block reaches setAccountList; any other
                        // code is dropped without telling the view.
                        if (assetsBean != null && assetsBean.getCode() == 0) {

                            MyAssetsBean.DataResult result = assetsBean.data;
                            if (result != null) {
                                rechargeWithdrawView.setAccountList(result);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 充值和提币记录
     *
     * @param c
     */
    public void getList(Context c, String currencyId, String type, int page, int msgId) {
        if (rechargeWithdrawView == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();

        map.put("userid", Des3Util.encode(MyApplication.mID));//用户ID
        map.put("currencyid", currencyId);
        map.put("type", type);
        // The page number is turned into a string before encoding; for example, page 2 is sent as
        // Des3Util.encode("2"), while currencyid and type go as given.
        map.put("page", Des3Util.encode(page + ""));

        String url = "";
        // msgId selects the endpoint: 1 for the recharge and withdraw record list, 2 for the
        // conversion list; any other value leaves url as the empty string.
        switch (msgId) {
            case 1:
                url = "/ZET/neoAssets/rechargeWithdrawList";
                break;
            case 2:
                url = "/ZET/neoAssets/assetsConvertList";
                break;

            default:
                break;
        }


        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost(url, map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String str = response.body().string();
                LogUtils.e("外部充提币记录", str.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                        RechargeWithdrawRecordBean recordBean = JSON.parseObject(str, RechargeWithdrawRecordBean.class);
                        // setList is called only for code 0 and a non-null data list; an empty
                        // list is still passed on, so the view can show an empty page.
                        if (recordBean != null && recordBean.getCode() == 0) {

                            List<RechargeWithdrawRecordBean.Data> fList = recordBean.data;
                            if (fList != null) {
                                rechargeWithdrawView.setList(fList);
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取货币列表
     */
    public void getPayInfo(final Context c) {

        // The coin list request carries an empty form map, with no user id or paging.
        Map<String, String> map = new HashMap<>();

        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/getCoinList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取货币列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                        // The response code is not consulted: any parsed reply with a non-null
                        // data list is handed to setPayInfo.
                        PayMethod payMethod = JSON.parseObject(str.toString(), PayMethod.class);
                        if (payMethod != null) {
                            List<PayMethod.DataResult> mList = payMethod.data;
                            if (mList != null) {
                                rechargeWithdrawView.setPayInfo(mList);
                            }
                        }

                    }
                });
            }


        });
    }

    /**
     * 获取场内货币列表
     */
    public void getFieldCoinList(final Context c) {

        Map<String, String> map = new HashMap<>();

        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/getFieldCoinList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取货币列表", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                        // The parsing and the setPayInfo target are the same as in getPayInfo, so
                        // the callback itself does not tell the view which of the two coin lists
                        // it received.
                        PayMethod payMethod = JSON.parseObject(str.toString(), PayMethod.class);
                        if (payMethod != null) {
                            List<PayMethod.DataResult> mList = payMethod.data;
                            if (mList != null) {
                                rechargeWithdrawView.setPayInfo(mList);
                            }
                        }

                    }
                });
            }


        });
    }

    /**
     * Requests the withdrawal fee list. Requires an attached RechargeWithdrawView, since
     * showLoading is called on the view without a null check.
     */
    public void getFeeList(final Context c) {

        Map<String, String> map = new HashMap<>();
        // The fee type is fixed to "0" and encoded like the other numeric parameters.
        map.put("type", Des3Util.encode("0"));

        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/getFeeList", map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                LogUtils.e("获取提币手续费", str.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                        FeeList feeList = JSON.parseObject(str.toString(), FeeList.class);
                        if (feeList != null) {
                            FeeList.DataResult dataResult = feeList.data;
                            if (dataResult != null) {

                                // Only the getCoinPriceList field of the data block reaches the
                                // view, and the response code is not consulted before that.
                                rechargeWithdrawView.setFeeList(dataResult.getCoinPriceList);
                            }
                        }

                    }
                });
            }


        });
    }

    /**
     * Submits a recharge or withdraw application through OkHttpUtil.uploadFile, with the File
     * picUrl0 in the map beside the string fields.
     */
    public void commit(final Context c, String currencyId, String num,
                       String fee, String realNum, String type,
                       String walletUrl, File picUrl0, int position) {

        if (rechargeWithdrawView == null) {
            return;
        }

        // The map is Map<String, Object> because payurlCode holds a File while the rest are
        // strings; only the user id is encoded, and quantity, fee and real quantity go as given.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));//用户iD
        map.put("currencyid", currencyId);//币种id
        map.put("quantity", num);
        map.put("sxf", fee);
        map.put("realquantity", realNum);
        map.put("type", type);
        map.put("walleturl", walletUrl);
        map.put("payurlCode", picUrl0);

        rechargeWithdrawView.showLoading("加载中...");
        // Unlike the read methods, this takes a full URL and a CallBack, and its callbacks are not
        // posted through AsyncRun here.
        OkHttpUtil.getInstance().uploadFile("https://api.server.example/ZET/neoAssets/rechargeWithdrawApply", map, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                Log.e("修改支付方式", result.toString());
                if (rechargeWithdrawView == null) {
                    return;
                }
                rechargeWithdrawView.dismissLoading();
                // The result is cast to String for parsing. commitSuccess("1") fires only on code
                // 0, but the server message is toasted for any code, so a rejected application
                // still shows its reason.
                BaseModel baseModel = JSON.parseObject((String) result, BaseModel.class);
                if (baseModel != null) {
                    if (baseModel.getCode() == 0) {
                        rechargeWithdrawView.commitSuccess("1");
                    }
                    ToastUtils.showToast(c, baseModel.getMessage());

                }
            }

            @Override
            public void onFailed(Exception e) {
                if (rechargeWithdrawView == null) {
                    return;
                }
                rechargeWithdrawView.dismissLoading();
            }
        });


    }

    /**
     * Uses the same endpoint, fields and reply handling as commit, but payurlCode carries picUrl0
     * as a string passed through Des3Util.encode instead of a File.
     */
    public void commitWithdrawal(final Context c, String currencyId, String num,
                        String fee, String realNum, String type,
                        String walletUrl, String picUrl0, int position) {

        if (rechargeWithdrawView == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userid", Des3Util.encode(MyApplication.mID));//用户iD
        map.put("currencyid", currencyId);//币种id
        map.put("quantity", num);
        map.put("sxf", fee);
        map.put("realquantity", realNum);
        map.put("type", type);
        map.put("walleturl", walletUrl);
        map.put("payurlCode", Des3Util.encode(picUrl0));

        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtil.getInstance().uploadFile("https://api.server.example/ZET/neoAssets/rechargeWithdrawApply", map, new CallBack() {
            @Override
            public void onSuccess(Object result) {
                Log.e("修改支付方式", result.toString());
                if (rechargeWithdrawView == null) {
                    return;
                }
                rechargeWithdrawView.dismissLoading();
                BaseModel baseModel = JSON.parseObject((String) result, BaseModel.class);
                if (baseModel != null) {
                    if (baseModel.getCode() == 0) {
                        rechargeWithdrawView.commitSuccess("1");
                    }
                    ToastUtils.showToast(c, baseModel.getMessage());

                }
            }

            @Override
            public void onFailed(Exception e) {
                if (rechargeWithdrawView == null) {
                    return;
                }
                rechargeWithdrawView.dismissLoading();
            }
        });


    }


    /**
     * 获取地址列表
     *
     * @param c
     */
    public void getAddresslist(Context c, int page) {
        if (rechargeWithdrawView == null) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The wallet address list is paged; for example, page 1 is sent as Des3Util.encode("1").
        map.put("page", Des3Util.encode(page + ""));  //页码


        rechargeWithdrawView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/neoAssets/rechargeWalletList", map, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String str = response.body().string();
                LogUtils.e("获取地址列表", str.toString());
                AsyncRun.runInMain(new Runnable() {

                    @Override
                    public void run() {
                        if (rechargeWithdrawView == null) {
                            return;
                        }
                        rechargeWithdrawView.dismissLoading();

                        // Any parsed reply with a non-null data list goes to setWallList; the code
                        // field is not consulted.
                        UserWalletListBean walletListBean = JSON.parseObject(str, UserWalletListBean.class);
                        if (walletListBean != null) {

                            List<UserWalletListBean.Data> fList = walletListBean.data;
                            if (fList != null) {
                                rechargeWithdrawView.setWallList(fList);
                            }
                        }
                    }
                });
            }
        });
    }


}
