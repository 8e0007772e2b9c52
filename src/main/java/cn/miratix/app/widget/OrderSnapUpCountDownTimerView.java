package cn.miratix.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.miratix.app.R;

/**
 * description：OrderCountDownTimerView (the countdown of the order rows; same digits layout as SnapUpCountDownTimerView)
 */
public class OrderSnapUpCountDownTimerView extends LinearLayout {

    public OrderSnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_countdowntimer, this);
        // The shared styleable's viewTextSize is read as an integer text size, default 12, and applied
        // in sp to the digits and both colons.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnapUpCountDownTimerView);
        int textSize = a.getInteger(R.styleable.SnapUpCountDownTimerView_viewTextSize, 12);
        a.recycle();
        for (int id : new int[]{R.id.tv_hour_decade, R.id.tv_min_decade, R.id.tv_sec_decade, R.id.colon_minute, R.id.colon_hour}) {
            ((TextView) view.findViewById(id)).setTextSize(textSize);
        }
    }
}
