/*
 * Models one ad campaign as delivered by the server, extending the public Campaign with delivery,
 * tracking, video, reward and rendering fields. parseShortCutsCampaign fills a new object from a
 * JSON object key by key and then builds the parsed forms of the tracking, loopback,
 * reward-template and ad-choice text; campaignToJsonObject writes the same keys back, so a written
 * and reread object keeps its plain fields. Private helpers turn JSON arrays into string arrays
 * and number-keyed objects into integer maps, and getAdUrlList and getAdvImpList parse their text
 * fields anew on each call rather than caching.
 */
package com.mintegral.msdk.base.entity;

import android.text.TextUtils;

import androidx.arch.core.R;

import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.out.Campaign;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A campaign as the server delivers it and the SDK stores it: the public Campaign plus delivery,
 * video, tracking and reward fields. The static converters read a campaign from the server's JSON
 * and write it back in the same form.
 */
public class CampaignEx extends Campaign {
    /**
     * Each plain field here has one JSON key, used by both parseShortCutsCampaign and
     * campaignToJsonObject; a new field needs its key added to both, or it will not survive a
     * write and read.
     */
    private int tab;
    private String impressionURL;
    private String noticeUrl;
    private String clickURL;
    private int wtick;
    private String deepLinkURL;
    private String onlyImpressionURL;
    private int template;
    private String click_mode;
    private String landingType;
    private int linkType;
    private int clickInterval;
    private int preClickInterval;
    private boolean preClick;
    private int cacheLevel;
    private int fca;
    private int fcb;
    /**
     * Kept as JSON array text; getAdUrlList parses it on each call.
     */
    private String ad_url_list;
    private String videoUrlEncode;
    private int videoSize;
    private int videoLength;
    private String videoResolution;
    private int endcard_click_result;
    private int watchMile;
    /**
     * Kept as JSON object text with whole-number keys; getAdvImpList parses a fresh map from it on
     * each call.
     */
    private String advImp;
    private int bty;
    private int tImp;
    private String guidelines;
    private int offerType;
    private String htmlUrl;
    private String endScreenUrl;
    private int rewardAmount;
    private String rewardName;
    private int rewardPlayStatus;
    private String advId;
    private int ttc_ct2;
    private int ttc_type;
    private int retarget_offer;
    private String campaignUnitId;
    /**
     * Text form of the tracking groups; parseShortCutsCampaign builds nativeVideoTracking from it,
     * and campaignToJsonObject writes this text, not the parsed object.
     */
    private String nativeVideoTrackingString;
    private int video_end_type;
    private String endcard_url;
    private int playable_ads_without_video;
    /**
     * Text form of loopbackMap, which is built from it during parsing; this text, not the map, is
     * what gets written back to JSON.
     */
    private String loopbackString;
    private String videoMD5Value;
    private String gifUrl;
    private int nvT2;
    private int clickTimeOutInterval;
    private int cUA;
    private int impUA;
    private int jmPd;
    private int isDeleted;
    private int isClick;
    private int isAddSuccesful;
    private String keyIaIcon;
    private String keyIaUrl;
    private int keyIaRst;
    private int keyIaOri;
    private int adType;
    private String ia_ext1;
    private String ia_ext2;
    private int isDownLoadZip;
    private String interactiveCache;
    private String ghId;
    private String ghPath;
    private String bindId;
    private int oc_time;
    private int oc_type;
    private String t_list;
    private int adchoiceSizeHeight;
    private int adchoiceSizeWidth;
    private long plct;
    private long plctb;
    private String bannerUrl;
    private String bannerHtml;
    private int creativeId;
    /**
     * Boolean flags like this one and isMraid are read with optBoolean and written as JSON
     * booleans.
     */
    private boolean isBidCampaign;
    private String bidToken;
    /**
     * The mraid text and the isMraid flag are stored and written under separate keys; nothing here
     * keeps them consistent with each other.
     */
    private String mraid;
    private boolean isMraid;
    private String omid;
    /**
     * requestId and requestIdNotice are separate keys; parsing fills both from the JSON and
     * neither is derived from the other.
     */
    private String requestId;
    private String requestIdNotice;
    private String host;
    /**
     * iex is an int here, while the cached report row keeps its iex flag as text in its data
     * column.
     */
    private int iex;
    /**
     * Separate from the timestamp inherited from Campaign; isSpareOffer measures age from that
     * inherited timestamp, not from this one.
     */
    private long ts;
    private String label;
    private String pkgSource;
    private String roverMark;
    private int spareOfferFlag;

    /**
     * The getters and setters below only read and assign; none validates or derives anything, and
     * none rebuilds a parsed form when its text changes.
     */
    public int getTab() { return tab; }
    public void setTab(int tab) { this.tab = tab; }

    public String getImpressionURL() { return impressionURL; }
    public void setImpressionURL(String impressionURL) { this.impressionURL = impressionURL; }

    public String getNoticeUrl() { return noticeUrl; }
    public void setNoticeUrl(String noticeUrl) { this.noticeUrl = noticeUrl; }

    public String getClickURL() { return clickURL; }
    public void setClickURL(String clickURL) { this.clickURL = clickURL; }

    public int getWtick() { return wtick; }
    public void setWtick(int wtick) { this.wtick = wtick; }

    public String getDeepLinkURL() { return deepLinkURL; }
    public void setDeepLinkUrl(String deepLinkURL) { this.deepLinkURL = deepLinkURL; }

