/*
 * Measures the fallback menu view on mdpi displays, where one dp equals one pixel, to check how
 * its width follows the display width.
 */
package androidx.browser.browseractions;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View.MeasureSpec;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BrowserActionsFallbackMenuViewTest {

    private static int measuredWidth() {
        Context context = RuntimeEnvironment.getApplication();
        BrowserActionsFallbackMenuView view = new BrowserActionsFallbackMenuView(context, null);
        // The width spec allows at most 10 px, yet the tests expect 280 and 500. So the view takes
        // its width from the display, not from this spec.
        view.measure(MeasureSpec.makeMeasureSpec(10, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void narrowDisplayKeepsPaddingOnBothSides() {
        assertEquals(320 - 2 * 20, measuredWidth());
    }

    @Test
    @Config(qualifiers = "w1200dp-h800dp-mdpi")
    public void wideDisplayIsCappedAtMaximumWidth() {
        assertEquals(500, measuredWidth());
    }
}
