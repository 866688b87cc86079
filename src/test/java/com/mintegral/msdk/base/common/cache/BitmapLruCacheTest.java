/*
 * Checks that BitmapLruCache sizes its entries by bitmap bytes, evicts the least recently used
 * entry once over its limit, and recycles each bitmap it drops.
 */
package com.mintegral.msdk.base.common.cache;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapLruCacheTest {

    @Test
    public void evictsAndRecyclesTheLeastRecentlyUsed() {
        Bitmap a = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap c = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // Each 10 x 10 ARGB_8888 bitmap takes 40 x 10 = 400 bytes, so the 800-byte limit holds
        // exactly two.
        BitmapLruCache cache = new BitmapLruCache(2 * a.getRowBytes() * a.getHeight());
        cache.put("a", a);
        cache.put("b", b);
        // Putting a again counts its size once, and makes b the least recently used.
        cache.put("a", a);
        assertSame(a, cache.get("a"));
        // Adding c would bring the total to 1200 bytes, so b, the least recently used, is evicted.
        cache.put("c", c);

        assertNull(cache.get("b"));
        assertTrue(b.isRecycled());
        assertSame(a, cache.get("a"));
        assertSame(c, cache.get("c"));

        cache.evictAll();
        assertTrue(a.isRecycled() && c.isRecycled());
        assertNull(cache.get("a"));
    }
}
