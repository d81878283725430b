/*
 * setBitmap2Local writes a bitmap as a PNG into a fixed folder under the external storage root,
 * creating the folder first. A later write under the same name replaces the file.
 */
package com.dornetor.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps bitmaps as PNG files in a folder on external storage, one file per name.
 */
public class LocalCacheUtils {
    /**
     * The path is built once, when the class is loaded.
     */
    private static final String CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dornetor/cache";

    public void setBitmap2Local(String name, Bitmap bitmap) {
        File dir = new File(CACHE_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, name));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write is only printed; the caller gets no sign of it.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
