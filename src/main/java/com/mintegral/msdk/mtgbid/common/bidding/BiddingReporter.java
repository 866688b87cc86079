/*
 * Sends a report to CommonConstants.REPORT_URL for a given url and status. Each public method
 * checks its inputs, then builds a descriptor string from fixed constants, the device code and the
 * status. It passes that string, the context and the url to ReportUtils.buildRequestWithExtra and
 * sends the resulting RequestParams through a new HttpClient. No state is kept between calls, and
 * both outcomes of the request are only logged under TAG.
 */
package com.mintegral.msdk.mtgbid.common.bidding;

import android.content.Context;
import android.text.TextUtils;

import androidx.asynclayoutinflater.R;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;

/**
 * Sends one-shot bid status reports. The two entry points differ only in the fixed pieces of the
 * first argument passed to ReportUtils.buildRequestWithExtra.
 */
public class BiddingReporter {

  /**
   * Tag for every Logger.d call in this class, including those inside the request callbacks.
   */
  private static final String TAG = "com.mintegral.msdk.mtgbid.common.c.a";

  public static void reportPrimary(Context context, String url, String status) {
    // Returns without sending anything when there is no context or the url is null or empty;
    // status is not checked, so a null status is appended as the text "null".
    if (context == null || TextUtils.isEmpty(url)) {
      return;
    }
    // Any exception from building or sending the request is caught below, so callers never see a
    // failure.
    try {
      // Pieces are joined in a fixed order, with the device code in the middle and the status
      // always last; for example, status "1" makes the string end in "1".
      String primaryBid =
          R.attr.GpGQumvbbdaVuc + AsyncLayoutInflater.QAFbNykl
              + R.xWJylwzcXFcKz
              + androidx.arch.core.R.bSgzenPizNTk + R.dimen.vpNatRGUQYTpuSX
              + R.xWJylwzcXFcKz
              + R.integer.tZrWq + DeviceUtils.getDeviceCode(context) + R.xWJylwzcXFcKz
              + androidx.browser.R.attr.ONpAwQxlVyJPt + status;
      // A fresh client is created for every report; nothing is reused between calls.
      HttpClient mHttpClient = new HttpClient(context);
      RequestParams requestParams =
          ReportUtils.buildRequestWithExtra(primaryBid, context, url);
      // The caller's url only goes into the request parameters; the request itself always targets
      // CommonConstants.REPORT_URL.
      mHttpClient.sendRequest(
          0,
          CommonConstants.REPORT_URL,
          requestParams,
          new StringRequestCallback() {
            @Override
            public void onSuccess(String response) {
              // The response is only logged; the caller receives no result.
              Logger.d(TAG, response);
            }

            @Override
            public void onError(String error) {
              Logger.d(TAG, error);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
      Logger.d(TAG, e.getMessage());
    }
  }

  /**
   * Follows the same steps as reportPrimary with two fixed pieces swapped, so any change to the
   * request flow has to be made in both methods.
   */
  public static void reportSecondary(Context context, String url, String status) {
    if (context == null || TextUtils.isEmpty(url)) {
      return;
    }
    try {
      String secondaryBid =
          R.attr.GpGQumvbbdaVuc + AsyncLayoutInflater.QAFbNykl
              + R.xWJylwzcXFcKz
              + androidx.arch.core.R.bSgzenPizNTk + R.attr.NcraGXmJdnS
              + R.xWJylwzcXFcKz
              + R.integer.tZrWq + DeviceUtils.getDeviceCode(context) + R.xWJylwzcXFcKz
              + R.id.cAqdKhZTWOQ + status;
      HttpClient mHttpClient = new HttpClient(context);
      RequestParams requestParams =
          ReportUtils.buildRequestWithExtra(secondaryBid, context, url);
      mHttpClient.sendRequest(
          0,
          CommonConstants.REPORT_URL,
          requestParams,
          new StringRequestCallback() {
            @Override
            public void onSuccess(String response) {
              Logger.d(TAG, response);
            }

            @Override
            public void onError(String error) {
              Logger.d(TAG, error);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
      Logger.d(TAG, e.getMessage());
    }
  }
}
