/*
 * Decides whether requests for an ad unit may proceed and caches what those decisions read,
 * through one lazily created singleton. isCoolingDown and checkInterval compare now with a stored
 * start time plus a period from the cached a_2 object; tryAcquire keeps a last-pass time per unit,
 * index and name. That a_2 object sits in a static field shared by all callers until
 * handleCampaigns replaces it; handleCampaigns also pairs its campaign list with n records and
 * hands the result to t as JSON text. Per-type d entries live in a static map filled by loadCache,
 * getCache and putCache.
 */
package com.mintegral.msdk.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.base.cache.i;
import com.mintegral.msdk.base.cache.t;
import com.mintegral.msdk.base.controller.a;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.n;
import com.mintegral.msdk.base.entity.o;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.base.utils.q;
import com.mintegral.msdk.c.a.b;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.common.TMAdapter;
import com.tapdaq.sdk.common.TMServiceErrorHandler;
import com.tapdaq.sdk.debug.TDDebuggerAdapterInfoLayout;
import com.tapdaq.sdk.helpers.TDDate;
import com.tapdaq.sdk.helpers.TDHandler;
import com.tapdaq.sdk.helpers.TDSession;
import com.tapdaq.sdk.helpers.TDSystemInfo;
import com.tapdaq.sdk.helpers.TMReachability;
import com.tapdaq.sdk.layout.NativeAdItemLayout;
import com.tapdaq.sdk.layout.NativeAdTemplateLayout;
import com.tapdaq.sdk.layout.TDPopupWindow;
import com.tapdaq.sdk.listeners.TMListenerHandler;
import com.tapdaq.sdk.listeners.TapdaqAdEventHandler;
import com.tapdaq.sdk.model.TMAdSize;
import com.tapdaq.sdk.model.TMModel;
import com.tapdaq.sdk.model.analytics.stats.TMStatsDataBase;
import com.tapdaq.sdk.model.base.TDBaseRequest;
import com.tapdaq.sdk.model.base.TDCompliance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存管理类
 */
public class CampaignCacheManager {
    public static final String TAG = "b";

    private CampaignCacheManager() {
    }

    /**
     * volatile is needed for the double-checked locking below, so a thread that sees a non-null
     * instance also sees it fully constructed.
     */
    private static volatile CampaignCacheManager instance;

