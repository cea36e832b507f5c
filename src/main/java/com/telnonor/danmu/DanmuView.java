/*
 * Hosts scrolling danmu items over a queue of DanmuBean data and places each new item on a random
 * free row. load() starts a fetch through a RequestTask whose callback fills the queue, and
 * addItem() or setDataList() post message 0 to the DanmuHandler to start playback. placeItem()
 * builds a DanmuItemView for one queue entry, finds a vertical spot that clears items still
 * entering from the right, adds it, and on the first placement posts message 20000. Every
 * onLayout() asks each unpaused child for its next bounds, which moves it one step. Touches go to
 * the child under the finger; the static accessors give the handler and listeners access to this
 * view's state.
 */
package com.telnonor.danmu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ChatSender;
import unnamed.DanmuBean;
import unnamed.DanmuCallback;
import unnamed.DanmuConfig;
import unnamed.DanmuHandler;
import unnamed.DanmuItemClickListener;
import unnamed.DanmuItemListener;
import unnamed.RequestCallback2;
import unnamed.DanmuListRequest;
import unnamed.RequestTask;
import unnamed.UserSession;

@SuppressLint("WrongCall")
public class DanmuView extends ViewGroup {
    private String source;
    private int sourceType;
    /**
     * Reset to 3 before each refill request.
     */
    private int retryCount = 3;
    /**
     * The last message code stored through setMessageWhat; setResume() posts it again.
     */
    private int messageWhat = 0;

    private Context context = null;
    private boolean started = false;
    private boolean stopped = false;
    private boolean needDoRequest = true;

    private DanmuConfig config = new DanmuConfig();
    private DanmuItemView currentItem = null;
    private List<DanmuBean> dataList = new ArrayList<DanmuBean>();

    private ChatSender itemClickListener = null;

    // 接收数据的过程控制
    private boolean requested = false;
    private DanmuListRequest request = null;
    private RequestTask loader = null;
    private RequestCallback2 callback = new DanmuCallback(this);

    //处理数据刷新的处理
    private Handler handler = new DanmuHandler(this);

    // 聊天条目的分布过程的控制变量
    private int maxAttempts = 10; //最多尝试10次计算弹幕条目的纵向位置
    private int viewHeight = 0;
    private int viewWidth = 0;
    /**
     * Children whose right edge is still at or beyond this x count as entering and block their
     * rows; 20 pixels inside the content width.
     */
    private int rightBound = 0;


    public DanmuView(Context context) {
        super(context);
        init(context);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DanmuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        this.context = context;
        // Layout unit and spacing scale with screen width, e.g. 1080 px gives unit 13 and spacing
        // 3; spacing is kept at least 1 for narrow screens.
        int _unit = UserSession.getCurrentUser().getScreenWidth() / 80;
        int _spacing = UserSession.getCurrentUser().getScreenWidth() / 360;
        if (_spacing == 0) _spacing = 1;
        this.config.unit = _unit;
        this.config.spacing = _spacing;
        // Divisor in DanmuItemView.start(): a larger value gives a smaller step per pass, so items
        // scroll more slowly.
        this.config.speedFactor = 40;
    }

    public final void load(String source, int sourceType) {
        this.source = source;
        this.sourceType = sourceType;
        this.needDoRequest = false;
        // The loader and request are built on every call, so each call loads its own source.
        loader = new RequestTask(this.callback);
        request = new DanmuListRequest(source, sourceType, 20, 1);
        this.loader.execute(request);
    }

    /**
     * The list is created lazily because setDataList() may have set it to null.
     */
    public final void addItem(DanmuBean arg) {
        if (dataList == null) dataList = new ArrayList<DanmuBean>();
        dataList.add(arg);
        // Playback is started only when the first entry arrives, since later entries join a queue
        // that is already being worked through.
        if (dataList.size() == 1) {
            this.stopped = false; //表示正常运行，没有遇到错误
            this.handler.sendEmptyMessage(0); //播放列表中的条目开始处理
        }
    }

    public final boolean isStopped() {
        return stopped;
    }

