package com.ixdenor.analytics.mobile.tracking;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.asynclayoutinflater.R;
import androidx.browser.customtabs.CustomTabsIntent;

import com.ixdenor.analytics.mobile.cha.base.functional.Optional;
import com.tapdaq.adapters.chartboost.auth.Field;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs tasks right away while the service is active; otherwise queues them until a configuration arrives from the server.
 * Queued tasks older than a minute are dropped, and the five oldest are dropped once fifteen are queued.
 */
final class Scheduler {

    interface Task {
        void execute() throws ErrorReporter;
    }

    interface ConfigListener {
        void onConfigReceived(final ConfigResponse config) throws ErrorReporter;
    }

    // Tasks waiting for the service to become active
    static final ConcurrentLinkedQueue<QueuedTask> events  = new ConcurrentLinkedQueue<>();
    /**
     * The instance is created lazily, and getInstance is synchronized so only one is ever built.
     */
    private static Scheduler instance;
    /**
     * Returns the singleton Scheduler instance, creating it if needed.
     */
    static synchronized Scheduler getInstance()
    {
        if(instance==null)
            instance = new Scheduler();
        return instance;
    }

    // Time after which the configuration is reloaded
    private long refreshInterval = 1800000L; // 30 min
    // Delay before retrying the config server after a broken response
    private long retryDelay = 60000L; // 60 seconds
    // Current service state
    volatile int          state         = ServiceState.INACTIVE;
    // Flags and limits taken from the configuration
    volatile boolean      loggingEnabled= false;
    volatile boolean      debugEnabled  = false;
    volatile int maxEvents = 200;
    volatile int maxBatchSize = 10;
    // Guards against scheduling the flush task multiple times. false means flushtask is not scheduled, true means it is
    final AtomicBoolean flushScheduled = new AtomicBoolean(false);
    /**
     * Zero means never fetched, so the first refreshIfStale always fetches.
     */
    private volatile long lastFetchTime = 0;
    private final AtomicInteger failCount = new AtomicInteger(0);
    /**
     * This allows at most one fetch in flight; ConfigLoader clears it once a response has been
     * handled.
     */
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    Handler handler;

    private Scheduler() {
        try {
            // A main-looper handler, used to post FlushTask.
            handler = new Handler(Looper.getMainLooper());
        } catch(Exception e) {
            ErrorReporter.report(e);
        }
    }
    /**
     * Reload the configuration from the server if the current one has expired.
     */
    final void refreshIfStale() {
        if (System.currentTimeMillis() - lastFetchTime > refreshInterval)
            fetchConfig(0);
    }

    /**
     * Each fetch runs on a new thread with its own Looper, which ConfigLoader quits when it is
     * done.
     */
    private void fetchConfig(final long delay) {
        // If already fetching we don't need to fetch again
        if (!fetching.compareAndSet(false, true)) return;

        MoatLog.log(3, Field.QEbHXcep, this, R.layout.ELO);

        (new Thread() {
            @Override
            public final void run()
            {
                // prepare is required before creating a Handler on this thread; loop blocks until
                // ConfigLoader quits it.
                Looper.prepare();
                final Handler h = new Handler();
                final ConfigListener listener = new ConfigListener() {
                    @Override
                    public final void onConfigReceived(final ConfigResponse config) throws ErrorReporter {

                        // Need to make sure only one thread handles the events list.
                        synchronized(events) {
                            // The same lock as prune, so pruning cannot interleave with running
                            // and clearing the queue.
                            final boolean wasActive = ((AnalyticsConfig)MoatAnalytics.getInstance()).enabled;
                            // Act when the state changed, or when still inactive while analytics is enabled
                            if (state != config.getState() || (state == ServiceState.INACTIVE && wasActive)) {
                                state   = config.getState();

                                // Enabled analytics forces ACTIVE even when the server reports
                                // INACTIVE.
                                if (state == ServiceState.INACTIVE && wasActive)
                                    state = ServiceState.ACTIVE;

                                if (state == ServiceState.ACTIVE)
                                    MoatLog.log(3, Field.QEbHXcep, this, R.layout.coGOUQh);

                                // Run the queued tasks
                                for (QueuedTask task: events) {
                                    if (state == ServiceState.ACTIVE)
                                        task.task.execute();
                                }
                            }

                            // Clear the queue
                            while(!events.isEmpty())
                                events.remove();
                        }
                    }
                };

                final String path = androidx.browser.R.gYFvLNEDc;
                h.postDelayed(new ConfigLoader(path, h, listener), delay);
                Looper.loop();
            }
        }).start();
    }

    final class QueuedTask {
        final Long timestamp;
        final Task task;

        QueuedTask(final Long timestamp, final Task task) {
            this.timestamp = timestamp;
            this.task      = task;
        }
    }

