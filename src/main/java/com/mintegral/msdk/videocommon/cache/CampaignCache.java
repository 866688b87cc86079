/*
 * Keeps a process-wide view of stored ad campaigns per unit, backed by a database DAO that the
 * constructor gets once from the SDK context. Callers use getInstance, query campaigns for a unit
 * and ad type, and decide whether each is still inside its play window. That window is plct
 * seconds, or plctb seconds for bid campaigns, falling back to a request or session timeout when
 * the value is not positive. Shown campaigns are then removed. Most methods catch their own
 * exceptions and return null, true or nothing instead of throwing.
 */
package com.mintegral.msdk.videocommon.cache;

import android.content.Context;
import android.text.TextUtils;

import androidx.browser.R;

import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.database.CampaignDao;
import com.mintegral.msdk.base.database.SdkDatabaseHelper;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.control.AdSettings;
import com.mintegral.msdk.control.CampaignController;
import com.mintegral.msdk.videocommon.setting.StrategyConfig;
import com.mintegral.msdk.videocommon.setting.StrategyManager;

import java.util.ArrayList;
import java.util.List;

public class CampaignCache {
    private static final String LOG_TAG = "com.mintegral.msdk.videocommon.a.a";
    private static volatile CampaignCache instance;
    /**
     * Null when no context was available at construction; getCampaign checks for this, while the
     * other methods reach it inside try blocks.
     */
    private CampaignDao campaignDb;

