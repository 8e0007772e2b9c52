/*
 * Shows one of two fixed sections of its layout, chosen by the status passed at construction; item
 * taps open OrderDetailActivity with no extras.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.activity.OrderDetailActivity;

/*
* 零钱宝明细
* */
@SuppressLint("ValidFragment")
public class ZeroCurrencyDetailFragment extends BaseFragment implements OnListItemClickListener {
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    private int status;

    public ZeroCurrencyDetailFragment(int status) {
        this.status = status;

    }

    @Override
    public void onItemClick(View view, int position) {
        // No extra is attached, so the detail screen gets no order id from here, whatever position
        // was tapped.
        startActivity(new Intent(mActivity, OrderDetailActivity.class));
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity, R.layout.fragment_zero_currency_detail,null);
    }

    @Override
    public void initData() {
        // Status 0 shows the first section and hides the second, and 1 does the reverse; any other
        // value leaves both as the layout defines them.
        switch (status){
            case 0:
                ll_layout1.setVisibility(View.VISIBLE);
                ll_layout2.setVisibility(View.GONE);
                break;
            case 1:
                ll_layout1.setVisibility(View.GONE);
                ll_layout2.setVisibility(View.VISIBLE);
                break;

        }
    }
}
