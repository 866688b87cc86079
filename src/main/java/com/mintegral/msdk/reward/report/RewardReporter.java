/*
 * Builds plain-text report records for reward ads and posts them to CommonConstants.REPORT_URL.
 * Each record method joins prefix strings with values such as device id, unit id, campaign id and
 * request id, using one shared separator, while reportBatch gathers stored RecordStore2 rows under
 * six keys. All but reportTrackingEvent post through postReport, which wraps the text with
 * ReportUtils.buildRequestWithExtra. Errors are caught and printed and request outcomes are only
 * logged, so no caller learns whether a report was delivered.
 */
package com.mintegral.msdk.reward.report;

import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.R;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.browseractions.BrowserActionsIntent;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.report.ReportUtils;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.database.RecordStore2;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.RecordEntity;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.List;

public class RewardReporter {
   /**
    * Log tag shared by the reporter and its request callbacks.
    */
   static final String TAG = "com.mintegral.msdk.reward.d.a";

   /**
    * Does nothing for a null context, an empty unit id, or a store with no records.
    */
   public static void reportBatch(Context context, String unitId) {
      if (context != null) {
         try {
            RecordStore2 store = RecordStore2.getInstance(SdkDatabaseHelper.getInstance(context));
            if (!TextUtils.isEmpty(unitId) && store != null && store.count() > 0) {
               // Six record groups are looked up by key, and each group is encoded by its own
               // RecordEntity encoder.
               List<RecordEntity> firstRecords = store.findByKey(R.drawable.xpeKQJNUJHREO);
               List<RecordEntity> secondRecords = store.findByKey(BrowserActionsIntent.UpoZdRKbqyTKfXc);
               List<RecordEntity> thirdRecords = store.findByKey(androidx.asynclayoutinflater.R.GzfrlD);
               List<RecordEntity> fourthRecords = store.findByKey(R.drawable.dhn);
               List<RecordEntity> fifthRecords = store.findByKey(androidx.asynclayoutinflater.R.drawable.fItzgqqj);
               List<RecordEntity> sixthRecords = store.findByKey(Field.cnh);
               String encodedSecond = RecordEntity.encodeA(secondRecords);
               String encodedFirst = RecordEntity.encodeB(firstRecords);
               String encodedThird = RecordEntity.encodeC(thirdRecords);
               String encodedFourth = RecordEntity.encodeD(fourthRecords);
               String encodedFifth = RecordEntity.encodeE(fifthRecords);
               String encodedSixth = RecordEntity.encodeF(sixthRecords);
               StringBuilder report = new StringBuilder();
               // Encodings are appended in a fixed order, the second group first and then the
               // first and third to sixth, with empty ones skipped and nothing placed between
               // parts.
               if (!TextUtils.isEmpty(encodedSecond)) {
                  report.append(encodedSecond);
               }

               if (!TextUtils.isEmpty(encodedFirst)) {
                  report.append(encodedFirst);
               }

               if (!TextUtils.isEmpty(encodedThird)) {
                  report.append(encodedThird);
               }

               if (!TextUtils.isEmpty(encodedFourth)) {
                  report.append(encodedFourth);
               }

               if (!TextUtils.isEmpty(encodedFifth)) {
                  report.append(encodedFifth);
               }

               if (!TextUtils.isEmpty(encodedSixth)) {
                  report.append(encodedSixth);
               }

               StringBuilder logMessage = new StringBuilder("reward 批量上报：");
               logMessage.append(report);
               Logger.info(TAG, logMessage.toString());
               // A report that is still empty after all six parts is logged but not posted.
               if (!TextUtils.isEmpty(report.toString())) {
                  String content = report.toString();
                  postReport(context, content, unitId);
               }
            }
         } catch (Exception e) {
            // Any exception from the database or the encoders is printed and the method returns.
            e.printStackTrace();
         }
      }
   }

   /**
    * Posts only with a context, non-empty content and a non-empty unit id, using a new HttpClient
    * for each call.
    */
   private static void postReport(Context context, String content, String unitId) {
      if (context != null && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(unitId)) {
         try {
            HttpClient client = new HttpClient(context);
            RequestParams params = ReportUtils.buildRequestWithExtra(content, context, unitId);
            // The callback only logs the response or error text under TAG; there is no retry.
            StringRequestCallback callback = new StringRequestCallback() {
               @Override
               public final void onSuccess(String response) {
                  Logger.debug(RewardReporter.TAG, response);
               }

               @Override
               public final void onError(String error) {
                  Logger.debug(RewardReporter.TAG, error);
               }
            };
            client.sendRequest(0, CommonConstants.REPORT_URL, params, callback);
         } catch (Exception e) {
            // Failures while building or sending are printed and logged, never rethrown.
            e.printStackTrace();
            Logger.debug(TAG, e.getMessage());
         }
      }
   }

