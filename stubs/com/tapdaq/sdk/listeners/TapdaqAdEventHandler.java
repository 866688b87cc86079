/* Stand-in for the mediation host (not served): receives an adapter's ad events, prints and keeps each. */
package com.tapdaq.sdk.listeners;

import android.app.Activity;

import com.tapdaq.sdk.adnetworks.TapdaqAd;
import com.tapdaq.sdk.adrequest.TDAdRequest;
import com.tapdaq.sdk.common.TMAdError;

import java.util.ArrayList;
import java.util.List;

public class TapdaqAdEventHandler {

    private final List<String> mEvents = new ArrayList<>();

    /** The events received so far, each as "Name: advert [detail]". */
    public synchronized List<String> getEvents() {
        return new ArrayList<>(mEvents);
    }

    private synchronized void event(String name, TapdaqAd ad, Object detail) {
        String line = name + ": " + ad + (detail == null ? "" : " " + detail);
        mEvents.add(line);
        System.out.println("host got " + line);
    }

    public void OnDidLoad(TapdaqAd ad) {
        event("OnDidLoad", ad, null);
    }

    public void OnDidFailToLoad(Activity activity, TapdaqAd ad, TDAdRequest request, TMAdError error) {
        event("OnDidFailToLoad", ad, error);
    }

    public void OnDidDisplay(Activity activity, TapdaqAd ad) {
        event("OnDidDisplay", ad, null);
    }

    public void OnDidFailToDisplay(TapdaqAd ad, TMAdError error) {
        event("OnDidFailToDisplay", ad, error);
    }

    public void OnDidClick(TapdaqAd ad) {
        event("OnDidClick", ad, null);
    }

    public void OnVideoComplete(TapdaqAd ad) {
        event("OnVideoComplete", ad, null);
    }

    public void OnRewardVerified(Activity activity, TapdaqAd ad, boolean verified) {
        event("OnRewardVerified", ad, verified);
    }

    public void OnDidClose(Activity activity, TapdaqAd ad) {
        event("OnDidClose", ad, null);
    }

    public static String AsCGh;
    public static String CNkbmTc;
    public static String GkrV;
    public static String IKGbXdsfDMjSK;
    public static String PxqsgvZaI;
    public static String ToMEIwUEnqiza;
    public static String UjmThtzO;
    public static String blRPvgRmpfhS;
    public static String fKKSWdytswRmns;
    public static String fdnnlLgBjmwamW;
    public static String grm;
    public static String jEdrok;
    public static String meWLAS;
    public static String olA;
    public static String yFwT;
}