    /**
     * Returns false without adding anything when no free vertical spot is found in maxAttempts
     * tries. Requires load() to have run, since the refill step below uses request and loader.
     */
    public final boolean placeItem(int position) {
        // Parent size is copied into the shared config on the first call so every item can center
        // and clamp against it.
        if (config.viewWidth == 0) {
            config.viewWidth = this.getWidth();
            config.viewHeight = this.getHeight();
        }
        // When exactly 10 entries remain after this position a refill is requested, unless a
        // request is already under way.
        if (this.dataList.size() - position == 10) {
            if (!requested) {
                this.retryCount = 3;
                this.request.setPage(1);
                this.loader.execute(this.request);
            }
        }
        final DanmuBean data = this.dataList.get(position);
        int itemLeft = getRight() - getLeft() - getPaddingLeft();

        DanmuItemView item = new DanmuItemView(this.context, data, this.config);

        int itemHeight = item.getItemHeight();
        // Content size is cached on first use; the view must already be laid out with a positive
        // height, since nextInt below rejects a bound of zero.
        if (viewHeight == 0) {
            viewHeight = this.getBottom() - getTop() - this.getPaddingTop() - this.getPaddingBottom();
        }
        if (viewWidth == 0) {
            viewWidth = this.getRight() - getLeft() - this.getPaddingLeft() - this.getPaddingRight();
            rightBound = viewWidth - 20;
        }
        boolean done = false;
        int attempts = 0;
        int localTop = -1;

        int upperBound = viewHeight;
        List<Rect> occupied = new ArrayList<Rect>();
        // Collects the vertical spans of children that have not yet fully entered from the right,
        // kept sorted by top so the list stays in screen order.
        for (int i = 0; i < getChildCount(); i++) {
            View current = getChildAt(i);
            if (current.getRight() >= rightBound) {
                Rect rect = new Rect();
                rect.top = current.getTop();
                rect.bottom = current.getBottom();
                int j = 0;
                for (j = 0; j < occupied.size(); j++) {
                    Rect other = occupied.get(j);
                    if (rect.top < other.top) {
                        break;
                    }
                }
                if (occupied.size() > j) {
                    occupied.add(j, rect);
                } else {
                    occupied.add(rect);
                }

            }
        }

        Random rand = new Random();
        // Random row search. Example with one span 100 to 188 and itemHeight 88: top 10 ends at
        // 98, above 100, so it is free; top 20 ends at 108 and starts before 188, so it overlaps.
        while (attempts++ < maxAttempts && !done) {
            localTop = rand.nextInt(upperBound);
            boolean[] flags = new boolean[occupied.size()];
            for (int j = 0; j < occupied.size(); j++) {
                Rect other = occupied.get(j);
                if (localTop < other.top && localTop + itemHeight < other.top) {
                    flags[j] = false;
                } else if (localTop > other.bottom) {
                    flags[j] = false;
                } else {
                    flags[j] = true;
                }
            }

            int k = 0;
            while (k < flags.length && !flags[k]) {
                k++;
                continue;
            }
            // A spot is accepted only if no span is hit and the item's bottom stays above the
            // view's bottom.
            done = (k == flags.length && localTop + itemHeight < upperBound);
        }
        if (!done) return false;
        item.setVerticalMargin(localTop);
        // Zero-size layout at the right edge; the real bounds come from the next onLayout().
        item.layout(itemLeft, 0, itemLeft, 0);
        item.setTag(localTop);
        item.setOnClickListener(new DanmuItemClickListener(this, item));
        item.setListener(new DanmuItemListener(this, item));
        this.addView(item);
        // Scrolls from this view's right edge, exiting once its right edge passes minus getLeft().
        item.start(2, this.getRight(), this.getLeft());
        // Only the first placement posts 20000; later placements rely on that message already
        // running.
        if (!this.started) {
            this.started = true;
            this.handler.sendEmptyMessage(20000);
        }
        return true;
    }

    public final void clearItems() {
        // Removing pending 20000 messages keeps the handler from moving items that are gone.
        this.handler.removeMessages(20000);
        this.removeAllViews();
        System.gc();
    }

    public final boolean isNeedDoRequest() {
        return needDoRequest;
    }

