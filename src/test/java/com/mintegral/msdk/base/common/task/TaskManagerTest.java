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
        final CountDownLatch ran = new CountDownLatch(1);
        BaseTask task = new BaseTask() {
            @Override
            public void execute() {
                ran.countDown();
            }

            @Override
            public void onCancel() {
            }
        };
        manager.submit(task);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 5000;
        while (manager.tasks.contains(task) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertFalse(manager.tasks.contains(task));
    }
}
