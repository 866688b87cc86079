/*
 * Moves a record between three forms: its fields, a JSON text for storage, and a line of encoded
 * pairs for sending. toJson is the single table that pairs each field with its key. serialize and
 * toReportString both build on toJson, and the string constructor reads the same keys back, so
 * adding a field means touching toJson and that constructor together. Each other constructor fills
 * only the fields its kind of report uses and leaves the rest null or 0, and the report line drops
 * those. Every encode and build method is a thin name over one of the two line builders.
 */
package com.mintegral.msdk.base.entity;

import androidx.arch.core.R;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One report record: what happened to which campaign, where and how. The constructors fill the
 * fields each kind of report carries; a record is stored as a row, written out as JSON
 * (serialize) and sent as a line of key=value pairs (toReportString and the helpers over it).
 */
public class RecordEntity {
    /**
     * Type values for the type field. NORMAL_TYPE and MRAID_TYPE are aliases of the TYPE_
     * constants, so either name compares equal to the same stored int.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_MRAID = 2;
    public static final int NORMAL_TYPE = TYPE_NORMAL;
    public static final int MRAID_TYPE = TYPE_MRAID;

    /**
     * Fields start as null or 0. The report line drops both 0 and empty text, so a field set to 0
     * cannot be told apart there from one that was never set.
     */
    private String key;
    private int type;
    private String content;
    private int status;
    private int flag;
    private int resultCode;
    private String url;
    private String detail;
    private int level;
    private String label;
    private long timestamp;
    private String reference;
    private String params;
    private String reason;
    private String extraInfo;
    private String response;
    private String data;
    private String source;
    private String session;
    private String description;
    private String name;
    private String value;
    private String info;
    private String extra;
    private String eventType;
    private String placementId;
    private String userAgent;
    private String campaignId;
    private String requestId;
    private String requestIdNotice;
    private String unitId;
    private String videoUrl;
    private int networkType;
    private int videoLength;

    public RecordEntity() {
    }

    /** Rebuilds a record from the text serialize wrote; an unreadable text leaves it empty. */
    public RecordEntity(String serialized) {
        // Each key read here must be the key toJson writes for the same field. The opt reads never
        // throw, so a mismatched key silently leaves that field at its default.
        try {
            JSONObject json = new JSONObject(serialized);
            // optString with a null fallback keeps an absent key as null rather than an empty
            // string. This matches toJson, where a null string is left out of the object.
            key = json.optString(R.stringSlot118, null);
            // optInt and optLong give 0 for an absent or non-numeric value, the same default as a
            // field that was never set.
            type = json.optInt(R.stringSlot119);
            content = json.optString(R.stringSlot120, null);
            status = json.optInt(R.stringSlot121);
            flag = json.optInt(R.stringSlot122);
            resultCode = json.optInt(R.stringSlot123);
            url = json.optString(R.stringSlot124, null);
            detail = json.optString(R.stringSlot125, null);
            level = json.optInt(R.stringSlot126);
            label = json.optString(R.stringSlot127, null);
            timestamp = json.optLong(R.stringSlot128);
            reference = json.optString(R.stringSlot129, null);
            params = json.optString(R.stringSlot130, null);
            reason = json.optString(R.stringSlot131, null);
            extraInfo = json.optString(R.stringSlot132, null);
            response = json.optString(R.stringSlot133, null);
            data = json.optString(R.stringSlot134, null);
            source = json.optString(R.stringSlot135, null);
            session = json.optString(R.stringSlot136, null);
            description = json.optString(R.stringSlot137, null);
            name = json.optString(R.stringSlot138, null);
            value = json.optString(R.stringSlot139, null);
            info = json.optString(R.stringSlot140, null);
            extra = json.optString(R.stringSlot141, null);
            eventType = json.optString(R.stringSlot142, null);
            placementId = json.optString(R.stringSlot143, null);
            userAgent = json.optString(R.stringSlot144, null);
            campaignId = json.optString(R.stringSlot145, null);
            requestId = json.optString(R.stringSlot146, null);
            requestIdNotice = json.optString(R.stringSlot147, null);
            unitId = json.optString(R.stringSlot148, null);
            videoUrl = json.optString(R.stringSlot149, null);
            networkType = json.optInt(R.stringSlot150);
            videoLength = json.optInt(R.stringSlot151);
        } catch (Exception e) {
            // The parse on the first line is the only step that throws, so a failed parse leaves
            // every field at its default and only prints the error.
            e.printStackTrace();
        }
    }

