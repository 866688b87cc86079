package com.mintegral.msdk.base.common.task;

/**
 * The life of a BaseTask.
 */
public enum TaskState {
    IDLE, RUNNING, FINISHED, CANCELLED
}