    public static CampaignCacheManager getInstance() {
        if (instance == null) {
            synchronized (CampaignCacheManager.class) {
                // The outer check skips locking once the instance exists; this inner check stops
                // two threads that both passed the outer check from each creating an instance.
                if (instance == null) {
                    instance = new CampaignCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 是否在冷却时间
     * @return true 允许进行下一步 false 不允许下一步
     */
    public final boolean isCoolingDown(String mUnitId) {
        long currentTimes = System.currentTimeMillis();
        a_2 campaign = getCachedCampaign(mUnitId);
        // With no cached a_2 there is no window to check, so the method logs and returns true.
        if (campaign != null) {
            // aa() is scaled by 1000 and added to ad(). For example, ad() = 1,000,000 and aa() =
            // 60 give an end of 1,060,000, so a call at 1,030,000 returns false and a call at
            // 1,060,000 returns true.
            long squareIntervalTime = campaign.aa() * 1000L;
            long startTime = campaign.ad();
            long coolEndTime = startTime + squareIntervalTime;
            if (coolEndTime > currentTimes) {
                g.b(TAG, TMAdapter.jTEcsJOvoLjO + coolEndTime + TapdaqAdEventHandler.jEdrok + currentTimes + TMAdError.UImZ);
                return false;
            }

        }
        g.b(TAG, TapdaqAdEventHandler.yFwT);
        return true;
    }

    /**
     * 计数器是否在限定时间内
     * @return true 允许进行下一步 false 不允许下一步
     */
    public final boolean tryAcquire(String mUnitId, int idx, String coolName) {
        // The key joins unit id, index and name with this separator, so each combination keeps its
        // own last-pass time.
        String divide = TDSession.upj;
        try {
            a_2 campaign = getCachedCampaign(mUnitId);
            // When nothing is cached, P() is read from a freshly built default object, which is
            // not stored anywhere.
            if (campaign == null) {
                campaign = getInstance().createDefaultCampaign();
            }
            Context context = a.d().h();
            String key = mUnitId + divide + idx +divide+ coolName;
            // A key never written reads as 0, so the first call for that key passes.
            long curTime = (long) q.b(context, key, 0L);
            long waitTime = campaign.P() * 1000L;
            long counterCutoff = curTime + waitTime;
            long currentTimes = System.currentTimeMillis();
            // Example: a last pass at 5,000,000 and P() = 30 give a cutoff of 5,030,000. A call at
            // 5,010,000 is refused and leaves the stored time alone; a call at 5,030,000 passes
            // and stores 5,030,000.
            if (counterCutoff > currentTimes) {
                return false;
            }else {
                // Only a passing call records its time, so refused calls do not push the cutoff
                // further out.
                q.a(context, key, currentTimes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as the context lookup or the read through q, refuses the request
            // instead of letting it through.
            return false;
        }
        return true;
    }
    /**
     * 检查两次请求之间的间隔，是否能够进行下一次请求
     * @return true 允许进行下一步 false 不允许下一步
     */
    public final boolean checkInterval(String type, String mUnitId){
        long currentTimes = System.currentTimeMillis();
        a_2 campaign = getCachedCampaign(mUnitId);
        // A unit and type with no stored timestamp, or one that cannot be parsed, give 0 here.
        long lastReqTimes = getCachedTimestamp(mUnitId, type);
        // Without a cached a_2 the interval is not enforced and the method returns true.
        if (campaign != null) {
            long coolTimes = campaign.Y();
            coolTimes = coolTimes * 1000;
            // Example: Y() = 10 and a last request at 2,000,000 give an end of 2,010,000. Calls
            // before that moment return false.
            long endTime = lastReqTimes + coolTimes;

            if (endTime > currentTimes) {
                g.b(TAG, TapdaqAdEventHandler.ToMEIwUEnqiza + endTime + TapdaqAdEventHandler.jEdrok + currentTimes + TMAdError.UImZ);
                return false;
            }
        }
        g.b(TAG, TDHandler.DSuBPsBktdIYSw);
        return true;
    }

    /**
     * 获取上次请求的时间戳
     */
    private long getCachedTimestamp(String unitId,String coolName){
        long lastReqTimes = 0L;
        String key = TDDate.vyLOFDayoq + unitId + TDSession.upj + coolName;
        // With an empty name the exact key is unknown. The first listed key that contains this
        // key, after every TDHandler.phZcK in it is replaced by TMServiceErrorHandler.ZfwIqDATWA,
        // is used instead. If none matches, the key stays as built.
        if (TextUtils.isEmpty(coolName)) {
            List<String> keyChain = com.mintegral.msdk.base.a.a.a.a().b();
            if (keyChain != null && keyChain.size() > 0) {
                for (int i = 0; i < keyChain.size(); i++) {
                    String temKey = keyChain.get(i);
                    if (temKey.contains(key.replace(TDHandler.phZcK, TMServiceErrorHandler.ZfwIqDATWA))) {
                        key = temKey;
                        break;
                    }
                }
            }
        }
        String time = com.mintegral.msdk.base.a.a.a.a().a(key);
        try {
            if (!TextUtils.isEmpty(time)) {
                JSONObject jsonObject = new JSONObject(time);
                // The stored value must be a JSON object. A missing field gives 0, and text that
                // is not JSON is caught, which also leaves 0.
                lastReqTimes = jsonObject.optLong(NativeAdItemLayout.NZylXP);
                g.b(TAG, TDCompliance.cwSXMWirrW + lastReqTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lastReqTimes;
    }

    /**
     * Shared by every instance and every unit. handleCampaigns sets it directly and
     * getCachedCampaign sets it lazily; nothing in this class resets it to null except a null from
     * a_2.f in handleCampaigns.
     */
    private static a_2 campaign = null;

    /**
     * 保存配置并处理其中的campaign
     */
    public final void handleCampaigns(String key, String result) {
        // The raw result is stored before parsing, so it is kept whatever a_2.f makes of it.
        com.mintegral.msdk.base.a.a.a.a().a(key, result);
        // Replacing the static field changes the object every gate check reads for all units. If f
        // returns null, the next getCachedCampaign call parses again from its own key.
        campaign = a_2.f(result);
        if (campaign != null) {
            campaign.am();
        }
        /*
        * 处理campaign
        * */
        try {
            if (campaign != null) {
                // A non-positive y() stops processing after the t.d() call, and the campaign list
                // is then ignored.
                if (campaign.y() <= 0) {
                    t.a(i.a(a.d().h())).d();
                    return;
                }
                if (campaign.A() == null || campaign.A().size() <= 0) {
                    return;
                }
                // Unless B() equals 1, the list is passed on as is with code 0, and no n records
                // are merged.
                if (campaign.B() != 1) {
                    buildCampaignResponse(campaign.A(), 0);
                    return;
                }
                // As many n records are requested as there are campaigns. Record i is paired with
                // campaign i by position.
                List<n> packages = com.mintegral.msdk.base.b.q.a(i.a(a.d().h())).a(campaign.A().size());
                List<CampaignEx> list = new ArrayList<>();
                if (packages != null && packages.size() > 0) {
                    boolean hasvalidPkg = false;
                    for (int i = 0; i < campaign.A().size(); i++) {
                        String label = TDDate.vlZ;
                        // Campaigns past the end of the record list get iex 0, ts 0 and the
                        // initial label. For example, three campaigns and two records give two
                        // merged entries and one with iex 0.
                        if (packages.size() >= i + 1) {
                            n installedPkg = packages.get(i);
                            CampaignEx campaignId = campaign.A().get(i);
                            campaignId.setPackageName(installedPkg.a());
                            campaignId.setIex(1);
                            campaignId.setTs(installedPkg.c());
                            // b() of the record picks the label: 1 keeps the initial TDDate.vlZ
                            // value, 2 and 3 choose other constants, and any other value sets it
                            // to null.
                            switch (installedPkg.b()) {
                                case 1:
                                    break;
                                case 2:
                                    label = TDSystemInfo.ZMxFibGCLjdAO;
                                    break;
                                case 3:
                                    label = TMListenerHandler.smXRXmXbyundV;
                                    break;
                                default:
                                    label = null;
                                    break;
                            }
                            campaignId.setLabel(label);
                            campaignId.setPkgSource(installedPkg.d());
                            list.add(campaignId);
                            // Each paired record gets a(0) before the whole record list is passed
                            // back below.
                            installedPkg.a(0);
                            hasvalidPkg = true;
                        } else {
                            CampaignEx campaignEx = campaign.A().get(i);
                            campaignEx.setIex(0);
                            campaignEx.setTs(0);
                            campaignEx.setLabel(label);
                            list.add(campaignEx);
                        }
                    }
                    // Code 1 marks a list in which at least one campaign was paired with a record.
                    // The records are handed back only in that case.
                    if (hasvalidPkg) {
                        buildCampaignResponse(list, 1);
                        com.mintegral.msdk.base.b.q.a(i.a(a.d().h())).a(packages);
                    } else {
                        buildCampaignResponse(list, 0);
                    }

                } else {
                    buildCampaignResponse(campaign.A(), 0);
                }
            }

        } catch (Exception e) {
            // Failures here are swallowed; by this point the raw result is already stored and the
            // static field already replaced.
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 生成campaign记录并存入数据库
     */
    private o buildCampaignResponse(List<CampaignEx> list, int code) {
        // The JSON text and the code are set on the o object, which is then given to t. Before
        // that, b() is called on t when its c() exceeds 500. Any exception is ignored, and the
        // possibly partly filled object is still returned.
        o response = new o();
        try {
            response.b(buildCampaignJson(list, code));
            response.a(code + TMServiceErrorHandler.ZfwIqDATWA);
            if (t.a(i.a(a.d().h())).c() > 500) {
                t.a(i.a(a.d().h())).b(TMAdapter.lnaOP);
            }
            t.a(i.a(a.d().h())).a(response);
        } catch (Exception e) {
            // 忽略异常
        }
        return response;
    }

    /**
     * 根据CampaignList 生成Json
     */
    private String buildCampaignJson(List<CampaignEx> list, int code) {
        JSONObject campaign;
        // The result is a constant, the code, another constant, and then the JSON array text after
        // com.mintegral.msdk.base.utils.a.b. If building the array fails, only the part before the
        // array is returned.
        String sb = new StringBuilder(TDSystemInfo.QlOInAmIWlHzn + code + NativeAdTemplateLayout.JEBxvcphyGQfVy).toString();
        try {
            JSONArray array = new JSONArray();
            for (CampaignEx ca : list) {
                campaign = campaignToJson(ca);
                array.put(campaign);
            }
            String data = array.toString();
            sb += com.mintegral.msdk.base.utils.a.b(data);
        } catch (Exception e) {
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return sb;
    }

    /**
     * 将一个campaignex 转成json
     */
    private JSONObject campaignToJson(CampaignEx campaignex) {
        // Returns null for a null campaign. If one put throws, the fields added before it stay and
        // that partial object is returned.
        JSONObject jsonObject = null;
        if (campaignex != null) {
            try {
                jsonObject = new JSONObject();
                jsonObject.put(TMServiceErrorHandler.ItcPOcqpNb, campaignex.getId());
                jsonObject.put(TDPopupWindow.BNSXBlovj, campaignex.getPackageName());
                jsonObject.put(TMModel.cJO, campaignex.getAppName());
                jsonObject.put(TDHandler.HFQufAzLECatVU, campaignex.getAdCall());
                jsonObject.put(TDPopupWindow.HxkqNRG, campaignex.getAppDesc());
                jsonObject.put(TMAdSize.BkuTSWxecCRsLgT, campaignex.getImageUrl());
                jsonObject.put(TMAdSize.RDEPUwZGV, campaignex.getImpressionURL());
                jsonObject.put(TDBaseRequest.gRBo, campaignex.getIex());
                jsonObject.put(TDDate.KtFcodQCM, campaignex.getTs());
                jsonObject.put(TMListenerHandler.dIbOvgUEQM, campaignex.getLabel());
                jsonObject.put(TMStatsDataBase.pAZA, campaignex.getPkgSource());
            } catch (Exception e) {
                if (MIntegralConstans.DEBUG) {
                    e.printStackTrace();
                }
            }
        }
        return jsonObject;
    }

    public final a_2 getCachedCampaign(String key) {
        // The key matters only while the static field is null. Once set, every key returns the
        // same object until handleCampaigns replaces it, and a failed parse leaves it null so the
        // next call retries.
        if (campaign == null) {
            try {
                campaign = a_2.f(com.mintegral.msdk.base.a.a.a.a().a(key));
                if (campaign != null) {
                    campaign.am();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return campaign;
    }


    public final String getCachedValue(String key) {
        // A null key, a missing value or a failure all return the TMServiceErrorHandler.ZfwIqDATWA
        // constant instead of null.
        String result = TMServiceErrorHandler.ZfwIqDATWA;
        if (key == null) {
            return result;
        }
        try {
            result = com.mintegral.msdk.base.a.a.a.a().a(key);
            if (result == null) {
                result = TMServiceErrorHandler.ZfwIqDATWA;
            }
        } catch (Exception e) {
            if (MIntegralConstans.DEBUG) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Maps unit id, separator and type to d entries, shared by all callers. getCache stores
     * whatever d.a returns, null included, and containsKey then stops later reloads of that key
     * until putCache or loadCache overwrites it.
     */
    private static HashMap<String, d> cache = new HashMap<String, d>();

    public static void loadCache(Context context, String PREFIX) {
        try {
            // Reads every entry of one preferences file opened in private mode (0) and parses
            // those whose key starts with PREFIX and the separator. A non-string value throws a
            // ClassCastException, which ends the loop for the remaining keys.
            SharedPreferences sharedpreferences = context.getSharedPreferences(TMStatsDataBase.RrsIVzCRpsdBKA, 0);
            Map<String, ?> map = sharedpreferences.getAll();
            for (String key : map.keySet()) {
                if (key.startsWith(PREFIX + TDSession.upj)) {
                    cache.put(key, d.a((String) map.get(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final d getOrDefaultCache(String unitId, String type) {
        d currentEntry = getCache(unitId, type);
        // A null from getCache is replaced by what d.q() returns.
        currentEntry = (currentEntry == null) ? d.q() : currentEntry;
        return currentEntry;
    }

    public final d getCache(String unitId, String type) {
        d currentEntry = null;
        // An empty unit id falls back to a.d().j(), so an empty id and that id share one entry.
        // For example, unit "u1" and type "t" give the key "u1", separator, "t".
        unitId = TextUtils.isEmpty(unitId) ? a.d().j() : unitId;
        String key = unitId + TDSession.upj + type;
        if (cache.containsKey(key)) {
            currentEntry = cache.get(key);
        } else {
            // If the read or the parse throws, nothing is cached, so the next call for this key
            // tries again.
            try {
                String value = com.mintegral.msdk.base.a.a.a.a().a(key);
                currentEntry = d.a(value);
                cache.put(key, currentEntry);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentEntry;
    }

    public final void putCache(String unitId, String type, String value) {
        String key = unitId + TDSession.upj + type;
        // The raw value is written first and the in-memory entry is then replaced, keeping both in
        // step. Unlike getCache, an empty unit id is used as is.
        com.mintegral.msdk.base.a.a.a.a().a(key, value);
        d entry = d.a(value);
        cache.put(key, entry);
    }

    /**
     * 创建默认配置
     */
    public final a_2 createDefaultCampaign() {
        // Builds a new object with fixed settings on each call and does not put it in the static
        // field, so getCachedCampaign still returns null afterwards.
        a_2 defaultCampaign = new a_2();
        defaultCampaign.e(TMReachability.PFGEvtXlkEbk);
        defaultCampaign.h(86400L);
        defaultCampaign.F(1);
        defaultCampaign.G(1);
        defaultCampaign.c(true);
        defaultCampaign.d(true);
        defaultCampaign.f(3600L);
        defaultCampaign.g(0L);
        defaultCampaign.b(false);
        defaultCampaign.a(false);
        defaultCampaign.b(7200L);
        defaultCampaign.d(20L);
        defaultCampaign.e(10L);
        defaultCampaign.z(1);
        defaultCampaign.A(1);
        // User-facing text saying a download is in progress and that its progress can be seen in
        // the notification bar.
        defaultCampaign.d("正在下载中，请去通知栏查看下载进度");
        defaultCampaign.b(TMStatsDataBase.RrsIVzCRpsdBKA);
        defaultCampaign.l(1);
        defaultCampaign.c(1800L);
        defaultCampaign.y(100);
        defaultCampaign.x(43200);
        defaultCampaign.w(1);
        defaultCampaign.a(604800L);
        defaultCampaign.E(1);
        defaultCampaign.B(3);
        defaultCampaign.m(1);
        defaultCampaign.v(1);
        defaultCampaign.t(1);
        defaultCampaign.u(86400);
        defaultCampaign.C(259200);
        defaultCampaign.n(1);
        defaultCampaign.o(900);
        defaultCampaign.p(20);
        defaultCampaign.c(TDDebuggerAdapterInfoLayout.XQHhz);
        defaultCampaign.q(1);
        defaultCampaign.r(1);
        defaultCampaign.s(1);
        defaultCampaign.D(1);
        defaultCampaign.g(1);
        defaultCampaign.f(1);
        defaultCampaign.h(1);
        defaultCampaign.i(0);
        defaultCampaign.j(1);
        defaultCampaign.k(-1);
        defaultCampaign.a(b.a);
        defaultCampaign.e(2);
        defaultCampaign.d(86400);
        defaultCampaign.c(0);
        defaultCampaign.g(TDDebuggerAdapterInfoLayout.FbUkujsGwDyf);
        defaultCampaign.b(120);
        defaultCampaign.a(10);
        return defaultCampaign;
    }
}