    public String getOnlyImpressionURL() { return onlyImpressionURL; }
    public void setOnlyImpressionURL(String onlyImpressionURL) { this.onlyImpressionURL = onlyImpressionURL; }

    public int getTemplate() { return template; }
    public void setTemplate(int template) { this.template = template; }

    public String getClick_mode() { return click_mode; }
    public void setClick_mode(String click_mode) { this.click_mode = click_mode; }

    public String getLandingType() { return landingType; }
    public void setLandingType(String landingType) { this.landingType = landingType; }

    public int getLinkType() { return linkType; }
    public void setLinkType(int linkType) { this.linkType = linkType; }

    public int getClickInterval() { return clickInterval; }
    public void setClickInterval(int clickInterval) { this.clickInterval = clickInterval; }

    public int getPreClickInterval() { return preClickInterval; }
    public void setPreClickInterval(int preClickInterval) { this.preClickInterval = preClickInterval; }

    public boolean isPreClick() { return preClick; }
    public void setPreClick(boolean preClick) { this.preClick = preClick; }

    public int getCacheLevel() { return cacheLevel; }
    public void setCacheLevel(int cacheLevel) { this.cacheLevel = cacheLevel; }

    public int getFca() { return fca; }
    public void setFca(int fca) { this.fca = fca; }

    public int getFcb() { return fcb; }
    public void setFcb(int fcb) { this.fcb = fcb; }

    public String getAd_url_list() { return ad_url_list; }
    public void setAd_url_list(String ad_url_list) { this.ad_url_list = ad_url_list; }

    public String getVideoUrlEncode() { return videoUrlEncode; }
    public void setVideoUrlEncode(String videoUrlEncode) { this.videoUrlEncode = videoUrlEncode; }

    public int getVideoSize() { return videoSize; }
    public void setVideoSize(int videoSize) { this.videoSize = videoSize; }

    public int getVideoLength() { return videoLength; }
    public void setVideoLength(int videoLength) { this.videoLength = videoLength; }

    public String getVideoResolution() { return videoResolution; }
    public void setVideoResolution(String videoResolution) { this.videoResolution = videoResolution; }

    public int getEndcard_click_result() { return endcard_click_result; }
    public void setEndcard_click_result(int endcard_click_result) { this.endcard_click_result = endcard_click_result; }

    public int getWatchMile() { return watchMile; }
    public void setWatchMile(int watchMile) { this.watchMile = watchMile; }

    public String getAdvImp() { return advImp; }
    public void setAdvImp(String advImp) { this.advImp = advImp; }

    public int getBty() { return bty; }
    public void setBty(int bty) { this.bty = bty; }

    public int getTImp() { return tImp; }
    public void setTImp(int tImp) { this.tImp = tImp; }

    public String getGuidelines() { return guidelines; }
    public void setGuidelines(String guidelines) { this.guidelines = guidelines; }

    public int getOfferType() { return offerType; }
    public void setOfferType(int offerType) { this.offerType = offerType; }

    public String getHtmlUrl() { return htmlUrl; }
    public void setHtmlUrl(String htmlUrl) { this.htmlUrl = htmlUrl; }

    public String getEndScreenUrl() { return endScreenUrl; }
    public void setEndScreenUrl(String endScreenUrl) { this.endScreenUrl = endScreenUrl; }

    public int getRewardAmount() { return rewardAmount; }
    public void setRewardAmount(int rewardAmount) { this.rewardAmount = rewardAmount; }

    public String getRewardName() { return rewardName; }
    public void setRewardName(String rewardName) { this.rewardName = rewardName; }

    public int getRewardPlayStatus() { return rewardPlayStatus; }
    public void setRewardPlayStatus(int rewardPlayStatus) { this.rewardPlayStatus = rewardPlayStatus; }

    public String getAdvId() { return advId; }
    public void setAdvId(String advId) { this.advId = advId; }

    public int getTtc_ct2() { return ttc_ct2; }
    public void setTtc_ct2(int ttc_ct2) { this.ttc_ct2 = ttc_ct2; }

    public int getTtc_type() { return ttc_type; }
    public void setTtc_type(int ttc_type) { this.ttc_type = ttc_type; }

    public int getRetarget_offer() { return retarget_offer; }
    public void setRetarget_offer(int retarget_offer) { this.retarget_offer = retarget_offer; }

    public String getCampaignUnitId() { return campaignUnitId; }
    public void setCampaignUnitId(String campaignUnitId) { this.campaignUnitId = campaignUnitId; }

    public String getNativeVideoTrackingString() { return nativeVideoTrackingString; }
    /**
     * Changing the text does not rebuild nativeVideoTracking; only parseShortCutsCampaign derives
     * one from the other.
     */
    public void setNativeVideoTrackingString(String nativeVideoTrackingString) { this.nativeVideoTrackingString = nativeVideoTrackingString; }

    public int getVideo_end_type() { return video_end_type; }
    public void setVideo_end_type(int video_end_type) { this.video_end_type = video_end_type; }

    public String getendcard_url() { return endcard_url; }
    public void setendcard_url(String endcard_url) { this.endcard_url = endcard_url; }

    public int getPlayable_ads_without_video() { return playable_ads_without_video; }
    public void setPlayable_ads_without_video(int playable_ads_without_video) { this.playable_ads_without_video = playable_ads_without_video; }

    public String getLoopbackString() { return loopbackString; }
    public void setLoopbackString(String loopbackString) { this.loopbackString = loopbackString; }

