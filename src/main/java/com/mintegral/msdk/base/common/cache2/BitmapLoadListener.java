package com.mintegral.msdk.base.common.cache2;

import android.graphics.Bitmap;

/** Told, on the main thread, how a BitmapLoader request ended. */
public interface BitmapLoadListener {
    void onSuccessLoad(Bitmap bitmap, String url);

    void onFailedLoad(String message, String url);
}
