package com.mintegral.msdk.base.common.net.error;

import com.mintegral.msdk.base.common.net.core.NetworkResponse;
import com.mintegral.msdk.base.common.net.util.ErrorMessages;

/**
 * A failed request: the code (see ErrorMessages) and the response, when the server sent one.
 */
public class NetworkError extends Exception {
    public final int code;
    public final String reason;
    public final NetworkResponse response;

    public NetworkError(int code, NetworkResponse response) {
        super(ErrorMessages.getErrorMessage(code));
        this.code = code;
        this.reason = getMessage();
        this.response = response;
    }
}
