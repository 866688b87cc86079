/* Stand-in for the mediation host (not served): the base class of the host's network adapters. */
package com.tapdaq.sdk.common;

import android.app.Activity;
import android.content.Context;

import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.adrequest.TDAdRequest;
import com.tapdaq.sdk.analytics.TMStatsManager;
import com.tapdaq.sdk.helpers.TLog;
import com.tapdaq.sdk.listeners.TapdaqAdEventHandler;
import com.tapdaq.sdk.model.config.TDNetwork;
import com.tapdaq.sdk.model.waterfall.TDBidToken;

import java.util.Collections;
import java.util.List;

public abstract class TMAdapter {

    private TDAdapterStatus mState = TDAdapterStatus.WAITING;
    private TDNetwork mNetwork;
    private TapdaqAdEventHandler mAdEventHandler = new TapdaqAdEventHandler();
    private final TMStatsManager mStatsManager = new TMStatsManager();

    public abstract int getID();

    public String getAdapterVersion() {
        return null;
    }

    public String getSdkVersion() {
        return null;
    }

    public void initialise(Activity activity, TDNetwork network) {
        mNetwork = network;
    }

    public String getName() {
        return mNetwork == null ? getClass().getSimpleName() : mNetwork.getName();
    }

    public String getAppId() {
        return mNetwork == null ? null : mNetwork.getAppId();
    }

    public String getAppKey() {
        return mNetwork == null ? null : mNetwork.getAppKey();
    }

    public boolean isWaitingState() {
        return mState == TDAdapterStatus.WAITING;
    }

    public void setState(Context context, TDAdapterStatus state) {
        TLog.debug(getName() + " state " + state);
        mState = state;
    }

    public boolean isInitialised(Context context) {
        return mState == TDAdapterStatus.READY;
    }

    public boolean hasRequiredActivities(Context context) {
        return true;
    }

    public boolean canDisplayVideo(Context context) {
        return false;
    }

    public boolean canDisplayRewardedVideo(Context context) {
        return false;
    }

    public void setUserSubjectToGDPR(Context context, STATUS subjectToGDPR) {
        Tapdaq.getInstance().setUserSubjectToGDPR(subjectToGDPR);
    }

    public void setConsent(Context context, boolean consent) {
        Tapdaq.getInstance().config().setConsentGiven(consent);
    }

    public boolean isAdReady(Activity activity, TDAdRequest request) {
        return false;
    }

    public List<TDBidToken> getBidTokens(Context context) {
        return Collections.emptyList();
    }

    /** The host's entry points: each hands on to the adapter's protected load or show. */
    public void load(Activity activity, TDAdRequest request) {
        if (request.getType() == 3) {
            loadRewardedVideo(activity, request);
        } else {
            loadVideo(activity, request);
        }
    }

    public void show(Activity activity, TDAdRequest request) {
        if (request.getType() == 3) {
            showRewardedVideo(activity, request);
        } else {
            showVideo(activity, request);
        }
    }

    protected void loadVideo(Activity activity, TDAdRequest request) {
        TLog.debug(getName() + " loadVideo " + request.getAdUnitId());
    }

    protected void loadRewardedVideo(Activity activity, TDAdRequest request) {
        TLog.debug(getName() + " loadRewardedVideo " + request.getAdUnitId());
    }

    protected void showVideo(Activity activity, TDAdRequest request) {
        TLog.debug(getName() + " showVideo " + request.getAdUnitId());
    }

    protected void showRewardedVideo(Activity activity, TDAdRequest request) {
        TLog.debug(getName() + " showRewardedVideo " + request.getAdUnitId());
    }

    public TapdaqAdEventHandler getAdEventHandler() {
        return mAdEventHandler;
    }

    public TMStatsManager getStatsManager() {
        return mStatsManager;
    }

    public static String dTBuopKmZHpEGGI;
    public static String gtDIrVf;
    public static String igEpHchQRZ;
    public static String jFaHU;
    public static String jTEcsJOvoLjO;
    public static String kfZGRfMRlwuK;
    public static String lnaOP;
    public static String mtHeIsCm;
    public static String pCsZzwNyq;
    public static String qREYTeUCmJmII;
    public static String tHpgRnDnwXkWI;
}
