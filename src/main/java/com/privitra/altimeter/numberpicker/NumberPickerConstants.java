/*
 * Declares an empty final class with no fields or methods.
 */
package com.privitra.altimeter.numberpicker;

public final class NumberPickerConstants {
}
