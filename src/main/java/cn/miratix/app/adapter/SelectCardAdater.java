package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.CardList;

import java.util.List;

/**
 * Credit cards to choose from: bank name with the account's last four digits, bank logo and a selected or unchecked mark.
 */
public class SelectCardAdater extends SelectMarkAdater<CardList.Data> {

    public SelectCardAdater(Context context, List<CardList.Data> list) {
        super(context, list);
    }

    @Override
    protected String name(CardList.Data item) {
        return item.tsbi_name + "(" + item.tmb_account.substring(item.tmb_account.length() - 4) + ")";
    }

    @Override
    protected String logo(CardList.Data item) {
        return item.tsbi_icon;
    }

    @Override
    protected boolean selected(CardList.Data item) {
        return item.selected;
    }
}
