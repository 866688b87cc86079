package com.mintegral.msdk.base.entity;

/**
 * One day-stamped statistic: a value of a type, recorded at a time.
 */
public class StatsEntry {
    public long id;
    public long time;
    public int type;
    public int value;

    public StatsEntry(long id, long time, int type, int value) {
        this.id = id;
        this.time = time;
        this.type = type;
        this.value = value;
    }
}
