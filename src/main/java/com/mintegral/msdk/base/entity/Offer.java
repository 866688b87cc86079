package com.mintegral.msdk.base.entity;

/**
 * An offer named in the settings answer.
 */
public class Offer {
    private final int id;
    private final String unitId;

    public Offer(int id, String unitId) {
        this.id = id;
        this.unitId = unitId;
    }
}