    /**
     * Base constructor for URL-bearing records; the next constructor chains through it.
     */
    public RecordEntity(String key, int type, String url, String detail, String content) {
        this.key = key;
        this.type = type;
        this.url = url;
        this.detail = detail;
        this.content = content;
    }

    public RecordEntity(String key, int type, int resultCode, String url, int level, String label,
                        long timestamp, String content) {
        // The chain sets key, type, url and content, and passes detail as null so it stays unset
        // for this kind of record.
        this(key, type, url, null, content);
        this.resultCode = resultCode;
        this.level = level;
        this.label = label;
        this.timestamp = timestamp;
    }

    /**
     * Leaves type at 0, so a record made here carries no type pair in its report line.
     */
    public RecordEntity(String key, int level, String label, String params, String description,
                        String session, String detail, String reference) {
        this.key = key;
        this.level = level;
        this.label = label;
        this.params = params;
        this.description = description;
        this.session = session;
        this.detail = detail;
        this.reference = reference;
    }

    /**
     * Media-style record: network type, video length, URL, status and flag; campaign and request
     * fields stay null.
     */
    public RecordEntity(String key, int networkType, int videoLength, String url, int status,
                        int flag, String extraInfo) {
        this.key = key;
        this.networkType = networkType;
        this.videoLength = videoLength;
        this.url = url;
        this.status = status;
        this.flag = flag;
        this.extraInfo = extraInfo;
    }

    /**
     * Campaign-scoped record; the constructor below adds type and reason on top of these fields.
     */
    public RecordEntity(String key, String campaignId, String requestId, String unitId,
                        int networkType) {
        this.key = key;
        this.campaignId = campaignId;
        this.requestId = requestId;
        this.unitId = unitId;
        this.networkType = networkType;
    }

    public RecordEntity(String key, String campaignId, String requestId, String unitId,
                        int networkType, int type, String reason) {
        // Chaining first sets key, campaign, request, unit and network type, then the two extra
        // fields.
        this(key, campaignId, requestId, unitId, networkType);
        this.type = type;
        this.reason = reason;
    }

