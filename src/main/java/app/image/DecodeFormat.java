package app.image;

/** Preferred image encoding format. */
public enum DecodeFormat {
    /**
     * Use {@link android.graphics.Bitmap.Config#ARGB_8888} format.
     */
    PREFER_ARGB_8888,
    /**
     * Use {@link android.graphics.Bitmap.Config#RGB_565} format.
     */
    PREFER_RGB_565;

    /**
     * Default is the 32-bit ARGB format; switch to PREFER_RGB_565 only where halving memory
     * matters more than alpha and colour depth.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
