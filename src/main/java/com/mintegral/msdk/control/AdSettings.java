/*
 * Holds the ad settings for one app, built by the static fromJson from a JSON configuration
 * string. fromJson reads each field from an optional key, usually with a fallback, and also builds
 * nested collections: deeplinks, a host-to-template map, campaigns, offers, URLs, end-card values,
 * host rules and a decoded list of ad items. Most other members are plain accessors. The static
 * helpers replaceHost and isEnabled read the settings that CampaignController holds for the
 * current app id rather than a passed instance. applyLocalizedTexts fills close-dialog texts that
 * the configuration left empty, choosing texts by the device's default language.
 */
package com.mintegral.msdk.control;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.arch.core.executor.TaskExecutor;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsFallbackMenuView;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignTask;
import com.mintegral.msdk.base.entity.Offer;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.JsonUtils;
import com.mintegral.msdk.base.utils.StringUtils;
import com.mintegral.msdk.request.params.CustomConfig;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 应用设置类
 */
public final class AdSettings {
	/**
	 * Stored in seconds. fromJson reads it with optInt and falls back to 7*24*60*60 = 604800 when
	 * the key is missing.
	 */
	private long cacheDuration;
	/**
	 * Stored as a long, but both the setter and fromJson supply an int. The fallback is 12*60*60 =
	 * 43200.
	 */
	private long pollInterval;
	private int maxRetries;
	private int campaignTtl;
	private int campaignLimit;
	private String downloadTip; // 下载提示
	private String downloadTitle;
	private int loadCount;
	/**
	 * Stays null unless the campaigns array in the configuration has at least one element.
	 */
	private List<CampaignEx> campaigns;
	private List<Offer> offers;
	/**
	 * Stays null when the array is missing or empty. Parsing it cannot abort the rest of fromJson.
	 */
	private LinkedList<String> deeplinkList;
	/**
	 * The fallback in fromJson is 15*60 = 900.
	 */
	private int intervalSeconds;
	private List<String> urls;
	private int batchSize;
	private int endCardStart;
	private int endCardEnd;
	private int endCardSkip;
	private String userAgent;
	private String webUrl;
	/**
	 * Built by parseHostRules and keyed by the top-level keys of the nested JSON. It is null when
	 * that string is empty or does not parse.
	 */
	private Map<String, HostRules> hostRules;
	private List<CampaignTask> adItems;
	private String packageName;
	private int retryLimit;
	/**
	 * Stored in seconds, and getConnectTimeout converts it to milliseconds. fromJson treats both 0
	 * and a missing key as 20.
	 */
	private long connectTimeout;
	/**
	 * Stored in seconds, and getReadTimeout converts it to milliseconds. fromJson treats both 0
	 * and a missing key as 10.
	 */
	private long readTimeout;
	private int maxCacheSize;
	private int maxVideoCacheSize;
	private long refreshSeconds;
	private int cacheExpire;
	private String appName;
	private long sendTime;
	private int cacheCount;
	private int priority;
	private boolean enabled;
	/**
	 * Maps a host substring to a URL template, and replaceHost reads it. When two entries share a
	 * key, the later one wins.
	 */
	private Map<String, String> domaintListMap;
	private boolean autoDownload;
	private long lastRequestTime;
	private boolean skipEnabled;
	private long updateInterval;
	private long reportInterval;
	private long expireTime;
	private boolean showCloseTip;
	private int playLimit;
	private int showLimit;
	private int cacheWindow;
	private long sessionTimeout;
	private int maxItems;
	private int minItems;
	private int retryTimes;
	private int streamCount;
	private String hostUrl;
	/**
	 * Stored in seconds. The fallback is 6*60*60 = 21600, which getTimeoutMillis turns into
	 * 21,600,000.
	 */
	private long timeoutSeconds;
	private int requestLimit;
	/**
	 * The initializers from here on only hold for an instance not built by fromJson. fromJson
	 * overwrites most of them, sometimes with a different fallback.
	 */
	private int adPolicy = 0;
	/**
	 * fromJson reads this with optLong and no fallback, so a missing key leaves 0 rather than this
	 * initializer.
	 */
	private long dataExpiry = 24 * 60 * 60; // 数据过期时间
	private int minAge = 0;
	private int ttlSeconds = 3600;
	private int concurrency = CustomConfig.DEFAULT_CONCURRENCY;
	private int heartbeat = 120;
	private int enableClick = 1;
	private int enableVideo = 1;
	private int enableImage = 1;
	private int enableBanner = 0;
	private int enableInterstitial = 1;
	/**
	 * fromJson overwrites this with CustomConfig.DEFAULT_LANDING_URL when the key is missing, not
	 * with this initializer.
	 */
	private String landingUrl = R.drawable.GcHWUuRb;
	private int imageQuality = 0;
	private int pageStep = 2;
	private int offlineTtl = 86400;
	/**
	 * fromJson reads both this and cancelText with optString and no fallback, so a missing key
	 * replaces the initializer with an empty string.
	 */
	private String closeTitle = R.drawable.NyEDyyrTRT;
	private String cancelText = TaskExecutor.yNRNEDamnT;
	/**
	 * fromJson reads this without a fallback, so a missing key gives 0 instead of 1.
	 */
	private int batchLimit = 1;
	private int sendEnabled = 1;
	private int videoLimit = 3;
	private String closeDialogTitle = R.drawable.GcHWUuRb;
	private String closeDialogMessage = R.drawable.GcHWUuRb;
	private String confirmText = R.drawable.GcHWUuRb;
	private String continueText = R.drawable.GcHWUuRb;
	private String continuePlayText = R.drawable.GcHWUuRb;
	private int closeDelay = 0;
	private int retainSeconds = 21600;
	private int policyMode = 2;
	private int playMode = 0;
	private int signMode = 0;
	private int loadMode = 604800;
	private int resourceTtl = 0;
	private String privacyUrl = R.drawable.GcHWUuRb;
	private String termsUrl = R.drawable.GcHWUuRb;
	private String supportUrl = R.drawable.GcHWUuRb;
	private String helpUrl = R.drawable.GcHWUuRb;
	private String feedbackUrl = R.drawable.GcHWUuRb;
	private int adPlacement = 0;
	private String trackingKey = R.drawable.GcHWUuRb;
	private int maxClicks = 2;
	private int offerTtl = 7200;

