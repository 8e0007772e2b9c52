// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.footer.ClassicsFooter): the classic
// pull-up footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the spinner's width and height, in dp. */
    public ClassicsFooter setDrawableSize(float sizeDp) {
        // Only the spinner is resized here; the library's setDrawableSize also resizes the arrow,
        // which this stub does not have.
        int size = (int) (sizeDp * getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = progressView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        progressView.setLayoutParams(lp);
        return this;
    }

    @Override
    protected String textFor(int state) {
        switch (state) {
            case STATE_RELEASE_TO_START:
                return "松开立即加载";
            case STATE_WORKING:
                return "正在加载…";
            default:
                return "上拉加载更多";
        }
    }
}
