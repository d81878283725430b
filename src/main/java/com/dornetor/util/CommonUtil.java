package com.dornetor.util;

import android.hardware.Camera;

public class CommonUtil {

    /**
     * True when a camera can be opened now (it exists and the app may use it).
     */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        return camera != null;
    }
}
