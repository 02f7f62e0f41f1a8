/*
 * Touch events feed scrollWheelBy either directly while dragging, or through computeScroll, which
 * drains flingScroller first and adjustScroller after. Each pixel delta moves scrollOffset, and
 * whenever half a row is crossed the value steps through changeValue, which tells the listener.
 * onDraw then paints rows around value shifted by scrollOffset. The fields scrollOffset,
 * lastScrollerY and the two scrollers are shared by the touch, scroll and draw paths. Each
 * scroller must be started with lastScrollerY set to 0, because computeScroll turns its absolute
 * position into deltas. Setters clamp silently and never notify.
 */
package com.privitra.altimeter.numberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A vertical selector wheel: the value in the middle row between two divider lines, its
 * neighbours above and below. Dragging or flinging turns the wheel (the value changes, and the
 * listener hears it, each time a row passes the middle); a tap on a neighbour steps to it, a tap on
 * the middle row goes to the click listener. The shown text is displayedValues[value - minValue]
 * when that exists, else the number. The input child holds the selected text; the wheel draws
 * every row itself.
 */
public class NumberPicker extends FrameLayout {

    /** Hears every value change made by the user. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /**
     * Number of rows the height is split into. onTap and onDraw treat the second row as the
     * selected one.
     */
    private static final int VISIBLE_ROWS = 3;
    /**
     * Duration passed to adjustScroller for the snap back to centre.
     */
    private static final int ADJUST_DURATION = 300;

    private final CustomNumberPickerEditText inputText;
    private final NumberPickerScroller flingScroller;
    private final NumberPickerScroller adjustScroller;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;
    private int textColor = Color.WHITE;
    private int dividerColor = Color.argb(128, 255, 255, 255);
    private float textSize;
    private float selectedTextSize;
    private View.OnClickListener clickListener;
    private OnValueChangeListener onValueChangeListener;

