package com.dornetor.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * Clears Glide's image caches. Glide wants the memory cache cleared on the main thread and the disk
 * cache off it.
 */
public class GlideCacheUtil {

    public void clearImageMemoryCache(Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(context).clearMemory();
        }
    }

    public void clearImageDiskCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }.start();
    }

    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }
}
