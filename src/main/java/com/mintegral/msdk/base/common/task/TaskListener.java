package com.mintegral.msdk.base.common.task;

/**
 * Told each time a BaseTask changes state.
 */
public interface TaskListener {
    void onStateChanged(TaskState state);
}