   /**
    * Record layout: a leading string, then the campaign id, device id and unit id each followed by
    * the separator, then a bid field holding 1 for bid campaigns only, and last the request id
    * with no trailing separator.
    */
   public static void reportRewardShow(Context context, CampaignEx campaign, String unitId) {
      try {
         if (context != null && campaign != null && !TextUtils.isEmpty(unitId)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(BrowserActionItem.jCjxBbERydVbR);
            String separator = androidx.asynclayoutinflater.R.xWJylwzcXFcKz;
            if (campaign != null) {
               StringBuilder idPart = new StringBuilder();
               idPart.append(R.style.SRo);
               idPart.append(campaign.getId());
               idPart.append(separator);
               buffer.append(idPart.toString());
            }

            buffer.append(androidx.asynclayoutinflater.R.integer.tZrWq + DeviceUtils.getDeviceId(context) + separator);
            buffer.append(R.pKGXoj + unitId + separator);
            if (campaign.isBidCampaign()) {
               buffer.append(R.style.wgEdUr);
               buffer.append(1);
               buffer.append(separator);
            }

            if (campaign != null) {
               String requestId = campaign.getRequestIdNotice();
               // The request id is concatenated as returned, so a null id becomes the text "null".
               buffer.append(R.dimen.KMxTejacwfsyeGD + requestId);
            }

            postReport(context, buffer.toString(), unitId);
         }
      } catch (Throwable e) {
         // Throwable is caught, so even errors from DeviceUtils end here as a printed trace.
         e.printStackTrace();
      }
   }

