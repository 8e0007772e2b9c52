// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.api): what the layout needs from a
// header or footer view to show the pull state.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    int STATE_NONE = 0;
    int STATE_PULLING = 1;
    int STATE_RELEASE_TO_START = 2;
    int STATE_WORKING = 3;

    View getView();

    /** colors[0] is the background, colors[1] (if given) the text. */
    void setPrimaryColors(int... colors);

    void onStateChanged(int state);
}
