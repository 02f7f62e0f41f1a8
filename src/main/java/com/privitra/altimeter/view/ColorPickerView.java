package com.privitra.altimeter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/value square for one hue: saturation grows from left (white) to right (the pure
 * hue), value falls from top to bottom (black). ColorCursorView reads a touch point the same way:
 * x / width is the saturation, 1 - y / height the value.
 */
public class ColorPickerView extends View {

    private final Paint saturationPaint = new Paint();
    private final Paint valuePaint = new Paint();
    private final float[] hueColor = {0f, 1f, 1f};

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hue in degrees, 0..360; the square is redrawn for it. */
    public void setHue(float hue) {
        hueColor[0] = hue;
        updateShaders();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShaders();
    }

    private void updateShaders() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        saturationPaint.setShader(new LinearGradient(0f, 0f, width, 0f, Color.WHITE,
            Color.HSVToColor(hueColor), Shader.TileMode.CLAMP));
        valuePaint.setShader(new LinearGradient(0f, 0f, 0f, height, Color.TRANSPARENT,
            Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), saturationPaint);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), valuePaint);
    }
}
