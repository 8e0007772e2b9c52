// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.internal): the common body of the
// classic header and footer, a spinner beside a line of text that follows the pull state.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public abstract class InternalClassics extends LinearLayout implements RefreshInternal {

    protected final ProgressBar progressView;
    protected final TextView titleView;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (60 * density));
        progressView = new ProgressBar(context);
        int size = (int) (20 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (10 * density);
        addView(progressView, lp);
        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setTextColor(Color.GRAY);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(STATE_NONE);
    }

    /** The text for each STATE_* value. */
    protected abstract String textFor(int state);

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            // Only the text takes colors[1]; the library also tints its arrow and spinner with it.
            titleView.setTextColor(colors[1]);
        }
    }

    /**
     * The library calls onStateChanged with the layout and the old and new RefreshState values;
     * this stub takes a single int state.
     */
    @Override
    public void onStateChanged(int state) {
        titleView.setText(textFor(state));
        progressView.setVisibility(state == STATE_WORKING ? VISIBLE : GONE);
    }
}
