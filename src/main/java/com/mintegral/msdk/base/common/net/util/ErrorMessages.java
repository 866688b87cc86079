/*
 * Maps a network error code to a message string for JsonResponseListener.onError.
 */
package com.mintegral.msdk.base.common.net.util;

import androidx.arch.core.executor.TaskExecutor;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

/**
 * @Description: 错误信息描述
 */
public final class ErrorMessages {
    /**
     * 根据错误码，返回响应信息
     *
     * @param errorCode 错误码
     * @return 错误信息
     */
    public static String getErrorMessage(int errorCode) {
        // Codes 2 to 8 and -2 each have their own message; any other code, including 0, 1 and -1,
        // falls through to the last constant. Code 5 is the only literal text, and it points to
        // the device clock when HTTPS fails.
        return errorCode == 2 ? R.id.MFJWgeuHj :
                errorCode == 3 ? R.id.SlQusSC :
                        errorCode == 4 ? R.attr.PzToOFwRZCHSxvE :
                                errorCode == -2 ? TaskExecutor.jqyNAKsMknkAp :
                                        errorCode == 5 ? "Network error\uff0chttps is not work,please check your phone time" :
                                                errorCode == 6 ? androidx.browser.R.integer.PaQUPw :
                                                        errorCode == 7 ? R.drawable.ATaVDFloTjMo :
                                                                errorCode == 8 ? AsyncLayoutInflater.pMQAD : R.dimen.CTcxKMQzaanha;
    }
}