    public String getVideoMD5Value() { return videoMD5Value; }
    public void setVideoMD5Value(String videoMD5Value) { this.videoMD5Value = videoMD5Value; }

    public String getGifUrl() { return gifUrl; }
    public void setGifUrl(String gifUrl) { this.gifUrl = gifUrl; }

    public int getNvT2() { return nvT2; }
    public void setNvT2(int nvT2) { this.nvT2 = nvT2; }

    public int getClickTimeOutInterval() { return clickTimeOutInterval; }
    public void setClickTimeOutInterval(int clickTimeOutInterval) { this.clickTimeOutInterval = clickTimeOutInterval; }

    public int getcUA() { return cUA; }
    public void setcUA(int cUA) { this.cUA = cUA; }

    public int getImpUA() { return impUA; }
    public void setImpUA(int impUA) { this.impUA = impUA; }

    public int getJmPd() { return jmPd; }
    public void setJmPd(int jmPd) { this.jmPd = jmPd; }

    public int getIsDeleted() { return isDeleted; }
    public void setIsDeleted(int isDeleted) { this.isDeleted = isDeleted; }

    public int getIsClick() { return isClick; }
    public void setIsClick(int isClick) { this.isClick = isClick; }

    public int getIsAddSuccesful() { return isAddSuccesful; }
    public void setIsAddSuccesful(int isAddSuccesful) { this.isAddSuccesful = isAddSuccesful; }

    public String getKeyIaIcon() { return keyIaIcon; }
    public void setKeyIaIcon(String keyIaIcon) { this.keyIaIcon = keyIaIcon; }

    public String getKeyIaUrl() { return keyIaUrl; }
    public void setKeyIaUrl(String keyIaUrl) { this.keyIaUrl = keyIaUrl; }

    public int getKeyIaRst() { return keyIaRst; }
    public void setKeyIaRst(int keyIaRst) { this.keyIaRst = keyIaRst; }

