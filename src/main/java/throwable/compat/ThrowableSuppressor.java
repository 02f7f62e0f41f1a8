/*
 * Supplies Kotlin's addSuppressed hook, sending it to Throwable.addSuppressed when the Android SDK
 * level is at least 19 or cannot be read, and to the inherited behaviour otherwise. The SDK level
 * is read once, reflectively, when the nested holder class first loads.
 */
package throwable.compat;

import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

public class ThrowableSuppressor extends PlatformImplementations {
    private final boolean isSdkAtLeast(int minSdk) {
        Integer ver = SdkVersionHolder.sdkInt;
        // A null level, as on a JVM without android.os.Build, counts as new enough.
        return ver == null || ver >= minSdk;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    private static final class SdkVersionHolder {
        public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();
        public static final Integer sdkInt;

        // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive
        static {
            Integer version;
            try {
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable e) {
                // Catching Throwable also covers ClassNotFoundException and linkage errors off
                // Android.
                version = null;
            }
            sdkInt = version != null && version.intValue() > 0 ? version : null;
        }
    }

}
