/*
 * Holds a piece of text together with its measured width and height as an immutable value.
 * Equality and hashing cover all three fields, so two instances with the same text and the same
 * sizes are interchangeable as map keys.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;

public final class MeterNumber {

    private final String text;
    private final float textHeight;
    private final float textWidth;

    public MeterNumber(String text, float textWidth, float textHeight) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.textWidth = textWidth;
        this.textHeight = textHeight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeterNumber)) {
            return false;
        }

        MeterNumber meterNumber = (MeterNumber) obj;

        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // floatToIntBits in hashCode.
        if (Intrinsics.areEqual(this.text, meterNumber.text) &&
            Float.compare(this.textWidth, meterNumber.textWidth) == 0 &&
            Float.compare(this.textHeight, meterNumber.textHeight) == 0
        ) {
            return true;
        }
        return false;
    }

    public final float getTextHeight() {
        return this.textHeight;
    }

    public final float getTextWidth() {
        return this.textWidth;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the three fields, so equal instances always hash
        // alike.
        return (((this.text.hashCode() * 31) + Float.floatToIntBits(this.textWidth)) * 31) + Float.floatToIntBits(this.textHeight);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return "MeterNumber(str=" + this.text + ", textWidth=" + this.textWidth + ", textHeight=" + this.textHeight + ")";
    }

}
