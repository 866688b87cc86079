package com.mintegral.msdk.base.common.task;

import android.content.Context;

/**
 * Manager bookkeeping happens first, then the wrapped listener sees the same state.
 */
final class TaskManager$1 implements TaskListener {
    final TaskManager manager;
    final BaseTask task;
    final TaskListener listener;
    TaskManager$1(TaskManager manager, BaseTask task, TaskListener listener) {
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
            Context context = (Context) this.manager.contextRef.get();
            if (context == null) {
                this.manager.release();
            }
        }
        if (this.listener != null) {
            this.listener.onStateChanged(state);
        }

    }
}
