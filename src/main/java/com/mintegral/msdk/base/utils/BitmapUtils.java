package com.mintegral.msdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * A copy of the bitmap with rounded corners of the given radius, scaled by the given factor;
     * null when the bitmap is null or recycled.
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, int scale, int radius) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        int width = bitmap.getWidth() * Math.max(scale, 1);
        int height = bitmap.getHeight() * Math.max(scale, 1);
        Bitmap source = width == bitmap.getWidth() ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return output;
    }
}
