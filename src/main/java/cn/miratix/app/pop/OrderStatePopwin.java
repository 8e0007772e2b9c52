/*
 * A drop-down filter popup for orders. initPop builds the view: two radio buttons set type and a
 * one-choice tag list of order states sets state. tv_ok passes both to the CommitSelectListener
 * and closes the popup, and tv_reset puts both back to their defaults. The fields type, state and
 * tappedPosition are shared by all these listeners, so a choice stays in place between showings
 * until it is reset. showShopSortPop1 shows the popup below an anchor view.
 */
package cn.miratix.app.pop;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.appoa.aframework.popwin.BasePopWin;
import cn.appoa.aframework.widget.flowlayout.FlowLayout;
import cn.appoa.aframework.widget.flowlayout.TagFlowLayout;
import cn.miratix.app.R;
import cn.miratix.app.adapter.OrderTagAdapter;
import cn.miratix.app.bean.OrderStateSelect;

import java.util.ArrayList;
import java.util.List;

public class OrderStatePopwin extends BasePopWin implements CompoundButton.OnCheckedChangeListener {
    private TagFlowLayout tabLayout;
    private TextView tv_reset;
    private TextView tv_ok;
    private RadioButton btn_tab1;
    private RadioButton btn_tab2;
    private View pop_bottom;

    private boolean isInited = false;

    /**
     * Default value, put back whenever no state tag is selected: on reset, or when the selected
     * tag is tapped again.
     */
    private String state = "9999";//选中的订单状态
    /**
     * Stays empty until a radio button becomes checked: btn_tab1 gives "0" and btn_tab2 gives "1".
     */
    private String type = "";//选中的订单类型
    private OrderTagAdapter adapter;
    /**
     * Index of the tag tapped last; reset clears the selected flag at this index only.
     */
    private int tappedPosition;

    public OrderStatePopwin(Context context) {
        super(context);
    }

    @Override
    public PopupWindow initPop(Context context) {
        View view = View.inflate(context, R.layout.pop_sort, null);
        btn_tab1 = view.findViewById(R.id.btn_tab1);
        btn_tab2 = view.findViewById(R.id.btn_tab2);
        tabLayout = view.findViewById(R.id.tabLayout);
        // A limit of one keeps the layout's own checked state in line with the single isSelected
        // flag the tag listener keeps.
        tabLayout.setMaxSelectCount(1);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_ok = view.findViewById(R.id.tv_ok);
        pop_bottom = view.findViewById(R.id.pop_bottom);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping confirm does nothing and the popup stays open.
                if (onGetCommittListener != null) {
                    onGetCommittListener.onGetCommit(type, state);
                    dismissPop();
                }
            }
        });
        pop_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPop();
            }
        });
        pop = initMatchWrapPop(view);
        pop.setAnimationStyle(R.style.PopAnimTopIn);
        pop.setOutsideTouchable(true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // the window dismisses it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPop();
            }
        });
        btn_tab1.setOnCheckedChangeListener(this);
        btn_tab2.setOnCheckedChangeListener(this);
        // Each entry pairs a label with the state code sent on commit. List order is display
        // order, so the codes are not ascending ("5" comes before "3").
        final List<OrderStateSelect> stateList = new ArrayList<>();
        stateList.add(new OrderStateSelect("未付款", "1"));
        stateList.add(new OrderStateSelect("已付款", "2"));
        stateList.add(new OrderStateSelect("已完成", "5"));
        stateList.add(new OrderStateSelect("已取消", "3"));
        stateList.add(new OrderStateSelect("申诉中", "6"));
        adapter = new OrderTagAdapter(context, stateList);
        tabLayout.setAdapter(adapter);

        tabLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // All flags are cleared first so only the tapped tag is marked. tappedPosition
                // remembers it so reset can clear it.
                boolean wasSelected = stateList.get(position).isSelected;
                for (int i = 0; i < stateList.size(); i++) {
                    stateList.get(i).isSelected = false;
                }
                tappedPosition = position;
                // Tapping the selected tag again turns it off. For example, tapping "已付款" at
                // position 1 sets state to "2"; tapping it again finds wasSelected true, clears
                // every flag and puts state back to "9999".
                if (wasSelected) {
                    state = "9999";
                    return true;
                }
                stateList.get(position).isSelected = true;
                state = stateList.get(position).type;
                return true;
            }
        });
        //重置
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking calls onCheckedChanged with false, which returns early, so type and
                // state are restored to their defaults here.
                btn_tab1.setChecked(false);
                btn_tab2.setChecked(false);
                type = "";
                state = "9999";
                // tappedPosition starts at 0, so a reset before any tap clears the first tag's flag.
                stateList.get(tappedPosition).isSelected = false;
                // Redraws the tags from the updated isSelected flags.
                adapter.notifyDataChanged();
            }
        });
        return pop;
    }


    /**
     * Any click that reaches this listener closes the popup.
     */
    @Override
    public void onClick(View view) {
        dismissPop();
    }

    /**
     * @param context
     * @param view
     * @desc:显示在给定View下方
     */

    public void showShopSortPop1(Context context, View view) {
        if (!isInited) {
            isInited = true;
        }
        showAsDown(view);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a button that becomes checked changes type. An uncheck keeps the last value, which
        // is why reset clears type itself.
        if (!isChecked) {
            return;
        }
        switch (buttonView.getId()) {
            case R.id.btn_tab1:
                type = "0";
                break;
            case R.id.btn_tab2:
                type = "1";
                break;
            default:
                break;
        }
    }


    /**
     * Null until setOnCommitPwdListener is called; the confirm handler checks for this.
     */
    private CommitSelectListener onGetCommittListener;

    public void setOnCommitPwdListener(CommitSelectListener
                                               onGetCommittListener) {
        this.onGetCommittListener = onGetCommittListener;

    }


    /**
     * 提交回调
     */
    public interface CommitSelectListener {
        /**
         * type is "", "0" or "1". state is "9999" or one of the codes in the state list.
         */
        void onGetCommit(String type, String state);
    }
}
