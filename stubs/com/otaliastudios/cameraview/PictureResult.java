/*
 * Stand-in for the camera library's picture result, which cannot run here (no camera device): it
 * holds the JPEG bytes of the plain frame the stand-in CameraView made, and decodes them on request.
 */
package com.otaliastudios.cameraview;

import android.graphics.BitmapFactory;

public class PictureResult {

    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public void toBitmap(BitmapCallback callback) {
        callback.onBitmapReady(BitmapFactory.decodeByteArray(data, 0, data.length));
    }
}
