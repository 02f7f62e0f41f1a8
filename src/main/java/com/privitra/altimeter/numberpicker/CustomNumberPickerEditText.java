/*
 * An AppCompatEditText that calls an initialize hook from its XML-inflation constructor. The hook
 * is empty.
 */
package com.privitra.altimeter.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomNumberPickerEditText extends AppCompatEditText {

    public CustomNumberPickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {

    }

}
