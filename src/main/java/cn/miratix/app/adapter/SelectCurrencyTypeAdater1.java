/*
 * Feeds DepositCoinNumBean entries into SelectMarkAdater's pick-list row, mapping name, logo and
 * selected straight across with no formatting.
 */
package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.DepositCoinNumBean;

import java.util.List;

/**
 * Coins for the bond deposit: name, logo and a selected or unchecked mark.
 */
public class SelectCurrencyTypeAdater1 extends SelectMarkAdater<DepositCoinNumBean.Data> {

    public SelectCurrencyTypeAdater1(Context context, List<DepositCoinNumBean.Data> list) {
        super(context, list);
    }

    @Override
    protected String name(DepositCoinNumBean.Data item) {
        return item.name;
    }

    @Override
    protected String logo(DepositCoinNumBean.Data item) {
        return item.logo;
    }

    @Override
    protected boolean selected(DepositCoinNumBean.Data item) {
        // The caller owns this flag; the mark follows it whenever SelectMarkAdater rebinds the
        // row.
        return item.selected;
    }
}
