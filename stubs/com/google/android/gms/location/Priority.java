// Stand-in for the fused location priorities, which cannot run here; the stand-in client takes every priority as GPS.
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