    /** A page-reported result: its type, reason and result, with the screen width and density. */
    public RecordEntity(String key, String label, String reason, String response, String unitId,
                        String campaignId, int level, String value) {
        this.key = key;
        this.label = label;
        this.reason = reason;
        this.response = response;
        this.unitId = unitId;
        this.campaignId = campaignId;
        this.level = level;
        this.value = value;
    }

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * Same as setType; both write the single type field.
     */
    public void setRecordType(int type) { this.type = type; }
    public String getContent() { return content; }
    public int getStatus() { return status; }
    public int getFlag() { return flag; }
    public int getResultCode() { return resultCode; }
    public String getUrl() { return url; }
    public String getDetail() { return detail; }
    public void setDetail(String detail) { this.detail = detail; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public String getLabel() { return label; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public String getReference() { return reference; }
    public String getParams() { return params; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
    public String getResponse() { return response; }
    public void setResponse(String response) { this.response = response; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getSession() { return session; }
    public void setSession(String session) { this.session = session; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getInfo() { return info; }
    public void setInfo(String info) { this.info = info; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setEventType(String eventType) { this.eventType = eventType; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public void setCampaignId(String campaignId) { this.campaignId = campaignId; }
    public void setRequestIdNotice(String requestIdNotice) { this.requestIdNotice = requestIdNotice; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    /**
     * Field-to-key table shared by serialize and toReportString. With Android's org.json, put with
     * a null value removes the key, so unset strings are absent from the result, and the string
     * constructor reads them back as null.
     */
    private static JSONObject toJson(RecordEntity record) {
        JSONObject json = new JSONObject();
        try {
            // If any key slot were null, put would throw, the fields after it would be skipped,
            // and the partial object would still be returned.
            json.put(R.stringSlot118, record.key);
            json.put(R.stringSlot119, record.type);
            json.put(R.stringSlot120, record.content);
            json.put(R.stringSlot121, record.status);
            json.put(R.stringSlot122, record.flag);
            json.put(R.stringSlot123, record.resultCode);
            json.put(R.stringSlot124, record.url);
            json.put(R.stringSlot125, record.detail);
            json.put(R.stringSlot126, record.level);
            json.put(R.stringSlot127, record.label);
            json.put(R.stringSlot128, record.timestamp);
            json.put(R.stringSlot129, record.reference);
            json.put(R.stringSlot130, record.params);
            json.put(R.stringSlot131, record.reason);
            json.put(R.stringSlot132, record.extraInfo);
            json.put(R.stringSlot133, record.response);
            json.put(R.stringSlot134, record.data);
            json.put(R.stringSlot135, record.source);
            json.put(R.stringSlot136, record.session);
            json.put(R.stringSlot137, record.description);
            json.put(R.stringSlot138, record.name);
            json.put(R.stringSlot139, record.value);
            json.put(R.stringSlot140, record.info);
            json.put(R.stringSlot141, record.extra);
            json.put(R.stringSlot142, record.eventType);
            json.put(R.stringSlot143, record.placementId);
            json.put(R.stringSlot144, record.userAgent);
            json.put(R.stringSlot145, record.campaignId);
            json.put(R.stringSlot146, record.requestId);
            json.put(R.stringSlot147, record.requestIdNotice);
            json.put(R.stringSlot148, record.unitId);
            json.put(R.stringSlot149, record.videoUrl);
            json.put(R.stringSlot150, record.networkType);
            json.put(R.stringSlot151, record.videoLength);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /** The record as JSON text; null for null. */
    public static String serialize(RecordEntity record) {
        // JSON text in toJson's key order. Feeding this text to the String constructor gives back
        // an equal set of fields.
        return record == null ? null : toJson(record).toString();
    }

    /**
     * The record's set fields as one line of URL-encoded key=value pairs joined by '&', ended by
     * a line break so that lines can be concatenated; empty for null.
     */
    public static String toReportString(RecordEntity record) {
        // A null record yields an empty string, not a lone line break, so joining a list skips it
        // without leaving a blank line.
        if (record == null) {
            return "";
        }
        JSONObject json = toJson(record);
        StringBuilder line = new StringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            // optString turns numbers into text, so a type of 2 becomes "2". A key that is absent
            // because its string was null gives an empty string.
            String text = json.optString(name);
            // Empty text and "0" are skipped, so unset ints, longs and strings drop out. A string
            // field whose value is exactly "0" is dropped in the same way.
            if (text.isEmpty() || "0".equals(text)) {
                continue;
            }
            // The separator goes only between pairs, so a line never starts or ends with '&'.
            if (line.length() > 0) {
                line.append('&');
            }
            // Names go in raw and values are URL-encoded with the platform default charset, UTF-8
            // on Android; for example the value "a b&c" becomes "a+b%26c".
            line.append(name).append('=').append(URLEncoder.encode(text));
        }
        // A record with no set fields still yields one lone line break.
        return line.append('\n').toString();
    }

    /** The report lines of all records, in order; empty for a null or empty list. */
    public static String joinReportStrings(List<RecordEntity> records) {
        // Lines are appended in list order, and each already ends in a line break, so the result
        // is one record per line.
        StringBuilder lines = new StringBuilder();
        if (records != null) {
            for (RecordEntity record : records) {
                lines.append(toReportString(record));
            }
        }
        return lines.toString();
    }

    /**
     * Same text as joinReportStrings for the same list.
     */
    public static String joinExtraReportStrings(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    /**
     * encodeA through encodeF all return joinReportStrings unchanged, so the six give identical
     * text for the same list.
     */
    public static String encodeA(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    public static String encodeB(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    public static String encodeC(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    public static String encodeD(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    public static String encodeE(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    public static String encodeF(List<RecordEntity> records) {
        return joinReportStrings(records);
    }

    /**
     * The build methods return the plain report line from toReportString, ending in a line break.
     * None of them adds a host, path or query mark around it.
     */
    public static String buildEventUrl(RecordEntity record) {
        return toReportString(record);
    }

    public static String buildImpressionUrl(RecordEntity record) {
        return toReportString(record);
    }

    public static String buildClickUrl(RecordEntity record) {
        return toReportString(record);
    }

    public static String buildPlayableUrl(RecordEntity record) {
        return toReportString(record);
    }

    public static String buildEndUrl(RecordEntity record) {
        return toReportString(record);
    }

    public static String buildCloseUrl(RecordEntity record) {
        return toReportString(record);
    }
}
