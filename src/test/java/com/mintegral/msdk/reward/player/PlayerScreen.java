package com.mintegral.msdk.reward.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.browser.browseractions.BrowserActionsFallbackMenuView;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.directory.CrashLogType;
import com.mintegral.msdk.base.common.directory.DirectoryManager;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.proxy.DownloadCache;
import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.videocommon.download.DownloadCenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

import standin.AdServer;
import standin.CampaignRoutes;
import standin.TrackingRoutes;

/** Test helper: a ready campaign with its video on disk, and the player screen a show opens. */
public final class PlayerScreen {

    private PlayerScreen() {
    }

    /** Values of the test's own making for slots the screen's path needs. */
    public static void prepare() {
        // the proxy's address: a loopback URL
        BrowserActionsFallbackMenuView.unusedStringField003 = "http://127.0.0.1:%d/%s";
        // the notice URL's key: made up here, StringTable does not fill CommonConstants
        CommonConstants.NOTICE_QUERY_KEY = "nq";
    }

    /** A campaign of the unit whose video file is already on disk, tracked on the server. */
    public static CampaignEx readyCampaign(AdServer server, String unitId, boolean bid) throws Exception {
        String videoUrl = server.baseUrl() + CampaignRoutes.VIDEO_PATH + unitId + ".mp4";
        CampaignEx campaign = new CampaignEx();
        campaign.setId("c-" + unitId);
        campaign.setCampaignUnitId(unitId);
        campaign.setIsBidCampaign(bid);
        campaign.setVideoUrlEncode(videoUrl);
        campaign.setImpressionURL(TrackingRoutes.url(server, TrackingRoutes.IMPRESSION));
        campaign.setNoticeUrl(TrackingRoutes.url(server, TrackingRoutes.NOTICE));
        campaign.setClickURL(TrackingRoutes.url(server, TrackingRoutes.CLICK));
        File video = new File(DirectoryManager.getDirectory(CrashLogType.MINTEGRAL_VC), CommonMD5.getMD5(videoUrl));
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(CampaignRoutes.VIDEO);
        }
        DownloadCenter.getInstance().createUnitCache(RuntimeEnvironment.getApplication(), unitId,
                Collections.singletonList(campaign), 1, null);
        return campaign;
    }

    /**
     * The rest of the manager's show past the date it formats with a hidden pattern: its private
     * showAd, for the placement show stored. Returns the screen's intent, if one was started.
     */
    public static Intent showAd(RewardVideoManager manager) throws Exception {
        Field placement = RewardVideoManager.class.getDeclaredField("placement");
        placement.setAccessible(true);
        Method showAd = RewardVideoManager.class.getDeclaredMethod("showAd", String.class);
        showAd.setAccessible(true);
        showAd.invoke(manager, placement.get(manager));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen of the intent; its video lasts durationMs. */
    public static ActivityController<MTGRewardVideoActivity> open(Intent intent, CampaignEx campaign, int durationMs) {
        assertEquals(MTGRewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        String proxyUrl = DownloadCache.getInstance(context).getProxyUrl(campaign.getVideoUrlEncode());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(proxyUrl), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return Robolectric.buildActivity(MTGRewardVideoActivity.class, intent).setup();
    }

    /** The container over the video: child 1 is the click button, child 2 the close button. */
    public static MintegralContainerView container(ActivityController<MTGRewardVideoActivity> screen) {
        ViewGroup content = screen.get().findViewById(android.R.id.content);
        return (MintegralContainerView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }

    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
