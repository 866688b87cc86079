package com.mintegral.msdk.videocommon.net;

/** Hears how a unit's settings request (CampaignRequester.requestCampaigns) ended. */
public interface ReportCallback {
    void onSuccess(String message);

    void onFailure(String message);
}
