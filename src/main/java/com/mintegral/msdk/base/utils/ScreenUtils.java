package com.mintegral.msdk.base.utils;

import com.mintegral.msdk.base.controller.SdkController;

/** Screen size of the context that SDK init gave, or of the system display. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return DeviceUtils.getScreenWidth(SdkController.getInstance().getContext());
    }

    public static int getScreenHeight() {
        return DeviceUtils.getScreenHeight(SdkController.getInstance().getContext());
    }
}
