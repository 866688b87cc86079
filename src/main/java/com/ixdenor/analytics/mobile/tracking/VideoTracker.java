package com.ixdenor.analytics.mobile.tracking;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.browser.browseractions.BrowserActionsIntent;

import java.util.Map;

import org.json.JSONObject;

/**
 * This abstract class extends {@link BaseTracker}.
 * Subclasses report the state of a video player, which is polled to dispatch playback events.
 */
abstract class VideoTracker extends BaseTracker {
    /**
     * Integer.MIN_VALUE means "not seen yet"; adjustEvent reports a completion as stopped while
     * the playhead or this duration still holds it.
     */
    private int maxPosition = Integer.MIN_VALUE;
    private int duration = Integer.MIN_VALUE;
    private int lastKnownPosition = Integer.MIN_VALUE;
    private int errorCount = 0;
    private int state = PlayerState.IDLE;
    /**
     * NaN until a volume is known, so no volume change can be reported before a first reading.
     */
    private double lastVolume = Double.NaN;

    VideoTracker(final String partnerCode) {
        super(partnerCode);
    }

    @Override
    public final boolean trackView(final Map<String, String> metaInfo, final View view)
    {
        boolean isRegistered = false;
        try {
            isRegistered = super.trackView(metaInfo, view);
            if (isRegistered) {
                final Runnable checkProgressTask = new CheckProgressTask(this);
                // Polling starts only for a registered view, with the first check 200 ms after
                // registration.
                handler.postDelayed(checkProgressTask, 200);
            }
        } catch (Exception e) {
            MoatLog.log(3, SafeIterableMap.kWhcOlcVYzWY, this, BrowserActionsIntent.Builder.OyeichsOhHfxRoS);
            logError(SafeIterableMap.mGjeYYBKB, e);
            // Any failure while registering is reported to the caller as not registered.
            isRegistered = false;
        }

        return isRegistered;
    }