    /**
     * Pixel shift of the wheel content, with positive values moving rows down. scrollWheelBy keeps
     * it within about half a row of zero, and adjustWheel eases it back to 0.
     */
    private int scrollOffset;
    /**
     * Last Y read from the running scroller. It is reset to 0 whenever a scroller starts at 0.
     */
    private int lastScrollerY;
    private float downY;
    /**
     * The drag moves the wheel by the change from lastMoveY. Because lastMoveY starts at downY,
     * the first drag step includes the slop distance.
     */
    private float lastMoveY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw unless this flag is cleared, and the wheel is drawn entirely in
        // onDraw.
        setWillNotDraw(false);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f,
            getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22f,
            getResources().getDisplayMetrics());
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f,
            getResources().getDisplayMetrics()));
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // The fling speed is capped at an eighth of the platform maximum, so a hard fling turns
        // the wheel only a limited number of rows.
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity() / 8;
        flingScroller = new NumberPickerScroller(context, null, true);
        adjustScroller = new NumberPickerScroller(context, null);

        inputText = new CustomNumberPickerEditText(context, null);
        // The child is kept invisible and unfocusable. updateInputText keeps its text equal to the
        // selected row's text.
        inputText.setVisibility(View.INVISIBLE);
        inputText.setFocusable(false);
        inputText.setGravity(Gravity.CENTER);
        inputText.setBackground(null);
        addView(inputText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
            Gravity.CENTER));
        updateInputText();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        updateInputText();
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Raising min above max pulls max up, and setValue then re-clamps. For example, min 0, max
        // 10 and value 5 followed by setMinValue(20) gives max 20 and value 20, with no listener
        // call.
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    /** Sets the value (held within min..max) without telling the listener. */
    public void setValue(int value) {
        this.value = Math.max(minValue, Math.min(maxValue, value));
        updateInputText();
        invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        inputText.setTextColor(textColor);
        invalidate();
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Text size in pixels of the rows above and below the selected one. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    /** Text size in pixels of the selected row. */
    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        requestLayout();
        invalidate();
    }

    /** Called on a tap on the selected row. */
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    private String textFor(int rowValue) {
        // The index is offset from minValue. For example, with min 1 and two labels, row 3 gives
        // index 2, which is out of range, so the text is "3".
        int index = rowValue - minValue;
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return String.valueOf(rowValue);
    }

    private void updateInputText() {
        inputText.setText(textFor(value));
    }

    private void changeValue(int newValue) {
        int oldValue = value;
        setValue(newValue);
        // The listener fires only when the clamped value actually differs, so a step past either
        // end is silent.
        if (value != oldValue && onValueChangeListener != null) {
            onValueChangeListener.onValueChange(this, oldValue, value);
        }
    }

    private int rowHeight() {
        // Before layout the height is 0. Without the floor of 1, scrollWheelBy would step the
        // value without ever shrinking scrollOffset, and onDraw would divide by zero.
        return Math.max(1, (getHeight() - getPaddingTop() - getPaddingBottom()) / VISIBLE_ROWS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Row height is 1.6 times the larger text size. At a density where 22sp is 22px, rows are
        // 35px, the height is 105 plus padding, and the width is 176 plus padding.
        int rowHeight = (int) (Math.max(textSize, selectedTextSize) * 1.6f);
        int height = rowHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        int width = (int) (selectedTextSize * 8) + getPaddingLeft() + getPaddingRight();
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(resolveSize(width, widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    /** Moves the wheel content down by dy pixels, stepping the value as rows pass the middle. */
    private void scrollWheelBy(int dy) {
        int rowHeight = rowHeight();
        scrollOffset += dy;
        // Example with 60px rows, offset 0 and dy 100: offset 100 steps the value down to 40, then
        // steps it down again to -20, so two rows pass and -20 remains.
        while (scrollOffset > rowHeight / 2 && value > minValue) {
            changeValue(value - 1);
            scrollOffset -= rowHeight;
        }
        while (scrollOffset < -rowHeight / 2 && value < maxValue) {
            changeValue(value + 1);
            scrollOffset += rowHeight;
        }
        // At either end, further movement past the limit is discarded and any fling stops, so the
        // wheel cannot drift beyond min or max.
        if ((value == minValue && scrollOffset > 0) || (value == maxValue && scrollOffset < 0)) {
            scrollOffset = 0;
            flingScroller.setFinished(true);
        }
        invalidate();
    }

    /** Eases the wheel back so the selected row sits in the middle. */
    private void adjustWheel() {
        if (scrollOffset != 0) {
            lastScrollerY = 0;
            // The scroll moves by -scrollOffset, so the deltas fed back through computeScroll
            // total exactly enough to bring the offset to 0.
            adjustScroller.startScroll(0, 0, 0, -scrollOffset, ADJUST_DURATION);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        NumberPickerScroller scroller = flingScroller.isFinished() ? adjustScroller : flingScroller;
        if (scroller.isFinished()) {
            return;
        }
        scroller.computeScrollOffset();
        int y = scroller.getCurrY();
        scrollWheelBy(y - lastScrollerY);
        lastScrollerY = y;
        // When a fling ends, the wheel is usually between rows, so the snap starts here. A snap of
        // 0 is skipped.
        if (scroller == flingScroller && flingScroller.isFinished()) {
            adjustWheel();
        }
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch halts any fling or snap in progress. Disallowing intercept keeps a
                // scrolling parent from taking the vertical drag.
                flingScroller.setFinished(true);
                adjustScroller.setFinished(true);
                downY = event.getY();
                lastMoveY = downY;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollWheelBy((int) (event.getY() - lastMoveY));
                    lastMoveY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The velocity is measured in pixels per second and capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    lastScrollerY = 0;
                    // The bounds are wide enough that the fling ends only when it slows down. The
                    // wheel's own ends are enforced in scrollWheelBy.
                    flingScroller.fling(0, 0, 0, velocity, 0, 0,
                        Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else if (dragging) {
                    adjustWheel();
                } else {
                    // A touch that never passed the slop counts as a tap, judged by the Y position
                    // where it was released.
                    onTap(event.getY());
                }
                releaseVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                adjustWheel();
                releaseVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void onTap(float y) {
        int rowHeight = rowHeight();
        float middleTop = getPaddingTop() + rowHeight;
        // Y positions above the middle row step to the previous value, and positions below it step
        // to the next. changeValue clamps these at the ends.
        if (y < middleTop) {
            changeValue(value - 1);
        } else if (y >= middleTop + rowHeight) {
            changeValue(value + 1);
        } else if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rowHeight = rowHeight();
        float centreX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float middleTop = getPaddingTop() + rowHeight;
        float centreY = middleTop + rowHeight / 2f;
        textPaint.setColor(textColor);
        // Five rows are drawn, although three are visible. The extra rows cover the partial rows
        // that come into view while scrollOffset is non-zero.
        for (int row = -2; row <= 2; row++) {
            int rowValue = value + row;
            if (rowValue < minValue || rowValue > maxValue) {
                continue;
            }
            float rowCentre = centreY + row * rowHeight + scrollOffset;
            // Nearness is 1 at the centre and falls to 0 one row away. For example, an offset of
            // 15 on 60px rows gives 0.75, so the size is three quarters of the way toward the
            // selected size and the alpha is 87.5% of the colour's alpha.
            float nearness = Math.max(0f, 1f - Math.abs(rowCentre - centreY) / rowHeight);
            textPaint.setTextSize(textSize + (selectedTextSize - textSize) * nearness);
            textPaint.setAlpha((int) (Color.alpha(textColor) * (0.5f + 0.5f * nearness)));
            // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
            // vertically on rowCentre.
            float baseline = rowCentre - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(textFor(rowValue), centreX, baseline, textPaint);
        }
        dividerPaint.setColor(dividerColor);
        // The two dividers mark the top and bottom of the selected middle row.
        canvas.drawLine(getPaddingLeft(), middleTop, getWidth() - getPaddingRight(), middleTop,
            dividerPaint);
        canvas.drawLine(getPaddingLeft(), middleTop + rowHeight, getWidth() - getPaddingRight(),
            middleTop + rowHeight, dividerPaint);
    }
}
