/*
 * Turns each OrderStateSelect into a tag view for a FlowLayout, inflating one TextView per tag and
 * labelling it with the tag's state text.
 */
package cn.miratix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.appoa.aframework.widget.flowlayout.FlowLayout;
import cn.appoa.aframework.widget.flowlayout.TagAdapter;
import cn.miratix.app.R;
import cn.miratix.app.bean.OrderStateSelect;

import java.util.List;

public class OrderTagAdapter extends TagAdapter<OrderStateSelect> {

    public OrderTagAdapter(Context context, List<OrderStateSelect> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, OrderStateSelect stateTag) {
        // With attachToRoot false, the inflated view is returned without being added to the
        // parent, so the FlowLayout can attach it itself.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_dialog_style_tag,
                parent, false);
        tv.setText(stateTag.state);
        return tv;
    }
}
