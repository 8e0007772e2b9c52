/*
 * Shows one notice: it reads the category and id extras, asks MessagePresenter for that notice,
 * and fills the title, time and body when setMesssageInfo receives it. As soon as a notice arrives
 * it posts UserState 101 on the event bus, which the list screen answers by reloading. The
 * remaining MessageView and item-click callbacks have no body here.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.MessagePresenter;
import cn.miratix.app.ui.Fifth.mvp.view.MessageView;

import java.util.List;

import zm.bus.event.BusProvider;

public class OfficakNoticeDetailActivity extends BaseActivity<MessagePresenter> implements OnListItemClickListener, MessageView {


    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private String type = "";
    /**
     * Id of the notice to load, taken from the tapped list item.
     */
    private String id = "";


    @Override
    public void initContent(Bundle savedInstanceState) {


        setContent(R.layout.activity_offical_notice_detail);
    }

    @Override
    public void initIntent(Intent intent) {
        // Both extras are read as strings, and the list screen puts type as a String.
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
    }


    @Override
    public BaseTitlebar initTitlebar() {

        // Same type-to-title choice as the list screen; values other than "0" or "2" keep the
        // default.
        String title = "官方公告";

        if (type.equals("1")) {
            title = "官方公告";
        }
        if (type.equals("0")) {
            title = "交易通知";
        }
        if (type.equals("2")) {
            title = "福利通知";
        }
        return new DefaultTitlebar.Builder(this)
                .setTitle(title)
                .setLineHeight(0)
                .setBackImage(R.drawable.arrow_back_blue)
                .create();
    }

    @Override
    public void initData() {
        // The answer comes back through setMesssageInfo.
        mPresenter.getNoticeInfo(mActivity, type, id);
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
    public void onItemClick(View v, int position) {

    }

    @Override
    public void setMesssagelist(List<MessageNoticeBean.Data> lists) {

    }

    @Override
    public void setHomeList(List<NoticeHomeBean.Data> lists) {

    }

    @Override
    public void setMesssageInfo(NoticeMesssageInf.DataResult notice) {
        if (notice != null) {
            // Posted before the views are filled; the list screen reloads from page 0 on state
            // 101.
            BusProvider.getInstance().post(new UserState(101));
            tv_title.setText(notice.title);
            tv_time.setText(notice.sj);
            // The body is parsed as HTML so its markup shows as formatted text rather than raw
            // tags.
            tv_content.setText(Html.fromHtml(notice.contents));
        }
    }

    @Override
    public void commitSuccess(String user) {

    }
}
