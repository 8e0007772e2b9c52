/*
 * Shows the detail of one member bank plan, chosen by planId, in one of two layouts picked by
 * status. initData asks CredePlanPresenter for the plan detail, and the reply arrives in
 * setMemberBankPlanDetail. For status 0 it fills the summary text views from the first plan entry;
 * for status 1 it fills a list of bill records. The other CredePlanView callbacks and item clicks
 * do nothing.
 */
package cn.miratix.app.ui.fourth.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.miratix.app.R;
import cn.miratix.app.adapter.RepaymentRecordAdapter;
import cn.miratix.app.base.BaseFragment;
import cn.miratix.app.bean.BankInfo;
import cn.miratix.app.bean.BankPlanList;
import cn.miratix.app.bean.LookMemberBankPlan;
import cn.miratix.app.bean.MemberBankPlanDetail;
import cn.miratix.app.bean.ReimbursementPlanResult;
import cn.miratix.app.listener.OnListItemClickListener;
import cn.miratix.app.ui.first.mvp.presenter.CredePlanPresenter;
import cn.miratix.app.ui.first.mvp.view.CredePlanView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the constructor taking status and planId instead of a no-argument
 * one.
 */
@SuppressLint("ValidFragment")
public class CustomizedPlanDetailFragment extends BaseFragment<CredePlanPresenter> implements OnListItemClickListener,CredePlanView{


    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_layout1)
    LinearLayout ll_layout1;
    @BindView(R.id.ll_layout2)
    LinearLayout ll_layout2;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Bill records shown by the adapter in the status 1 layout; filled only from
     * setMemberBankPlanDetail.
     */
    private List<MemberBankPlanDetail.DataResult.Billlist> list = new ArrayList<>();
    private RepaymentRecordAdapter adapter;

    /**
     * 0 shows ll_layout1 with the summary, 1 shows ll_layout2 with the bill list; any other value
     * changes no views.
     */
    private int status;
    private String planId ="";

    public CustomizedPlanDetailFragment(int status,String planId) {
        this.status = status;
        this.planId = planId;
    }

    @Override
    public View initFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(mActivity,R.layout.fragment_custorn_plan_detail,null);
    }

    @Override
    public CredePlanPresenter initPresenter() {
        return new CredePlanPresenter();
    }

    @Override
    public void onAttachView() {
        mPresenter.onAttach(this);
    }

    @Override
    public void initData() {
        // The plan id goes out with the fixed string "4"; the reply comes back through
        // setMemberBankPlanDetail.
        mPresenter.getMemberBankPlanDetail(mActivity,planId,"4");
    }

    @Override
    public void setBankInfo(BankInfo.DataResult dataResult) {

    }

    @Override
    public void setBankPlan(LookMemberBankPlan.DataResult dataResult) {

    }

    @Override
    public void setMemberBankPlanDetail(MemberBankPlanDetail.DataResult dataResult) {
        switch (status){
            case 0:
                ll_layout1.setVisibility(View.VISIBLE);
                ll_layout2.setVisibility(View.GONE);

                // Only the first entry is read; a null or empty list leaves the four text views as
                // inflated.
                List<BankPlanList> listplanList = dataResult.listplanList;
                if(listplanList!=null&&listplanList.size()>0){
                    // An amount of "500" is shown as "500元", and the dates are joined with "至"
                    // between start and end.
                    tv_amount.setText(listplanList.get(0).tmrp_reimbursement_money+"元");
                    tv_time.setText(listplanList.get(0).startDate+"至"+listplanList.get(0).endDate);
                    // A count of "1" shows the once-a-day text; every other value, including "2",
                    // shows the twice-a-day text.
                    if(listplanList.get(0).tmrp_reimbursement_count.equals("1"))
                    tv_count.setText("一日一次");
                    else
                    tv_count.setText("一日两次");
                    // Province and city are joined with no separator between them.
                    tv_city.setText(listplanList.get(0).tmrp_province+listplanList.get(0).tmrp_city);
                }
                break;
            case 1:
                ll_layout1.setVisibility(View.GONE);
                ll_layout2.setVisibility(View.VISIBLE);

                List<MemberBankPlanDetail.DataResult.Billlist> list = dataResult.list;
                if(list!=null&&list.size()>0){
                    // Rows from every call pile up in this.list, and each call sets a fresh
                    // adapter over the combined list; a null or empty bill list sets no adapter at
                    // all.
                    this.list.addAll(list);
                    adapter = new RepaymentRecordAdapter(mActivity,this.list,R.layout.item_repayment_record_list,this);
                    rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
                    rv_list.setAdapter(adapter);
                    rv_list.requestFocus();
                }
                break;
        }
    }

    @Override
    public void commitResult(ReimbursementPlanResult.DataResult dataResult) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
