package com.mintegral.msdk.base.common.cache2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes a cached image file. */
final class ImageDecoder {

    private ImageDecoder() {
    }

    /** The file's bitmap, or null when there is no path or the file cannot be decoded. */
    static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
