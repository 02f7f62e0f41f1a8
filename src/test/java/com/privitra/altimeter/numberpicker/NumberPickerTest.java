/*
 * Drives a NumberPicker holding three labels A, B and C in a 300 by 300 layout with synthetic
 * touch events. It checks that a tap below the selected row and an upward drag each move the value
 * on by one and report it to the change listener.
 */
package com.privitra.altimeter.numberpicker;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerTest {
    /**
     * Each event uses x 150, the horizontal middle of the 300-pixel picker, with down and event
     * times 0 and no meta state.
     */
    private static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 150f, y, 0));
    }

    @Test
    public void tapAndDragPickTheNextFontAndTellTheListener() {
        NumberPicker picker = new NumberPicker(RuntimeEnvironment.getApplication(), null);
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(picker);
        picker.setDisplayedValues(new String[]{"A", "B", "C"}); // before min/max, as the camera screen does
        picker.setMinValue(0);
        picker.setMaxValue(2);
        // A one-element array lets the lambda record the new value; -1 means the listener has not
        // fired yet.
        int[] picked = {-1};
        picker.setOnValueChangedListener((p, oldVal, newVal) -> picked[0] = newVal);
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 300, 300);

        // y 250 lies below the vertical middle at 150, where the selected row sits, so the tap
        // takes the value from 0 to 1.
        touch(picker, MotionEvent.ACTION_DOWN, 250f); // tap on the row under the selected one
        touch(picker, MotionEvent.ACTION_UP, 250f);
        assertEquals(1, picked[0]);

        // The drag travels 110 pixels upward, from 200 to 90, with no ACTION_UP, so the listener
        // must fire during the move.
        touch(picker, MotionEvent.ACTION_DOWN, 200f); // drag the wheel up by one row
        touch(picker, MotionEvent.ACTION_MOVE, 190f);
        touch(picker, MotionEvent.ACTION_MOVE, 90f);
        assertEquals(2, picked[0]);
        assertEquals(2, picker.getValue());
        // Displayed values are indexed from the minimum: value 2 minus min 0 gives index 2, "C".
        assertEquals("C", picker.getDisplayedValues()[picker.getValue() - picker.getMinValue()]);
    }
}
