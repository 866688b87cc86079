/*
 * Lazily creates one shared ThreadPoolExecutor under the class lock and returns that same instance
 * on every later call. Each thread it makes comes from the default factory and is given a constant
 * name.
 */
package com.mintegral.msdk.base.common.task;

import androidx.asynclayoutinflater.R;

import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolManager {
    /**
     * Public and null until the first getExecutor call, so reading it directly can give null.
     */
    public static ThreadPoolExecutor executor = null;

    public static synchronized ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public final Thread newThread(Runnable runnable) {
                    Thread newThread = Executors.defaultThreadFactory().newThread(runnable);
                    newThread.setName(R.style.vSifETLtg);
                    return newThread;
                }
            };
            // Keeps 5 core threads and grows to 200, with extra idle threads ending after 15 ms.
            // SynchronousQueue stores no tasks, so when all 200 threads are busy, DiscardPolicy
            // silently drops the new task.
            executor = new ThreadPoolExecutor(5, 200, 15L, TimeUnit.MILLISECONDS, new SynchronousQueue(), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }
        return executor;
    }
}
