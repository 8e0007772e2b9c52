/*
 * Loads a member's bank cards, the system bank list and the branch list of one bank, and submits
 * new card bindings, passing each result to the attached CardView. Every request first checks
 * cardView, shows a loading indicator and encodes each text parameter with Des3Util.encode. List
 * requests post through OkHttpUtils.jxswPost, while binding uploads through OkHttpUtil.uploadFile.
 * List responses are read on the HTTP callback thread and then handed to AsyncRun.runInMain, where
 * cardView is checked again, loading is dismissed and the parsed list goes to one setter. onAttach
 * must run before any request, and onDetach clears cardView so that late responses are dropped.
 */
package cn.miratix.app.ui.first.mvp.presenter;

import android.content.Context;
import android.util.Log;

import cn.appoa.aframework.utils.AsyncRun;
import cn.appoa.aframework.view.IBaseView;
import cn.miratix.app.bean.BankInfoList;
import cn.miratix.app.bean.BaseModel;
import cn.miratix.app.bean.BranchBankInfoList;
import cn.miratix.app.bean.CardList;
import cn.miratix.app.net2.CallBack;
import cn.miratix.app.net2.OkHttpUtil;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.presenter.VerifyCodePresenter;
import cn.miratix.app.ui.first.mvp.view.CardView;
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

public class CardPresenter extends VerifyCodePresenter {
    public CardPresenter() {
        cardView=cardView;
    }

    /**
     * View that receives the loading state and the results. It is null whenever no CardView is
     * attached, and every request and every callback tests it before use.
     */
    protected CardView cardView;

