/*
 * Bounded in-memory cache of bitmaps keyed by string, where size is counted in bytes as row bytes
 * times height. The access-ordered LinkedHashMap keeps the least recently used entry at the head.
 * putBitmap adds the new size and then calls trimToSize, which evicts and recycles entries from
 * the head until the total fits maxSize. Map changes happen under the instance lock.
 */
package com.mintegral.msdk.base.common.cache;

import android.graphics.Bitmap;

import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsIntent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BitmapLruCache implements BitmapCache {
	private final int maxSize;
	private int currentSize;
	private final LinkedHashMap<String, Bitmap> bitmaps;

	@Override
	public final Object get(Object key) {
		return getBitmap((String) key);
	}

	@Override
	public final boolean put(Object key, Object value) {
		return putBitmap((String) key, (Bitmap) value);
	}

	public BitmapLruCache(int maxSize) {
		if (maxSize <= 0) {
			// maxSize must be positive, because it is the byte budget that trimToSize enforces.
			throw new IllegalArgumentException(R.layout.rdZYPGZQPvUwAu);
		}
		this.maxSize = maxSize;
		// The access-order flag moves each entry to the tail on get, so iterator().next() in
		// trimToSize returns the least recently used entry.
		this.bitmaps = new LinkedHashMap(0, 0.75F, true);
	}

	private Bitmap getBitmap(String key) {
		if (key == null) {
			throw new NullPointerException(BrowserActionsIntent.Builder.ECAeJGZdl);
		}
		synchronized (this) {
			Bitmap bitmap = (Bitmap) this.bitmaps.get(key);
			// A recycled bitmap counts as a miss, but its entry stays in the map.
			return (bitmap != null) && (!bitmap.isRecycled()) ? bitmap : null;
		}
	}

	private boolean putBitmap(String key, Bitmap bitmap) {
		if ((key == null) || (bitmap == null)) {
			throw new NullPointerException(R.string.aGqSyWjqwaLFP);
		}
		synchronized (this) {
			// The new size is added first, and the replaced bitmap's size is subtracted after;
			// replacing a 400-byte bitmap with a 600-byte one nets +200.
			this.currentSize += sizeOf(key, bitmap);
			Bitmap previous = (Bitmap) this.bitmaps.put(key, bitmap);
			if (previous != null) {
				this.currentSize -= sizeOf(key, previous);
			}
		}
		// Trimming runs outside the lock; trimToSize takes the lock again on each pass.
		trimToSize(this.maxSize);
		return true;
	}

	// Recycles least recently used bitmaps until the total size is within maxSize.
	private void trimToSize(int maxSize) {
		for (;;) {
			synchronized (this) {
				// Guards the size bookkeeping: the total must never be negative, and an empty map
				// must total zero.
				if ((currentSize < 0) || ((bitmaps.isEmpty()) && (currentSize != 0))) {
					throw new IllegalStateException(getClass().getName() + R.integer.cYqShSAuiXfmNtW);
				}
				if ((currentSize <= maxSize) || (bitmaps.isEmpty())) {
					break;
				}
				Map.Entry<String, Bitmap> toEvict = (Map.Entry) bitmaps.entrySet().iterator().next();
				if (toEvict == null) {
					break;
				}
				String key = (String) toEvict.getKey();
				Bitmap value = (Bitmap) toEvict.getValue();
				try {
					int size = sizeOf(key, value);
					// The evicted bitmap is recycled, so any caller still holding it can no longer
					// draw it.
					bitmaps.remove(key).recycle();
					currentSize -= size;
				} catch (Throwable localThrowable) {
				}
			}
		}
	}

	@Override
	public void evictAll() {
		// With -1 as the bound, no non-negative total fits, so entries are evicted until the map
		// is empty.
		trimToSize(-1);
	}

	private int sizeOf(String key, Bitmap bitmap) {
		// For example, 100 rows of 400 bytes each count as 40,000 bytes.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	@Override
	public synchronized String toString() {
		return String.format(androidx.asynclayoutinflater.R.string.SRUIxSRS, new Object[] { Integer.valueOf(maxSize) });
	}
}
