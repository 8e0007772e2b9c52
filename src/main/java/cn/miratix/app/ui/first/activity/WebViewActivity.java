package cn.miratix.app.ui.first.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.app.MyApplication;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;
import cn.miratix.app.net2.OkHttpUtils;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.MessagePresenter;
import cn.miratix.app.ui.Fifth.mvp.view.MessageView;

import java.util.List;

import zm.bus.event.BusProvider;

/**
 * Shows a web page. The int extra "type" names what: 1 mine field detail, 2 news item,
 * 3 registration agreement, 4 repayment help, 5 official notice, 6 about, 7 cloud power detail,
 * 8 help centre, 9 welfare notice. A "link" extra is loaded as it is. Notices (5, 9) also carry
 * their "id": the notice is fetched, which marks it read, and its HTML is shown when there is no
 * link. The other types have no link and load the server's page for the type.
 */
public class WebViewActivity extends BaseActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.webView)
    WebView webView;

    private int type;
    private String link;
    private String id;

    @Override
    public void initIntent(Intent intent) {
        type = intent.getIntExtra("type", 0);
        link = intent.getStringExtra("link");
        id = intent.getStringExtra("id");
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_web_view);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        String title = "详情";
        switch (type) {
            case 1:
                title = "矿场详情";
                break;
            case 2:
                title = "资讯详情";
                break;
            case 3:
                title = "用户协议";
                break;
            case 4:
                title = "还款帮助";
                break;
            case 5:
                title = "官方公告";
                break;
            case 6:
                title = "关于我们";
                break;
            case 7:
                title = "产品详情";
                break;
            case 8:
                title = "帮助中心";
                break;
            case 9:
                title = "福利通知";
                break;
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(1)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());

        boolean notice = type == 5 || type == 9;
        if (notice && !TextUtils.isEmpty(id)) {
            // Notice type "1" is 官方公告 (view type 5), "2" is 福利通知 (view type 9).
            mPresenter.getNoticeInfo(mActivity, type == 5 ? "1" : "2", id);
        }
        if (!TextUtils.isEmpty(link)) {
            webView.loadUrl(link);
        } else if (!notice) {
            webView.loadUrl(OkHttpUtils.setting("server.url") + "/h5/page?type=" + type);
        }
    }

    @Override
    public void setMesssageInfo(NoticeMesssageInf.DataResult data) {
        if (data != null) {
            // Posting 101 makes the notice list reload, now with this notice read.
            BusProvider.getInstance().post(new UserState(101));
            if (TextUtils.isEmpty(link)) {
                if (!TextUtils.isEmpty(data.link)) {
                    webView.loadUrl(data.link);
                } else {
                    // MyApplication.imageStyle scales the images of the HTML to the page width.
                    webView.loadDataWithBaseURL(null, MyApplication.imageStyle + data.contents, "text/html", "utf-8", null);
                }
            }
        }
    }

    @Override
    public void commitSuccess(String msg) {

    }

    @Override
    public void setMesssagelist(List<MessageNoticeBean.Data> list) {

    }

    @Override
    public void setHomeList(List<NoticeHomeBean.Data> list) {

    }
}
