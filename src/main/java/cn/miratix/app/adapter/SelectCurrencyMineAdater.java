/*
 * Feeds the coins of a mine-field detail into SelectMarkAdater's pick-list row by supplying each
 * coin's name, its logo URL and its selected flag.
 */
package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.MineFieldDetail;

import java.util.List;

/**
 * Coins to pay with: name, logo and a selected or unchecked mark.
 */
public class SelectCurrencyMineAdater extends SelectMarkAdater<MineFieldDetail.DataResult.Coin> {

    public SelectCurrencyMineAdater(Context context, List<MineFieldDetail.DataResult.Coin> list) {
        super(context, list);
    }

    @Override
    protected String name(MineFieldDetail.DataResult.Coin item) {
        return item.name;
    }

    @Override
    protected String logo(MineFieldDetail.DataResult.Coin item) {
        return item.logoUrl;
    }

    @Override
    protected boolean selected(MineFieldDetail.DataResult.Coin item) {
        // Read on every bind, so a flipped flag shows once the row is redrawn.
        return item.selected;
    }
}
