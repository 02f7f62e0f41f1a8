/*
 * Checks that a touch on a 200 by 100 ColorPickerView reports, through the listener that
 * ColorCursorView registers, the colour the view draws at that point. Native graphics mode makes
 * drawing produce real pixels that can be read back.
 */
package com.privitra.altimeter.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.widget.ColorCursorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerViewTest {
    @Test
    public void touchPicksTheColourDrawnUnderIt() {
        Context ctx = RuntimeEnvironment.getApplication();
        ColorPickerView picker = new ColorPickerView(ctx, null);
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 100);
        // A one-element array lets the listener lambda store the picked colour.
        int[] picked = {0};
        // Starts the cursor at red and registers the listener, with setUp called after both
        // builder calls.
        new ColorCursorView(ctx, new ImageView(ctx), picker, new AppCompatSeekBar(ctx), 100)
                .withColor(Color.RED).withListener(c -> picked[0] = c).setUp();

        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 50f, 0));
        // At the exact centre (100, 50) the expected colour keeps red's hue 0, with saturation and
        // value both 0.5.
        assertEquals(Color.HSVToColor(new float[]{0f, 0.5f, 0.5f}), picked[0]);

        // The view draws into a bitmap of its own size, so the touch point maps to the same pixel.
        Bitmap shown = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(shown));
        int pixel = shown.getPixel(100, 50);
        // A tolerance of 6 on each channel allows for small rounding differences between the drawn
        // pixel and the reported colour.
        assertEquals(Color.red(picked[0]), Color.red(pixel), 6);
        assertEquals(Color.green(picked[0]), Color.green(pixel), 6);
        assertEquals(Color.blue(picked[0]), Color.blue(pixel), 6);
    }
}