   /**
    * Builds its request with ReportUtils.buildEncodedRequest, not buildRequestWithExtra, so it posts
    * directly rather than through postReport. The two extra values are added only when non-empty,
    * and marked adds one fixed field.
    */
   public static void reportTrackingEvent(Context context, String trackingValue, String unitId, boolean marked) {
      String separator = androidx.asynclayoutinflater.R.xWJylwzcXFcKz;
      if (context != null) {
         try {
            // Both the tracking value and the unit id must be non-empty, or nothing is sent.
            if (!TextUtils.isEmpty(trackingValue) && !TextUtils.isEmpty(unitId)) {
               StringBuffer buffer = new StringBuffer();
               buffer.append(R.layout.haubgUueuXp);
               buffer.append(androidx.asynclayoutinflater.R.integer.tZrWq + DeviceUtils.getDeviceId(context) + separator);
               buffer.append(R.pKGXoj + unitId + separator);
               if (!TextUtils.isEmpty(CommonConstants.EXTRA_VALUE)) {
                  buffer.append(SafeIterableMap.sIflYUFwIWJTam + CommonConstants.EXTRA_VALUE + separator);
               }

               if (!TextUtils.isEmpty(CommonConstants.SECOND_EXTRA_VALUE)) {
                  buffer.append(androidx.asynclayoutinflater.R.style.jrmTRIcbYyhx + CommonConstants.SECOND_EXTRA_VALUE + separator);
               }

               if (marked) {
                  buffer.append(androidx.asynclayoutinflater.R.layout.uzZcKmdoFJP);
               }

               // The tracking value closes the record with no trailing separator.
               buffer.append(androidx.asynclayoutinflater.R.id.cAqdKhZTWOQ + trackingValue);
               String content = buffer.toString();
               if (context != null && !TextUtils.isEmpty(content)) {
                  try {
                     HttpClient client = new HttpClient(context);
                     RequestParams params = ReportUtils.buildEncodedRequest(content, context);
                     StringRequestCallback callback = new StringRequestCallback() {
                        @Override
                        public final void onSuccess(String response) {
                           // These callbacks log under the literal tag reportTrackingEvent, not
                           // TAG.
                           Logger.debug("reportTrackingEvent", response);
                        }

                        @Override
                        public final void onError(String error) {
                           Logger.debug("reportTrackingEvent", error);
                        }
                     };
                     client.sendRequest(0, CommonConstants.REPORT_URL, params, callback);
                  } catch (Exception e) {
                     e.printStackTrace();
                     Logger.debug(TAG, e.getMessage());
                  }
               }
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Needs a context, a campaign and a non-empty unit id. Fields follow in this order: leading
    * string, device id, unit id, campaign id, two fixed fields, an ad-type field, end card URL,
    * timestamp, and the request id last, without a separator.
    */
   public static void reportEndCardShow(Context context, CampaignEx campaign, String unitId) {
      String separator = androidx.asynclayoutinflater.R.xWJylwzcXFcKz;
      if (context != null && campaign != null) {
         try {
            if (TextUtils.isEmpty(unitId)) {
               return;
            }

            StringBuffer buffer = new StringBuffer();
            buffer.append(R.color.TvpjUlnnkqiqzs);
            buffer.append(androidx.asynclayoutinflater.R.integer.tZrWq + DeviceUtils.getDeviceId(context) + separator);
            buffer.append(R.pKGXoj + unitId + separator);
            buffer.append(R.style.SRo + campaign.getId() + separator);
            buffer.append(androidx.asynclayoutinflater.R.drawable.kgyFySmBAzzOR);
            buffer.append(androidx.asynclayoutinflater.R.layout.wJqeU);
            // Ad type 287 appends R.id.ixqiuqg; type 94 and every other type append the same
            // JhBiZTPXF value.
            if (campaign != null && campaign.getAdType() == 287) {
               buffer.append(R.id.ixqiuqg);
            } else if (campaign != null && campaign.getAdType() == 94) {
               buffer.append(androidx.asynclayoutinflater.R.integer.JhBiZTPXF);
            } else {
               buffer.append(androidx.asynclayoutinflater.R.integer.JhBiZTPXF);
            }

            String endCardUrl = campaign.getendcard_url();
            buffer.append(R.dimen.awCoXBNskS + endCardUrl + separator);
            String timestamp = DeviceUtils.getTimestamp();
            buffer.append(SafeIterableMap.csTR + timestamp + separator);
            String requestId = campaign.getRequestIdNotice();
            buffer.append(R.dimen.KMxTejacwfsyeGD + requestId);
            postReport(context, buffer.toString(), unitId);
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Uses the same leading string as reportEndCardShow, adds the tracking value after the campaign
    * id, uses a different fixed field, and places the ad-type field after the timestamp.
    */
   public static void reportEndCardClick(Context context, CampaignEx campaign, String unitId, String trackingValue) {
      String separator = androidx.asynclayoutinflater.R.xWJylwzcXFcKz;
      if (context != null && campaign != null) {
         try {
            // The single & evaluates both emptiness checks; since neither has side effects, the
            // outcome matches &&.
            if (!TextUtils.isEmpty(unitId) & !TextUtils.isEmpty(trackingValue)) {
               StringBuffer buffer = new StringBuffer();
               buffer.append(R.color.TvpjUlnnkqiqzs);
               buffer.append(androidx.asynclayoutinflater.R.integer.tZrWq + DeviceUtils.getDeviceId(context) + separator);
               buffer.append(R.pKGXoj + unitId + separator);
               buffer.append(R.style.SRo + campaign.getId() + separator);
               buffer.append(androidx.asynclayoutinflater.R.id.cAqdKhZTWOQ + trackingValue + separator);
               buffer.append(CustomTabsIntent.Builder.EIeLNqPTi);
               String endCardUrl = campaign.getendcard_url();
               buffer.append(R.dimen.awCoXBNskS + endCardUrl + separator);
               String timestamp = DeviceUtils.getTimestamp();
               buffer.append(SafeIterableMap.csTR + timestamp + separator);
               if (campaign != null && campaign.getAdType() == 287) {
                  buffer.append(R.id.ixqiuqg);
               } else if (campaign != null && campaign.getAdType() == 94) {
                  buffer.append(androidx.asynclayoutinflater.R.integer.JhBiZTPXF);
               } else {
                  buffer.append(androidx.asynclayoutinflater.R.integer.JhBiZTPXF);
               }

               if (campaign != null) {
                  String requestId = campaign.getRequestIdNotice();
                  buffer.append(R.dimen.KMxTejacwfsyeGD + requestId);
               }

               postReport(context, buffer.toString(), unitId);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
   }
}
