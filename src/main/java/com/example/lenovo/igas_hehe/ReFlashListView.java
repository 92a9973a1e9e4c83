/*
 * Extends ListView with pull-to-refresh. A header is inflated, measured and hidden by a negative
 * top padding equal to its own height, then revealed as the user drags down from the top of the
 * list. onTouchEvent records the press point only while the first visible item is 0. handleMove
 * turns the drag distance into header padding and moves the state between normal, pull and
 * release. Lifting in release switches to refreshing and calls the registered Callback. The owner
 * must then call onRefreshComplete, which hides the header and writes how long ago the previous
 * refresh finished.
 */
package com.example.lenovo.igas_hehe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The view registers itself as its own scroll listener in init, so the scroll state and first
 * visible position read during touches stay current; a later setOnScrollListener call from outside
 * would replace it.
 */
public class ReFlashListView extends ListView implements
        AbsListView.OnScrollListener {

    /**
     * 当前滚动状态
     */
    int scrollState;
    /**
     * Inflated in init and added as the list's first row; its top padding alone decides how much
     * of it shows, from -headerHeight (fully hidden) upward.
     */
    View headerView;
    /**
     * 下拉刷新回调接口
     */
    Callback refreshListener;
    /**
     * header的高度
     */
    int headerHeight;
    /**
     * 当前屏幕第一个可见项
     */
    int firstVisibleItem;
    /**
     * 是否处于可下拉状态（按下时列表位于顶部）
     */
    boolean pulling;
    /**
     * 标志当前状态
     */
    int state;
    /**
     * 下拉状态值
     */
    final int STATE_NORMAL = 0;
    /**
     * Transitions: NORMAL goes to PULL on any downward drag, PULL goes to RELEASE past
     * headerHeight + 30 px while touch-scrolling, RELEASE goes back to PULL below that, RELEASE
     * goes to REFRESHING on lift, and the state returns to NORMAL on lift in PULL or in
     * onRefreshComplete.
     */
    final int STATE_PULL = 1;
    final int STATE_RELEASE = 2;
    final int STATE_REFRESHING = 3;
    /**
     * 按下时屏幕Y坐标，作为参考点
     */
    int startY;
    /**
     * 本次刷新完成的时分秒
     */
    int currentHour;
    int currentMinute;
    int currentSecond;
    /**
     * Read only by the constructors, to seed the last refresh time with the construction time, so
     * the first completed refresh reports the time since the view was created.
     */
    Calendar calendar;
    /**
     * 上次刷新完成的时分秒
     */
    int lastHour;
    int lastMinute;
    int lastSecond;

    public ReFlashListView(Context context) {
        super(context);
        calendar = Calendar.getInstance();
        lastHour = calendar.get(Calendar.HOUR_OF_DAY);
        lastMinute = calendar.get(Calendar.MINUTE);
        lastSecond = calendar.get(Calendar.SECOND);
        init(context);
    }

    public ReFlashListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        calendar = Calendar.getInstance();
        lastHour = calendar.get(Calendar.HOUR_OF_DAY);
        lastMinute = calendar.get(Calendar.MINUTE);
        lastSecond = calendar.get(Calendar.SECOND);
        init(context);
    }

    public ReFlashListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        calendar = Calendar.getInstance();
        lastHour = calendar.get(Calendar.HOUR_OF_DAY);
        lastMinute = calendar.get(Calendar.MINUTE);
        lastSecond = calendar.get(Calendar.SECOND);
        init(context);
    }

    /**
     * 设置header topPadding值
     *
     * @param topPadding
     */
    private void setHeaderPadding(int topPadding) {
        // Only the top padding changes: -headerHeight pushes the whole header above the list's top
        // edge, 0 shows it fully, and larger values add blank space above it.
        headerView.setPadding(headerView.getPaddingLeft(), topPadding,
                headerView.getPaddingRight(), headerView.getPaddingBottom());
        headerView.invalidate();
    }

    /**
     * 初始化下拉刷新headerView，若用到此控件，则布局文件中请勿再添加headView
     *
     * @param context
     */
    private void init(Context context) {
        // Inflating with a null parent leaves the header without layout params; measureView then
        // substitutes MATCH_PARENT width and WRAP_CONTENT height.
        headerView = LayoutInflater.from(context).inflate(
                R.layout.pulltorefresh_header, null);
        // Measuring before any layout pass is what gives headerHeight a value inside the
        // constructor; without it getMeasuredHeight would return 0 and the header would not start
        // hidden.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        setHeaderPadding(-headerHeight);
        // Added first, the header is adapter position 0, which the firstVisibleItem == 0 test in
        // onTouchEvent relies on.
        this.addHeaderView(headerView);
        this.setOnScrollListener(this);
    }

    /**
     * 处理滑动，根据下拉距离切换状态
     *
     * @param ev
     */
    private void handleMove(MotionEvent ev) {
        // Only drags that began with the list at its top are handled here; other moves are left to
        // normal scrolling.
        if (!pulling)
            return;
        // With a 100 px header and a 60 px drag, topPadding is 60 - 100 = -40, so 60 px of the
        // header shows.
        int offsetY = (int) ev.getY() - startY;
        int topPadding = offsetY - headerHeight;
        switch (state) {
            case STATE_NORMAL:
                if (offsetY > 0) {
                    state = STATE_PULL;
                    updateHeaderState();
                }
                break;
            case STATE_PULL:
                setHeaderPadding(topPadding);
                // The threshold is 30 px beyond the full header height, e.g. 131 px for a 100 px
                // header, and it is crossed only while the finger is scrolling.
                if ((offsetY > headerHeight + 30)
                        && (scrollState == SCROLL_STATE_TOUCH_SCROLL)) {
                    state = STATE_RELEASE;
                    updateHeaderState();
                }
                break;
            case STATE_RELEASE:
                setHeaderPadding(topPadding);
                // Dropping back under the threshold reverts to PULL, so lifting then cancels
                // instead of refreshing.
                if (offsetY < headerHeight + 30) {
                    state = STATE_PULL;
                    updateHeaderState();
                } else if (offsetY <= 0) {
                    state = STATE_NORMAL;
                    pulling = false;
                    updateHeaderState();
                }
                break;
        }
    }

    /**
     * 测量headerView的宽高
     *
     * @param child
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The height is exact only for a positive fixed layout height; MATCH_PARENT and
        // WRAP_CONTENT are negative constants and fall through to UNSPECIFIED, so the header takes
        // its natural content height.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
                    MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * 下拉状态控制
     */
    private void updateHeaderState() {
        // Child views are looked up and both rotations are rebuilt on every call; only the one
        // matching the new state is used.
        TextView text_view = (TextView) headerView
                .findViewById(R.id.id_pull_to_refrsh_text_view);
        ImageView image_view = (ImageView) headerView
                .findViewById(R.id.id_pull_to_refresh_arrow_image_view);
        ProgressBar progress_bar = (ProgressBar) headerView
                .findViewById(R.id.id_pull_to_refresh_progress_view);
        TextView time_view = (TextView) headerView
                .findViewById(R.id.id_pull_to_refresh_time_view);
        // Both rotations pivot on the arrow's centre and keep their end angle after 500 ms; ra180
        // flips the arrow for RELEASE and ra0 turns it back for PULL.
        RotateAnimation ra180 = new RotateAnimation(0, 180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra180.setDuration(500);
        ra180.setFillAfter(true);
        RotateAnimation ra0 = new RotateAnimation(180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        ra0.setDuration(500);
        ra0.setFillAfter(true);
        switch (state) {
            case STATE_NORMAL:
                // NORMAL only hides the header; the labels and arrow keep what the previous state
                // set until the next PULL resets them.
                setHeaderPadding(-headerHeight);
                image_view.clearAnimation();
                break;
            case STATE_PULL:
                image_view.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
                time_view.setVisibility(View.VISIBLE);
                text_view.setText("下拉可以刷新");
                image_view.clearAnimation();
                image_view.setAnimation(ra0);
                break;
            case STATE_RELEASE:
                image_view.setVisibility(View.VISIBLE);
                progress_bar.setVisibility(View.GONE);
                time_view.setVisibility(View.VISIBLE);
                text_view.setText("松开可以刷新");
                image_view.clearAnimation();
                image_view.setAnimation(ra180);
                break;
            case STATE_REFRESHING:
                // While refreshing, the header is held at a fixed top padding of 50 px regardless
                // of where the finger lifted.
                setHeaderPadding(50);
                image_view.setVisibility(View.GONE);
                progress_bar.setVisibility(View.VISIBLE);
                time_view.setVisibility(View.GONE);
                text_view.setText("正在刷新...");
                image_view.clearAnimation();
                break;
        }
    }

    /**
     * 下拉刷新完成
     */
    public void onRefreshComplete() {
        // This is the only way out of REFRESHING, since neither handleMove nor the lift branch
        // acts in that state.
        TextView time_view = (TextView) headerView
                .findViewById(R.id.id_pull_to_refresh_time_view);
        state = STATE_NORMAL;
        pulling = false;
        updateHeaderState();
        Calendar now = Calendar.getInstance();
        currentHour = now.get(Calendar.HOUR_OF_DAY);
        currentMinute = now.get(Calendar.MINUTE);
        currentSecond = now.get(Calendar.SECOND);
        // The time since the previous refresh, in seconds, across midnight too. A previous refresh
        // at 10:05:20 and a current one at 10:07:10 give "1分钟前更新".
        int elapsed = (currentHour - lastHour) * 3600 + (currentMinute - lastMinute) * 60 + currentSecond - lastSecond;
        // A negative difference means midnight passed: 23:59:50 to 00:00:10 gives -86380, plus
        // 86400 is 20 seconds.
        if (elapsed < 0) {
            elapsed += 24 * 3600;
        }
        // Units are truncated, so 7199 seconds shows 1 hour and 119 seconds shows 1 minute.
        if (elapsed >= 3600) {
            time_view.setText((elapsed / 3600) + "小时前更新");
        } else if (elapsed >= 60) {
            time_view.setText((elapsed / 60) + "分钟前更新");
        } else {
            time_view.setText(elapsed + "秒前更新");
        }
        // Saved after the text is set, so the next completion measures from this one.
        lastHour = currentHour;
        lastMinute = currentMinute;
        lastSecond = currentSecond;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Cached for handleMove, which allows the move into RELEASE only during touch scrolling.
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Cached for ACTION_DOWN; 0 means the header row is at least partly on screen.
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press below the top does not set pulling, so handleMove ignores the moves of
                // that gesture.
                if (firstVisibleItem == 0) {
                    pulling = true;
                    startY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (state == STATE_RELEASE) {
                    state = STATE_REFRESHING;
                    updateHeaderState();
                    // The Callback runs right after the header switches to the spinner;
                    // setInterface must have been called before any pull can reach this point.
                    refreshListener.onRefresh();
                } else if (state == STATE_PULL) {
                    state = STATE_NORMAL;
                    pulling = false;
                    updateHeaderState();
                }
                break;
        }
        // Every event still reaches ListView, so the list keeps scrolling during a pull, and the
        // super result is returned.
        return super.onTouchEvent(ev);
    }

    /**
     * 设置回调接口的引用
     *
     * @param refreshListener
     */
    public void setInterface(Callback refreshListener) {
        this.refreshListener = refreshListener;
    }
}