    /** {@inheritDoc} */
    @Override
    public void stopTracking() {
        try {
            // The completion event goes out before the base tracker stops, and adjustEvent decides
            // whether it counts as complete or stopped.
            dispatchEvent(new MoatAdEvent(MoatAdEventType.AD_EVT_COMPLETE));
            super.stopTracking();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setPlayerVolume(final Double volume) {
        super.setPlayerVolume(volume);
        // The next poll compares against the volume just set, so this explicit change is not
        // reported again as a volume change.
        lastVolume = getVolume();
    }

    @Override
    final JSONObject adjustEvent(final MoatAdEvent event) {
        Integer playhead;
        // An explicit playhead is kept; otherwise the player is asked, and the last polled
        // position is used if that throws.
        if (!event.playhead.equals(MoatAdEvent.UNSET))
            playhead = event.playhead;
        else {
            try {
                playhead = getPosition();
            } catch (Exception e) {
                playhead = lastKnownPosition;
            }
            event.playhead = playhead;
        }

        // If playhead is negative, or it is zero on the complete event,
        // use the most recent position seen by checkProgress
        if ( (event.playhead < 0) ||
                (event.playhead == 0
                        && event.type == MoatAdEventType.AD_EVT_COMPLETE
                        && lastKnownPosition > 0)) {
            playhead = lastKnownPosition;
            event.playhead = playhead;
        }

        if (event.type == MoatAdEventType.AD_EVT_COMPLETE) {
            // Completion needs both a playhead and a duration; without either it is reported as
            // stopped.
            if (playhead == Integer.MIN_VALUE || duration == Integer.MIN_VALUE) {
                state = PlayerState.STOPPED;
                event.type = MoatAdEventType.AD_EVT_STOPPED;
            }
            else if (positionsMatch(playhead, duration)) {
                state = PlayerState.COMPLETED;
            }
            else {
                state = PlayerState.STOPPED;
                event.type = MoatAdEventType.AD_EVT_STOPPED;
            }
        }

        return super.adjustEvent(event);
    }

    /**
     * Asks the video player for its position and volume,
     * and dispatches events corresponding to what it sees happening with the player.
     * Returns false once checking should stop, e.g. after too many consecutive errors.
     */
    @CallSuper
    final boolean checkProgress() throws ErrorReporter {
        if (!isReady() || isTrackingStopped()) {
            return false;
        }

        // Any exception here counts towards the error limit: the first five consecutive failures
        // keep polling and the sixth stops it.
        try {
            final int position = getPosition();
            // Once a valid position has been seen, a negative reading ends polling.
            if (lastKnownPosition >= 0 && position < 0) return false;
            lastKnownPosition = position;

            // At position zero nothing else is read and no event fires, but polling continues.
            if(position == 0) return true;

            final int vidDuration = getDuration();
            final boolean isPlaying = isPlaying();
            // For example, a duration of 20000 ms gives quarters of 5000 ms, and position 12000
            // gives floor(2.4) = 2, which is quartile index 1.
            final double quartileInterval = vidDuration / 4.0;
            final double currentVolume = getVolume();

            MoatAdEventType eventType = null;

            if (position > maxPosition) {
                maxPosition = position;
            }

            // If the ad duration is unset, let's set it now
            if (duration == Integer.MIN_VALUE) {
                // Only the first duration read is kept.
                duration = vidDuration;
            }

            if (isPlaying) {
                // Leaving IDLE gives START, and leaving PAUSED gives PLAYING; quartiles are
                // checked only in the other states.
                if (state == PlayerState.IDLE) {
                    eventType = MoatAdEventType.AD_EVT_START;
                    state = PlayerState.PLAYING;
                } else if (state == PlayerState.PAUSED) {
                    eventType = MoatAdEventType.AD_EVT_PLAYING;
                    state = PlayerState.PLAYING;
                } else {
                    final double progressTime = position;
                    final int progressQuartile = (int) Math.floor(progressTime / quartileInterval);
                    final int quartileIndex = progressQuartile-1;
                    // Positions before the first quarter give -1, and positions at or past the end
                    // give 3 or more, so neither fires a quartile.
                    if (quartileIndex >= 0 && quartileIndex < 3) {
                        final MoatAdEventType quartileEvent = QUARTILE_EVENTS[quartileIndex];
                        // Each quartile event fires at most once per tracker.
                        if (!quartilesFired.containsKey(quartileEvent)) {
                            eventType = quartileEvent;
                            quartilesFired.put(eventType, 1);
                        }
                    }
                }
            } else if (state != PlayerState.PAUSED) {
                eventType = MoatAdEventType.AD_EVT_PAUSED;
                state = PlayerState.PAUSED;
            }

            boolean shouldDispatch = eventType != null;

            // A volume change is reported only when no other event fires in this poll and the
            // change exceeds 0.05: 0.50 to 0.56 fires, but 0.50 to 0.54 does not.
            if (!shouldDispatch) {
                shouldDispatch = !Double.isNaN(lastVolume)
                        && Math.abs(lastVolume - currentVolume) > 0.05;
                if (shouldDispatch)
                    eventType = MoatAdEventType.AD_EVT_VOLUME_CHANGE;
            }

            if (shouldDispatch)
                dispatchEvent(new MoatAdEvent(eventType, position, getEventVolume()));

            // The baseline moves on every successful poll, so a drift of 0.05 or less per poll is
            // never reported.
            lastVolume = currentVolume;
            // A successful poll resets the counter, so only consecutive failures count towards the
            // limit.
            errorCount = 0;
            return true;
        } catch (Exception e) {
            // Stop checking video progress after a bunch of consecutive errors getting player position.
            return errorCount++ < 5;
        }
    }

    /**
     * This method asks the video player whether or not a video (that can be tracked) has been loaded yet.
     * @return boolean - A boolean representing if a tracker-compatible video has been loaded into the player.
     */
    abstract boolean isReady();

    /**
     * This method asks the video player what its current position, in milliseconds, is.
     * @return Integer - A nonnegative number (of milliseconds) representing how far into the video the player has progressed.
     */
    abstract Integer getPosition();

    /**
     * This method asks the video player if it is playing.
     * @return boolean - Whether or not the video is currently playing.
     */
    abstract boolean isPlaying();

    /**
     * This method asks the video player what the total duration, in milliseconds, of the video is.
     * Only the first value read is kept.
     * @return Integer - A nonnegative number (of milliseconds) representing how long the video will take if it plays from beginning to end.
     */
    abstract Integer getDuration();

    static final class PlayerState {
        private PlayerState() {}

        public static final int
                IDLE      = 1, // initialized but not yet playing
                PAUSED    = 2, // playback paused
                PLAYING   = 3, // playback progressing
                STOPPED   = 4, // playback stopped before completion
                COMPLETED = 5; // playback completed
    }
}
