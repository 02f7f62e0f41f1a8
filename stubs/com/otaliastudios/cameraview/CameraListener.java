/*
 * Stand-in for the camera library's listener, which cannot run here (no camera device): the
 * stand-in CameraView calls onPictureTaken with a plain frame after takePicture.
 */
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onPictureTaken(PictureResult result) {
    }
}
