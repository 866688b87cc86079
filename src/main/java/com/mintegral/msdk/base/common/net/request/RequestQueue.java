/*
 * Holds file requests in one list and starts them so that at most maxConcurrent run at a time.
 * enqueue appends a request and then dispatches. finish removes a request and dispatches again, so
 * a freed slot goes to the next startable request in list order. All list access happens under the
 * queue's monitor.
 */
package com.mintegral.msdk.base.common.net.request;

import com.mintegral.msdk.base.common.net.RequestListener;
import com.mintegral.msdk.base.common.net.RequestQueueSettings;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 请求队列
 *
 */
public final class RequestQueue {
    private int maxConcurrent;    //最大并发
    private LinkedList<Request> pendingRequests = new LinkedList<Request>();    //队列中的请求
    private RequestQueueSettings deliveryExecutor;

    static RequestQueueSettings getDeliveryExecutor(RequestQueue queue) {
        return queue.deliveryExecutor;
    }

    public RequestQueue(RequestQueueSettings deliveryExecutor, int maxConcurrent) {
        this.deliveryExecutor = deliveryExecutor;
        this.maxConcurrent = maxConcurrent;
    }

    /**
     * 构建请求并加入队列
     *
     * @param file
     * @param url
     * @param listener
     * @return 加入队列的请求
     */
    public final Request enqueue(File file, String url, RequestListener<Void> listener) {
        Request request = new Request(this, file, url, listener);
        synchronized (this) {
            this.pendingRequests.add(request);
        }
        // dispatch runs after the lock is released and takes the lock again itself, so the new
        // request may start at once if a slot is free.
        dispatch();
        return request;
    }

    /**
     * 转发：在并发上限内启动尚未运行的请求
     */
    private void dispatch() {
        synchronized (this) {
            // The first pass counts running requests. A maxConcurrent of zero or less returns at
            // this check on every call, so nothing starts.
            int runningCount = 0;
            Iterator<Request> iterator = this.pendingRequests.iterator();
            while (iterator.hasNext())
                if (iterator.next().isRunning())
                    ++runningCount;
            if (runningCount >= this.maxConcurrent)
                return;
            // Each request for which Request.canStart returns true counts toward the limit.
            // Example: with maxConcurrent 2 and one request running, the loop stops after the
            // first successful canStart.
            Iterator<Request> iterator2 = this.pendingRequests.iterator();
            while (iterator2.hasNext()) {
                if (Request.canStart(iterator2.next())) {
                    runningCount++;
                    if (runningCount == this.maxConcurrent)
                        return;
                }
            }
        }
    }

    /**
     * 从队列移除请求并继续转发
     */
    static void finish(RequestQueue queue, Request request) {
        // Removal happens under the lock, but dispatch is called after the lock is released and
        // locks again itself.
        synchronized (queue) {
            queue.pendingRequests.remove(request);
        }
        queue.dispatch();
    }
}