	/**
	 * Returns the stored list itself, so the caller's changes are visible here. It is null when
	 * the offers array is missing or empty, or when parsing an offer threw.
	 */
	public final List<Offer> getOffers() {
		return this.offers;
	}

	public final void setConcurrency(int concurrency) {
		this.concurrency = concurrency;
	}

	public final int getHeartbeat(){
		return heartbeat;
	}

	public final void setHeartbeat(int hb){
		this.heartbeat = hb;
	}

	public final int getAdPolicy(){
		return adPolicy;
	}
	public final void setAdPolicy(int ap){this.adPolicy = ap;}

	public final String getCloseTitle() { return closeTitle; }
	public final void setCloseTitle(String closeTitle) { this.closeTitle = closeTitle; }
	public final String getCancelText() { return cancelText; }

	public final void setOfflineTtl(int adnetworkTime) {
		this.offlineTtl = adnetworkTime;
	}

	public final int getOfflineTtl() {
		return offlineTtl;
	}

	public final int getPageStep() {
		return pageStep;
	}

	public final void setPageStep(int pageStep) {
		this.pageStep = pageStep;
	}

	public final String getPackageName() {
		return packageName;
	}

	public final void setEnableClick(int enableClick) {
		this.enableClick = enableClick;
	}

	public final int getEnableClick() {
		return enableClick;
	}

	public final void setEnableVideo(int enableVideo) {
		this.enableVideo = enableVideo;
	}

	public final int getEnableVideo() {
		return enableVideo;
	}

	public final void setEnableImage(int enableImage) {
		this.enableImage = enableImage;
	}

	public final int getEnableImage() {
		return enableImage;
	}

	public final void setEnableBanner(int enableBanner) {
		this.enableBanner = enableBanner;
	}

	public final int getEnableBanner() {
		return enableBanner;
	}

	public final void setEnableInterstitial(int enableInterstitial) {
		this.enableInterstitial = enableInterstitial;
	}

	public final int getEnableInterstitial() {
		return enableInterstitial;
	}

	public final String getLandingUrl() {
		return landingUrl;
	}