    @Override
    public void onAttach(IBaseView view) {
        // A view of any other type is ignored and leaves any earlier cardView in place.
        if (view instanceof CardView) {
            cardView = (CardView) view;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the field makes in-flight callbacks return early instead of calling a view that
        // is gone.
        if (cardView != null) {
            cardView = null;
        }
    }



    /**
     * Requests the member's cards of the given bankType. start is sent as its decimal text (0
     * becomes "0") and limit is fixed at "50". The parsed list goes to setCardList; a failed call
     * only dismisses the loading indicator.
     */
    public void getMemberBankCardList(final Context context, String tmbMemberId, int start, String bankType) {
        // Without a view there is nowhere to show loading or results, so nothing is sent.
        if (cardView == null)
            return;

        Map<String, String> param = new HashMap<String, String>();
        param.put("tmbMemberId", Des3Util.encode(tmbMemberId));
        param.put("start", Des3Util.encode(start+""));
        param.put("limit", Des3Util.encode("50"));
        param.put("bankType", Des3Util.encode(bankType));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/getMemberBankCardList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's callback thread, because it can be consumed
                // only once and reading it is blocking I/O. Only the finished string crosses to
                // the main thread.
                final String responseStr = response.body().string();
                LogUtils.e("用户银行卡列表", responseStr.toString());
                // Parsing and every view call are posted to the main thread, where Android
                // requires UI work to run.
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the request was in flight.
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        // If the parse result or its data list is null, the callback ends with
                        // loading already dismissed, and setCardList is not called.
                        CardList cardList = JSON.parseObject(responseStr.toString(), CardList.class);
                        if (cardList == null)
                            return;

                        List<CardList.Data> data = cardList.data;
                        if (data != null)
                            cardView.setCardList(data);
                    }
                });
            }
        });
    }

    /**
     * Sends the same request as getMemberBankCardList. The only difference is that the list is
     * handed to setCardList1, so the view receives the two results through separate setters.
     */
    public void getMemberBankCardList1(final Context context, String tmbMemberId, int start, String bankType) {
        if (cardView == null)
            return;

        Map<String, String> param = new HashMap<String, String>();
        param.put("tmbMemberId", Des3Util.encode(tmbMemberId));
        param.put("start", Des3Util.encode(start+""));
        param.put("limit", Des3Util.encode("50"));
        param.put("bankType", Des3Util.encode(bankType));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/getMemberBankCardList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("用户银行卡列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        CardList cardList = JSON.parseObject(responseStr.toString(), CardList.class);
                        if (cardList == null)
                            return;

                        List<CardList.Data> data = cardList.data;
                        if (data != null)
                            cardView.setCardList1(data);
                    }
                });
            }
        });
    }





    /**
     * Posts to the same card-list endpoint as getMemberBankCardList but sends only tmbMemberId,
     * with no start, limit or bankType. The result is delivered to setCardList.
     */
    public void getMemberBillDayCreditCardList(final Context context, String tmbMemberId) {
        if (cardView == null)
            return;
        Map<String, String> param = new HashMap<String, String>();
        param.put("tmbMemberId", Des3Util.encode(tmbMemberId));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditMemberInfo/getMemberBankCardList",param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("获取信用卡用户最近账单日信用卡", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        CardList cardList = JSON.parseObject(responseStr.toString(), CardList.class);
                        if (cardList == null)
                            return;
                        List<CardList.Data> data = cardList.data;
                        if (data != null)
                            cardView.setCardList(data);
                    }
                });
            }
        });
    }


    /**
     * Fetches system banks filtered by bankName. page goes out as decimal text, while pageSize is
     * encoded as given, e.g. page 2 with pageSize "20" sends "2" and "20" before encoding.
     */
    public void sysBankInfoList(final Context context, String userId, String bankName,int page, String pageSize) {
        if (cardView == null)
            return;

        Map<String, String> param = new HashMap<String, String>();
        param.put("bankName", Des3Util.encode(bankName));
        param.put("page", Des3Util.encode(page+""));
        param.put("pageSize", Des3Util.encode(pageSize));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditBank/sysBankInfoList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("系统银行信息列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        BankInfoList bankInfoList = JSON.parseObject(responseStr.toString(), BankInfoList.class);
                        if (bankInfoList == null)
                            return;

                        List<BankInfoList.Data> data = bankInfoList.data;
                        if (data != null)
                            cardView.setBankList(data);
                    }
                });
            }
        });
    }

    /**
     * Lists the branches of the bank sysBankId whose name matches name, paged in the same way as
     * sysBankInfoList, and delivers them to setBranchBankList.
     */
    public void getBrancheBank(final Context context, String name, String sysBankId, int page, String pageSize) {
        if (cardView == null)
            return;

        Map<String, String> param = new HashMap<String, String>();
        param.put("name", Des3Util.encode(name));
        param.put("sysBankId", Des3Util.encode(sysBankId));
        param.put("page", Des3Util.encode(page+""));
        param.put("pageSize", Des3Util.encode(pageSize));
        cardView.showLoading("加载中...");
        OkHttpUtils.getInstance().jxswPost("/ZET/creditBank/dotList", param, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView != null) cardView.dismissLoading();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseStr = response.body().string();
                LogUtils.e("银行网点信息列表", responseStr.toString());
                AsyncRun.runInMain(new Runnable() {
                    @Override
                    public void run() {
                        if (cardView == null)
                            return;
                        cardView.dismissLoading();
                        BranchBankInfoList branchInfoList=JSON.parseObject(responseStr.toString(), BranchBankInfoList.class);
                        if(branchInfoList==null)
                            return;

                        List<BranchBankInfoList.Data> data=branchInfoList.data;
                        if(data!=null)
                            cardView.setBranchBankList(data);
                    }
                });
            }
        });
    }



    /**
     * Binds a card for memberId. type "1" adds branchName and the front and back images. Any other
     * type adds validity period, cvn, lines, bill day and reimbursement day instead. Card number,
     * bank phone and vcode are sent in both cases. type must be non-null because equals is called
     * on it.
     */
    public void bindBankCard(final Context context, String type, final String memberId, String bankId, String branchName, String cardNumber, String periodOfValidity, String cvn, String lines, String tmbBillDay, String tmbReimbursementDay, String tmbBankPhone, String vcode, File bankFront,File bankBack) {
        if (cardView == null)
            return;

        // The values are Objects because uploadFile receives File entries alongside the encoded
        // strings.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("memberId", Des3Util.encode(memberId));
        param.put("bankId", Des3Util.encode(bankId));
        if (type.equals("1")) {
            param.put("branchName", Des3Util.encode(branchName));
            // The image files go into the map without encoding and are handed to the upload helper
            // as they are.
            param.put("tmbBankFront", bankFront);
            param.put("tmbBankBack", bankBack);
        } else {
            param.put("periodOfValidity", Des3Util.encode(periodOfValidity));
            param.put("cvn", Des3Util.encode(cvn));
            param.put("lines", Des3Util.encode(lines));
            param.put("tmbBillDay", Des3Util.encode(tmbBillDay));
            param.put("tmbReimbursementDay", Des3Util.encode(tmbReimbursementDay));
        }
        param.put("cardNumber", Des3Util.encode(cardNumber));
        param.put("tmbBankPhone", Des3Util.encode(tmbBankPhone));
        param.put("vcode", Des3Util.encode(vcode));
        cardView.showLoading("加载中...");
        // only the parameter names are logged; the values hold card data and the verification code
        Log.e("参数",param.keySet().toString());
        // This call uses OkHttpUtil's upload helper and its CallBack interface rather than
        // jxswPost. The callbacks below call the view directly, without AsyncRun.runInMain.
        OkHttpUtil.getInstance().uploadFile("https://backend.example/ZET/creditMemberInfo/bindBankCard",param, new CallBack() {
            @Override
            public void onSuccess(Object o) {
               Log.e("绑卡接口【银行卡，信用卡】",o.toString());
                if (cardView == null)
                    return;
                cardView.dismissLoading();
                // o is cast to String, so the helper must deliver the raw response text.
                BaseModel baseModel = JSON.parseObject((String) o, BaseModel.class);
                if (baseModel == null)
                    return;
                // Only code 0 triggers commitSuccess("1"). The server message is toasted whatever
                // the code, so for code 1 the message appears and commitSuccess is not called.
                if(baseModel.getCode()==0)
                    cardView.commitSuccess("1");
                ToastUtils.showToast(context, baseModel.getMessage());
            }

            @Override
            public void onFailed(Exception e) {
                // The fixed retry toast is shown even when no view is attached, because it uses
                // context rather than cardView.
                if (cardView != null) cardView.dismissLoading();
                ToastUtils.showToast(context, "提交失败，请稍后重试");
            }
        });
    }
}
