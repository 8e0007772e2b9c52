// Stand-in for the cn.appoa framework (not served by any registry), written from the app's calls.
package cn.appoa.aframework.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.appoa.aframework.dialog.LoadingDialog;
import cn.appoa.aframework.presenter.BasePresenter;
import cn.appoa.aframework.view.IBaseView;
import zm.bus.event.BusProvider;

/**
 * Base fragment. mActivity is set on attach; onCreateView runs initFragment, bindButterKnife,
 * initView, initPresenter + onAttachView and initData. The fragment is on the event bus from
 * onCreate to onDestroy; the presenter is detached when the view goes.
 */
public abstract class AfFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected Activity mActivity;
    /** The child manager, for pagers nested in this fragment. */
    protected FragmentManager mFragmentManager;
    protected P mPresenter;
    private LoadingDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getChildFragmentManager();
        BusProvider.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initFragment(inflater, container, savedInstanceState);
        bindButterKnife(view);
        initView(view);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            onAttachView();
        }
        initData();
        return view;
    }

    public abstract View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void bindButterKnife(View view) {
    }

    public void unBindButterKnife() {
    }

    public void initView(View view) {
    }

    public P initPresenter() {
        return null;
    }

    public void onAttachView() {
    }

    public abstract void initData();

    /** Called by the host when the fragment is shown again; nothing by default. */
    public void notifyData() {
    }

    @Override
    public void showLoading(CharSequence message) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity);
        }
        loadingDialog.show(message);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        unBindButterKnife();
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
