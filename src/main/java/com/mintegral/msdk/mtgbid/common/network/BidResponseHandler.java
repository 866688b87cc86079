/*
 * Turns the network layer's JSONObject response into one of two abstract callbacks for a bid
 * placement. onResponse checks the status field in the body and passes the parsed bid to
 * onSuccess, or passes the status and server message to onFailed. onError maps transport errors to
 * onFailed with a message looked up by code.
 */
package com.mintegral.msdk.mtgbid.common.network;

import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.net.BaseRequest;
import com.mintegral.msdk.base.common.net.NetResponse;
import com.mintegral.msdk.base.common.net.util.ErrorMessages;
import com.mintegral.msdk.base.common.net.error.NetworkError;
import com.mintegral.msdk.base.common.net.header.Header;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.mtgbid.common.BidResponsedEx;

import java.util.List;

import org.json.JSONObject;

public abstract class BidResponseHandler extends BaseRequest<JSONObject> {
	private static final String TAG = "b";
	/**
	 * Passed to BidResponsedEx.parseBidResponsedEx so the parsed bid is tied to this placement.
	 */
	private String placementId;

	public BidResponseHandler(String placementId) {
		this.placementId = placementId;
	}

	public abstract void onFailed(int code, String msg);

	public abstract void onSuccess(BidResponsedEx bidResponsed);

	@Override
	public final void onResponse(NetResponse<JSONObject> netResponse) {
		// When netResponse or its rawResponse is null, neither onSuccess nor onFailed is called.
		if (netResponse != null) {
			if (netResponse.rawResponse != null) {
				List<Header> headers = netResponse.rawResponse.headers;
				JSONObject result = netResponse.result;
				// optInt returns 0 when the field is absent, so a body without a status reaches
				// onFailed with code 0.
				int status = result.optInt(R.color.qMEoEEYwyPMqZv);
				if (200 == status) {
					BidResponsedEx bidResponsed = BidResponsedEx.parseBidResponsedEx(result.optJSONObject(R.style.luK), this.placementId);
					if (bidResponsed != null) {
						this.onSuccess(bidResponsed);
					} else {
						// Status 200 with a body the parser rejects still fails, reported with
						// code 200.
						this.onFailed(status, result.optString(CustomTabsClient.aMxWkEBrwJDkPwk));
					}
				} else {
					this.onFailed(status, result.optString(CustomTabsClient.aMxWkEBrwJDkPwk));
				}
			}
		}

	}

	@Override
	public final void onError(NetworkError error) {
		Logger.d(TAG, androidx.browser.R.layout.NjWvmvrz + error.code);
		// The transport error code doubles as the failure code, and its text comes from
		// ErrorMessages.
		this.onFailed(error.code, ErrorMessages.getErrorMessage(error.code));
	}
}
