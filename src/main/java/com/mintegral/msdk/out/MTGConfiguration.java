package com.mintegral.msdk.out;

import com.mintegral.msdk.base.common.CommonConstants;

/** Public facts about the SDK; the mediation adapter reads the version field by reflection. */
public class MTGConfiguration {
    public static final String SDK_VERSION = CommonConstants.SDK_VERSION;
}
