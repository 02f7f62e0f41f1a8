/*
 * Draws a round gauge inside a 200 dp square: a teal 240-degree arc with five ticks and labels, an
 * orange needle and the current value as text. setMaxNumber rebuilds the label texts and measures
 * them, and onDraw reuses those sizes on every frame. setCurrentNumber only stores the value. Both
 * setters call invalidate so onDraw runs again. All geometry is worked out in onDraw from the
 * view's size at that moment.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The altimeter gauge: a 240 degree dial scaled from 0 to the max number, a needle at the current
 * number (held at the dial's ends when the number lies outside the scale) and the current number
 * written under the centre.
 */
public class AltitudeMeterView extends View {

    /**
     * Canvas angles run clockwise from the positive x axis. 150 degrees is lower left, and the
     * sweep ends at 390, which is 30 degrees (lower right), leaving a 120-degree gap at the
     * bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    /**
     * Four steps give five ticks and labels, at 0, 25, 50, 75 and 100 percent of the maximum.
     */
    private static final int SCALE_STEPS = 4;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint numberPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final List<MeterNumber> scaleNumbers = new ArrayList<>();
    private final RectF dialBounds = new RectF();
    /**
     * With this default the labels read 0, 50, 100, 150 and 200.
     */
    private float maxNumber = 200f;
    private float currentNumber;

    public AltitudeMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(ViewMeasure.dpToPixels(this, 4f));
        dialPaint.setColor(Color.rgb(38, 166, 154));
        needlePaint.setStrokeWidth(ViewMeasure.dpToPixels(this, 3f));
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        needlePaint.setColor(Color.rgb(255, 152, 0));
        labelPaint.setTextSize(ViewMeasure.dpToPixels(this, 12f));
        labelPaint.setColor(Color.GRAY);
        numberPaint.setTextSize(ViewMeasure.dpToPixels(this, 20f));
        numberPaint.setFakeBoldText(true);
        numberPaint.setColor(Color.rgb(255, 152, 0));
        numberPaint.setTextAlign(Paint.Align.CENTER);
        // Builds the default labels. labelPaint's text size must already be set, because the label
        // widths and digit height are measured with it.
        setMaxNumber(maxNumber);
    }

    /** The top of the scale. */
    public void setMaxNumber(float maxNumber) {
        this.maxNumber = maxNumber;
        scaleNumbers.clear();
        // Every label uses the same digit height, so all labels are centred vertically alike.
        int digitHeight = ViewMeasure.getDigitHeight(labelPaint);
        for (int i = 0; i <= SCALE_STEPS; i++) {
            // The division is done in float and then rounded. For a maximum of 250 the labels are
            // 0, 63, 125, 188 and 250, since 62.5 and 187.5 round up.
            String text = String.valueOf(Math.round(maxNumber * i / SCALE_STEPS));
            scaleNumbers.add(new MeterNumber(text, labelPaint.measureText(text), digitHeight));
        }
        invalidate();
    }

    /** The number the needle points at and the text shows. */
    public void setCurrentNumber(float currentNumber) {
        this.currentNumber = currentNumber;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 200 dp each way; resolveSize keeps that unless the parent's spec gives an exact
        // size or a smaller limit.
        int size = (int) ViewMeasure.dpToPixels(this, 200f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the smaller padded side, minus the stroke width so the arc stays
        // inside. For example, a 400x300 px view with no padding and an 8 px stroke gives 142.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
            getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - dialPaint.getStrokeWidth();
        // A view too small for the dial draws nothing.
        if (radius <= 0f) {
            return;
        }
        dialBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(dialBounds, START_ANGLE, SWEEP_ANGLE, false, dialPaint);

        float tick = ViewMeasure.dpToPixels(this, 8f);
        for (int i = 0; i < scaleNumbers.size(); i++) {
            // Tick i sits at 150 + 60i degrees: 150, 210, 270 (straight up), 330 and 390.
            double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * i / SCALE_STEPS);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            // Each tick runs 8 dp inward from the arc.
            canvas.drawLine(cx + cos * radius, cy + sin * radius,
                cx + cos * (radius - tick), cy + sin * (radius - tick), dialPaint);
            MeterNumber number = scaleNumbers.get(i);
            // The label's centre sits two tick lengths inside the arc, moved in by a further half
            // of its width so wide labels stay clear of the ticks. The x and y offsets then centre
            // the text on that point, because drawText gets the left edge and baseline.
            float labelRadius = radius - tick * 2f - number.getTextWidth() / 2f;
            canvas.drawText(number.getText(), cx + cos * labelRadius - number.getTextWidth() / 2f,
                cy + sin * labelRadius + number.getTextHeight() / 2f, labelPaint);
        }

        // The value is divided by the maximum and clamped to 0..1. With a maximum of 200, a value
        // of 250 puts the needle at the end and -10 puts it at the start. A maximum of 0 or less
        // leaves the needle at the start.
        float fraction = maxNumber > 0f ? Math.max(0f, Math.min(1f, currentNumber / maxNumber)) : 0f;
        double needleAngle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        // The needle stops where the label ring begins.
        float needleLength = radius - tick * 2f;
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needleAngle) * needleLength,
            cy + (float) Math.sin(needleAngle) * needleLength, needlePaint);
        canvas.drawCircle(cx, cy, needlePaint.getStrokeWidth() * 2f, needlePaint);
        // Locale.US keeps a dot as the decimal mark everywhere; 12.34 prints as "12.3". The text
        // sits half a radius below the centre.
        canvas.drawText(String.format(Locale.US, "%.1f", currentNumber), cx,
            cy + radius / 2f + ViewMeasure.getDigitHeight(numberPaint) / 2f, numberPaint);
    }
}
