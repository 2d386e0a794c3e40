/*
 * Draws every adapter item as a line of text, one item height apart, shifted by the current item
 * and a pixel offset, over a band that marks the middle row. A drag changes the offset directly;
 * on release the view either starts a Scroller fling or a short scroll to the nearest item, and a
 * posted Runnable moves the offset frame by frame. Only when a scroll ends on a whole item does
 * finishScrolling fold the offset into currentItem and tell the change listeners, so the shown
 * position is always currentItem plus offset. An adapter must be set before setCurrentItem or any
 * touch, because both read its item count.
 */
package com.norritra.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items, the current one in the marked middle band. A drag scrolls it and, on
 * release, it settles on the nearest item; a fling carries on, then settles. The current item
 * changes only once the wheel has settled.
 */
public class WheelView extends View {

    /** Items shown above and below the current one. */
    private static final int VISIBLE_AROUND = 1;
    /**
     * Length in milliseconds of a settle or setCurrentItem scroll; each frame is reposted
     * FRAME_DELAY ms later, so a scroll takes about 400 / 16 = 25 frames.
     */
    private static final int SCROLL_DURATION = 400;
    private static final int FRAME_DELAY = 16;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();
    private final int itemHeight;
    private final int minFlingVelocity;
    private final Scroller scroller;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private WheelAdapter adapter;
    private int currentItem;
    /** Distance scrolled away from the current item, in pixels, positive towards the next items. */
    private int offset;
    private boolean scrolling;
    private float lastTouchY;
    private VelocityTracker velocityTracker;

    /**
     * Each run reads the scroller's position, clamps it through setOffset and reposts itself until
     * the scroller is done. A fling can stop between two items, so a finished scroll that is off
     * the grid starts a justify scroll, and only an aligned one reaches finishScrolling.
     */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            setOffset(scroller.getCurrY());
            if (!scroller.isFinished()) {
                postDelayed(this, FRAME_DELAY);
            } else if (offset % itemHeight != 0) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        bandPaint.setColor(0xFF90CAF9);
        setBackgroundColor(0xFFEEEEEE);
        // Each item is two text heights: 18 sp at a density of 1 gives 18 px text and 36 px items.
        itemHeight = Math.round(textPaint.getTextSize() * 2);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scroller = new Scroller(context);
    }

    public void setViewAdapter(final WheelAdapter viewAdapter) {
        this.adapter = viewAdapter;
        requestLayout();
        invalidate();
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(final OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(final int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item at once, or scrolls there when animated; getCurrentItem() keeps the old
     * index until the scroll reaches the new one. An index outside the adapter is ignored.
     */
    public void setCurrentItem(final int index, final boolean animated) {
        if (index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        if (animated) {
            // The scroll runs from where the wheel is now to the target: from item 3 with offset
            // 10 and 36 px items, going to item 5 scrolls 2 * 36 - 10 = 62 px.
            scroll((index - currentItem) * itemHeight - offset);
        } else {
            offset = 0;
            changeItem(index);
            invalidate();
        }
    }

    private void changeItem(final int index) {
        // Listeners hear only real changes, so a scroll that ends on the same item fires none.
        if (index == currentItem) {
            return;
        }
        final int old = currentItem;
        currentItem = index;
        for (final OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    private void startScrolling() {
        // The flag makes the started event fire once per scroll, however many drags, flings and
        // justify scrolls follow, until finishScrolling clears it.
        if (!scrolling) {
            scrolling = true;
            for (final OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        // The offset is a whole number of items here, so the division is exact: offset 72 with 36
        // px items moves two items on.
        final int target = currentItem + offset / itemHeight;
        offset = 0;
        changeItem(target);
        scrolling = false;
        for (final OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
        invalidate();
    }

    private void scroll(final int distance) {
        startScrolling();
        scroller.startScroll(0, offset, 0, distance, SCROLL_DURATION);
        animateScroll();
    }

    private void animateScroll() {
        // Dropping any pending frame first keeps a single animation loop running when a new scroll
        // starts during another one.
        removeCallbacks(animation);
        post(animation);
    }

    /** Scrolls to the nearest item. */
    private void justify() {
        // Rounds to the nearest item and scrolls the difference: with 36 px items, offset 40 gives
        // round(1.11) * 36 - 40 = -4, and offset 20 gives 36 - 20 = 16.
        scroll(Math.round((float) offset / itemHeight) * itemHeight - offset);
    }

    /** Keeps the offset between the first and the last item. */
    private void setOffset(final int value) {
        // The lower bound puts the first item in the band and the upper bound the last item: with
        // 13 items, item 3 current and 36 px items, the offset stays between -108 and 324.
        offset = Math.max(-currentItem * itemHeight,
                Math.min(value, (adapter.getItemsCount() - 1 - currentItem) * itemHeight));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or settle where it is; scrolling stays true, so
                // the release then justifies the wheel.
                scroller.forceFinished(true);
                removeCallbacks(animation);
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                startScrolling();
                // Moving the finger up raises the offset, towards the next items: going from y 100
                // to y 80 adds 20 px.
                setOffset(offset + Math.round(lastTouchY - event.getY()));
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second, negated so that an upward fling is positive,
                // like the offset.
                final int velocity = -Math.round(velocityTracker.getYVelocity());
                velocityTracker.recycle();
                velocityTracker = null;
                // On a slow release, only a wheel that was dragged or stopped mid-scroll is
                // brought to an item; a plain tap leaves scrolling false and changes nothing.
                if (Math.abs(velocity) > minFlingVelocity) {
                    startScrolling();
                    // The fling bounds are the same ones that setOffset keeps.
                    scroller.fling(0, offset, 0, velocity, 0, 0, -currentItem * itemHeight,
                            (adapter.getItemsCount() - 1 - currentItem) * itemHeight);
                    animateScroll();
                } else if (scrolling) {
                    justify();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the later move and up events of the gesture coming to this
        // view.
        return true;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width fits the longest label, measured in widths of "m"; without an adapter the view
        // asks for no width.
        final int width = adapter == null ? 0
                : Math.round(textPaint.measureText("m") * adapter.getMaximumLength());
        // The height is three rows, the current one plus VISIBLE_AROUND on each side: 108 px with
        // 36 px items.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(itemHeight * (2 * VISIBLE_AROUND + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float centerY = getHeight() / 2f;
        canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);
        if (adapter == null) {
            return;
        }
        // Items outside the view are clipped, so only those around the current one show.
        final float baseline = centerY - (textPaint.ascent() + textPaint.descent()) / 2;
        // Item i sits (i - currentItem) rows from the middle, less the offset, so with offset 20
        // the current item is drawn 20 px above the band; the baseline centres the text in its row
        // because ascent is negative.
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            canvas.drawText(adapter.getItem(i), getWidth() / 2f,
                    baseline + (i - currentItem) * itemHeight - offset, textPaint);
        }
    }
}
