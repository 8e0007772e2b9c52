/*
 * Lists notice categories fetched by MessagePresenter and opens the notice screen for a tapped
 * category. initData asks the presenter for the list, and the presenter calls back setHomeList.
 * That callback appends to the shared list and rebuilds the adapter, or shows the empty view when
 * nothing has been loaded. An Otto event carrying state 101 or 1001 clears the list and fetches it
 * again.
 */
package cn.miratix.app.ui.Fifth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import cn.appoa.aframework.titlebar.BaseTitlebar;
import cn.appoa.aframework.titlebar.DefaultTitlebar;
import cn.miratix.app.R;
import cn.miratix.app.adapter.MessageNoticeAdapter;
import cn.miratix.app.base.BaseActivity;
import cn.miratix.app.bean.MessageNoticeBean;
import cn.miratix.app.bean.NoticeHomeBean;
import cn.miratix.app.bean.NoticeMesssageInf;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.Fifth.mvp.UserState;
import cn.miratix.app.ui.Fifth.mvp.presenter.MessagePresenter;
import cn.miratix.app.ui.Fifth.mvp.view.MessageView;
import cn.miratix.app.utils.ToastUtils;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class MessageNoticeActivity extends BaseActivity<MessagePresenter> implements OnListItemClickListener, MessageView {


    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    private MessageNoticeAdapter adapter;
    /**
     * Backs the adapter and is read by position in onItemClick, so it must stay in step with what
     * the adapter shows.
     */
    private List<NoticeHomeBean.Data> list = new ArrayList<>();


    @Override
    public void initContent(Bundle savedInstanceState) {
        setContent(R.layout.activity_message_notice);
    }

    @Override
    public BaseTitlebar initTitlebar() {
        return new DefaultTitlebar.Builder(this)
                .setTitle("消息通知").setLineHeight(0)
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
        mPresenter.getNoticeHome(mActivity);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Types "0", "1" and "2" each open the same screen with the type passed as an extra; any
        // other type shows a toast instead.
        if(list.get(position).type.equals("2")){
            startActivity(new Intent(mActivity, OfficakNoticeActivity.class).putExtra("type",list.get(position).type));
        }else if(list.get(position).type.equals("1")){
            startActivity(new Intent(mActivity, OfficakNoticeActivity.class).putExtra("type",list.get(position).type));
        }else if(list.get(position).type.equals("0")){
            startActivity(new Intent(mActivity, OfficakNoticeActivity.class).putExtra("type",list.get(position).type));
        }else{
            ToastUtils.showToast(mActivity, "暂未开放");
        }
    }

    @Override
    public void commitSuccess(String title) {

    }

    @Override
    public void setHomeList(List<NoticeHomeBean.Data> dataResults) {
        if (dataResults != null) {
            // An empty result hides the list only when nothing was loaded before, so earlier
            // results stay visible.
            if (dataResults.size() == 0) {
                if (list.size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }

            } else {
                viewStub.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // Results are appended, not replaced; callers clear the list before fetching
                // again, as updateUserState does.
                list.addAll(dataResults);
            }
            // The adapter and layout manager are rebuilt on every non-null callback, including an
            // empty one, so the view always reflects the current list.
            adapter = new MessageNoticeAdapter(mActivity, list, R.layout.item_messge_notice_list, this);
            rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
            rv_list.setAdapter(adapter);
            rv_list.setFocusableInTouchMode(false);
            rv_list.requestFocus();
        }
    }

    @Override
    public void setMesssagelist(List<MessageNoticeBean.Data> dataResults) {

    }


    @Override
    public void setMesssageInfo(NoticeMesssageInf.DataResult dataResult) {

    }

    @Subscribe
    public void updateUserState(UserState userState) {
        // Both states take the same path; clearing first matters because setHomeList appends to
        // the list.
        if (userState != null && userState.state == 101) {
            list.clear();
            initData();
        } else if (userState != null && userState.state == 1001) {
            list.clear();
            initData();
        }
    }
}
