/*
 * Checks the task's constructor and its finish callback. The task must copy the id set it is
 * given, keep the holder in field d, and, once it has run on an executor, hand itself to the
 * listener passed to a.
 */
package com.iab.omid.library.mintegral.walking.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.iab.omid.library.adcolony.walking.tasks.b$b;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WalkingTaskTest {

    @Test
    public void keepsItsOwnSessionIdsAndTellsTheListenerWhenDone() throws Exception {
        b$b holder = new b$b() {
            private JSONObject last;

            public void a(JSONObject json) {
                last = json;
            }

            public JSONObject b() {
                return last;
            }
        };
        HashSet<String> ids = new HashSet<String>(Arrays.asList("s1"));
        // doInBackground is overridden to return a fixed value at once, so the run ends quickly.
        a task = new a(holder, ids, new JSONObject(), 1.0) {
            @Override
            protected Object doInBackground(Object[] params) {
                return "state";
            }
        };
        // s2 is added after the task is built. The expected size of 1 shows that the task kept its
        // own copy, not the caller's set.
        ids.add("s2");
        assertEquals(1, task.a.size());
        assertSame(holder, task.d);

        final b[] done = new b[1];
        task.a(new b.a() {
            public void a(b finished) {
                done[0] = finished;
            }
        });
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        task.a(pool);
        task.get(5, TimeUnit.SECONDS);
        // get returns when the background work ends, but the listener is expected only after the
        // main looper runs, so the looper is idled before the check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(task, done[0]);
        pool.shutdown();
    }
}
