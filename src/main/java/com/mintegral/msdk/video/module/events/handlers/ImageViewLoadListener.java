/*
 * Sets a loaded bitmap on an ImageView that it holds only weakly, and logs load failures with
 * their URL. Nothing happens if the view is gone, or if the bitmap is null or recycled.
 */
package com.mintegral.msdk.video.module.events.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.mintegral.msdk.base.utils.Logger;

import java.lang.ref.WeakReference;

/**
 * Puts a bitmap that BitmapLoader loaded into an ImageView, held weakly so a closed screen can go.
 */
public class ImageViewLoadListener implements com.mintegral.msdk.base.common.cache2.BitmapLoadListener {
    protected WeakReference<ImageView> imageViewRef;

    public ImageViewLoadListener(ImageView imageView) {
        this.imageViewRef = new WeakReference<>(imageView);
    }

    @Override
    public void onSuccessLoad(Bitmap bitmap, String url) {
        // A recycled bitmap is skipped, because Android throws when it tries to draw one.
        if (bitmap != null && imageViewRef.get() != null && !bitmap.isRecycled()) {
            imageViewRef.get().setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFailedLoad(String message, String url) {
        Logger.d("ImageViewLoadListener", message + " " + url);
    }
}
