package com.mintegral.msdk.base.common.task;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Runs BaseTasks on the shared pool while its context is alive and keeps the unfinished ones, so
 * that release can cancel them.
 */
public class TaskManager {
    final Set<BaseTask> tasks = Collections.synchronizedSet(new HashSet<BaseTask>());
    final WeakReference<Context> contextRef;

    public TaskManager(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    public final void submit(BaseTask task) {
        submit(task, null);
    }

    public final void submit(BaseTask task, TaskListener listener) {
        task.listener = new StateListener(this, task, listener);
        this.tasks.add(task);
        ThreadPoolManager.getExecutor().execute(task);
    }

    /**
     * Cancels every task not yet finished.
     */
    public final void release() {
        BaseTask[] pending;
        synchronized (this.tasks) {
            pending = this.tasks.toArray(new BaseTask[0]);
        }
        for (BaseTask task : pending) {
            task.cancel();
        }
    }

    /**
     * Manager bookkeeping happens first, then the wrapped listener sees the same state.
     */
    static final class StateListener implements TaskListener {
        final TaskManager manager;
        final BaseTask task;
        final TaskListener listener;
        StateListener(TaskManager manager, BaseTask task, TaskListener listener) {
            this.manager = manager;
            this.task = task;
            this.listener = listener;
        }

        @Override
        public final void onStateChanged(TaskState state) {
            if (state == TaskState.CANCELLED) {
                this.manager.tasks.remove(this.task);
            } else if (state == TaskState.FINISHED) {
                this.manager.tasks.remove(this.task);
            } else if (state == TaskState.RUNNING) {
                // When a task starts, the manager is released if its context reference no longer
                // yields a context.
                Context context = this.manager.contextRef.get();
                if (context == null) {
                    this.manager.release();
                }
            }
            if (this.listener != null) {
                this.listener.onStateChanged(state);
            }

        }
    }
}
