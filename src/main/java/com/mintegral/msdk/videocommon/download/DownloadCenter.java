package com.mintegral.msdk.videocommon.download;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The video downloads of each unit's campaigns, the in-memory side of the unit cache.
 */
public final class DownloadCenter {

    private static final DownloadCenter instance = new DownloadCenter();

    private final Map<String, List<DownloadConfig>> units = new ConcurrentHashMap<>();

    public static DownloadCenter getInstance() {
        return instance;
    }

    /**
     * Replaces the unit's downloads with one for each of the first limit campaigns and starts them;
     * the listener (may be null) hears each outcome.
     */
    public void createUnitCache(Context context, String unitId, List<CampaignEx> campaigns, int limit,
                                DownloadManager.DownloadListener listener) {
        List<DownloadConfig> tasks = new ArrayList<>();
        for (int i = 0; i < campaigns.size() && i < limit; i++) {
            tasks.add(new DownloadConfig(campaigns.get(i)));
        }
        units.put(unitId, tasks);
        for (DownloadConfig task : tasks) {
            DownloadTaskManager.getInstance().start(task, listener);
        }
    }

    public List<DownloadConfig> getTasks(String unitId) {
        List<DownloadConfig> tasks = unitId == null ? null : units.get(unitId);
        return tasks != null ? tasks : Collections.<DownloadConfig>emptyList();
    }
}
