/*
 * Fragment that shows a hand-built chart made from fixed data. initFragment inflates
 * fragment_zero_currency, and ZeroCurrencyFragment_ViewBinding fills the layout and lineChart
 * fields from that view. initData then builds a DrawView from constant label and value arrays and
 * appends it to layout, so binding must already have run or addView hits a null field.
 */
package cn.miratix.app.ui.first.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.widget.DrawView;

import com.github.mikephil.charting.charts.LineChart;

/**
 * 零钱
 */
@SuppressLint("ValidFragment")
public class ZeroCurrencyFragment extends BaseFragment implements OnListItemClickListener {

    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.lineChart)
    LineChart lineChart;

    private int status;

    public ZeroCurrencyFragment(int status) {
        this.status = status;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout params are not applied until the
        // caller attaches the view.
        return View.inflate(mActivity, R.layout.fragment_zero_currency, null);
    }

    @Override
    public void initData() {
        DrawView drawView = new DrawView(mActivity);
        // The arrays are constants, so the chart always shows the same five y labels, nine x
        // labels and five values.
        String[] yName=new String[]{"20","40","60","80","100"};
        String[] xName=new String[]{"6.1","6.3","6.5","6.7","6.9","6.11","6.13","6.15","6.17"};
        String[] yValue=new String[]{"56","12","60","10","100"} ;
        drawView.setDate( yName, xName,yValue);
        layout.addView(drawView);
    }



    @Override
    public void onItemClick(View view, int position) {
    }

}
