/*
 * Sends one bid request for a unit id and token and reports the outcome to a BidListennning.
 * requestBid assembles the parameters, sends them through BidParamsRequest, and gets the answer
 * through an anonymous BidResponseHandler. The requesting flag blocks overlapping calls; every
 * exit path clears it, whether an early failure, a server callback or a caught Throwable. For
 * adType 296 the start and end times must be set before requestBid. setListener should also come
 * first, or failures are dropped.
 */
package com.mintegral.msdk.mtgbid.common.bid;

import android.content.Context;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.cache.AdRecordStore;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.utils.PackageUtils;
import com.mintegral.msdk.mtgbid.common.BidResponsedEx;
import com.mintegral.msdk.mtgbid.common.bidding.BiddingReporter;
import com.mintegral.msdk.mtgbid.common.network.BidParamsRequest;
import com.mintegral.msdk.mtgbid.common.network.BidResponseHandler;
import com.mintegral.msdk.mtgbid.out.BidListennning;

import java.lang.reflect.Method;

public final class BidRequest {
	private Context context;
	private String unitId;
	private String token;
	/**
	 * True from the start of requestBid until a callback or an early failure clears it; while
	 * true, a new call fails at once without sending.
	 */
	private boolean requesting = false;
	private int adType;
	private BidResponsedEx bidResponse;
	private BidListennning listener;
	private long startTime;
	private long endTime;

	public BidRequest(String unitId, String token) {
		this.unitId = unitId;
		this.token = token;
		// Read once here and never reassigned, so a null context at construction makes every
		// requestBid call fail.
		this.context = SdkController.getInstance().getContext();
	}

	public final void setAdType(int adType) {
		this.adType = adType;
	}

	public final void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public final void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public final void requestBid() {
		try {
			BidParamsRequest request;
			String sdkKey;
			if (this.requesting) {
				// The flag is left set here because the earlier request is still in flight and
				// will clear it.
				this.notifyFailed(CustomTabsClient.VgG);
				return;
			}

			this.requesting = true;
			if (this.context == null) {
				// Cleared before notifying so a listener that retries from onFailed is not
				// rejected as a duplicate.
				this.requesting = false;
				this.notifyFailed(R.LlqTQrqbKQ);
				return;
			}

			request = new BidParamsRequest(this.context);
			RequestParams requestParams = new RequestParams();
			sdkKey = SdkController.getInstance().getAppKey();
			requestParams.put(R.integer.iuXjwdhWA, sdkKey);
			requestParams.put(R.fDwLJxyKlt, this.unitId);
			requestParams.put(androidx.asynclayoutinflater.R.dimen.RSjwwXPYo, this.token);
			requestParams.put(SafeIterableMap.KfugTq, PackageUtils.getPackageListParam(0));
			requestParams.put(androidx.asynclayoutinflater.R.dimen.fzSrsRa, PackageUtils.getPackageNameParam(0));
			// Attaches this unit's stored records, serialized by AdRecordStore.recordsToJson.
			requestParams.put(BrowserActionsFallbackMenuView.HmT, AdRecordStore.recordsToJson(this.unitId, androidx.asynclayoutinflater.R.drawable.GcHWUuRb));

			// Only this ad type needs the time window; other types go straight to sending.
			if (this.adType == 296) {
				if (this.startTime > 0 && this.endTime > 0) {

					// TaskExecutor.wBbgTxWSz is a String, so this concatenates rather than adds,
					// and the end time comes first: endTime 2000 and startTime 1000 give "2000",
					// the separator, then "1000".
					requestParams.put(androidx.asynclayoutinflater.R.style.BGo, this.endTime + TaskExecutor.wBbgTxWSz + this.startTime);

					// Optional extra value supplied by a class looked up at runtime
					try {
						// The static method is called reflectively with a null receiver and is
						// invoked twice, once for the type check and once for the value put. Any
						// exception, including a missing class, fails the whole request.
						Class<?> clazz = Class.forName(R.color.UIoWzIRfEPjltn);
						Method method = clazz.getMethod(R.color.FDdUzyJGHLEvN, String.class);
						if (method.invoke(null, this.unitId) instanceof String) {
							requestParams.put(androidx.asynclayoutinflater.R.dimen.CLaUgbs, method.invoke(null, this.unitId).toString());
						}
					} catch (Exception e) {
						this.requesting = false;
						this.notifyFailed(R.drawable.BEEtDYMoLYq);
						return;
					}

				} else {
					// Both times must be above zero; a zero or negative value in either one fails
					// the request.
					this.requesting = false;
					this.notifyFailed(CustomTabsCallback.MZdMATKNhJbXDl);
					return;
				}

			}

			// The handler answers later, so requesting stays true after this returns until
			// onSuccess or onFailed clears it.
			request.sendRequest(1, CommonConstants.BID_URL, requestParams, new BidResponseHandler(this.unitId) {
				@Override
				public final void onSuccess(BidResponsedEx bidResponsedEx) {
					BidRequest.this.requesting = false;
					BidRequest.this.bidResponse = bidResponsedEx;
					// The bid id is reported before the listener hears of success.
					BiddingReporter.reportPrimary(BidRequest.this.context, BidRequest.this.unitId, bidResponsedEx.getBidId());
					BidListennning listener = BidRequest.this.listener;
					if (listener != null) {
						listener.onSuccessed(bidResponsedEx);
					}
				}

				@Override
				public final void onFailed(int code, String msg) {
					BidRequest.this.requesting = false;
					// The server message is reported and then passed on; the numeric code is
					// dropped.
					BiddingReporter.reportSecondary(BidRequest.this.context, BidRequest.this.unitId, msg);
					BidRequest.this.notifyFailed(msg);
				}
			});
		} catch (Throwable throwable) {
			// Catches anything thrown while building or sending, such as a NullPointerException;
			// the message passed on may be null.
			this.requesting = false;
			this.notifyFailed(throwable.getMessage());
		}

	}

	public final void setListener(BidListennning listener) {
		this.listener = listener;
	}

	/**
	 * Without a listener a failure is silently dropped.
	 */
	private void notifyFailed(String message) {
		BidListennning listener = this.listener;
		if (listener != null) {
			listener.onFailed(message);
		}

	}
}