    /**
     * This class gets configuration from the server.
     */
    final class ConfigLoader implements Runnable {
        final ConfigListener listener;
        private final String url;
        private final Handler handler;

        private ConfigLoader(final String partialPath, final Handler handler, final ConfigListener listener) {
            this.url      = new StringBuilder(SafeIterableMap.TmlxDDKqhnOREd).append(partialPath).append(R.attr.frLVyCiARaWQJN)
                    .append(androidx.browser.R.integer.Ixjh.substring(0, 7))
                    .append(androidx.browser.R.string.JGDByrKvbatxb).toString();
            this.listener = listener;
            this.handler  = handler;
        }

        @Override
        public final void run() {
            // Fetch the JSON config at the configured url
            try {
                final String body = fetchBody();
                // Create a config object from the string body (which may be null)
                final ConfigResponse config = new ConfigResponse(body);
                // Set our logging rules, if any
                loggingEnabled = config.getLoggingEnabled();
                debugEnabled = config.getDebugEnabled();
                maxEvents = config.getMaxEvents();
                maxBatchSize = config.getMaxBatchSize();
                // Continue with the config on the main thread
                final Looper mainLooper = Looper.getMainLooper();
                // The listener is reached through ConfigNotifier on the main looper, not on this
                // fetch thread.
                new Handler(mainLooper).post(new ConfigNotifier(this, config));
                // Set the time to refresh the config
                lastFetchTime = System.currentTimeMillis();
                // This must happen before the retry below, or fetchConfig would see a fetch still
                // running and skip it.
                fetching.compareAndSet(true, false);

                // lastFetchTime is set even on failure, so refreshIfStale waits the full interval;
                // failures are retried after retryDelay instead.
                if (body == null) {
                    // Retry after a delay, up to a limit of consecutive failures
                    if (failCount.incrementAndGet() < 10) {
                        fetchConfig(retryDelay);
                    }
                } else
                    // If we got a valid response, reset our fail counter
                    failCount.set(0);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }

            // Clean up
            handler.removeCallbacks(this);
            Looper myLooper = Looper.myLooper ();
            if (myLooper != null)
                myLooper.quit ();
        }

        private String fetchBody() {
            // Each request URL carries the current time.
            final String fullUrl = url + CustomTabsIntent.Builder.XNXDuF + System.currentTimeMillis() + Field.IPNPf;
            final Optional<String> bodyOpt = HttpFetcher.fetch(fullUrl);
            String b = null;
            try {
                // If get throws, the body stays null, which counts as a failure above.
                b = bodyOpt.get();
            } catch (Exception e) {
                // no body was fetched
            }
            return b;
        }
    }

    /**
     * Whether the service is active.
     */
    static final class ServiceState {
        private ServiceState() {}

        public static final int
                ACTIVE = 2,
                INACTIVE = 1;
    }

    /**
     * Runs a while after tasks were queued, drops stale tasks and allows the next flush to be scheduled.
     */
    final class FlushTask implements Runnable {
        private final Scheduler scheduler;

        FlushTask(final Scheduler scheduler)
        {
            this.scheduler = scheduler;
        }

        @Override
        public final void run() {
            try {
                // When active, the queue was already run and cleared by the listener; the flag is
                // still reset in finally so a later submit can schedule a flush again.
                if (state == ServiceState.ACTIVE)
                    return;
                prune();
            } catch (Exception e) {
                ErrorReporter.report(e);
            } finally {
                scheduler.flushScheduled.set(false);
            }
        }
    }

    /**
     * Runs the task if the service is active; otherwise adds it to the queue and, if appropriate, schedules the flush task
     * @param task The task to add
     * @throws ErrorReporter
     */
    final void submit(final Task task) throws ErrorReporter {
        // When active, the task runs at once on the calling thread.
        if (state == ServiceState.ACTIVE)
            task.execute();
        else {
            // Remove any existing tasks that are bloating the queue
            prune();

            // Add the new task
            events.add(new QueuedTask(System.currentTimeMillis(), task));
            // Only one flush is pending at a time, and it runs 60 s after the task that scheduled
            // it.
            if (flushScheduled.compareAndSet(false, true))
                handler.postDelayed(new FlushTask(this), 60000L);
        }
    }

    /**
     * Removes tasks that are too old, and the oldest ones when the queue is too long
     */
    static void prune() {
        synchronized(events) {
            final long now     = System.currentTimeMillis();
            final Iterator<QueuedTask> iter = events.iterator();
            while (iter.hasNext()) {
                final QueuedTask task = iter.next();
                // Tasks 60 s old or older are removed.
                if (now - task.timestamp >= 60000L)
                    iter.remove();
            }

            // Because submit prunes before adding, the queue never exceeds 15: with 15 queued,
            // prune leaves 10 and the add makes 11.
            if (events.size() >= 15)
                for (int i = 0; i < 5; i++)
                    events.remove();
        }
    }
}
