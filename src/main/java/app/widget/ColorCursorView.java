/*
 * Implements an HSV color picker: a hue seek bar sets the hue, and touches on the picker panel
 * move a cursor image whose horizontal position gives saturation and whose vertical position gives
 * value. The shared hsv array holds hue, saturation and value, while alpha is kept apart because
 * HSV carries none. Callers chain withColor and withListener, then must call setUp, which seeds
 * hsv, places the cursor and registers the layout, touch and seek bar listeners. Each change
 * rebuilds the color through getCurrentColor and passes it to the optional listener.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.graphics.ColorUtils;

import com.privitra.altimeter.view.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The view's own x and y hold the clamped touch position, which updatePosition copies onto the
 * cursor image.
 */
public final class ColorCursorView extends View
    implements ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener {

    public interface ColorChangeListener {
        void onColorChanged(int color);
    }

    private final ImageView cursor;

    private final ColorPickerView colorPicker;

    private final AppCompatSeekBar hueBar;

    private ColorChangeListener listener;

    private final int pickerHeight;

    /**
     * Index 0 is hue in degrees, 1 is saturation, 2 is value; the initial {1,1,1} gives hue 1° at
     * full saturation and value when no color is supplied.
     */
    private final float[] hsv;

    /**
     * Integer.MAX_VALUE means no color was supplied, so passing exactly that value to withColor
     * behaves like passing none.
     */
    private int color;

    /**
     * Kept separately because the HSV conversions drop alpha; getCurrentColor puts it back into
     * the top byte.
     */
    private int alpha;

    public ColorCursorView(
        Context context,
        ImageView cursorColorPicker,
        ColorPickerView colorPickerView,
        AppCompatSeekBar pbHue,
        int pickerHeight
    ) {
        super(context);
        this.cursor = cursorColorPicker;
        this.colorPicker = colorPickerView;
        this.hueBar = pbHue;
        this.pickerHeight = pickerHeight;
        this.color = Integer.MAX_VALUE;
        this.alpha = 255;
        this.hsv = new float[]{1f, 1f, 1f};
    }

    private float[] toHsv(int color) {
        // Masking to the low 24 bits drops alpha, so 0x80FF0000 becomes "#FF0000" and parses as
        // opaque red.
        String colorStr = String.format("#%06X", color & 0xffffff);
        int newColor = Color.parseColor(colorStr);
        float[] hsv = new float[3];
        Color.RGBToHSV(
            Color.red(newColor),
            Color.green(newColor),
            Color.blue(newColor),
            hsv
        );
        return hsv;
    }

    public ColorCursorView withColor(int color) {
        this.color = color;
        return this;
    }

    public ColorCursorView withListener(ColorChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setUp() {
        if (color == Integer.MAX_VALUE) {
            color = Color.HSVToColor(hsv);
        }

        // Alpha must be taken here because the HSV array cannot carry it.
        alpha = Color.alpha(color);

        Color.colorToHSV(color, hsv);

        colorPicker.setHue(getHue());

        getViewTreeObserver().addOnGlobalLayoutListener(this);
        colorPicker.setOnTouchListener(this);
        float[] initialHsl = new float[3];
        ColorUtils.colorToHSL(color, initialHsl);
        float[] colorInitHSV = toHsv(color);

        // The cursor x is saturation times the picker width, capped so the cursor stays inside the
        // right edge.
        int maxX = colorPicker.getWidth() - cursor.getWidth() / 2;
        float cursorX = colorPicker.getWidth() * colorInitHSV[1];

        if (cursorX > maxX) {
            cursorX = maxX;
        }

        // Value 1 puts the cursor at the top: value 0.75 with pickerHeight 400 gives y = 100.
        cursor.setY(pickerHeight - (pickerHeight * colorInitHSV[2]));
        cursor.setX(cursorX);
        hueBar.setMax(360);
        // HSL hue equals HSV hue, truncated to whole degrees for the 0–360 bar; this runs before
        // the listener below is attached, so it does not notify.
        hueBar.setProgress((int) initialHsl[0]);
        hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(
                SeekBar seekBar,
                int progress,
                boolean fromUser
            ) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // The progress, 0–360, becomes the hue, the panel is redrawn for it, and the new
                // color is reported.
                setHue(progress);
                colorPicker.setHue(getHue());
                notifyListener();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
    }
    /**
     * Other actions, such as ACTION_CANCEL, make onTouch return false without moving the cursor.
     */
    private boolean isTouchAction(MotionEvent event) {
        return (
            event.getAction() == MotionEvent.ACTION_DOWN ||
            event.getAction() == MotionEvent.ACTION_UP ||
            event.getAction() == MotionEvent.ACTION_MOVE
        );
    }

    private void updatePosition() {
        cursor.setX(getX());
        cursor.setY(getY());
        if (listener != null) {
            listener.onColorChanged(getCurrentColor());
        }
    }

    /**
     * Runs on each layout pass once setUp has registered it, reporting the color and re-syncing
     * the cursor.
     */
    @Override
    public void onGlobalLayout() {
        notifyListener();
        updatePosition();
    }

    // Rebuilds the RGB color from the HSV values and applies the stored alpha.
    private int getCurrentColor() {
        int color = Color.HSVToColor(hsv);
        this.color = color;
        // Shifts take precedence over & and |, so this is (alpha << 24) | rgb: alpha 128 with red
        // gives 0x80FF0000.
        return this.alpha << 24 | color & 0xffffff;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");

        // Touches on any other view are not consumed.
        if (view != colorPicker || !isTouchAction(motionEvent)) {
            return false;
        }

        setX(motionEvent.getX());
        setY(motionEvent.getY());

        // Clamps x to [-cursorWidth/2, pickerWidth - cursorWidth/2], using integer halves: picker
        // 300, cursor 20 gives [-10, 290].
        if (getX() < -(this.cursor.getMeasuredWidth() / 2)) {
            setX(-(this.cursor.getMeasuredWidth() / 2));
        }
        if (getX() >= this.colorPicker.getMeasuredWidth() -
            this.cursor.getMeasuredWidth() / 2) {
            setX(
                this.colorPicker.getMeasuredWidth() -
                    this.cursor.getMeasuredWidth() / 2
            );
        }
        if (getY() < -(this.cursor.getMeasuredHeight() / 2)) {
            setY(-(this.cursor.getMeasuredHeight() / 2));
        }
        if (getY() > this.colorPicker.getMeasuredHeight() -
            this.cursor.getMeasuredHeight() / 2) {
            setY(
                this.colorPicker.getMeasuredHeight() -
                    this.cursor.getMeasuredHeight() / 2
            );
        }

        // Saturation is x divided by the picker width: x = 150 on a 300-wide picker gives 0.5.
        setSaturation(
            (1f / this.colorPicker.getMeasuredWidth()) * getX()
        );

        // Value falls from 1 at the top edge to 0 at the bottom: y = 100 on a 400-high picker
        // gives 0.75.
        setValue(
            1f - (
                (1f / this.colorPicker.getMeasuredHeight()) * getY()
            )
        );
        updatePosition();
        return true;
    }

    private float getHue() {
        return this.hsv[0];
    }

    private float getSaturation() {
        return this.hsv[1];
    }

    private float getValue() {
        return this.hsv[2];
    }

    private void setHue(float hue) {
        this.hsv[0] = hue;
    }

    private void setSaturation(float saturation) {
        this.hsv[1] = saturation;
    }

    private void setValue(float value) {
        this.hsv[2] = value;
    }

    private void notifyListener() {
        if (this.listener != null) {
            this.listener.onColorChanged(getCurrentColor());
        }
    }
}
