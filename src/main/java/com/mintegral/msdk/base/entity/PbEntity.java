package com.mintegral.msdk.base.entity;

/**
 * A stored value for an installed package.
 */
public class PbEntity {
    public String packageName;
    public String extraInfo;
    public String pbValue;
}
