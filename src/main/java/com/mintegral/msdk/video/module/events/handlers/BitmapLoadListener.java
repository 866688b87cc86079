/*
 * Image-load callback that rounds a loaded bitmap's corners with the radius given at construction
 * and shows it in the ImageView held by the base listener's reference. A null bitmap is logged and
 * skipped, a cleared reference or a recycled bitmap is ignored, and any Throwable is printed only
 * when MIntegralConstans.DEBUG is set.
 */
package com.mintegral.msdk.video.module.events.handlers;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.asynclayoutinflater.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.utils.BitmapUtils;
import com.mintegral.msdk.base.utils.Logger;

public final class BitmapLoadListener extends ImageViewLoadListener {
    private int cornerRadius;

    public BitmapLoadListener(ImageView imageView, int cornerRadius) {
        super(imageView);
        this.cornerRadius = cornerRadius;
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String str) {
        try {
            if (bitmap == null) {
                Logger.log(BrowserActionsFallbackMenuView.IchS, R.string.zlJYpjblKDU);
                return;
            }
            if (!(imageViewRef == null || imageViewRef.get() == null || bitmap.isRecycled())) {
                // When createRoundedBitmap returns null, the view keeps its current image.
                bitmap = BitmapUtils.createRoundedBitmap(bitmap, 1, this.cornerRadius);
                if (bitmap != null) {
                    imageViewRef.get().setImageBitmap(bitmap);
                }
            }
        } catch (Throwable th) {
            if (MIntegralConstans.DEBUG) {
                th.printStackTrace();
            }
        }
    }
}
