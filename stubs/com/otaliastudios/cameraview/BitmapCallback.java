/*
 * Stand-in for the camera library's bitmap callback, which cannot run here (no camera device).
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
