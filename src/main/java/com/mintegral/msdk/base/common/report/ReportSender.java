/*
 * Builds report payloads and sends them over HttpClient, mostly to CommonConstants.REPORT_URL and
 * once to the rover URL. Most public methods follow one path: create a new HttpClient, build a
 * key/value string from constants and caller or device values, wrap it in RequestParams through a
 * ReportUtils helper, then send it with an anonymous StringRequestCallback. Most callbacks only
 * log. Some delete a cached database row or a file on success, and some then call
 * MIntegralController.uploadCrashAndEvents. The stored Context is the only state the sending code
 * reads. reportInit is gated by ReportUtils.isReportDue and records its time through
 * ReportUtils.markReportTime.
 */
package com.mintegral.msdk.base.common.report;

import android.content.Context;
import android.os.Build;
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
import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.net.client.RequestParams;
import com.mintegral.msdk.base.common.request.callback.HttpClient;
import com.mintegral.msdk.base.common.request.callback.StringRequestCallback;
import com.mintegral.msdk.base.controller.MIntegralController;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.controller.authoritycontroller.AuthorityController;
import com.mintegral.msdk.base.database.RecordStore;
import com.mintegral.msdk.base.database.ResourceDao;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignCacheEntity;
import com.mintegral.msdk.base.entity.CampaignDetail;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.CodecUtils;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.base.utils.DeviceUtils;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.base.utils.ReportConstants;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.rover.RoverCallback;
import com.mintegral.msdk.rover.RoverConstants;
import com.mintegral.msdk.rover.RoverEntry;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.io.File;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ReportSender
{
  /**
   * Log tag used by most callbacks and error paths; several callbacks log under
   * R.drawable.GcHWUuRb instead.
   */
  public static final String TAG = "b";
  
  /**
   * Passed to every HttpClient, to the SdkDatabaseHelper lookups and to the DeviceUtils getters.
   */
  private Context context;
  /**
   * Defaults to 0 and is assigned only by the two-argument constructor.
   */
  private int sendType = 0;
  
  public ReportSender(Context paramContext)
  {
    this.context = paramContext;
  }

  public ReportSender(Context paramContext, int paramInt)
  {
    this.context = paramContext;
    this.sendType = paramInt;
  }

  /**
   * Sends a campaign JSON built with a null campaign and the given type, plus paramString as
   * request data. Nothing is retried: success only logs and errors are ignored.
   */
  public final void reportWithType(final int paramInt, String paramString)
  {
    HttpClient httpClient = new HttpClient(this.context);
    String campaignJson = ReportUtils.buildCampaignJson(null, paramInt, CustomTabsIntent.Builder.JJYJ);
    Context context = this.context;
    RequestParams localRequestParams = ReportUtils.createRequest(BrowserActionsIntent.Builder.gcd, campaignJson, context, paramString);
    // The first sendRequest argument is 0 here and in most calls. Only the cached-data resend in
    // reportCampaign and the rover call pass 1.
    httpClient.sendRequest(0,  CommonConstants.REPORT_URL, localRequestParams, new StringRequestCallback() {
      @Override
      public final void onSuccess(String paramString)
      {
        Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
      }

      @Override
      public final void onError(String paramString)
      {
      }
    });
  }

  // Resends a cached request by its type; on success the cache entry is removed
  public final void reportCampaign(final CampaignCacheEntity paramCampaignCacheEntity, final Boolean paramBoolean)
  {
    if (paramCampaignCacheEntity != null) {
      // An entry whose type matches neither constant is ignored: no request is sent and the entry
      // stays cached.
      if (paramCampaignCacheEntity.getType().equals( R.color.RJE)) {
        HttpClient httpClient = new HttpClient(this.context);
        String url = paramCampaignCacheEntity.getUrl();
        // The stored URL is requested with null params. The entry is deleted by its URL only after
        // a successful response, so a failed send leaves it in the cache.
        httpClient.sendRequest(0, url, null, new StringRequestCallback() {
          @Override
          public final void onSuccess(String paramString)
          {
            Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
            ResourceDao.getInstance(SdkDatabaseHelper.getInstance(ReportSender.this.context)).deleteByKey(paramCampaignCacheEntity.getUrl());
            // The upload is triggered only when paramBoolean is true and more than 20 entries
            // remain after the deletion. For example, 21 remaining starts an upload, while 20 does
            // nothing.
            if (paramBoolean) {
              int i = ResourceDao.getInstance(SdkDatabaseHelper.getInstance(ReportSender.this.context)).getCount();
              if (i > 20)
                MIntegralController.getInstance().uploadCrashAndEvents();
            }
          }

          @Override
          public final void onError(String paramString)
          {
          }
        });
      } else if (paramCampaignCacheEntity.getType().equals(BrowserActionsIntent.ekURVyYvyELmXWk)) {
        HttpClient httpClient = new HttpClient(this.context);
        // An entry with empty data is skipped before any request and is not deleted.
        if (TextUtils.isEmpty(paramCampaignCacheEntity.getData())) {
          return;
        }
        RequestParams params = ReportUtils.buildRequestWithExtra(paramCampaignCacheEntity.getData(), this.context, paramCampaignCacheEntity.getUnitId());
        // The cached data is sent with the entry's own unit id as the extra argument, to the
        // entry's own URL rather than REPORT_URL.
        httpClient.sendRequest(1, paramCampaignCacheEntity.getUrl(), params, new StringRequestCallback() {
          @Override
          public final void onSuccess(String paramString)
          {
            Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
            // Deleting by both data and URL removes only the row holding this exact pair, leaving
            // other rows with the same URL.
            ResourceDao.getInstance(SdkDatabaseHelper.getInstance(ReportSender.this.context)).deleteByKeyAndValue(paramCampaignCacheEntity.getData(), paramCampaignCacheEntity.getUrl());
            if (paramBoolean) {
              int i = ResourceDao.getInstance(SdkDatabaseHelper.getInstance(ReportSender.this.context)).getCount();
              if (i > 20)
                MIntegralController.getInstance().uploadCrashAndEvents();
            }
          }

          @Override
          public final void onError(String paramString)
          {
          }
        });
      }
    }
  }

  /**
   * The request is sent even when the entity is null. The null check inside the callback guards
   * only the RecordStore cleanup.
   */
  public final void reportImpression(final CampaignCacheEntity paramCampaignCacheEntity)
  {
    HttpClient httpClient = new HttpClient(this.context);
    RequestParams requestParams = ReportUtils.buildCampaignRequest(this.context, paramCampaignCacheEntity);
    httpClient.sendRequest(0,  CommonConstants.REPORT_URL, requestParams, new StringRequestCallback() {
      @Override
      public final void onSuccess(String paramString)
      {
        Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
        // Any exception from the cleanup is swallowed, so a failed delete never escapes the
        // callback.
        try
        {
          if (paramCampaignCacheEntity != null)
          {
            int id = paramCampaignCacheEntity.getId();
            // The record key is the numeric id followed by the constant string. For example, id 42
            // gives "42" followed by that constant.
            String string = id + R.drawable.GcHWUuRb;
            RecordStore.getInstance(SdkDatabaseHelper.getInstance(ReportSender.this.context)).deleteByKey(string);
          }
        }
        catch (Exception localException2)
        {
        }
      }

      @Override
      public final void onError(String paramString)
      {
      }
    });
  }

  /**
   * Same behavior as reportFailedUrl; both delegate to sendGetRequest.
   */
  public final void reportUrl(String paramString)
  {
    sendGetRequest(paramString);
  }

  /**
   * Wraps paramString as request data and sends it to REPORT_URL. Callbacks log the response or
   * error text appended to a fixed prefix. Any Throwable raised while building or sending is
   * printed, so nothing reaches the caller.
   */
  private void sendGetRequest(String paramString)
  {
    try
    {
      HttpClient httpClient = new HttpClient(this.context);
      RequestParams params = ReportUtils.buildRequestWithExtra(paramString, this.context, R.drawable.GcHWUuRb);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, params, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString)
        {
          Logger.debug(TAG,  CustomTabsClient.Woj + paramString);
        }

        @Override
        public final void onError(String paramString)
        {
          Logger.debug(TAG,  androidx.browser.R.style.xmxQsXqgEbLYzJc + paramString);
        }
      });
    }
    catch (Throwable exception)
    {
      exception.printStackTrace();
    }
  }

  /**
   * Same path as reportUrl.
   */
  public final void reportFailedUrl(String paramString)
  {
    sendGetRequest(paramString);
  }

  /**
   * Only the values are URL-encoded, with the charset held in str3; the keys are appended as they
   * are. If encoding throws, the error is logged and no request is sent. The third argument is
   * also passed as the last argument of ReportUtils.buildRequestWithExtra.
   */
  public final void reportParams(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    // Judging by the append order, str1 sits between a key and its value, and str2 sits between
    // pairs.
    String str1 =  CustomTabsClient.RtRebHPNxVWHgw;
    String str2 =  R.xWJylwzcXFcKz;
    // Used as the charset name for every URLEncoder.encode call below.
    String str3 =  R.id.JNVxwFtQyUETzx;
    try
    {
      HttpClient httpClient = new HttpClient(this.context);
      // The builder's initial text acts as the first key, so the encoded paramString1 follows it
      // without str1.
      StringBuilder mstr = new StringBuilder(androidx.browser.R.integer.mQPDG);
      mstr.append(URLEncoder.encode(paramString1, str3));
      mstr.append(str2);
      mstr.append( CustomTabsClient.LuzEXQwDzZsIB);
      mstr.append(str1);
      mstr.append(URLEncoder.encode(paramString2, str3));
      mstr.append(str2);
      mstr.append(androidx.browser.R.fDwLJxyKlt);
      mstr.append(str1);
      mstr.append(URLEncoder.encode(paramString3, str3));
      mstr.append(str2);
      mstr.append( R.id.rDkFnUwthCzwv);
      mstr.append(str1);
      // This pair carries a fixed constant value rather than a parameter.
      mstr.append(URLEncoder.encode(androidx.browser.R.rvQAwaW, str3));
      mstr.append(str2);
      mstr.append(androidx.browser.R.style.JjWVulbK);
      mstr.append(str1);
      // A null argument makes URLEncoder.encode throw. The catch below then logs the error and no
      // request is sent.
      mstr.append(URLEncoder.encode(paramString4, str3));
      RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(mstr.toString(), this.context, paramString3);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  androidx.browser.R.color.MRjCYopv);
        }

        @Override
        public final void onError(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  androidx.browser.R.dimen.rHqYrqnnnYCZbWK);
        }
      });
    }
    catch (Exception e)
    {
      Logger.error(TAG,  androidx.browser.R.style.crBTrnMXteNSIU);
    }
  }

  /**
   * The file is deleted only after a successful response, so on error it stays for the caller. A
   * null target skips deletion, and the boolean result of delete is ignored.
   */
  public final void reportAndDeleteFile(String paramString, final File target)
  {
    HttpClient httpClient = new HttpClient(this.context);
    RequestParams params = ReportUtils.buildRequestWithParam(this.context, paramString);
    httpClient.sendRequest(0,  CommonConstants.REPORT_URL, params, new StringRequestCallback() {
      @Override
      public final void onSuccess(String paramString)
      {
        Logger.debug(TAG,  AsyncLayoutInflater.eDTUkjHzypWnQnt);
        if (target != null) {
          target.delete();
        }
      }

      @Override
      public final void onError(String paramString)
      {
        Logger.debug(TAG,  CustomTabsIntent.Builder.Snm);
      }
    });
  }

  /**
   * paramString2 is the request data and paramString3 the extra argument. paramFrame adds two
   * session ids. paramString1 only decides what follows a successful send.
   */
  public final void reportFrame(final String paramString1, String paramString2, String paramString3, Frame paramFrame)
  {
    HttpClient httpClient = new HttpClient(this.context);
    RequestParams requestParams = ReportUtils.buildRequestWithExtra(paramString2, this.context, paramString3);
    // Without a frame, the two session keys are not added at all.
    if (paramFrame != null) {
      String sessionId = paramFrame.getSessionId();
      requestParams.put( R.mpXGXRw, sessionId);
      sessionId = paramFrame.getParentSessionId();
      requestParams.put( R.attr.VmlsIKVxoBDf, sessionId);
    }
    httpClient.sendRequest(0,  CommonConstants.REPORT_URL, requestParams, new StringRequestCallback() {
      @Override
      public final void onSuccess(String paramString)
      {
        Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
        String str = paramString1;
        // The first constant means no upload, the second one upload, and the third two consecutive
        // uploads; any other value means none. Because equals is called on the constants, a null
        // paramString1 matches none of them.
        if (!AsyncLayoutInflater.SkfNwMBt.equals(str)) {
          str = paramString1;
          if (androidx.browser.R.string.vfcoMKwKtbbQPj.equals(str)) {
            MIntegralController.getInstance().uploadCrashAndEvents();
          } else {
            str = paramString1;
            if (BrowserActionItem.NtgReVJoYXGxdAV.equals(str)) {
              MIntegralController.getInstance().uploadCrashAndEvents();
              MIntegralController.getInstance().uploadCrashAndEvents();
            }
          }
        }
      }

      @Override
      public final void onError(String paramString)
      {
        Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
      }
    });
  }

  /**
   * With a null CampaignDetail, str stays null, TextUtils.isEmpty returns true and the method
   * returns without sending. The HttpClient is still created first. paramString2 is the extra
   * argument.
   */
  public final void reportCampaignInfo(String paramString1, CampaignDetail paramCampaignDetail, String paramString2)
  {
    HttpClient httpClient = new HttpClient(this.context);
    String str = null;
    if (paramCampaignDetail != null)
    {
      // Null getter results are kept as null by encodeValue. Java string concatenation then writes
      // them into the payload as the text "null".
      String campaignInfo = encodeValue(paramCampaignDetail.getResult());
      // The two device values are only sent when the authority is granted
      boolean filter =  AuthorityController.getInstance().isAllowed(BrowserActionsFallbackMenuView.EHvcsNZ);
          // Appended after the duration as the last piece of the payload in both branches.
          String mstr = R.color.uwF;
          // Each append joins a key constant directly with its value, so the key constants must
          // carry their own separators.
          StringBuilder mstringBuilder = new StringBuilder();
      // Both branches must append the shared fields in the same order. A field added or moved in
      // one branch must be changed in the other too. Result, message, URL and redirect URL are
      // URL-encoded; the other values go in as returned by the getters.
      if (filter)
      {
        mstringBuilder.append( androidx.browser.R.dimen.KMxTejacwfsyeGD + paramCampaignDetail.getKey());
        mstringBuilder.append(androidx.browser.R.string.xBBZCM + paramCampaignDetail.getDeviceId());
        mstringBuilder.append( CustomTabsCallback.QOHwKxJ + paramCampaignDetail.getAdvertisingId());
        mstringBuilder.append(BrowserActionItem.TrZfkurJKNFvn + paramCampaignDetail.getCampaignId());
        mstringBuilder.append( Field.CqfreJgPZhk + paramCampaignDetail.getRequestId());
        mstringBuilder.append(CustomTabsClient.AgNEna + paramCampaignDetail.getUnitId());
        mstringBuilder.append(AsyncLayoutInflater.vxTrBtOemvINg + paramCampaignDetail.getPlacementId());
        mstringBuilder.append(BrowserActionItem.rugVPx);
        mstringBuilder.append( R.color.igENMraK + paramCampaignDetail.getStatus());
        mstringBuilder.append(androidx.browser.R.color.agSmeIaT + campaignInfo);
        mstringBuilder.append( R.dimen.ZCwHFOSLoKz + paramCampaignDetail.getCode());
        mstringBuilder.append( R.dimen.Yquc + encodeValue(paramCampaignDetail.getMessage()));
        mstringBuilder.append(androidx.browser.R.id.yAFZiIgF + encodeValue(paramCampaignDetail.getUrl()));
        mstringBuilder.append(AsyncLayoutInflater.VlmmOOrmJhsX + encodeValue(paramCampaignDetail.getRedirectUrl()));
        mstringBuilder.append(androidx.browser.R.style.zKywanKoaaKtIf + paramCampaignDetail.getDuration() + mstr);
      }
      else
      {
        mstringBuilder.append( androidx.browser.R.dimen.KMxTejacwfsyeGD + paramCampaignDetail.getKey());
        mstringBuilder.append(BrowserActionItem.TrZfkurJKNFvn + paramCampaignDetail.getCampaignId());
        mstringBuilder.append( Field.CqfreJgPZhk + paramCampaignDetail.getRequestId());
        mstringBuilder.append(CustomTabsClient.AgNEna + paramCampaignDetail.getUnitId());
        mstringBuilder.append(AsyncLayoutInflater.vxTrBtOemvINg + paramCampaignDetail.getPlacementId());
        mstringBuilder.append(BrowserActionItem.rugVPx);
        mstringBuilder.append( R.color.igENMraK + paramCampaignDetail.getStatus());
        mstringBuilder.append(androidx.browser.R.color.agSmeIaT + campaignInfo);
        mstringBuilder.append( R.dimen.ZCwHFOSLoKz + paramCampaignDetail.getCode());
        mstringBuilder.append( R.dimen.Yquc + encodeValue(paramCampaignDetail.getMessage()));
        mstringBuilder.append(androidx.browser.R.id.yAFZiIgF + encodeValue(paramCampaignDetail.getUrl()));
        mstringBuilder.append(AsyncLayoutInflater.VlmmOOrmJhsX + encodeValue(paramCampaignDetail.getRedirectUrl()));
        mstringBuilder.append(androidx.browser.R.style.zKywanKoaaKtIf + paramCampaignDetail.getDuration() + mstr);
      }
      str = mstringBuilder.toString();
    }
    // This check catches only the null-detail case, because a built string always contains the key
    // constants.
    if (TextUtils.isEmpty(str)) {
      return;
    }
    // paramString2 becomes the extra argument of buildRequestWithExtra.
    RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(str, this.context, paramString2);
    httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
      @Override
      public final void onSuccess(String paramString)
      {
        Logger.debug(TAG,  AsyncLayoutInflater.PGzJdcTCnb);
      }

      @Override
      public final void onError(String paramString)
      {
      }
    });
  }

  /**
   * Uses the one-argument URLEncoder.encode, which relies on the platform default charset, unlike
   * the explicit charset used in reportParams and the methods after it.
   */
  private static String encodeValue(String value)
  {
    return value == null ? null : URLEncoder.encode(value);
  }

  /**
   * The device and app parameters travel in the URL query, and the campaign and rover entries go
   * in the request built by ReportUtils. The caller's callback receives the response directly,
   * with no logging here.
   */
  public final void reportRover(CampaignEx paramCampaignEx, List<RoverEntry> paramList, RoverCallback callback)
  {
    HttpClient httpClient = new HttpClient(this.context);
    String commonParams = buildCommonParams();
    RequestParams params = ReportUtils.buildRoverRequest(paramCampaignEx, paramList);
    httpClient.sendRequest(1,  RoverConstants.ROVER_URL + commonParams, params, callback);
  }

  // Query string with the device and app parameters appended to the rover URL
  private String buildCommonParams()
  {
    // Every pair is written as a key constant, an encoded value, then the R.xWJylwzcXFcKz
    // separator. The local str later holds that same separator.
    StringBuffer params = new StringBuffer(androidx.browser.R.HCHOuQ);
    params.append(androidx.browser.R.layout.PphApz);
    params.append(URLEncoder.encode( R.dimen.vpNatRGUQYTpuSX));
    params.append(R.xWJylwzcXFcKz);
    params.append(androidx.browser.R.string.SERWpCyjT);
    params.append(URLEncoder.encode(Build.VERSION.RELEASE));
    params.append(R.xWJylwzcXFcKz);
    params.append( R.GPI);
    // The user agent is read before str is assigned. This does not change the output order, since
    // the appends still run key, value, separator.
    String userAgent = URLEncoder.encode(DeviceUtils.getUserAgent(this.context));
    String str = R.xWJylwzcXFcKz;
    params.append(userAgent);
    params.append(str);
    params.append(androidx.browser.R.style.akMDdXmEUtXxHH);
    params.append(URLEncoder.encode(DeviceUtils.getOrientation(this.context)));
    params.append(str);
    params.append( R.attr.FNHqHACxVzv);
    int densityDpi = DeviceUtils.getDensityDpi(this.context);
    String empty = R.drawable.GcHWUuRb;
    // Concatenating the int with the constant turns it into a String before encoding, as is done
    // for the version code and network type.
    params.append(URLEncoder.encode(densityDpi + empty));
    params.append(str);
    params.append( R.attr.SZAOhxbg);
    // Width and height are joined by TaskExecutor.wBbgTxWSz into one value, encoded as a whole.
    params.append(URLEncoder.encode(DeviceUtils.getScreenWidth(this.context) + TaskExecutor.wBbgTxWSz + DeviceUtils.getScreenHeight(this.context)));
    params.append(str);
    params.append(TaskExecutor.wraHiGsZjapLU);
    params.append(URLEncoder.encode(DeviceUtils.getAppVersionCode(this.context) + empty));
    params.append(str);
    params.append(BrowserActionsIntent.LVOZbwhaVzx);
    params.append(URLEncoder.encode(DeviceUtils.getLanguage()));
    params.append(str);
    params.append( R.style.Kph);
    String str3 = URLEncoder.encode(DeviceUtils.getModel());
    params.append(str3);
    params.append(str);
    params.append(BrowserActionsIntent.Builder.EhZyzn);
    params.append(URLEncoder.encode(DeviceUtils.getPackageName(this.context)));
    params.append(str);
    params.append( R.id.hSwMHjgMhDzPb);
    params.append(URLEncoder.encode(DeviceUtils.getAppVersionName(this.context)));
    params.append(str);
    // The network type is read once, so the type pair and the name pair below describe the same
    // reading.
    int mNetworkType = DeviceUtils.getNetworkType(this.context);
    params.append( R.integer.tZrWq);
    params.append(URLEncoder.encode(mNetworkType + empty));
    params.append(str);
    params.append(androidx.arch.core.R.xHVIPEKxOMWl);
    params.append(URLEncoder.encode(DeviceUtils.getNetworkTypeName(this.context, mNetworkType)));
    params.append(str);
    params.append( R.dimen.TpuXPg);
    params.append(URLEncoder.encode(DeviceUtils.getMccMnc(this.context)));
    params.append(str);
    params.append(androidx.browser.R.attr.yEYSa);
    params.append(URLEncoder.encode(DeviceUtils.getManufacturer()));
    params.append(str);
    str3 = URLEncoder.encode(DeviceUtils.getBrand());
    params.append(androidx.browser.R.attr.nEY);
    params.append(str3);
    params.append(str);
    params.append( R.drawable.nKHJtqraKb);
    params.append(URLEncoder.encode( R.id.gyLukqi));
    params.append(str);
    str3 = URLEncoder.encode(DeviceUtils.getTimeZone(this.context));
    params.append(BrowserActionsIntent.qdSG);
    params.append(str3);
    params.append(str);
    params.append(androidx.browser.R.style.HcmfxHDokHFqk);
    // The app id and app key are concatenated and passed through CommonMD5.getMD5; only that
    // result is appended.
    params.append(URLEncoder.encode(CommonMD5.getMD5(SdkController.getInstance().getAppId() + SdkController.getInstance().getAppKey())));
    params.append(str);
    params.append( R.string.Ydgy);
    params.append(URLEncoder.encode(SdkController.getInstance().getAppId()));
    params.append(str);
    // When no settings exist for the app id, the oZrchGEJdYJaaXC key is appended with the
    // R.drawable.GcHWUuRb value instead of encoded identifiers.
    AdSettings adSettings = CampaignController.getInstance().getAppSettings(SdkController.getInstance().getAppId());
    if (adSettings != null)
    {
      // Each identifier key is added only when its getter returns non-null. With both switches
      // off, the object stays empty and its text still goes to CodecUtils.encode.
      JSONObject json = new JSONObject();
      try
      {
        // Device identifiers are only added when the settings switch them on
        if (adSettings.getDeviceIdSwitch() == 1)
        {
          if (DeviceUtils.getDeviceId(this.context) != null) {
            json.put( R.drawable.NEDHEDKollQg, DeviceUtils.getDeviceId(this.context));
          }
          if (DeviceUtils.getMacAddress(this.context) != null) {
            json.put(CustomTabsCallback.csNxjADdMieN, DeviceUtils.getMacAddress(this.context));
          }
        }
        if ((adSettings.getAndroidIdSwitch() == 1) && (DeviceUtils.getAndroidId(this.context) != null)) {
          json.put(AsyncLayoutInflater.oCeifcAYJUPUYKd, DeviceUtils.getAndroidId(this.context));
        }
        if (!TextUtils.isEmpty(json.toString())) {
          String value = CodecUtils.encode(json.toString());
          // An empty encoding result falls back to the same placeholder value used when settings
          // are missing.
          if (!TextUtils.isEmpty(value))
          {
            params.append(androidx.browser.R.style.oZrchGEJdYJaaXC);
            params.append(value);
            params.append(str);
          }
          else
          {
            params.append(androidx.browser.R.style.oZrchGEJdYJaaXC);
            params.append(R.drawable.GcHWUuRb);
            params.append(str);
          }
        }
        else
        {
          params.append(androidx.browser.R.style.oZrchGEJdYJaaXC);
          params.append(R.drawable.GcHWUuRb);
          params.append(str);
        }
      }
      catch (Exception e)
      {
        // If a put or the encoding throws, the oZrchGEJdYJaaXC pair is left out entirely. The
        // final pair below is still appended.
        e.printStackTrace();
      }
    }
    else
    {
      params.append(androidx.browser.R.style.oZrchGEJdYJaaXC);
      params.append(R.drawable.GcHWUuRb);
      params.append(str);
    }
    // The last pair has no trailing separator, and its value is the literal 0.
    params.append(androidx.browser.R.pKGXoj).append(0);
    return params.toString();
  }

  /**
   * Sends one init report with the app id, interstitial size, authority state, image size and
   * optional language. Values here are appended without URL encoding, unlike reportLoadStatus. Any
   * Throwable is logged and absorbed.
   */
  public final void reportInit()
  {
    String tag =  CustomTabsClient.RtRebHPNxVWHgw;
    String tag2 =  R.xWJylwzcXFcKz;
    try
    {
      // This report is sent at most once per period that ReportUtils.isReportDue() allows.
      if (!ReportUtils.isReportDue()) {
        return;
      }
      HttpClient httpClient = new HttpClient(this.context);
      String appId = SdkController.getInstance().getAppId();
      AdSettings adSettings = CampaignController.getInstance().getAppSettings(appId);
      // Missing app settings fall back to a default unit setting, so the sizes below are always
      // read from a non-null object.
      if (adSettings == null)
      {
        adSettings = CampaignController.getInstance().createDefaultUnitSetting();
      }
      int imageSize = adSettings.getImageSize();
      int interstitialSize = adSettings.getInterstitialSize();
      // The builder's initial text is the first key, so the app id follows it directly.
      StringBuilder mstr = new StringBuilder(R.integer.UcRIi);
      mstr.append(appId);
      mstr.append(tag2);
      mstr.append( R.attr.WEophjCtKuwS);
      mstr.append(tag);
      mstr.append(interstitialSize);
      mstr.append(tag2);
      mstr.append( R.dimen.RzgstSiNTc);
      mstr.append(tag);
      mstr.append(AuthorityController.getInstance().getAuthorityState());
      mstr.append(tag2);
      mstr.append( R.color.eiAolNYutINTSas);
      mstr.append(tag);
      mstr.append(imageSize);
      String language = DeviceUtils.getLanguage();
      // The language pair is omitted when the language is null or empty, leaving the image size as
      // the final value.
      if (!TextUtils.isEmpty(language))
      {
        mstr.append(tag2);
        mstr.append(androidx.browser.R.color.zcyFIlCpZHaC);
        mstr.append(tag);
        mstr.append(language);
      }
      // The full payload is logged at info level before sending.
      Logger.info(TAG,  R.attr.PcpV + mstr.toString());
      RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(mstr.toString(), this.context, R.drawable.GcHWUuRb);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString)
        {
          Logger.info(R.drawable.GcHWUuRb,  AsyncLayoutInflater.itvZ);
        }

        @Override
        public final void onError(String paramString)
        {
          String message = BrowserActionItem.flbvnli + paramString;
          Logger.info(R.drawable.GcHWUuRb, message);
        }
      });
      // The last-report time is saved as soon as the request is queued, before any response
      // arrives. A failed send therefore still counts toward the daily limit, and no retry happens
      // until ReportUtils.isReportDue() allows the next one.
      ReportUtils.markReportTime();
    }
    catch (Throwable exception)
    {
      Logger.error(TAG,  R.drawable.ulQLMiHybYFP);
    }
  }

  /**
   * Every value is URL-encoded with the tag3 charset. Ints are turned into Strings by appending
   * tag. The ReportConstants fields are static and read at call time, so they carry whatever
   * values other code last assigned.
   */
  public final void reportLoadStatus(int paramInt1, int paramInt2, String paramString1, String paramString2)
  {
    String tag =  R.drawable.GcHWUuRb;
    String tag2 =  R.xWJylwzcXFcKz;
    String tag3 =  R.id.JNVxwFtQyUETzx;
    String tag4 =  CustomTabsClient.RtRebHPNxVWHgw;
    try
    {
      HttpClient httpClient = new HttpClient(this.context);
      StringBuilder mstr = new StringBuilder( R.id.rDkFnUwthCzwv);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode( R.id.zRQAkmiaY, tag3));
      mstr.append(tag2);
      mstr.append( CustomTabsIntent.Builder.bdRlMHsZDOrA);
      mstr.append(tag4);
      // A null app id or null paramString1 or paramString2 makes URLEncoder.encode throw. The
      // catch then drops the report.
      String appId = SdkController.getInstance().getAppId();
      mstr.append(URLEncoder.encode(appId, tag3));
      mstr.append(tag2);
      mstr.append(androidx.browser.R.style.PAt);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode( ReportConstants.requestType + tag, tag3));
      mstr.append(tag2);
      mstr.append(androidx.arch.core.R.zaJVecusnAzX);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(paramInt1 + tag, tag3));
      mstr.append(tag2);
      mstr.append(androidx.browser.R.integer.AbdOtWfyeBTe);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(paramInt2 + tag, tag3));
      mstr.append(tag2);
      mstr.append(androidx.arch.core.R.QRQvzbFkHJTMc);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(paramString1, tag3));
      mstr.append(tag2);
      mstr.append( CustomTabsClient.LuzEXQwDzZsIB);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(paramString2, tag3));
      mstr.append(tag2);
      mstr.append(androidx.browser.R.integer.kPKFmOgQQdJ);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode( ReportConstants.reportType + tag, tag3));
      mstr.append(tag2);
      mstr.append(androidx.browser.R.drawable.lfWBRKkNMZ);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode( ReportConstants.adType + tag, tag3));
      mstr.append(tag2);
      mstr.append( R.style.Rzrp);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode( ReportConstants.loadMode + tag, tag3));
      mstr.append(tag2);
      mstr.append( R.drawable.RmTvri);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode( ReportConstants.cacheMode + tag, tag3));
      mstr.append(tag2);
      mstr.append( R.string.mvxrqnqCuwGrsO);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(DeviceUtils.getScreenSize(this.context) + tag, tag3));
      mstr.append(tag2);
      mstr.append( R.style.dURIwGbZSrRG);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(DeviceUtils.getOrientation(this.context) + tag, tag3));
      mstr.append(tag2);
      mstr.append(androidx.browser.R.PBkdwORqiOAemrU);
      mstr.append(tag4);
      mstr.append(URLEncoder.encode(DeviceUtils.getDensityDpi(this.context) + tag, tag3));
      // tag is also passed as the extra argument to buildRequestWithExtra.
      RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(mstr.toString(), this.context, tag);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  BrowserActionItem.KLWGDoe);
        }

        @Override
        public final void onError(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  AsyncLayoutInflater.sWK);
        }
      });
    }
    catch (Exception e)
    {
      // Outside debug builds, a failure here is swallowed without a trace and no report is sent.
      if ( MIntegralConstans.DEBUG) {
        e.printStackTrace();
      }
    }
  }

  /**
   * paramString4 must be non-empty or nothing is sent. It is appended without encoding, so it must
   * already be safe to place in this key/value string. paramString3 is also the extra argument.
   */
  public final void reportEvent(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean)
  {
    String tag =  R.id.JNVxwFtQyUETzx;
    String tag2 =  CustomTabsClient.RtRebHPNxVWHgw;
    try
    {
      if (TextUtils.isEmpty(paramString4))
        return;
      HttpClient httpClient = new HttpClient(this.context);
      StringBuilder mstr = new StringBuilder();
      String tag3 =  R.xWJylwzcXFcKz;
      // When paramBoolean is true, a leading pair with value 1 is added; otherwise that key is
      // absent.
      if (paramBoolean)
      {
        mstr.append(androidx.browser.R.style.wgEdUr);
        mstr.append(1);
        mstr.append(tag3);
      }
      // The first pair carries a fixed type value that distinguishes this report from
      // reportMetrics and reportExtra, which share the same key.
      mstr.append( R.id.rDkFnUwthCzwv).append(tag2).append(URLEncoder.encode( CustomTabsIntent.Builder.UjAGNeIBt, tag));
      mstr.append(tag3).append(androidx.arch.core.R.QRQvzbFkHJTMc).append(tag2).append(URLEncoder.encode(paramString1, tag));
      mstr.append(tag3).append( CustomTabsClient.LuzEXQwDzZsIB).append(tag2).append(URLEncoder.encode(paramString2, tag));
      mstr.append(tag3).append(androidx.browser.R.fDwLJxyKlt).append(tag2).append(URLEncoder.encode(paramString3, tag));
      mstr.append(tag3).append( R.color.Nvhnrmb).append(tag2).append(paramString4);
      RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(mstr.toString(), this.context, paramString3);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  CustomTabsCallback.rXIUBomTJqHLb);
        }

        @Override
        public final void onError(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  androidx.browser.R.integer.qQEVCBHm);
        }
      });
    }
    catch (Exception e)
    {
      if ( MIntegralConstans.DEBUG) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same layout as reportEvent, but with a different fixed first value. paramString4 is
   * URL-encoded here, and there is no empty check, so an empty value is sent.
   */
  public final void reportMetrics(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean)
  {
    String tag =  R.id.JNVxwFtQyUETzx;
    String tag2 =  CustomTabsClient.RtRebHPNxVWHgw;
    try
    {
      HttpClient httpClient = new HttpClient(this.context);
      StringBuilder mstr = new StringBuilder();
      String tag3 =  R.xWJylwzcXFcKz;
      if (paramBoolean)
      {
        mstr.append(androidx.browser.R.style.wgEdUr);
        mstr.append(1);
        mstr.append(tag3);
      }
      mstr.append( R.id.rDkFnUwthCzwv).append(tag2).append(URLEncoder.encode( AsyncLayoutInflater.lHvqQPMC, tag));
      mstr.append(tag3).append(androidx.arch.core.R.QRQvzbFkHJTMc).append(tag2).append(URLEncoder.encode(paramString1, tag));
      mstr.append(tag3).append( CustomTabsClient.LuzEXQwDzZsIB).append(tag2).append(URLEncoder.encode(paramString2, tag));
      mstr.append(tag3).append(androidx.browser.R.fDwLJxyKlt).append(tag2).append(URLEncoder.encode(paramString3, tag));
      // A null paramString4 makes the encoding throw, and the catch below drops the report.
      mstr.append(tag3).append( SafeIterableMap.nVByMYDfvqAcA).append(tag2).append(URLEncoder.encode(paramString4, tag));
      RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(mstr.toString(), this.context, paramString3);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  Field.GefpAxJWOvmGdn);
        }

        @Override
        public final void onError(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  R.dimen.ZYKiPXzexKISck);
        }
      });
    }
    catch (Exception e)
    {
      if ( MIntegralConstans.DEBUG) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Uses the same leading pairs as reportEvent, then adds paramString4, the current network type
   * and a fixed constant pair. paramString3 doubles as the extra argument.
   */
  public final void reportExtra(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    String tag =  R.xWJylwzcXFcKz;
    String tag2 =  R.id.JNVxwFtQyUETzx;
    String tag3 =  CustomTabsClient.RtRebHPNxVWHgw;
    try
    {
      HttpClient httpClient = new HttpClient(this.context);
      // Read once before building, so the value in the payload reflects the moment of the call.
      int netWorkType = DeviceUtils.getNetworkType(this.context);
      StringBuilder mstr = new StringBuilder();
      mstr.append( R.id.rDkFnUwthCzwv).append(tag3).append(URLEncoder.encode( SafeIterableMap.XsDEwltsTPoQJ, tag2));
      mstr.append(tag).append(androidx.arch.core.R.QRQvzbFkHJTMc).append(tag3).append(URLEncoder.encode(paramString1, tag2));
      mstr.append(tag).append( CustomTabsClient.LuzEXQwDzZsIB).append(tag3).append(URLEncoder.encode(paramString2, tag2));
      mstr.append(tag).append(androidx.browser.R.fDwLJxyKlt).append(tag3).append(URLEncoder.encode(paramString3, tag2));
      mstr.append(tag).append(R.uIHmmIJwrEBREb).append(tag3).append(URLEncoder.encode(paramString4, tag2));
      // The network type is converted to a String by concatenation with the constant before
      // encoding.
      mstr.append(tag).append(androidx.browser.R.id.KAapYPUY).append(tag3).append(URLEncoder.encode(netWorkType + R.drawable.GcHWUuRb, tag2));
      mstr.append(tag).append(R.integer.LiDjSObpdKhoZe).append(tag3).append(URLEncoder.encode( R.id.xFOgTeGsOQ, tag2));
      RequestParams httpRequestParams = ReportUtils.buildRequestWithExtra(mstr.toString(), this.context, paramString3);
      httpClient.sendRequest(0,  CommonConstants.REPORT_URL, httpRequestParams, new StringRequestCallback() {
        @Override
        public final void onSuccess(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  BrowserActionsFallbackMenuView.hFzpVaWqvBzCN);
        }

        @Override
        public final void onError(String paramString1)
        {
          Logger.info(R.drawable.GcHWUuRb,  R.string.SVYU);
        }
      });
    }
    catch (Exception e)
    {
      if ( MIntegralConstans.DEBUG) {
        e.printStackTrace();
      }
    }
  }
}