    /**
     * Runs at most once per process through getInstance; a missing context only logs and leaves
     * the DAO null.
     */
    private CampaignCache() {
        try {
            Context context = SdkController.getInstance().getContext();
            if (context != null) {
                this.campaignDb = CampaignDao.getInstance(SdkDatabaseHelper.getInstance(context));
            } else {
                Logger.d(LOG_TAG, R.style.PyOEeKGKTkGlE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static CampaignCache getInstance() {
        if (instance == null) {
            synchronized (CampaignCache.class) {
                if (instance == null) {
                    instance = new CampaignCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false as soon as any stored campaign for the unit is still inside its window. That
     * window is plct seconds after its timestamp when plct is positive, otherwise the caller's
     * interval in milliseconds. Example: now 100000, interval 30000, plct 0, timestamp 80000 gives
     * since 70000, and 80000 >= 70000, so false. An empty unit id, no rows or an error give true.
     */
    public final boolean isNotRecentlyShown(String unitId, int adType, long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        long since = currentTimeMillis - interval;
        try {
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> queryCampaigns = this.campaignDb.queryCampaigns(unitId, 0, 0, adType);
                if (queryCampaigns != null) {
                    for (CampaignEx next : queryCampaigns) {
                        // With plct 60 and timestamp 50000 the window ends at 110000, so at now
                        // 100000 the campaign still counts as recent.
                        if (next.getPlct() > 0 && (next.getPlct() * 1000) + next.getTimestamp() >= currentTimeMillis) {
                            return false;
                        } else if (next.getPlct() <= 0 && next.getTimestamp() >= since) {
                            return false;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            Logger.error(LOG_TAG, th.getMessage(), th);
        }
        return true;
    }

    /**
     * Copies the query result without null entries; gives null, not an empty list, for an empty
     * unit id, a null result or an error.
     */
    public final List<CampaignEx> getCampaigns(String unitId, int adType) {
        List<CampaignEx> list = null;
        try {
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> queryCampaigns = this.campaignDb.queryCampaigns(unitId, 0, 0, adType);
                if (queryCampaigns != null) {
                    list = new ArrayList<>();
                    for (CampaignEx next : queryCampaigns) {
                        if (next != null) {
                            list.add(next);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * No catch here, so DAO exceptions reach the caller; gives null for a missing DAO or blank
     * ids.
     */
    public final CampaignEx getCampaign(String unitId, String key) {
        if (this.campaignDb == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(unitId)) {
            return null;
        }
        return this.campaignDb.findCampaignByUnit(unitId, key);
    }

    /**
     * Age is now minus the stored timestamp. A positive plct keeps the campaign valid while
     * plct*1000 >= age; otherwise the config's request timeout is the limit, and that limit is 0
     * when no config is loaded. Example: plct 0, timeout 3600000, age 7200000 gives expired. A
     * null campaign or an exception also counts as expired.
     */
    public final boolean isCampaignExpired(CampaignEx campaignEx) {
        try {
            StrategyConfig loadConfig = StrategyManager.getInstance().loadConfig();
            long reqTimeout = loadConfig != null ? loadConfig.getReqTimeout() : 0;
            long currentTimeMillis = System.currentTimeMillis();
            if (campaignEx != null) {
                long plct = campaignEx.getPlct() * 1000;
                long timestamp = currentTimeMillis - campaignEx.getTimestamp();
                if (plct > 0 && plct >= timestamp) {
                    return false;
                }
                if (plct <= 0 && reqTimeout >= timestamp) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Opposite of isCampaignExpired: keeps only the campaigns still inside their window. Returns
     * null for an empty unit id or a null query result. On a failure it returns whatever was
     * collected so far.
     */
    public final List<CampaignEx> getPlayableCampaigns(String unitId, int adType, boolean flag) {
        List<CampaignEx> list = null;
        try {
            StrategyConfig loadConfig = StrategyManager.getInstance().loadConfig();
            long reqTimeout = loadConfig != null ? loadConfig.getReqTimeout() : 0;
            if (!TextUtils.isEmpty(unitId)) {
                // The flag is passed through to the DAO query; each returned campaign then gets
                // the same window test as isCampaignExpired.
                List<CampaignEx> queryCampaignsByFlag = this.campaignDb.queryCampaignsByFlag(unitId, 0, 0, adType, flag);
                long currentTimeMillis = System.currentTimeMillis();
                if (queryCampaignsByFlag != null) {
                    list = new ArrayList<>();
                    for (CampaignEx next : queryCampaignsByFlag) {
                        if (next != null) {
                            long plct = next.getPlct() * 1000;
                            long timestamp = currentTimeMillis - next.getTimestamp();
                            if (plct > 0 && plct >= timestamp) {
                                list.add(next);
                            } else if (plct <= 0 && reqTimeout >= timestamp) {
                                list.add(next);
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * Same filtering as getPlayableCampaigns, but plctb is the window and the app setting's
     * session timeout, given in seconds, is the fallback. Example: plctb 0 and session timeout
     * 1800 give 1800000 ms, so a campaign saved 1200000 ms ago is kept.
     */
    public final List<CampaignEx> getPlayableBidCampaigns(String unitId, int adType, boolean flag) {
        List<CampaignEx> list = null;
        try {
            String appId = SdkController.getInstance().getAppId();
            AdSettings unitSetting = CampaignController.getInstance().getAppSettings(appId);
            // Settings are looked up by the SDK's app id, not by the unit; without settings the
            // fallback is 0, so in practice only campaigns with a positive plctb pass.
            long sessionTimeout = unitSetting != null ? unitSetting.getSessionTimeout() * 1000L : 0;
            if (!TextUtils.isEmpty(unitId)) {
                List<CampaignEx> queryCampaignsByFlag = this.campaignDb.queryCampaignsByFlag(unitId, 0, 0, adType, flag);
                long currentTimeMillis = System.currentTimeMillis();
                if (queryCampaignsByFlag != null) {
                    list = new ArrayList<>();
                    for (CampaignEx next : queryCampaignsByFlag) {
                        if (next != null) {
                            long plctb = next.getPlctb() * 1000;
                            long timestamp = currentTimeMillis - next.getTimestamp();
                            if (plctb <= 0 && sessionTimeout >= timestamp) {
                                list.add(next);
                            } else if (plctb > 0 && plctb >= timestamp) {
                                list.add(next);
                            }
                        }
                    }
                }
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * Deletes the stored row matching the campaign id, the unit and the bid flag, so later queries
     * for that unit no longer return it.
     */
    public final void markShown(CampaignEx campaignEx, String unitId) {
        try {
            if (campaignEx != null && !TextUtils.isEmpty(unitId)) {
                this.campaignDb.deleteCampaignByKeyAndFlag(campaignEx.getId(), unitId, campaignEx.isBidCampaign());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the campaign id to deleteByUnitId; a null campaign or empty id does nothing.
     */
    public final void removeCampaign(CampaignEx campaignEx) {
        try {
            if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getId())) {
                this.campaignDb.deleteByUnitId(campaignEx.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves each non-null campaign under the unit with 0 as the third argument; the inner catch
     * stops one failed save from ending the loop.
     */
    public final void cacheCampaigns(String unitId, List<CampaignEx> list) {
        try {
            if (!TextUtils.isEmpty(unitId) && list != null && list.size() > 0) {
                for (CampaignEx next : list) {
                    if (next != null) {
                        try {
                            if (!TextUtils.isEmpty(unitId)) {
                                this.campaignDb.saveCampaign(next, unitId, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes this unit's records older than time through deleteRecordsOlderThanByUnit; being
     * synchronized with deleteTimestamp, the two bulk deletions run one at a time on the instance.
     */
    public final synchronized void updateTimestamp(long time, String unitId) {
        try {
            this.campaignDb.deleteRecordsOlderThanByUnit(time, unitId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Like updateTimestamp but through the DAO's deleteRecordsOlderThan; errors are printed and
     * logged, never rethrown.
     */
    public final synchronized void deleteTimestamp(long time, String unitId) {
        try {
            this.campaignDb.deleteRecordsOlderThan(time, unitId);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(LOG_TAG, e.getMessage());
        }
    }
}
