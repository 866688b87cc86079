package com.tapdaq.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.browseractions.BrowserActionItem;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.mintegral.msdk.base.common.CommonConstants;
import com.mintegral.msdk.base.common.crash.CrashHandler;
import com.mintegral.msdk.base.database.CampaignDaoTest;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.preload.OfferPreloadScheduler;
import com.mintegral.msdk.reward.video.RewardVideoManager;
import com.mintegral.msdk.videocommon.setting.StrategyManager;
import com.tapdaq.sdk.model.config.TDNetwork;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.AdServer;
import standin.CampaignRoutes;
import standin.StringTable;

/** What the first initialise starts: crash capture and the preload scheduler. */
@RunWith(RobolectricTestRunner.class)
public class TMMintegralAdapterStartTest {

    private AdServer server;
    private Thread.UncaughtExceptionHandler before;
    private Field sdk;
    private Object startedSdk;

    @Before
    public void setUp() throws Exception {
        StringTable.fill();
        server = new AdServer().start();
        CampaignRoutes.register(server);
        before = Thread.getDefaultUncaughtExceptionHandler();
        // a fresh SDK and scheduler: other test classes in this sandbox may have started them
        sdk = MIntegralSDKFactory.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        startedSdk = sdk.get(null);
        sdk.set(null, null);
        Constructor<OfferPreloadScheduler> scheduler = OfferPreloadScheduler.class.getDeclaredConstructor();
        scheduler.setAccessible(true);
        Field instance = Class.forName(OfferPreloadScheduler.class.getName() + "$InstanceHolder").getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, scheduler.newInstance());
    }

    @After
    public void tearDown() throws Exception {
        // the handler and SDK as they were, so a later init does not register the handler twice
        Thread.setDefaultUncaughtExceptionHandler(before);
        sdk.set(null, startedSdk);
        server.stop();
    }

    private void initialise() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TMMintegralAdapter().initialise(activity, new TDNetwork("video network", "test-app-id", "test-app-key"));
    }

    /** Initialises over a previous handler that keeps what it is passed, and returns that list. */
    private List<Throwable> initialiseOverARecordingHandler() {
        final List<Throwable> passedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                passedOn.add(e);
            }
        });
        initialise();
        return passedOn;
    }

    @Test
    public void crashHandlerPassesACrashOutsideItsFilterOn() {
        List<Throwable> passedOn = initialiseOverARecordingHandler();

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(String.valueOf(handler), handler instanceof CrashHandler);
        Throwable crash = new IllegalStateException("the app's own");
        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(Collections.singletonList(crash), passedOn);
    }

    /**
     * A main-thread crash inside the filter's second path ends the process, is not passed on, and
     * is reported; when its log cannot be saved, the process still ends. The filter, its pattern
     * and the log's date format are hidden; these are the test's own.
     */
    @Test
    public void crashHandlerEndsTheProcessOnACrashInsideItsFilter() throws Exception {
        List<Throwable> passedOn = initialiseOverARecordingHandler();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        String[] saved = {androidx.arch.core.R.FsFOHCElBVlQnYQ, CustomTabsCallback.ygiRviiKqOQke, CustomTabsClient.IrvMdP};
        androidx.arch.core.R.FsFOHCElBVlQnYQ = "\\[(.+?)\\]";
        CustomTabsCallback.ygiRviiKqOQke = "[no.such.app][" + getClass().getName() + "]";
        String report = AdServer.pathOf(CommonConstants.REPORT_URL);
        try {
            CustomTabsClient.IrvMdP = "yyyyMMddHHmmssSSS";
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("kept"));
            assertTrue(passedOn.isEmpty());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            assertNotNull(server.await(report, 5000));

            ShadowProcess.clearKilledProcesses();
            CustomTabsClient.IrvMdP = "'no-such-folder/'yyyyMMddHHmmssSSS";
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("not saved"));
            assertTrue(passedOn.isEmpty());
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            androidx.arch.core.R.FsFOHCElBVlQnYQ = saved[0];
            CustomTabsCallback.ygiRviiKqOQke = saved[1];
            CustomTabsClient.IrvMdP = saved[2];
        }
    }

    /**
     * A load without a user queues its unit; once the interval has passed on the main looper, the
     * scheduler loads the unit again, as its stored campaigns are older than the request timeout. The adapter's
     * plain load passes a hidden string as its empty user, so the test's load passes an empty one.
     */
    @Test
    public void schedulerLoadsAQueuedUnitAgainAfterTheInterval() throws Exception {
        // a campaign stored at the last load, one interval ago (the DAO ages it by the wall clock)
        long interval = StrategyManager.getInstance().createDefaultConfig().getLoadInterval();
        CampaignEx stored = new CampaignEx();
        stored.setId("stored");
        stored.setType(1);
        stored.setTimestamp(System.currentTimeMillis() - interval);
        CampaignDaoTest.store(stored, "queued-unit");
        initialise();
        RewardVideoManager manager = new RewardVideoManager();
        manager.init("queued-unit");
        manager.requestAd(false, "");
        String path = AdServer.pathOf(CommonConstants.CAMPAIGN_URL);
        assertNotNull(server.await(path, 5000));

        // The campaign lookup is hidden; this test's own, over the DAO's names.
        String[] saved = {androidx.browser.R.drawable.qtuOQreM, CustomTabsIntent.Builder.NNu, SafeIterableMap.FwYA,
                androidx.browser.R.string.NaLayxnPBVqm, androidx.browser.R.style.jAz};
        androidx.browser.R.drawable.qtuOQreM = "SELECT * FROM " + androidx.browser.R.dimen.JdUhHEtOLADJleO + " WHERE ";
        CustomTabsIntent.Builder.NNu = BrowserActionItem.JbhZHIgmvYQIIp + "='";
        SafeIterableMap.FwYA = "' AND ";
        androidx.browser.R.string.NaLayxnPBVqm = "=";
        androidx.browser.R.style.jAz = " --";
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval));
            long end = System.currentTimeMillis() + 5000;
            int requests;
            do {
                Thread.sleep(20);
                requests = 0;
                for (AdServer.Request request : server.requests()) {
                    requests += request.path.equals(path) ? 1 : 0;
                }
            } while (requests < 2 && System.currentTimeMillis() < end);
            assertEquals(2, requests);
        } finally {
            androidx.browser.R.drawable.qtuOQreM = saved[0];
            CustomTabsIntent.Builder.NNu = saved[1];
            SafeIterableMap.FwYA = saved[2];
            androidx.browser.R.string.NaLayxnPBVqm = saved[3];
            androidx.browser.R.style.jAz = saved[4];
        }
    }
}
