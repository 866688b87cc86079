/*
 * Base for runnable work with a state lifecycle. run moves an idle task through RUNNING to
 * FINISHED around the subclass's execute. cancel moves the task to CANCELLED and calls onCancel.
 * Each state change is reported to the listener when one is set. A static counter records how many
 * tasks have been constructed.
 */
package com.mintegral.msdk.base.common.task;

public abstract class BaseTask implements Runnable {
    public static long instanceCount = 0L;

    public TaskState state = TaskState.IDLE;
    public TaskListener listener;

    @Override
    public final void run() {
        // Only an IDLE task executes, so it runs at most once and never after cancel. If execute
        // throws while RUNNING, the task is reported FINISHED.
        try {
            if (this.state == TaskState.IDLE) {
                setState(TaskState.RUNNING);
                execute();
                setState(TaskState.FINISHED);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (this.state == TaskState.RUNNING) {
                try {
                    setState(TaskState.FINISHED);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }

    }

    /**
     * A second cancel does not call onCancel again. Cancelling a running task does not stop
     * execute. If execute then returns, run sets FINISHED over CANCELLED.
     */
    public final void cancel() {
        if (this.state != TaskState.CANCELLED) {
            this.setState(TaskState.CANCELLED);
            this.onCancel();
        }

    }

    /**
     * The field is updated before the listener is told, so a listener reading state sees the new
     * value.
     */
    private void setState(TaskState newState) {
        this.state = newState;
        if (this.listener != null) {
            this.listener.onStateChanged(newState);
        }

    }

    public abstract void execute();

    public abstract void onCancel();

    public BaseTask() {
        ++instanceCount;
    }
}
