/*
 * Stand-in for the camera library's preview view, which cannot run here (no camera device). A plain
 * view filled with one colour per facing (back: dark slate, front: dark teal). takePicture, while
 * the camera is open, hands the listeners a PictureResult holding a JPEG of that colour at the
 * view's size (at least 1x1), posted to the main thread.
 */
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {

    private static final int BACK_COLOR = Color.rgb(40, 44, 52);
    private static final int FRONT_COLOR = Color.rgb(20, 70, 70);

    private final List<CameraListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean front;
    private boolean opened;
    private boolean takingPicture;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                open();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                destroy();
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void open() {
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        opened = false;
        listeners.clear();
    }

    public void toggleFacing() {
        front = !front;
        invalidate();
    }

    public boolean isTakingPicture() {
        return takingPicture;
    }

    public boolean isTakingVideo() {
        return false;
    }

    public void takePicture() {
        if (!opened || takingPicture) {
            return;
        }
        takingPicture = true;
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
            Bitmap.Config.ARGB_8888);
        frame.eraseColor(front ? FRONT_COLOR : BACK_COLOR);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult result = new PictureResult(jpeg.toByteArray());
        mainHandler.post(() -> {
            takingPicture = false;
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onPictureTaken(result);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(front ? FRONT_COLOR : BACK_COLOR);
    }
}
