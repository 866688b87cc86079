/*
 * Checks how a reward cache settles a load from a server answer. The test writes a video file into
 * the SDK's video directory, named by the MD5 of its URL. It then runs a CacheCampaignsTask over
 * the answer's ads and compares the recorded listener events and readiness. The events list is
 * cleared between the two scenarios.
 */
package com.mintegral.msdk.reward.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;
import com.mintegral.msdk.base.controller.SdkController;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.CommonMD5;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardCacheTest {

    /**
     * Shared by every cache made below; each cache's listener appends one string per callback.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Builds and loads a cache for the unit with the bid flag, then attaches a listener that
     * records success with the unit id, fail, or loaded with the campaign id.
     */
    private RewardCache cache(String unitId, boolean bid) {
        RewardCache cache = new RewardCache(RuntimeEnvironment.getApplication(), unitId);
        cache.setBid(bid);
        cache.load();
        cache.setLoadListener(new RewardLoadListener() {
            @Override
            public void onLoadSuccess(String unitId) {
                events.add("success " + unitId);
            }

            @Override
            public void onLoadFail(String message) {
                events.add("fail");
            }

            @Override
            public void onCampaignLoaded(CampaignEx campaign) {
                events.add("loaded " + campaign.getId());
            }
        });
        return cache;
    }

    /** The server's answer as CampaignResponseHandler hands it on. */
    private static CampaignUnit unit(CampaignEx... ads) throws Exception {
        // The ads go in as a JSON list under a key from the string slots, and parseCampaignUnit
        // reads them back, so getAds returns these campaigns.
        return CampaignUnit.parseCampaignUnit(new JSONObject().put(androidx.arch.core.R.stringSlot117,
                CampaignEx.parseCamplistToJson(Arrays.asList(ads))));
    }

    /**
     * A null or empty video URL stands for a campaign without a video.
     */
    private static CampaignEx campaign(String id, String videoUrl) {
        CampaignEx campaign = new CampaignEx();
        campaign.setId(id);
        campaign.setVideoUrlEncode(videoUrl);
        return campaign;
    }

    /**
     * The first video on disk completes the load once; a load fails only when every video failed;
     * a bid cache does not see plain campaigns.
     */
    @Test
    public void loadedCampaignsAreReadyOnceAVideoIsOnDisk() throws Exception {
        standin.StringTable.fill();
        Context context = RuntimeEnvironment.getApplication();
        SdkController.getInstance().init(context, "test-app-id", "test-app-key");
        String url = "http://127.0.0.1:1/video/on-disk.mp4";
        // The file name is the MD5 of the URL, so "on-disk" and "second", which share the URL,
        // both find this three-byte file.
        File video = new File(DirectoryManager.getDirectoryPath(CrashLogType.MINTEGRAL_VC), CommonMD5.getMD5(url));
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{1, 2, 3});
        }

        // "no-video" must be passed over and "on-disk" loads; "second" also has its file but must
        // add no second event.
        CampaignUnit answer = unit(campaign("no-video", null), campaign("on-disk", url), campaign("second", url));
        RewardCache cache = cache("unit-a", false);
        // run() is called directly, so the task finishes before the assertions.
        new CacheCampaignsTask(cache, answer.getAds(), answer).run();
        assertEquals(Arrays.asList("loaded on-disk"), events);
        assertTrue(cache.isReady());
        assertEquals("on-disk", cache.getCampaign().getId());
        // A bid cache of the same unit is not ready, though the plain one is.
        assertFalse(cache("unit-a", true).isReady());

        events.clear();
        // Both campaigns lack a video, one null and one empty, so the load fails once.
        CampaignUnit none = unit(campaign("no-video-1", null), campaign("no-video-2", ""));
        RewardCache failing = cache("unit-b", false);
        new CacheCampaignsTask(failing, none.getAds(), none).run();
        assertEquals(Arrays.asList("fail"), events);
        assertFalse(failing.isReady());
    }
}