    public final boolean hasCurrentItem() {
        return this.currentItem != null;
    }

    public final void clearCurrentItem() {
        if (this.currentItem != null) {
            this.currentItem.resume();
            this.currentItem = null;
        }
    }

    public ChatSender getDanmuItemClickListener() {
        return itemClickListener;
    }

    public List<DanmuBean> getDataList() {
        return dataList;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each layout pass advances every unpaused child by its step; paused children keep their
        // last bounds.
        for (int i = 0; i < getChildCount(); i++) {
            final DanmuItemView child = (DanmuItemView) getChildAt(i);
            if (!child.isPaused()) {
                int[] result = child.getLayout();
                child.layout(result[0], result[1], result[2], result[3]);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured at their current size, using the parent's measure modes.
            child.measure(MeasureSpec.makeMeasureSpec(child.getWidth(),
                    MeasureSpec.getMode(widthMeasureSpec)), MeasureSpec.makeMeasureSpec(
                    child.getHeight(), MeasureSpec.getMode(heightMeasureSpec)));
        }

        setMeasuredDimension(widthSize, heightSize);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only ACTION_DOWN is examined; the first child under the touch gets performClick()
            // and the search stops.
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                for (int i = 0; i < getChildCount(); i++) { // 遍历该容器的全部子视图view
                    // Get the child view
                    View dv = getChildAt(i);
                    if (dv != null) {
                        final Transformation transformationToCurrentChild = new Transformation();
                        final Animation a = dv.getAnimation();
                        if (a != null) {
                            a.getTransformation(dv.getDrawingTime(), transformationToCurrentChild);
                        }
                        // With no animation the matrix is identity, so the point is unchanged;
                        // otherwise it is mapped through the inverse matrix into the child's
                        // untransformed frame.
                        final Matrix m = transformationToCurrentChild.getMatrix();

                        int left = dv.getLeft();
                        int top = dv.getTop();
                        float localX = x - left;
                        float localY = y - top;
                        Matrix matrix = new Matrix();
                        if (m.invert(matrix)) {
                            final float[] mappedPoint = new float[] {
                                    localX, localY
                            }, refer = new float[] {
                                    0, 0
                            };
                            matrix.mapPoints(refer, mappedPoint);
                            localX = refer[0] + left;
                            localY = refer[1] + top;
                        }
                        Rect rect = new Rect();
                        dv.getHitRect(rect);

                        if (rect.contains((int) localX, (int) localY)) {
                            dv.performClick();
                            break;
                        }
                    }
                }
                break;

        }

        return super.onTouchEvent(event);
    }

    @Override
    public void removeView(View child) {
        super.removeView(child);
        System.gc();
    }

    public void setDanmuItemClickListener(ChatSender itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDataList(List<DanmuBean> dataList) {
        this.dataList = dataList;
        if (this.dataList != null && this.dataList.size() > 0) {
            this.handler.sendEmptyMessage(0); //播放列表中的条目开始处理
        }
    }

    public void setNeedDoRequest(boolean needDoRequest) {
        this.needDoRequest = needDoRequest;
    }

    /**
     * Posts 20000 after 25 ms and the last stored message code after 1 second.
     */
    public void setResume() {
        this.stopped = false;
        this.handler.sendEmptyMessageDelayed(20000, 25);
        this.handler.sendEmptyMessageDelayed(messageWhat, 1000);
    }

    public void setStop() {
        this.stopped = true;
    }

    /**
     * Static accessors for DanmuHandler, DanmuItemClickListener and DanmuItemListener.
     */
    public static Handler getHandler(DanmuView view) {
        return view.handler;
    }

    public static void setStopped(DanmuView view, boolean stopped) {
        view.stopped = stopped;
    }

    public static void setMessageWhat(DanmuView view, int messageWhat) {
        view.messageWhat = messageWhat;
    }

    public static DanmuItemView getCurrentItem(DanmuView view) {
        return view.currentItem;
    }

    public static void setRequested(DanmuView view, boolean requested) {
        view.requested = requested;
    }

    public static void setCurrentItem(DanmuView view, DanmuItemView item) {
        view.currentItem = item;
    }
}
