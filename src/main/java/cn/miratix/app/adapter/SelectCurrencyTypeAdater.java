/*
 * Feeds PayMethod.DataResult entries into SelectMarkAdater's pick-list row, using coinName as the
 * label, logo as the image source and the selected flag for the mark.
 */
package cn.miratix.app.adapter;

import android.content.Context;

import cn.miratix.app.bean.PayMethod;

import java.util.List;

/**
 * Coin types to choose from: name, logo and a selected or unchecked mark.
 */
public class SelectCurrencyTypeAdater extends SelectMarkAdater<PayMethod.DataResult> {

    public SelectCurrencyTypeAdater(Context context, List<PayMethod.DataResult> list) {
        super(context, list);
    }

    @Override
    protected String name(PayMethod.DataResult item) {
        return item.coinName;
    }

    @Override
    protected String logo(PayMethod.DataResult item) {
        return item.logo;
    }

    @Override
    protected boolean selected(PayMethod.DataResult item) {
        // Read on each bind; the adapter keeps no selection of its own.
        return item.selected;
    }
}
