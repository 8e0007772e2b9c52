// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds one content
// view; a downward drag while the content is at its top fires onRefresh, an upward drag while it is at its
// bottom fires onLoadMore (when load-more is enabled). The header/footer made by the default creators show
// above/below the content until finishRefresh()/finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = -1;

    private final int touchSlop;
    private final int defaultExtent;
    private RefreshHeader header;
    private RefreshFooter footer;
    private int[] primaryColors;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    private int dragMode = DRAG_NONE;
    /** How far the content is moved: > 0 down (header shows), < 0 up (footer shows). */
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the header and footer from the default creators are set up here; any child declared in
     * the layout file counts as content, even one that is a RefreshHeader or RefreshFooter, which
     * the library would take as its header or footer instead.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultExtent = (int) (60 * getResources().getDisplayMetrics().density);
        if (sHeaderCreator != null) {
            header = sHeaderCreator.createRefreshHeader(context, this);
            addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(context, this);
            addView(footer.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        applyColors();
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        primaryColors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        applyColors();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * The content snaps back at once with no animation, whereas the library animates the header
     * closed.
     */
    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            notifyState(header, RefreshInternal.STATE_NONE);
            if (offset > 0) {
                moveTo(0);
            }
        }
        return this;
    }

    /**
     * The content snaps back at once here, while the library animates the footer away.
     */
    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            notifyState(footer, RefreshInternal.STATE_NONE);
            if (offset < 0) {
                moveTo(0);
            }
        }
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveTo(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            default:
                break;
        }
        return dragMode != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragMode = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == DRAG_NONE) {
                    startDragIfPulled(ev);
                }
                if (dragMode != DRAG_NONE) {
                    float pulled = (ev.getY() - downY) / 2;
                    moveTo(dragMode == DRAG_REFRESH ? Math.max(0, pulled) : Math.min(0, pulled));
                    if (dragMode == DRAG_REFRESH) {
                        notifyState(header, offset >= extent(header) ? RefreshInternal.STATE_RELEASE_TO_START
                                : RefreshInternal.STATE_PULLING);
                    } else {
                        notifyState(footer, -offset >= extent(footer) ? RefreshInternal.STATE_RELEASE_TO_START
                                : RefreshInternal.STATE_PULLING);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (dragMode != DRAG_NONE || refreshing || loading) {
            return;
        }
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(ev.getX() - downX)) {
            return;
        }
        View content = content();
        if (dy > 0 && refreshListener != null && !canScroll(content, downX, downY, -1)) {
            dragMode = DRAG_REFRESH;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(content, downX, downY, 1)) {
            dragMode = DRAG_LOAD_MORE;
        }
        if (dragMode != DRAG_NONE) {
            // Measure the pull from here, so the content does not jump by the slop.
            downY = ev.getY();
        }
    }

    /**
     * Moving to the working position or back to zero happens in one step here, with none of the
     * library's rebound animation.
     */
    private void release(boolean fire) {
        int mode = dragMode;
        dragMode = DRAG_NONE;
        if (fire && mode == DRAG_REFRESH && offset >= extent(header)) {
            refreshing = true;
            moveTo(extent(header));
            notifyState(header, RefreshInternal.STATE_WORKING);
            refreshListener.onRefresh(this);
        } else if (fire && mode == DRAG_LOAD_MORE && -offset >= extent(footer)) {
            loading = true;
            moveTo(-extent(footer));
            notifyState(footer, RefreshInternal.STATE_WORKING);
            loadMoreListener.onLoadMore(this);
        } else if (mode != DRAG_NONE) {
            notifyState(mode == DRAG_REFRESH ? header : footer, RefreshInternal.STATE_NONE);
            moveTo(0);
        }
    }

    /** The child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Whether the view under (x, y) (this layout's coordinates), or one it sits in, can still scroll that way. */
    private static boolean canScroll(View view, float x, float y, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        float localX = x - view.getLeft() - view.getTranslationX();
        float localY = y - view.getTop() - view.getTranslationY();
        if (localX < 0 || localY < 0 || localX >= view.getWidth() || localY >= view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (canScroll(group.getChildAt(i), localX + view.getScrollX(), localY + view.getScrollY(), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private int extent(RefreshInternal part) {
        int height = part == null ? 0 : part.getView().getHeight();
        return height > 0 ? height : defaultExtent;
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.getView().setTranslationY(offset - header.getView().getHeight());
        }
        if (footer != null) {
            footer.getView().setTranslationY(offset + footer.getView().getHeight());
        }
    }

    private void applyColors() {
        if (primaryColors == null) {
            return;
        }
        if (header != null) {
            header.setPrimaryColors(primaryColors);
        }
        if (footer != null) {
            footer.setPrimaryColors(primaryColors);
        }
    }

    /**
     * Headers and footers in this stub get only an int state, while the library's state hook takes
     * the layout together with the old and new RefreshState values.
     */
    private static void notifyState(RefreshInternal part, int state) {
        if (part != null) {
            part.onStateChanged(state);
        }
    }
}
