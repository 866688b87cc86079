/*
 * Callbacks an app implements to hear an interstitial video unit load, show, get clicked, complete
 * and close; onAdClose tells only whether playback completed.
 */
package com.mintegral.msdk.interstitialvideo.out;

/**
 * The developer's listener for interstitial video handlers.
 */
public interface InterstitialVideoListener {

    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String message);

    void onAdShow();

    void onAdClose(boolean isComplete);

    void onShowFail(String message);

    void onVideoAdClicked(String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);
}
