/*
 * Submits two tasks to a TaskManager, one that finishes normally and one whose execute throws, and
 * checks that both leave the manager's tasks collection. A latch counted down inside each execute
 * proves that both ran. A polling loop then allows up to five seconds for the collection to empty.
 */
package com.mintegral.msdk.base.common.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskManagerTest {

    @Test
    public void finishedTaskLeavesItsManager() throws Exception {
        standin.StringTable.fill();
        TaskManager manager = new TaskManager(RuntimeEnvironment.getApplication());
        // The count of two is one countdown per submitted task, so await succeeds only after both
        // have started their work.
        final CountDownLatch ran = new CountDownLatch(2);
        BaseTask task = new BaseTask() {
            @Override
            public void execute() {
                ran.countDown();
            }

            @Override
            public void onCancel() {
            }
        };
        // a task whose work throws leaves its manager too
        BaseTask failing = new BaseTask() {
            @Override
            public void execute() {
                ran.countDown();
                throw new IllegalStateException("task failed");
            }

            @Override
            public void onCancel() {
            }
        };
        manager.submit(task);
        manager.submit(failing);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 5000;
        // The latch falls before execute returns or throws, so removal from tasks can lag behind
        // it; the loop gives up after the five-second deadline.
        while (!manager.tasks.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(manager.tasks.contains(task));
        assertFalse(manager.tasks.contains(failing));
    }
}