    public int getKeyIaOri() { return keyIaOri; }
    public void setKeyIaOri(int keyIaOri) { this.keyIaOri = keyIaOri; }

    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }

    public String getIa_ext1() { return ia_ext1; }
    public void setIa_ext1(String ia_ext1) { this.ia_ext1 = ia_ext1; }

    public String getIa_ext2() { return ia_ext2; }
    public void setIa_ext2(String ia_ext2) { this.ia_ext2 = ia_ext2; }

    public int getIsDownLoadZip() { return isDownLoadZip; }
    public void setIsDownLoadZip(int isDownLoadZip) { this.isDownLoadZip = isDownLoadZip; }

    public String getInteractiveCache() { return interactiveCache; }
    public void setInteractiveCache(String interactiveCache) { this.interactiveCache = interactiveCache; }

    public String getGhId() { return ghId; }
    public void setGhId(String ghId) { this.ghId = ghId; }

    public String getGhPath() { return ghPath; }
    public void setGhPath(String ghPath) { this.ghPath = ghPath; }

    public String getBindId() { return bindId; }
    public void setBindId(String bindId) { this.bindId = bindId; }

    public int getOc_time() { return oc_time; }
    public void setOc_time(int oc_time) { this.oc_time = oc_time; }

    public int getOc_type() { return oc_type; }
    public void setOc_type(int oc_type) { this.oc_type = oc_type; }

    public String getT_list() { return t_list; }
    public void setT_list(String t_list) { this.t_list = t_list; }

    /**
     * The badge size stored here is separate from Adchoice.getHeight and getWidth, which read the
     * badge's own JSON, so setting one does not change the other.
     */
    public void setAdchoiceSizeHeight(int adchoiceSizeHeight) { this.adchoiceSizeHeight = adchoiceSizeHeight; }

    public void setAdchoiceSizeWidth(int adchoiceSizeWidth) { this.adchoiceSizeWidth = adchoiceSizeWidth; }

    public long getPlct() { return plct; }
    public void setPlct(long plct) { this.plct = plct; }

    public long getPlctb() { return plctb; }
    public void setPlctb(long plctb) { this.plctb = plctb; }

    public String getBannerUrl() { return bannerUrl; }
    public void setBannerUrl(String bannerUrl) { this.bannerUrl = bannerUrl; }

    public String getBannerHtml() { return bannerHtml; }
    public void setBannerHtml(String bannerHtml) { this.bannerHtml = bannerHtml; }

    public int getCreativeId() { return creativeId; }
    public void setCreativeId(int creativeId) { this.creativeId = creativeId; }

    public boolean isBidCampaign() { return isBidCampaign; }
    public void setIsBidCampaign(boolean isBidCampaign) { this.isBidCampaign = isBidCampaign; }

    public String getBidToken() { return bidToken; }
    public void setBidToken(String bidToken) { this.bidToken = bidToken; }

    public String getMraid() { return mraid; }
    public void setMraid(String mraid) { this.mraid = mraid; }

    public boolean isMraid() { return isMraid; }
    public void setIsMraid(boolean isMraid) { this.isMraid = isMraid; }

    public String getOmid() { return omid; }
    public void setOmid(String omid) { this.omid = omid; }

    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }

    public String getRequestIdNotice() { return requestIdNotice; }
    public void setRequestIdNotice(String requestIdNotice) { this.requestIdNotice = requestIdNotice; }

    /**
     * host has no setter; only parseShortCutsCampaign fills it.
     */
    public String getHost() { return host; }

    public int getIex() { return iex; }
    public void setIex(int iex) { this.iex = iex; }

    public long getTs() { return ts; }
    public void setTs(long ts) { this.ts = ts; }

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    public String getPkgSource() { return pkgSource; }
    public void setPkgSource(String pkgSource) { this.pkgSource = pkgSource; }

    /**
     * roverMark likewise is only filled by parseShortCutsCampaign.
     */
    public String getRoverMark() { return roverMark; }

    public int getSpareOfferFlag() { return spareOfferFlag; }
    public void setSpareOfferFlag(int spareOfferFlag) { this.spareOfferFlag = spareOfferFlag; }

    /**
     * nativeVideoTracking, loopbackMap, rewardTemplateMode and adchoice are filled at the end of
     * parseShortCutsCampaign from text values; the first two are not written back by
     * campaignToJsonObject, which writes their text instead.
     */
    private NativeVideoTracking nativeVideoTracking;
    private Map<String, String> loopbackMap;
    private RewardTemplateMode rewardTemplateMode;
    private Adchoice adchoice;
    private CommonJumpLoader.JumpLoaderResult jumpResult;

    public NativeVideoTracking getNativeVideoTracking() {
        return nativeVideoTracking;
    }

    /**
     * Does not update nativeVideoTrackingString, so campaignToJsonObject still writes the earlier
     * tracking text.
     */
    public void setNativeVideoTracking(NativeVideoTracking nativeVideoTracking) {
        this.nativeVideoTracking = nativeVideoTracking;
    }

    /**
     * Likewise leaves loopbackString unchanged, so a written campaign carries the old loopback
     * text.
     */
    public void setLoopbackMap(Map<String, String> loopbackMap) {
        this.loopbackMap = loopbackMap;
    }

    public RewardTemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    /**
     * Unlike the tracking setter, this one changes serialization: campaignToJsonObject writes the
     * mode's JSON object, or omits its key when the mode is null.
     */
    public void setRewardTemplateMode(RewardTemplateMode rewardTemplateMode) {
        this.rewardTemplateMode = rewardTemplateMode;
    }

    public CommonJumpLoader.JumpLoaderResult getJumpResult() {
        return jumpResult;
    }

    public Adchoice getAdchoice() {
        return adchoice;
    }

    /**
     * Also written directly by campaignToJsonObject; null drops the key from the output.
     */
    public void setAdchoice(Adchoice adchoice) {
        this.adchoice = adchoice;
    }

    /**
     * The ad URLs held as a JSON array in ad_url_list; null when there are none.
     */
    public List<String> getAdUrlList() {
        // Empty or null text gives null, as does text that is not a JSON array; an empty array
        // "[]" gives an empty list, not null.
        if (TextUtils.isEmpty(ad_url_list)) {
            return null;
        }
        try {
            // Arrays.asList has a fixed size, so it is copied into an ArrayList the caller may
            // change. For ["u1",2] the result is [u1, 2], each element read as text by optString.
            return new ArrayList<>(Arrays.asList(toArray(new JSONArray(ad_url_list))));
        } catch (JSONException e) {
            // The JSONException is caught so that a malformed array reads the same as an absent
            // one: null.
            return null;
        }
    }

    /**
     * The advertiser impression URLs keyed by the second of play at which each is due, read from
     * the JSON object in advImp. A new map on each call: its holder removes what it has sent.
     */
    public Map<Integer, String> getAdvImpList() {
        // Empty or unparsable text gives null; otherwise keys that are not whole numbers are
        // skipped, so {"3":"a","x":"b"} yields {3=a}.
        JSONObject json = toObject(advImp);
        return json == null ? null : toIntMap(json);
    }

    /**
     * True while the campaign is older than the longest time an offer may be shown fresh but
     * still inside the show timeout, i.e. it may only stand in as a spare offer.
     */
    public boolean isSpareOffer(long offerMaxShowTime, long showTimeout) {
        // Age is the gap between now and the inherited timestamp, in the unit of
        // System.currentTimeMillis, so both bounds are compared in that unit.
        long age = System.currentTimeMillis() - getTimestamp();
        // Both bounds are strict. With offerMaxShowTime 3600000 and showTimeout 7200000, an age of
        // 5400000 gives true, while exactly 3600000 or exactly 7200000 gives false; if showTimeout
        // is not above offerMaxShowTime, no age qualifies.
        return age > offerMaxShowTime && age < showTimeout;
    }

    /**
     * Reads a campaign from the server's JSON object; null for null. Numbers given as text and
     * nested objects given as their text form are read as well.
     */
    public static CampaignEx parseShortCutsCampaign(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Each call builds a new object; absent keys leave the Java default, since the null string
        // fallback and optInt's 0 match the defaults.
        CampaignEx c = new CampaignEx();
        // Campaign's own fields go through its setters; absent string keys become null because of
        // the null fallback, not an empty string.
        c.setId(json.optString(R.stringSlot001, null));
        c.setPackageName(json.optString(R.stringSlot002, null));
        c.setAppName(json.optString(R.stringSlot003, null));
        c.setAppDesc(json.optString(R.stringSlot004, null));
        c.setSize(json.optString(R.stringSlot005, null));
        c.setImageSize(json.optString(R.stringSlot006, null));
        c.setIconUrl(json.optString(R.stringSlot007, null));
        c.setImageUrl(json.optString(R.stringSlot008, null));
        // optDouble with fallback 0 turns a missing or non-numeric rating into 0.
        c.setRating(json.optDouble(R.stringSlot009, 0));
        // optInt gives 0 for a missing key or a value it cannot convert, and drops a fraction, so
        // 4.9 becomes 4; number text such as "4" converts too.
        c.setType(json.optInt(R.stringSlot010));
        // The timestamp isSpareOffer measures age from; a missing key gives 0, so the age becomes
        // the whole current clock value and isSpareOffer is true only if showTimeout exceeds it.
        c.setTimestamp(json.optLong(R.stringSlot011));
        c.setAdCall(json.optString(R.stringSlot012, null));
        // From here on fields are assigned directly rather than through their setters; the effect
        // is the same, since those setters only assign.
        c.tab = json.optInt(R.stringSlot013);
        c.impressionURL = json.optString(R.stringSlot014, null);
        c.noticeUrl = json.optString(R.stringSlot015, null);
        c.clickURL = json.optString(R.stringSlot016, null);
        c.wtick = json.optInt(R.stringSlot017);
        c.deepLinkURL = json.optString(R.stringSlot018, null);
        c.onlyImpressionURL = json.optString(R.stringSlot019, null);
        c.template = json.optInt(R.stringSlot020);
        c.click_mode = json.optString(R.stringSlot021, null);
        c.landingType = json.optString(R.stringSlot022, null);
        c.linkType = json.optInt(R.stringSlot023);
        c.clickInterval = json.optInt(R.stringSlot024);
        c.preClickInterval = json.optInt(R.stringSlot025);
        // optBoolean gives false when the key is missing; the text "true" in any letter case also
        // counts as true.
        c.preClick = json.optBoolean(R.stringSlot026);
        c.cacheLevel = json.optInt(R.stringSlot027);
        c.fca = json.optInt(R.stringSlot028);
        c.fcb = json.optInt(R.stringSlot029);
        c.ad_url_list = json.optString(R.stringSlot030, null);
        c.videoUrlEncode = json.optString(R.stringSlot031, null);
        c.videoSize = json.optInt(R.stringSlot032);
        c.videoLength = json.optInt(R.stringSlot033);
        c.videoResolution = json.optString(R.stringSlot034, null);
        c.endcard_click_result = json.optInt(R.stringSlot035);
        c.watchMile = json.optInt(R.stringSlot036);
        c.advImp = json.optString(R.stringSlot037, null);
        c.bty = json.optInt(R.stringSlot038);
        c.tImp = json.optInt(R.stringSlot039);
        c.guidelines = json.optString(R.stringSlot040, null);
        c.offerType = json.optInt(R.stringSlot041);
        c.htmlUrl = json.optString(R.stringSlot042, null);
        c.endScreenUrl = json.optString(R.stringSlot043, null);
        c.rewardAmount = json.optInt(R.stringSlot044);
        c.rewardName = json.optString(R.stringSlot045, null);
        c.rewardPlayStatus = json.optInt(R.stringSlot046);
        c.advId = json.optString(R.stringSlot047, null);
        c.ttc_ct2 = json.optInt(R.stringSlot048);
        c.ttc_type = json.optInt(R.stringSlot049);
        c.retarget_offer = json.optInt(R.stringSlot050);
        c.campaignUnitId = json.optString(R.stringSlot051, null);
        c.nativeVideoTrackingString = json.optString(R.stringSlot052, null);
        c.video_end_type = json.optInt(R.stringSlot053);
        c.endcard_url = json.optString(R.stringSlot054, null);
        c.playable_ads_without_video = json.optInt(R.stringSlot055);
        c.loopbackString = json.optString(R.stringSlot056, null);
        c.videoMD5Value = json.optString(R.stringSlot057, null);
        c.gifUrl = json.optString(R.stringSlot058, null);
        c.nvT2 = json.optInt(R.stringSlot059);
        c.clickTimeOutInterval = json.optInt(R.stringSlot060);
        c.cUA = json.optInt(R.stringSlot061);
        c.impUA = json.optInt(R.stringSlot062);
        c.jmPd = json.optInt(R.stringSlot063);
        c.isDeleted = json.optInt(R.stringSlot064);
        c.isClick = json.optInt(R.stringSlot065);
        c.isAddSuccesful = json.optInt(R.stringSlot066);
        c.keyIaIcon = json.optString(R.stringSlot067, null);
        c.keyIaUrl = json.optString(R.stringSlot068, null);
        c.keyIaRst = json.optInt(R.stringSlot069);
        c.keyIaOri = json.optInt(R.stringSlot070);
        c.adType = json.optInt(R.stringSlot071);
        c.ia_ext1 = json.optString(R.stringSlot072, null);
        c.ia_ext2 = json.optString(R.stringSlot073, null);
        c.isDownLoadZip = json.optInt(R.stringSlot074);
        c.interactiveCache = json.optString(R.stringSlot075, null);
        c.ghId = json.optString(R.stringSlot076, null);
        c.ghPath = json.optString(R.stringSlot077, null);
        c.bindId = json.optString(R.stringSlot078, null);
        c.oc_time = json.optInt(R.stringSlot079);
        c.oc_type = json.optInt(R.stringSlot080);
        c.t_list = json.optString(R.stringSlot081, null);
        c.adchoiceSizeHeight = json.optInt(R.stringSlot082);
        c.adchoiceSizeWidth = json.optInt(R.stringSlot083);
        // Read with optLong so values beyond the int range keep their size; an absent key gives 0.
        c.plct = json.optLong(R.stringSlot084);
        c.plctb = json.optLong(R.stringSlot085);
        c.bannerUrl = json.optString(R.stringSlot086, null);
        c.bannerHtml = json.optString(R.stringSlot087, null);
        c.creativeId = json.optInt(R.stringSlot088);
        c.isBidCampaign = json.optBoolean(R.stringSlot089);
        c.bidToken = json.optString(R.stringSlot090, null);
        c.mraid = json.optString(R.stringSlot091, null);
        c.isMraid = json.optBoolean(R.stringSlot092);
        c.omid = json.optString(R.stringSlot093, null);
        c.requestId = json.optString(R.stringSlot094, null);
        c.requestIdNotice = json.optString(R.stringSlot095, null);
        // host is read here and written back, but nothing else in this class sets it.
        c.host = json.optString(R.stringSlot096, null);
        c.iex = json.optInt(R.stringSlot097);
        c.ts = json.optLong(R.stringSlot098);
        c.label = json.optString(R.stringSlot099, null);
        c.pkgSource = json.optString(R.stringSlot100, null);
        c.roverMark = json.optString(R.stringSlot101, null);
        c.spareOfferFlag = json.optInt(R.stringSlot102);
        // These steps must run after the text fields above are set, since they read
        // c.nativeVideoTrackingString and c.loopbackString; empty or malformed text leaves the
        // parsed form null.
        c.nativeVideoTracking = TrackingStr2Object(c.nativeVideoTrackingString);
        c.loopbackMap = loopbackStrToMap(c.loopbackString);
        // An object value under this key is read through optString as its JSON text and parsed
        // again; this is how the nested object that campaignToJsonObject writes is read back.
        c.rewardTemplateMode = RewardTemplateMode.parse(json.optString(R.stringSlot103, null));
        // Adchoice follows the same path as the reward template; the badge size fields set above
        // come from their own keys and are not taken from this object.
        c.adchoice = Adchoice.parse(json.optString(R.stringSlot104, null));
        return c;
    }

    /**
     * A campaign of the settings answer; null when it has no id.
     */
    public static CampaignEx parseSettingCampaign(JSONObject json) {
        // Reuses the full parse and rejects a campaign whose id is null or empty, so null input
        // and an id-less object both give null.
        CampaignEx c = parseShortCutsCampaign(json);
        return c == null || TextUtils.isEmpty(c.getId()) ? null : c;
    }

    /**
     * Writes the campaign in the form parseShortCutsCampaign reads; null for null. A failing put
     * leaves the fields written so far.
     */
    public static JSONObject campaignToJsonObject(CampaignEx c) {
        if (c == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            // Android's JSONObject removes the key when put a null value, so null strings are
            // simply absent, and parsing reads them back as null through optString's null
            // fallback.
            json.put(R.stringSlot001, c.getId());
            json.put(R.stringSlot002, c.getPackageName());
            json.put(R.stringSlot003, c.getAppName());
            json.put(R.stringSlot004, c.getAppDesc());
            json.put(R.stringSlot005, c.getSize());
            json.put(R.stringSlot006, c.getImageSize());
            json.put(R.stringSlot007, c.getIconUrl());
            json.put(R.stringSlot008, c.getImageUrl());
            // put with a double throws JSONException for a NaN or infinite rating, which leaves
            // every following key unwritten.
            json.put(R.stringSlot009, c.getRating());
            json.put(R.stringSlot010, c.getType());
            json.put(R.stringSlot011, c.getTimestamp());
            json.put(R.stringSlot012, c.getAdCall());
            // Private fields are read directly; their getters return the same values.
            json.put(R.stringSlot013, c.tab);
            json.put(R.stringSlot014, c.impressionURL);
            json.put(R.stringSlot015, c.noticeUrl);
            json.put(R.stringSlot016, c.clickURL);
            json.put(R.stringSlot017, c.wtick);
            json.put(R.stringSlot018, c.deepLinkURL);
            json.put(R.stringSlot019, c.onlyImpressionURL);
            json.put(R.stringSlot020, c.template);
            json.put(R.stringSlot021, c.click_mode);
            json.put(R.stringSlot022, c.landingType);
            json.put(R.stringSlot023, c.linkType);
            json.put(R.stringSlot024, c.clickInterval);
            json.put(R.stringSlot025, c.preClickInterval);
            // Booleans are put as JSON true or false, which optBoolean reads back unchanged.
            json.put(R.stringSlot026, c.preClick);
            json.put(R.stringSlot027, c.cacheLevel);
            json.put(R.stringSlot028, c.fca);
            json.put(R.stringSlot029, c.fcb);
            json.put(R.stringSlot030, c.ad_url_list);
            json.put(R.stringSlot031, c.videoUrlEncode);
            json.put(R.stringSlot032, c.videoSize);
            json.put(R.stringSlot033, c.videoLength);
            json.put(R.stringSlot034, c.videoResolution);
            json.put(R.stringSlot035, c.endcard_click_result);
            json.put(R.stringSlot036, c.watchMile);
            json.put(R.stringSlot037, c.advImp);
            json.put(R.stringSlot038, c.bty);
            json.put(R.stringSlot039, c.tImp);
            json.put(R.stringSlot040, c.guidelines);
            json.put(R.stringSlot041, c.offerType);
            json.put(R.stringSlot042, c.htmlUrl);
            json.put(R.stringSlot043, c.endScreenUrl);
            json.put(R.stringSlot044, c.rewardAmount);
            json.put(R.stringSlot045, c.rewardName);
            json.put(R.stringSlot046, c.rewardPlayStatus);
            json.put(R.stringSlot047, c.advId);
            json.put(R.stringSlot048, c.ttc_ct2);
            json.put(R.stringSlot049, c.ttc_type);
            json.put(R.stringSlot050, c.retarget_offer);
            json.put(R.stringSlot051, c.campaignUnitId);
            // Only the text form is written; an object set through setNativeVideoTracking alone
            // does not reach the JSON.
            json.put(R.stringSlot052, c.nativeVideoTrackingString);
            json.put(R.stringSlot053, c.video_end_type);
            json.put(R.stringSlot054, c.endcard_url);
            json.put(R.stringSlot055, c.playable_ads_without_video);
            // Same for loopback: the text is written, loopbackMap is not.
            json.put(R.stringSlot056, c.loopbackString);
            json.put(R.stringSlot057, c.videoMD5Value);
            json.put(R.stringSlot058, c.gifUrl);
            json.put(R.stringSlot059, c.nvT2);
            json.put(R.stringSlot060, c.clickTimeOutInterval);
            json.put(R.stringSlot061, c.cUA);
            json.put(R.stringSlot062, c.impUA);
            json.put(R.stringSlot063, c.jmPd);
            json.put(R.stringSlot064, c.isDeleted);
            json.put(R.stringSlot065, c.isClick);
            json.put(R.stringSlot066, c.isAddSuccesful);
            json.put(R.stringSlot067, c.keyIaIcon);
            json.put(R.stringSlot068, c.keyIaUrl);
            json.put(R.stringSlot069, c.keyIaRst);
            json.put(R.stringSlot070, c.keyIaOri);
            json.put(R.stringSlot071, c.adType);
            json.put(R.stringSlot072, c.ia_ext1);
            json.put(R.stringSlot073, c.ia_ext2);
            json.put(R.stringSlot074, c.isDownLoadZip);
            json.put(R.stringSlot075, c.interactiveCache);
            json.put(R.stringSlot076, c.ghId);
            json.put(R.stringSlot077, c.ghPath);
            json.put(R.stringSlot078, c.bindId);
            json.put(R.stringSlot079, c.oc_time);
            json.put(R.stringSlot080, c.oc_type);
            json.put(R.stringSlot081, c.t_list);
            json.put(R.stringSlot082, c.adchoiceSizeHeight);
            json.put(R.stringSlot083, c.adchoiceSizeWidth);
            json.put(R.stringSlot084, c.plct);
            json.put(R.stringSlot085, c.plctb);
            json.put(R.stringSlot086, c.bannerUrl);
            json.put(R.stringSlot087, c.bannerHtml);
            json.put(R.stringSlot088, c.creativeId);
            json.put(R.stringSlot089, c.isBidCampaign);
            json.put(R.stringSlot090, c.bidToken);
            json.put(R.stringSlot091, c.mraid);
            json.put(R.stringSlot092, c.isMraid);
            json.put(R.stringSlot093, c.omid);
            json.put(R.stringSlot094, c.requestId);
            json.put(R.stringSlot095, c.requestIdNotice);
            json.put(R.stringSlot096, c.host);
            json.put(R.stringSlot097, c.iex);
            // ts is written under its own key, separate from the inherited timestamp written
            // above.
            json.put(R.stringSlot098, c.ts);
            json.put(R.stringSlot099, c.label);
            json.put(R.stringSlot100, c.pkgSource);
            json.put(R.stringSlot101, c.roverMark);
            json.put(R.stringSlot102, c.spareOfferFlag);
            // The nested JSONObject itself is put, so the output shares it with this campaign: a
            // change made to one shows in the other.
            if (c.rewardTemplateMode != null) {
                json.put(R.stringSlot103, c.rewardTemplateMode.json);
            }
            if (c.adchoice != null) {
                json.put(R.stringSlot104, c.adchoice.json);
            }
        } catch (JSONException e) {
            // The exception is only printed; for a non-null campaign the caller gets the partial
            // object, never null, and cannot tell it from a full one.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * A null list gives an empty array; null elements are skipped because campaignToJsonObject
     * returns null for them, so the array can be shorter than the list.
     */
    public static JSONArray parseCamplistToJson(List<CampaignEx> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (CampaignEx c : list) {
                JSONObject json = campaignToJsonObject(c);
                if (json != null) {
                    array.put(json);
                }
            }
        }
        return array;
    }

    /**
     * Reads the tracking URL groups from their JSON text; null when the text is empty or not a
     * JSON object.
     */
    public static NativeVideoTracking TrackingStr2Object(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            NativeVideoTracking t = new NativeVideoTracking();
            // optJSONArray returns null for a missing key or a value that is not an array, and
            // toArray passes null on, so any group may be null rather than empty.
            t.impressionUrls = toArray(json.optJSONArray(R.stringSlot105));
            t.clickUrls = toArray(json.optJSONArray(R.stringSlot106));
            t.landingUrls = toArray(json.optJSONArray(R.stringSlot107));
            t.closeUrls = toArray(json.optJSONArray(R.stringSlot108));
            t.endUrls = toArray(json.optJSONArray(R.stringSlot109));
            t.onceUrls = toArray(json.optJSONArray(R.stringSlot110));
            t.trackingUrls = toArray(json.optJSONArray(R.stringSlot111));
            t.indexedUrls = toArray(json.optJSONArray(R.stringSlot112));
            // Progress is an array of objects, one map per element, each mapping a whole-number
            // position to a URL.
            JSONArray progress = json.optJSONArray(R.stringSlot113);
            if (progress != null) {
                t.progressUrls = new ArrayList<>();
                for (int i = 0; i < progress.length(); i++) {
                    // An element that is not an object gives null to toIntMap, which returns an
                    // empty map, so the list length matches the array: [{"25":"a"},5] gives
                    // [{25=a}, {}].
                    t.progressUrls.add(toIntMap(progress.optJSONObject(i)));
                }
            }
            return t;
        } catch (JSONException e) {
            // Only unparsable outer text reaches this catch, since the opt methods used above do
            // not throw; in that case no groups at all are returned.
            return null;
        }
    }

    /**
     * Reads the loopback values from their JSON object text; null when the text is empty or not a
     * JSON object.
     */
    public static Map<String, String> loopbackStrToMap(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Map<String, String> map = new HashMap<>();
            // Every value is stored as text through optString, so {"n":1,"b":true} becomes n="1"
            // and b="true", and a nested object becomes its JSON text.
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
            return map;
        } catch (JSONException e) {
            // Unparsable text gives null, while "{}" gives an empty map, so callers see null and
            // empty as different cases.
            return null;
        }
    }

    /**
     * Null in, null out; otherwise the result has the array's length, with each element converted
     * to text by optString.
     */
    private static String[] toArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
        return values;
    }

    /** Keys of the object are whole numbers (a second, a percentage); others are skipped. */
    private static Map<Integer, String> toIntMap(JSONObject json) {
        // Never null: a null object yields an empty map.
        Map<Integer, String> map = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // parseInt accepts a sign, so "-5" and "+5" are kept, but " 5" and "5.0" are
                    // skipped; "05" and "5" both become 5, and whichever comes later in iteration
                    // wins.
                    map.put(Integer.parseInt(key), json.optString(key));
                } catch (NumberFormatException e) {
                    // not a position
                }
            }
        }
        return map;
    }

    /**
     * The URL groups fired while the video plays. Progress entries map a percentage of play to a
     * URL; whoever sends one removes it.
     */
    public static final class NativeVideoTracking {
        /**
         * Filled only by TrackingStr2Object; the getters return these arrays themselves, so a
         * caller changing an element changes the campaign's tracking.
         */
        private String[] impressionUrls;
        private String[] clickUrls;
        private String[] landingUrls;
        private String[] closeUrls;
        private String[] endUrls;
        private String[] onceUrls;
        private String[] trackingUrls;
        private String[] indexedUrls;
        /**
         * Each element is a mutable HashMap returned as is, so removals by a sender persist on the
         * campaign.
         */
        private List<Map<Integer, String>> progressUrls;

        public String[] getImpressionUrls() {
            return impressionUrls;
        }

        public String[] getClickUrls() {
            return clickUrls;
        }

        public String[] getLandingUrls() {
            return landingUrls;
        }

        public String[] getCloseUrls() {
            return closeUrls;
        }

        public String[] getEndUrls() {
            return endUrls;
        }

        public String[] getOnceUrls() {
            return onceUrls;
        }

        public String[] getTrackingUrls() {
            return trackingUrls;
        }

        public String[] getIndexedUrls() {
            return indexedUrls;
        }

        public List<Map<Integer, String>> getProgressUrls() {
            return progressUrls;
        }
    }

    /**
     * How the reward template is laid out, kept as the server sent it.
     */
    public static final class RewardTemplateMode {
        /**
         * The server's object kept whole; campaignToJsonObject puts this same object into its
         * output.
         */
        private final JSONObject json;

        private RewardTemplateMode(JSONObject json) {
            this.json = json;
        }

        /** Null when the text is empty or not a JSON object. */
        public static RewardTemplateMode parse(String text) {
            JSONObject json = toObject(text);
            return json == null ? null : new RewardTemplateMode(json);
        }

        /**
         * Returns the object's compact JSON text; json is never null because the private
         * constructor is only reached from parse with a parsed object.
         */
        public String serialize() {
            return json.toString();
        }
    }

    /**
     * The ad-choice badge: its size and where it points, kept as the server sent it.
     */
    public static final class Adchoice {
        private final JSONObject json;

        private Adchoice(JSONObject json) {
            this.json = json;
        }

        /** Null when the text is empty or not a JSON object. */
        public static Adchoice parse(String text) {
            JSONObject json = toObject(text);
            return json == null ? null : new Adchoice(json);
        }

        /**
         * Gives the compact JSON text of the badge object, the same object that
         * campaignToJsonObject nests in its output.
         */
        public String serialize() {
            return json.toString();
        }

        /**
         * optInt gives 0 when the key is missing or not numeric, so a zero height can also mean
         * absent.
         */
        public int getHeight() {
            return json.optInt(R.stringSlot114);
        }

        /**
         * Width follows the same rule as height: 0 when its key is missing or not numeric.
         */
        public int getWidth() {
            return json.optInt(R.stringSlot115);
        }
    }

    /**
     * Shared by getAdvImpList, RewardTemplateMode and Adchoice: null for empty text or text that
     * is not a JSON object, so parse errors never escape.
     */
    private static JSONObject toObject(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }
}
