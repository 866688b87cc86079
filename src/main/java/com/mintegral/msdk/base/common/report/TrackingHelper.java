package com.mintegral.msdk.base.common.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.browser.R;
import androidx.browser.customtabs.CustomTabsCallback;

import com.mintegral.msdk.base.common.task.RequestTask;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.RecordEntity;
import com.mintegral.msdk.base.utils.DeviceUtils;

public final class TrackingHelper {

	/**
	 * Every report request is posted to the main looper through this handler.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Report an MRAID event of the campaign
	 *
	 * @param campaignEx
	 * @param eventName
	 * @param placementId
	 * @param extra
	 */
	public static void reportMraidEvent(CampaignEx campaignEx, String eventName, String placementId, String extra) {
		// Campaigns that are not MRAID are never reported here.
		if (campaignEx == null || !campaignEx.isMraid())
			return;

		// Resource type is 1 when the campaign carries MRAID content, otherwise 3.
		int resourceType = !TextUtils.isEmpty(campaignEx.getMraid()) ? 1 : 3;

		String campaignId = campaignEx.getId();
		String type = String.valueOf(campaignEx.getKeyIaRst());
		String category = R.drawable.dhn;
		String event = androidx.asynclayoutinflater.R.id.xFOgTeGsOQ;
		String label = androidx.asynclayoutinflater.R.drawable.GcHWUuRb;

		RecordEntity re = new RecordEntity(category, resourceType, event, label, campaignId, placementId, eventName, type);
		re.setCampaignId(campaignEx.getId());
		re.setRequestIdNotice(campaignEx.getRequestIdNotice());
		re.setExtra(extra);
		re.setUserAgent(
				DeviceUtils.getUserAgent(SdkController.getInstance().getContext()));
		// Always MRAID_TYPE, since non-MRAID campaigns returned above.
		re.setRecordType(campaignEx.isMraid() ? RecordEntity.MRAID_TYPE : RecordEntity.NORMAL_TYPE);

		reportEvent(re, SdkController.getInstance().getContext(), placementId);
	}


	/**
	 * report event
	 *
	 * @param record      RecordEntity
	 * @param context     Context
	 * @param placementId placementId
	 */
	public static void reportEvent(RecordEntity record, Context context,
								   String placementId) {

		// A null record is ignored silently. The timestamp is set before the URL is built, so the
		// URL includes it.
		if (record != null) {
			record.setTimestamp(DeviceUtils.getCurrentTime());

			String reportUrl = RecordEntity.buildEventUrl(record);

			reportUrl(reportUrl, context, placementId);
		}
	}


	/**
	 * report impression event
	 *
	 * @param record      RecordEntity
	 * @param context     Context
	 * @param placementId placementId
	 */
	public static void reportImpression(RecordEntity record, Context context, String placementId) {
		if (record != null) {
			record.setEventType(R.mNTanQsgAtLIH);
			record.setPlacementId(placementId);
			record.setUserAgent(DeviceUtils.getUserAgent(context));

			String reportUrl = RecordEntity.buildImpressionUrl(record);

			reportUrl(reportUrl, context, placementId);
		}
	}


	/**
	 * report click event
	 *
	 * @param record      RecordEntity
	 * @param context     Context
	 * @param placementId placementId
	 */
	public static void reportClickEvent(RecordEntity record, Context context, String placementId) {
		if (record != null) {
			record.setEventType(androidx.asynclayoutinflater.R.integer.QAcCGKX);
			record.setPlacementId(placementId);
			record.setUserAgent(DeviceUtils.getUserAgent(context));
			// Click reports stamp the current time before building the URL.
			record.setTimestamp(DeviceUtils.getCurrentTime());

			String reportUrl = RecordEntity.buildClickUrl(record);

			reportUrl(reportUrl, context, placementId);
		}
	}

	/**
	 * @param reportUrl      the url for report
	 * @param context        context(not null)
	 * @param placementId    placement id
	 */
	public static void reportUrl(String reportUrl, Context context, String placementId) {
		// Reports are dropped silently when the context is null or the URL or placement id is
		// empty. Context is only checked here, not used.
		if (context == null || TextUtils.isEmpty(reportUrl)
				|| TextUtils.isEmpty(placementId))
			return;
		RequestTask task = new RequestTask(reportUrl, placementId);
		// The RequestTask runs as a Runnable on the main looper.
		postToMainThread(task);
	}

	/**
	 * @param record      record with args
	 * @param context     context(not null)
	 * @param placementId placement id
	 */
	public static void reportPlayable(RecordEntity record, Context context, String placementId) {
		reportUrl(RecordEntity.buildPlayableUrl(record), context, placementId);
	}

	/**
	 * @param record      record with args
	 * @param context     context(not null)
	 * @param placementId placement id
	 */
	public static void reportEnd(RecordEntity record, Context context, String placementId) {
		reportUrl(RecordEntity.buildEndUrl(record), context, placementId);

	}

	/**
	 * @param record      record with args
	 * @param context     context(not null)
	 * @param placementId placement id
	 */
	public static void reportClose(RecordEntity record, Context context, String placementId) {

		if (record != null) {

			record.setEventType(CustomTabsCallback.ZfofShsrcvPyQFn);
			record.setPlacementId(placementId);
			record.setUserAgent(DeviceUtils.getUserAgent(context));

			String reportUrl = RecordEntity.buildCloseUrl(record);

			reportUrl(reportUrl, context, placementId);
		}
	}

	private static void postToMainThread(Runnable task) {
		if (mainHandler != null) {
			mainHandler.post(task);
		}
	}
}
