// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.header.ClassicsHeader): the classic
// pull-down header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library header, this stub shows no last-update time line under this text.
     */
    @Override
    protected String textFor(int state) {
        switch (state) {
            case STATE_RELEASE_TO_START:
                return "松开立即刷新";
            case STATE_WORKING:
                return "正在刷新…";
            default:
                return "下拉刷新";
        }
    }
}
