package com.mintegral.msdk.base.common.net;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.controller.SdkController;

/**
 * The values RequestSender adds to every request.
 */
public final class NetParams {

    public static String getAppId() {
        return SdkController.getInstance().getAppId();
    }

    /**
     * The extra value the global config gave (ConfigRequester keeps it in CommonConstants).
     */
    public static String getExtraValue() {
        return CommonConstants.configExtra;
    }
}