	public final void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}

	public final void setImageQuality(int imageQuality) {
		this.imageQuality = imageQuality;
	}

	public final int getImageQuality() {
		return imageQuality;
	}

	public final int getLoadCount() {
		return loadCount;
	}

	public final void setLoadCount(int loadCount) {
		this.loadCount = loadCount;
	}

	public final void setDownloadTitle(String downloadTitle) {
		this.downloadTitle = downloadTitle;
	}

	public final String getDownloadTitle() {
		return downloadTitle;
	}

	public final void setSendEnabled(int sendEnabled) {
		this.sendEnabled = sendEnabled;
	}

	public final void setRetryLimit(int retryLimit) {
		this.retryLimit = retryLimit;
	}

	public final int getRetryLimit() {
		return retryLimit;
	}

	public final void setIntervalSeconds(int intervalSeconds) {
		this.intervalSeconds = intervalSeconds;
	}

	public final int getIntervalSeconds() {
		return intervalSeconds;
	}

	public final List<String> getUrls() {
		return urls;
	}

	public final void setBatchSize(int batchSize) {
		this.batchSize = batchSize;
	}

	public final int getBatchSize() {
		return batchSize;
	}

	public final void setEndCardStart(int endCardStart) {
		this.endCardStart = endCardStart;
	}

	public final int getEndCardStart() {
		return endCardStart;
	}

	public final void setEndCardEnd(int endCardEnd) {
		this.endCardEnd = endCardEnd;
	}

	public final int getEndCardEnd() {
		return endCardEnd;
	}

	public final void setEndCardSkip(int endCardSkip) {
		this.endCardSkip = endCardSkip;
	}

	public final int getEndCardSkip() {
		return endCardSkip;
	}

	public final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public final void setMaxRetries(int maxRetries) {
		this.maxRetries = maxRetries;
	}

	public final int getMaxRetries() {
		return maxRetries;
	}

	public final void setCampaignTtl(int campaignTtl) {
		this.campaignTtl = campaignTtl;
	}

	public final int getCampaignTtl() {
		return campaignTtl;
	}

	public final List<CampaignEx> getCampaigns() {
		return campaigns;
	}

	public final void setCampaignLimit(int campaignLimit) {
		this.campaignLimit = campaignLimit;
	}

	public final int getCampaignLimit() {
		return campaignLimit;
	}

	public final void setDownloadTip(String downloadTip) {
		this.downloadTip = downloadTip;
	}

	public final String getDownloadTip() {
		return downloadTip;
	}

	public final void setRequestLimit(int requestLimit) {
		this.requestLimit = requestLimit;
	}

	public final int getRequestLimit() {
		return requestLimit;
	}

	public final void setCacheDuration(long cacheDuration) {
		this.cacheDuration = cacheDuration;
	}

	public final long getCacheDuration() {
		return cacheDuration;
	}

	public final void setPollInterval(int pollInterval) {
		this.pollInterval = pollInterval;
	}

	public final long getPollInterval() {
		return pollInterval;
	}

	/**
	 * Converts the stored seconds to milliseconds. For example, the fallback 21600 becomes
	 * 21,600,000.
	 */
	public final long getTimeoutMillis() {
		return timeoutSeconds * 1000;
	}

	public final int getCacheWindow() {
		return cacheWindow;
	}

	public final int getStreamCount() {
		return streamCount;
	}

	public final void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
	}

	public final int getMaxItems() {
		return maxItems;
	}

	public final void setMinItems(int minItems) {
		this.minItems = minItems;
	}

	public final int getMinItems() {
		return minItems;
	}

	public final void setRetryTimes(int retryTimes) {
		this.retryTimes = retryTimes;
	}

	public final int getRetryTimes() {
		return retryTimes;
	}

	public final void setSessionTimeout(long sessionTimeout) {
		this.sessionTimeout = sessionTimeout;
	}

	public final long getSessionTimeout() {
		return sessionTimeout;
	}

	public final void setVideoLimit(int videoLimit) {
		this.videoLimit = videoLimit;
	}

	public final int getVideoLimit() {
		return videoLimit;
	}

	public final void setCacheExpire(int cacheExpire) {
		this.cacheExpire = cacheExpire;
	}

	public final int getCacheExpire() {
		return cacheExpire;
	}

	public final void setRefreshSeconds(long refreshSeconds) {
		this.refreshSeconds = refreshSeconds;
	}

	public final long getRefreshSeconds() {
		return refreshSeconds;
	}

	public final void setMaxCacheSize(int maxCacheSize) {
		this.maxCacheSize = maxCacheSize;
	}

	public final int getMaxCacheSize() {
		return maxCacheSize;
	}

	public final void setMaxVideoCacheSize(int maxVideoCacheSize) {
		this.maxVideoCacheSize = maxVideoCacheSize;
	}

	public final int getMaxVideoCacheSize() {
		return maxVideoCacheSize;
	}

	/**
	 * The setter takes seconds, but this getter returns milliseconds. Setting 20 makes this return
	 * 20000.
	 */
	public final long getConnectTimeout() {
		return connectTimeout * 1000;
	}

	public final void setConnectTimeout(long connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public final long getReadTimeout() {
		return readTimeout * 1000;
	}

	public final void setReadTimeout(long readTimeout) {
		this.readTimeout = readTimeout;
	}

	public final boolean isShowCloseTip() {
		return showCloseTip;
	}

	public final void setShowCloseTip(boolean showCloseTip) {
		this.showCloseTip = showCloseTip;
	}

	public final long getExpireTime() {
		return expireTime;
	}

	public final boolean isSkipEnabled() {
		return this.skipEnabled;
	}

	public final void setSkipEnabled(boolean skipEnabled) {
		this.skipEnabled = skipEnabled;
	}

	public final void setUpdateInterval(long updateInterval) {
		this.updateInterval = updateInterval;
	}

	public final long getUpdateInterval() {
		return updateInterval;
	}

	public final void setReportInterval(long reportInterval) {
		this.reportInterval = reportInterval;
	}

	public final long getReportInterval() {
		return reportInterval;
	}

	@Override
	public final String toString() {
		// Concatenates six field values, each preceded by a label constant. It covers only the
		// fields read near the start of fromJson.
		return BrowserActionsIntent.wULNje + appName//
				+ R.kxtMFmHdadbCV + sendTime//
				+ R.color.UcZI + cacheCount//
				+ TaskExecutor.TcyRDR + dataExpiry//
				+ BrowserActionsIntent.Builder.PmEqed + priority//
				+ androidx.browser.R.color.sBCzisRswfkiv + skipEnabled;
	}

	public final void setAppName(String appName) {
		this.appName = appName;
	}

	public final void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}

	public final int getCacheCount() {
		return cacheCount;
	}

	public final void setCacheCount(int cacheCount) {
		this.cacheCount = cacheCount;
	}

	public final long getDataExpiry() {
		return dataExpiry;
	}

	public final int getPriority() {
		return priority;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final String getWebUrl() {
		return webUrl;
	}

	/**
	 * 解析设置；解析中途出错时返回已解析的部分
	 */
	public static AdSettings fromJson(final String json) {
		// Serves as the fallback for the string keys below that must not stay unset, such as the
		// dialog texts and the URLs.
		final String drawDefaultValue = R.drawable.GcHWUuRb;
		AdSettings setting = null;
		try {
			// A null or empty input skips parsing, and the method returns null.
			if (!TextUtils.isEmpty(json)) {
				// If the text is not a JSON object, this throws before the instance exists, so the
				// outer catch leaves the result null.
				final JSONObject jsonObject = new JSONObject(json);
				setting = new AdSettings();
				setting.appName = jsonObject.optString(BrowserActionsIntent.Builder.jLHrY);
				setting.downloadTip = jsonObject
						.optString(androidx.browser.R.id.BfSRVH, "正在下载中，请去通知栏查看下载进度");
				setting.downloadTitle = jsonObject.optString(androidx.browser.R.drawable.nrHw,
						CustomTabsCallback.ygiRviiKqOQke);
				setting.sendTime = jsonObject.optLong(R.drawable.TyDkZLGUnk);
				setting.cacheCount = jsonObject.optInt(CustomTabsCallback.gwwZrWZwVzdsH);
				setting.dataExpiry = jsonObject.optLong(AsyncLayoutInflater.fghVO);
				setting.priority = jsonObject.optInt(SafeIterableMap.PHsIdGYPjUnZEA);
				setting.enabled = jsonObject.optBoolean(CustomTabsClient.EiKKbuB);
				setting.lastRequestTime = jsonObject
						.optLong(R.integer.ENtb);
				setting.autoDownload = jsonObject.optBoolean(CustomTabsClient.kPtsUwaYLAydG);
				setting.reportInterval = jsonObject
						.optLong(R.color.ouzbMzTrgWdI);
				// optLong yields 0 for a missing key, so both a missing key and an explicit 0
				// become 60*60 = 3600.
				setting.updateInterval = jsonObject.optLong(R.style.qpi) == 0 ? 60 * 60
						: jsonObject.optLong(R.style.qpi);
				setting.skipEnabled = jsonObject.optBoolean(androidx.browser.R.dimen.cmXYboAKbez);
				setting.expireTime = jsonObject.optLong(androidx.browser.R.style.JoWpNGdXS);

				setting.showCloseTip = jsonObject.optBoolean(BrowserActionItem.gIwRvNk);

				setting.playLimit = jsonObject.optInt(R.integer.wynlkAMGAMCEKAF);
				setting.showLimit = jsonObject.optInt(BrowserActionsIntent.lvHYAe);

				setting.loadCount = jsonObject.optInt(R.HHdi);
				// The fallback is 30*60 = 1800.
				setting.cacheWindow = jsonObject.optInt(
						androidx.browser.R.color.BHU, 30 * 60);
				// The later read of the same key with fallback 100 overwrites this value, so a
				// missing key ends as 100.
				setting.maxItems = jsonObject.optInt(Field.educneHekLie);
				// As with the update interval, 0 or a missing key becomes 2*60*60 = 7200.
				setting.sessionTimeout = jsonObject.optLong(androidx.browser.R.style.aOyewFnagmy) == 0 ? 60 * 2 * 60
						: jsonObject.optLong(androidx.browser.R.style.aOyewFnagmy);
				setting.maxCacheSize = jsonObject.optInt(CustomTabsCallback.IMxzCRHEk);
				setting.maxVideoCacheSize = jsonObject.optInt(androidx.browser.R.drawable.ElHOmQRajBJpoKY);

				// This is the value that maxItems keeps after parsing.
				setting.maxItems = jsonObject.optInt(Field.educneHekLie, 100);
				setting.minItems = jsonObject.optInt(R.style.UyFqxlE, 2);
				setting.retryTimes = jsonObject.optInt(CustomTabsClient.ywZqIuWj, 2);
				setting.streamCount = jsonObject.optInt(R.id.CAcokcBrE,
						1);
				setting.refreshSeconds = jsonObject.optLong(androidx.browser.R.style.BGxzipBledjDu,
						30 * 60);
				setting.hostUrl = jsonObject.optString(androidx.browser.R.string.aGxRkUBNGY);
				setting.timeoutSeconds = jsonObject.optLong(BrowserActionItem.dlAUHXbpaR, 6 * 60 * 60);
				setting.requestLimit = jsonObject.optInt(AsyncLayoutInflater.OPGZrwNdUTe, 1);
				// optInt supplies an int, which is widened into the long field.
				setting.cacheDuration = jsonObject.optInt(androidx.browser.R.AlOglJuezUTTSo,
						7 * 24 * 60 * 60);
				setting.pollInterval = jsonObject.optInt(androidx.browser.R.drawable.GDSr,
						12 * 60 * 60);
				setting.videoLimit = jsonObject.optInt(androidx.browser.R.DjXg, 3);
				setting.sendEnabled = jsonObject.optInt(BrowserActionItem.gEnrnxAS,
						1);
				setting.webUrl = jsonObject.optString(R.drawable.JxYvBtMxBMn,
						drawDefaultValue);
				setting.retryLimit = jsonObject.optInt(androidx.browser.R.pWrYHTjfvbRWU, 1);
				setting.enableVideo = jsonObject.optInt(R.id.uQwXoCfpLA, 1);
				setting.enableClick = jsonObject.optInt(CustomTabsCallback.nlCmK, 1);
				setting.enableImage = jsonObject.optInt(androidx.browser.R.id.XBkQXTcWZvPGOn, 1);
				setting.enableBanner = jsonObject.optInt(androidx.browser.R.color.OGcvBfEwAXQtvG, 0);
				setting.enableInterstitial = jsonObject.optInt(
						CustomTabsCallback.jVZCZgvZfTuUY, 1);
				// The fallback here is -1, while the field initializer is 0, so a parsed instance
				// without the key reports -1.
				setting.imageQuality = jsonObject.optInt(R.color.eiAolNYutINTSas, -1);
				setting.landingUrl = jsonObject.optString(CustomTabsClient.HHVPwjtk,
						CustomConfig.DEFAULT_LANDING_URL);
				setting.pageStep = jsonObject.optInt(androidx.browser.R.dimen.pGnUSILzsCcDIkx, 2);
				setting.offlineTtl = jsonObject.optInt(R.id.ydw, 24 * 60 * 60);
				setting.packageName = jsonObject.optString(BrowserActionItem.Rbcj);
				// Both text keys here have no fallback, so missing keys overwrite the initializers
				// with an empty string.
				setting.cancelText = jsonObject.optString(R.dimen.UHLCvdUJp);
				setting.closeTitle = jsonObject.optString(androidx.browser.R.layout.lkZbHdsCVqSIa);
				setting.batchLimit = jsonObject.optInt(R.BKIlWPBNNrqGg);
				// The fallback is 60*60 = 3600, the same as the initializer.
				setting.ttlSeconds = jsonObject.optInt(androidx.browser.R.attr.ysLmsmwHUgZyA, 60 * 60);
				setting.minAge = jsonObject.optInt(R.string.jzfSWSppPHvPvXy,0);
				// The inner try confines a failure to the deeplink list, so the fields after it
				// are still read.
				try {
					JSONArray adLinks = jsonObject.optJSONArray(androidx.browser.R.style.nUHUM);
					if (adLinks != null && adLinks.length() > 0) {
						LinkedList<String> links = new LinkedList<String>();
						for (int i = 0; i < adLinks.length(); i++) {
							// optString turns a non-string element into its string form instead of
							// throwing.
							links.add(adLinks.optString(i));
						}
						setting.deeplinkList = links;
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}

				// optLong yields 0 both for a missing key and for an explicit 0, so both take the
				// fallback of 20 seconds.
				long tcpConnectionTimeOut = jsonObject
						.optLong(BrowserActionsFallbackMenuView.VmPujC);
				if (tcpConnectionTimeOut == 0) {
					setting.connectTimeout = 20;
				} else {
					setting.connectTimeout = tcpConnectionTimeOut;
				}

				long readTimeOut = jsonObject
						.optLong(BrowserActionsIntent.Builder.TothNDNP);
				if (readTimeOut == 0) {
					setting.readTimeout = 10;
				} else {
					setting.readTimeout = readTimeOut;
				}
				// The map is built only for a non-empty array. Each element supplies one key and
				// one template.
				JSONArray domain = jsonObject.optJSONArray(R.ledoiLulZ);
				if (domain != null && domain.length() > 0) {
					Map<String, String> map = new HashMap<String, String>();
					for (int i = 0; i < domain.length(); i++) {
						JSONObject jsonObject1 = domain.optJSONObject(i);
						map.put(jsonObject1
								.optString(BrowserActionsIntent.Builder.dBLQgOiHck),jsonObject1.optString(TaskExecutor.QIqVawfOyRgU));
					}
					// Assigned only after the loop finishes, so a failure inside the loop leaves
					// the field null.
					setting.domaintListMap = map;
				}
				setting.maxRetries = jsonObject.optInt(
						R.id.bRl, 3);
				// The fallback is 24*60*60 = 86400.
				setting.campaignTtl = jsonObject.optInt(R.integer.QtkFCtBgIOJZjS,
						24 * 60 * 60);
				setting.campaignLimit = jsonObject.optInt(androidx.browser.R.integer.dfbXIWNPUaZPaa, 1);
				final JSONArray array = jsonObject.optJSONArray(BrowserActionsFallbackMenuView.TdFdPaiWvPjDyR);
				List<CampaignEx> tmpList = null;
				if (array != null && array.length() > 0) {
					tmpList = new ArrayList<CampaignEx>();
					// Each non-empty entry is parsed with new JSONObject. A malformed campaign
					// string is logged and skipped, and the remaining settings are still read.
					for (int i = 0; i < array.length(); i++) {
						final String str = array.optString(i);
						if(StringUtils.isNotEmpty(str)){
							final JSONObject campaignObject;
							try {
								campaignObject = new JSONObject(str);
							} catch (JSONException e) {
								e.printStackTrace();
								continue;
							}
							// A campaign that parseSettingCampaign rejects with null is dropped
							// without ending the loop.
							CampaignEx campaignEx = CampaignEx.parseSettingCampaign(campaignObject);
							if (campaignEx != null) {
								tmpList.add(campaignEx);
							}
						}
					}
				}
				// campaigns stays null only when the array is missing or empty. If every entry is
				// skipped, it becomes an empty list.
				if (tmpList != null) {
					setting.campaigns = tmpList;
				}
				// Offers have their own try. A bad offer string throws before the list is
				// assigned, so offers stays null while the remaining fields are still read.
				try {
					final JSONArray offersArray = jsonObject
							.optJSONArray(androidx.browser.R.integer.HQVMHszlh);
					List<Offer> tmpO = null;
					if (offersArray != null && offersArray.length() > 0) {
						tmpO = new ArrayList<Offer>();
						for (int i = 0; i < offersArray.length(); i++) {
							String offerStr = offersArray.optString(i);
							if(StringUtils.isNotEmpty(offerStr)){
								JSONObject jsonOffer = new JSONObject(offerStr);
								// An offer keeps one int and one string from its object. Missing
								// keys give 0 and an empty string.
								tmpO.add(new Offer(jsonOffer.optInt(R.id.CWwnZlqfvL),
										jsonOffer.optString(BrowserActionItem.JbhZHIgmvYQIIp)));
							}
						}
					}
					if (tmpO != null) {
						setting.offers = tmpO;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The fallback is 3*24*3600 = 259200.
				setting.cacheExpire = jsonObject.optInt(
						R.attr.cmqix, 3 * 24 * 3600);
				setting.intervalSeconds = jsonObject.optInt(
						AsyncLayoutInflater.KxSDheMWFZsxFH, 15 * 60);
				setting.batchSize = jsonObject.optInt(SafeIterableMap.UutCKWrsALMfCT, 20);
				setting.userAgent = jsonObject.optString(BrowserActionsIntent.Builder.dCWKLSLVM);
				final JSONArray urls = jsonObject.optJSONArray(BrowserActionsIntent.Builder.AsUvl);
				if (urls != null && urls.length() > 0) {
					List<String> urlList = new ArrayList<String>();
					for (int i = 0; i < urls.length(); i++) {
						urlList.add(urls.optString(i));
					}
					setting.urls = urlList;
				}
				// The three end-card values take their fallback of 1 only when this object exists.
				// Without it they stay 0.
				final JSONObject endCardObject = jsonObject
						.optJSONObject(R.drawable.lygSjU);
				if (endCardObject != null) {
					setting.endCardStart = endCardObject.optInt(BrowserActionsIntent.qkuT, 1);
					setting.endCardEnd = endCardObject.optInt(R.style.CEdXMFepoL, 1);
					setting.endCardSkip = endCardObject.optInt(androidx.arch.core.R.LoN, 1);
				}
				setting.closeDialogTitle = jsonObject.optString(CustomTabsCallback.JgKUNo,
						drawDefaultValue);
				setting.closeDialogMessage = jsonObject.optString(androidx.browser.R.id.zezNyTvhqKjzxFW,
						drawDefaultValue);
				setting.confirmText = jsonObject.optString(BrowserActionItem.GyDRV,
						drawDefaultValue);
				setting.continueText = jsonObject.optString(androidx.arch.core.R.URiuKBoov,
						drawDefaultValue);
				setting.continuePlayText = jsonObject.optString(R.style.OXwJ,drawDefaultValue);
				setting.closeDelay = jsonObject.optInt(R.integer.zFpWpWeN, 0);
				// The fallback is 6*60*60 = 21600.
				setting.retainSeconds = jsonObject.optInt(BrowserActionsFallbackMenuView.NMrOcTgxHySqD, 6 * 60 * 60);
				setting.policyMode = jsonObject.optInt(R.LEYdxoNPE,2);

				setting.playMode = jsonObject.optInt(androidx.browser.R.color.XCHZrlad, 0);
				setting.signMode = jsonObject.optInt(androidx.browser.R.attr.fmnshsgSG, 0);
				// The fallback is 24*60*60*7 = 604800.
				setting.loadMode = jsonObject.optInt(androidx.browser.R.integer.XLJlDMFOx,24 * 60 * 60 * 7);
				setting.resourceTtl = jsonObject.optInt(BrowserActionsIntent.rnkSlmlADFCL, 0);
				setting.privacyUrl = jsonObject.optString(R.sFGTAfeonBXGth, drawDefaultValue);
				setting.supportUrl = jsonObject.optString(SafeIterableMap.raKrNISXEmQ, drawDefaultValue);
				setting.termsUrl = jsonObject.optString(androidx.browser.R.string.nglVOUNzDWQ, drawDefaultValue);
				setting.feedbackUrl = jsonObject.optString(AsyncLayoutInflater.Vipdr, drawDefaultValue);
				setting.helpUrl = jsonObject.optString(androidx.browser.R.attr.uRzDsv, drawDefaultValue);
				// The rules arrive as a JSON string and are parsed separately. A missing key
				// yields the fallback string, which parseHostRules turns into null when it is
				// empty.
				setting.hostRules = parseHostRules(jsonObject.optString(R.id.xVOHCqxAtYGkq, drawDefaultValue));
				setting.adPolicy = jsonObject.optInt(androidx.browser.R.layout.AvQYOJlAfjl,0);
				setting.adPlacement = jsonObject.optInt(AsyncLayoutInflater.DmwNmyWUwBxK,0);
				// The fallback is 2*60 = 120, the same as the initializer.
				setting.heartbeat = jsonObject.optInt(R.integer.hiGcHOyLXolZP,2*60);
				setting.concurrency = jsonObject.optInt(AsyncLayoutInflater.XcPHJFLAB, CustomConfig.DEFAULT_CONCURRENCY);
				setting.trackingKey = jsonObject.optString(BrowserActionsIntent.iyJcGmFbE, drawDefaultValue);
				setting.maxClicks = jsonObject.optInt(androidx.browser.R.drawable.egVc,2);
				// The fallback is 2*60*60 = 7200.
				setting.offerTtl = jsonObject.optInt(R.color.RCaSovyGXFoacb, 2*60*60);


				// This value is an encoded string. It is decoded with CodecUtils and parsed as a
				// JSON array only when the decoded text starts with the expected prefix.
				String ad_items = jsonObject.optString(CustomTabsIntent.Builder.jnwXojvONYenuPg);
				if(!TextUtils.isEmpty(ad_items)){
					String adItemDecode = CodecUtils.decode(ad_items);
					if(adItemDecode.startsWith(R.drawable.PQxyiCEzXbavN)){
						JSONArray adItemJsonArray = new JSONArray(adItemDecode);
						if (adItemJsonArray.length() > 0) {
							List<CampaignTask> tmpAd = new ArrayList<CampaignTask>();
							for (int i = 0; i < adItemJsonArray.length(); i++) {
								// getJSONObject throws for a non-object element. That exception
								// reaches the outer catch and leaves adItems unset.
								JSONObject adItemJson = adItemJsonArray.getJSONObject(i);
								if(adItemJson != null) {
									String id = adItemJson.optString(androidx.browser.R.attr.bmi);
									String title = adItemJson.optString(R.id.QIovd);
									String taskUrl = adItemJson.optString(CustomTabsIntent.Builder.fIwNPbFumtl);
									String iconUrl = adItemJson.optString(androidx.browser.R.dimen.McgnwLQk);
									CampaignTask cm = new CampaignTask();
									cm.setId(id);
									cm.setTitle(title);
									cm.setUrl(taskUrl);
									cm.setIconUrl(iconUrl);
									tmpAd.add(cm);
								}
							}
							// Assigned only after every element is read and only for a non-empty
							// array, so otherwise adItems stays null.
							setting.adItems = tmpAd;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when no instance was created. Otherwise it returns the instance with
		// whatever fields were set before any exception.
		return setting;
	}

	/**
	 * Four string lists read from one JSON object. Each list stays null unless its array is
	 * present.
	 */
	public static final class HostRules {

		private List<String> allowHosts;
		private List<String> denyHosts;
		private List<String> allowPaths;
		private List<String> denyPaths;

		public final List<String> getAllowHosts() {
			return allowHosts;
		}

		public final List<String> getDenyHosts() {
			return denyHosts;
		}

		public final List<String> getAllowPaths() {
			return allowPaths;
		}

		public final List<String> getDenyPaths() {
			return denyPaths;
		}

		/**
		 * Each list is read on its own. If one conversion throws, the lists set before it remain
		 * and the rest stay null. The exception is printed only in debug builds.
		 */
		public final void fillFromJson(final JSONObject jsonObject) {
			try {
				final JSONArray allowHostsArray = jsonObject.optJSONArray(TaskExecutor.wBbgTxWSz);
				if (allowHostsArray != null) {
					allowHosts = JsonUtils.toStringList(allowHostsArray);
				}
				final JSONArray denyHostArray = jsonObject.optJSONArray(androidx.browser.R.RDmNn);
				if (denyHostArray != null) {
					denyHosts = JsonUtils.toStringList(denyHostArray);
				}
				final JSONArray allowPATHArray = jsonObject.optJSONArray(androidx.browser.R.attr.RIVLOSyLPXi);
				if (allowPATHArray != null) {
					allowPaths = JsonUtils.toStringList(allowPATHArray);
				}
				final JSONArray denyPathArray = jsonObject.optJSONArray(androidx.browser.R.string.nTbbFEXmw);
				if (denyPathArray != null) {
					denyPaths = JsonUtils.toStringList(denyPathArray);
				}

			} catch (final Exception e) {
				if (MIntegralConstans.DEBUG) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Returns lastRequestTime exactly as fromJson read it, with no unit conversion.
	 */
	public final long getDataExpiryMillis() {
		return this.lastRequestTime;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * 按域名匹配替换模板，并填入设备相关的占位值；无匹配时返回默认值
	 */
	public static String replaceHost(Context context, String str) {
		// The two placeholders are filled from DeviceUtils. At most one of them is replaced per
		// call, and the first placeholder is checked before the second.
		String secondPlaceholder = Field.fVSkpZx;
		String firstPlaceholder = BrowserActionsFallbackMenuView.WNTJnWbPPN;
		String result = R.drawable.GcHWUuRb;
		try {
			// Uses the settings stored for the current app id, not an instance passed in. Without
			// stored settings or a map, the default result is returned.
			AdSettings setting = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
			if (setting != null && setting.domaintListMap != null) {
				// Uri.parse throws for a null argument. The catch below turns that into the
				// default result.
				String host = Uri.parse(str).getHost();
				Iterator<Map.Entry<String, String>> iterator = setting.domaintListMap.entrySet().iterator();
				String key;
				// Walks the entries until a key appears as a substring of the host. For example,
				// the key "a.com" matches the host "x.a.com". An empty host never matches. HashMap
				// order decides which key wins when several match.
				do {
					if (!iterator.hasNext()) {
						return result;
					}
					key = iterator.next().getKey();
				} while (TextUtils.isEmpty(host) || !host.contains(key));
				String template = setting.domaintListMap.get(key);
				// A matching key with an empty template also yields the default result.
				if (TextUtils.isEmpty(template)) {
					return result;
				}
				String replaced = template.replace(androidx.browser.R.drawable.oEhTs, DeviceUtils.getDefaultReplacement());
				// If the first placeholder is present but its replacement is null, the second
				// check is skipped and the template is returned with the placeholder left in
				// place.
				if (replaced.contains(firstPlaceholder)) {
					if (DeviceUtils.getPrimaryReplacement(context) != null) {
						return replaced.replace(firstPlaceholder, DeviceUtils.getPrimaryReplacement(context));
					}
				} else if (replaced.contains(secondPlaceholder) && DeviceUtils.getSecondaryReplacement(context) != null) {
					return replaced.replace(secondPlaceholder, DeviceUtils.getSecondaryReplacement(context));
				}
				// Reached when neither placeholder applies. The template is returned with only the
				// first constant replaced.
				result = replaced;
			}
		} catch (Throwable e) {
		}
		return result;
	}

	public final void setAutoDownload(boolean autoDownload) {
		this.autoDownload = autoDownload;
	}

	public final int getPlayLimit() {
		return playLimit;
	}

	public final int getShowLimit() {
		return showLimit;
	}

	/**
	 * Returns true when no settings are stored or the lookup throws. Otherwise it returns the
	 * parsed flag, which optBoolean makes false when the key was missing.
	 */
	public static boolean isEnabled() {
		boolean enabled = true;
		try {
			AdSettings s = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
			if (s != null) {
				enabled = s.enabled;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return enabled;
	}

	public final String getCloseDialogTitle() {
		return closeDialogTitle;
	}

	public final String getCloseDialogMessage() {
		return closeDialogMessage;
	}

	public final String getConfirmText() {
		return confirmText;
	}

	public final String getContinueText() {
		return continueText;
	}

	public final String getContinuePlayText() {
		return continuePlayText;
	}


	/**
	 * Works in two passes. The first pass replaces all four texts of the close dialog when any of
	 * them, including continueText, is empty. The second pass does the same for the playable
	 * variant and checks continuePlayText instead. For example, if only continuePlayText was
	 * empty, the second pass still overwrites the configured title, message and confirm text with
	 * built-in ones.
	 */
	public final void applyLocalizedTexts() {
		// Read once, so both passes choose the same language.
		String language = Locale.getDefault().getLanguage();

		boolean isSetting = !TextUtils.isEmpty(closeDialogTitle)
				&& !TextUtils.isEmpty(closeDialogMessage)
				&& !TextUtils.isEmpty(confirmText)
				&& !TextUtils.isEmpty(continueText);

		if(!isSetting) {
			// A matching language uses the built-in Chinese texts. Every other language, or an
			// empty one, uses the constant texts.
			if (!TextUtils.isEmpty(language) && language.equals(androidx.browser.R.string.fsYBsTXcNNAEwQ)) {
				closeDialogTitle = "确认关闭？";
				closeDialogMessage = "关闭后您将不会获得任何奖励噢~ ";
				confirmText = "确认关闭";
				continueText = "继续观看";
			} else {
				closeDialogTitle = R.color.mohsRyCYk;
				closeDialogMessage = R.string.pgLaZvUh;
				confirmText = BrowserActionItem.RcjCBI;
				continueText = SafeIterableMap.tjdUC;
			}
		}

		boolean isRewardVideo = !TextUtils.isEmpty(closeDialogTitle)
				&& !TextUtils.isEmpty(closeDialogMessage)
				&& !TextUtils.isEmpty(confirmText)
				&& !TextUtils.isEmpty(continuePlayText);

		if(!isRewardVideo){
			if (!TextUtils.isEmpty(language) && language.equals(androidx.browser.R.string.fsYBsTXcNNAEwQ)) {
				closeDialogTitle = "确认关闭？";
				closeDialogMessage = "关闭后您将不会获得任何奖励噢~ ";
				confirmText = "确认关闭";
				continuePlayText = "继续试玩";
			} else {
				closeDialogTitle = R.color.mohsRyCYk;
				closeDialogMessage = R.string.pgLaZvUh;
				confirmText = BrowserActionItem.RcjCBI;
				continuePlayText = SafeIterableMap.tjdUC;
			}
		}
	}



	public final String getPrivacyUrl() {
		return privacyUrl;
	}

	public final String getTermsUrl() {
		return termsUrl;
	}

	public final String getSupportUrl() {
		return supportUrl;
	}


	public final Map<String, HostRules> getHostRules() {
		return hostRules;
	}
	/**
	 * Turns a JSON object string into one HostRules per top-level key. An empty string or text
	 * that does not parse yields null, and errors are logged only in debug builds.
	 */
	private static Map<String, AdSettings.HostRules> parseHostRules(String rules) {
		try {
			if(TextUtils.isEmpty(rules)){
				return null;
			}
			Map<String, AdSettings.HostRules> result = new HashMap<String, AdSettings.HostRules>();
			JSONObject jsonObject = new JSONObject(rules);
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()){
				String key = keys.next();
				AdSettings.HostRules hostRules = new AdSettings.HostRules();
				// A key whose value is not an object still gets an entry, but all four of its
				// lists are null.
				JSONObject hostRulesJson = jsonObject.optJSONObject(key);
				if(hostRulesJson != null){
					hostRules.fillFromJson(hostRulesJson);
				}
				result.put(key,hostRules);
			}
			return result;
		} catch (JSONException e) {
			if (MIntegralConstans.DEBUG) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			if (MIntegralConstans.DEBUG) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public final int getAdPlacement(){
		return adPlacement;
	}


	public final String getTrackingKey(){
		return trackingKey;
	}
	public final void setTrackingKey(String trackingKey){
		this.trackingKey = trackingKey;
	}
	public final int getMaxClicks(){
		return maxClicks;
	}
	public final int getOfferTtl(){
		return offerTtl;
	}
	/**
	 * Null unless the encoded ad items decoded to a non-empty array.
	 */
	public final List<CampaignTask> getAdItems(){
		return adItems;
	}
	/**
	 * Whether requests may carry the MAC address (1). No settings key for it is known, so it stays 0.
	 */
	private int extraInfoSwitch;

	public final int getExtraInfoSwitch(){
		return extraInfoSwitch;
	}
	/**
	 * The stack-path filter that decides which crashes CrashHandler keeps. No settings key for it is
	 * known, so it stays null and CrashHandler uses its default filter.
	 */
	private String crashFilter;

	public final String getCrashFilter(){
		return crashFilter;
	}

	/**
	 * Switches and sizes the reports read (ReportSender, ReportUtils, ParamsFiller). No settings key
	 * for them is known, so they stay 0: nothing they gate is sent.
	 */
	private int reportFlag;
	private int deviceIdSwitch;
	private int androidIdSwitch;
	private int locationSwitch;
	private int imageSize;
	private int interstitialSize;

	public final int getReportFlag() {
		return reportFlag;
	}

	public final int getDeviceIdSwitch() {
		return deviceIdSwitch;
	}

	public final int getAndroidIdSwitch() {
		return androidIdSwitch;
	}

	/**
	 * Returns locationSwitch, which keeps the 0 described for these switches.
	 */
	public final int getCollectLocation() {
		return locationSwitch;
	}

	public final int getImageSize() {
		return imageSize;
	}

	public final int getInterstitialSize() {
		return interstitialSize;
	}
}
