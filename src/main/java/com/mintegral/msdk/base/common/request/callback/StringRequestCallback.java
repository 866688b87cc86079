/*
 * Same behavior as StringCallback, under its own log tag. A non-null response goes to onSuccess, a
 * null one is dropped, and a NetworkError code is logged and mapped by ErrorMessages to a message
 * for onError(String).
 */
package com.mintegral.msdk.base.common.request.callback;

import androidx.browser.R;

import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.util.ErrorMessages;
import com.mintegral.msdk.base.utils.Logger;

public abstract class StringRequestCallback extends BaseRequest<String> {


	@Override
	public final void onResponse(NetResponse<String> response) {
		if (response != null) {
			onSuccess(response.result);
		}
	}

	private static final String TAG = "b";

	@Override
	public final void onError(NetworkError error) {
		Logger.d(TAG, R.layout.NjWvmvrz + error.code);
		onError(ErrorMessages.getErrorMessage(error.code));
	}
	public abstract void onSuccess(String result);


	public abstract void onError(String result);
}
