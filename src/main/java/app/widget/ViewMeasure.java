/*
 * Static helpers for converting dp to pixels and for measuring text with a TextPaint. The View
 * overload fetches the view's Resources and delegates to the Resources overload. getDigitHeight
 * builds on getTextBounds.
 */
package app.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewMeasure {

    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp scaled by the display density,
     * e.g. 10 dp at density 2 gives 20 px.
     */
    public static final float dpToPixels(Resources resources, float dp) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.getDisplayMetrics()
        );
    }

    /**
     * Uses the view's own display metrics, so the result follows the density of the screen the
     * view belongs to.
     */
    public static final float dpToPixels(View view, float dp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Resources resources = view.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        return dpToPixels(resources, dp);
    }

    public static final Rect getTextBounds(TextPaint textPaint, String text) {
        Intrinsics.checkNotNullParameter(textPaint, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        // A new Rect is returned on each call, and its coordinates are relative to the text
        // baseline.
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    public static final int getDigitHeight(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "<this>");
        // Measuring all ten digits gives the full ink height any digit can reach, independent of
        // which digits are later drawn.
        return getTextBounds(textPaint, "1234567890").height();
    }
}
