/*
 * Drives one MediaPlayer through State and answers the page's video commands. play sets the source
 * and prepares in the background. onPrepared then starts playback through videoOperate(1), and
 * from then on the tick posts a progress event each second while the state is PLAYING. Each
 * command checks the current State first, so a call in the wrong state does nothing instead of
 * reaching the player. The sound and skip buttons only report taps; muting and hiding happen when
 * soundOperate, closeVideoOperate or notifyCloseBtn are called. release frees the player and
 * leaves the view IDLE.
 */
package com.mintegral.msdk.video.module;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mintegral.msdk.base.utils.Logger;
import com.mintegral.msdk.video.js.JsVideoModule;
import com.mintegral.msdk.video.module.events.ModuleEventListener;

/**
 * Plays the campaign's video and reports what happens as video events: 1 play started, 2 skip
 * pressed, 5 sound pressed (payload: 1 muted, 2 on), 7 seen (payload 1) or tapped (payload 2), 11
 * played to the end, 12 play error (payload: the error), 15 progress each second (payload:
 * ProgressInfo, in seconds).
 */
public class MintegralVideoView extends FrameLayout implements JsVideoModule, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "MintegralVideoView";
    private static final int TICK_MS = 1000;

    public enum State {
        IDLE, PREPARING, PLAYING, PAUSED, COMPLETED, ERROR
    }

    public static final class VideoSize {
        public final int width;
        public final int height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final class ProgressInfo {
        public final int position;
        public final int duration;

        public ProgressInfo(int position, int duration) {
            this.position = position;
            this.duration = duration;
        }
    }

    /**
     * One player for the view's whole life; after release, setDataSource throws, so a later play
     * ends in ERROR with event 12.
     */
    private final MediaPlayer player = new MediaPlayer();
    private final SurfaceView surface;
    /**
     * A translucent black layer (alpha 160 of 255) over the video, shown by setCover and by the
     * native alert.
     */
    private final View cover;
    private final View skipButton;
    private final View soundButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ModuleEventListener listener;
    /**
     * Each command checks this before it touches the player.
     */
    private State state = State.IDLE;
    /**
     * The chosen sound survives state changes and is applied in onPrepared when it was set before
     * the player was ready.
     */
    private boolean muted;
    private boolean fitXY;
    private VideoSize videoSize;

    /**
     * Stops itself: once the state leaves PLAYING, the next run neither emits nor re-posts, so
     * pause, completion, error and release all end the loop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state == State.PLAYING) {
                // Positions are whole seconds by integer division, e.g. 12999 ms reports 12.
                emit(15, progress());
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public MintegralVideoView(Context context) {
        super(context);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        cover = placeholder(context, Color.argb(160, 0, 0, 0), LayoutParams.MATCH_PARENT, Gravity.CENTER, null);
        cover.setVisibility(GONE);
        skipButton = placeholder(context, Color.DKGRAY, dp(48), Gravity.TOP | Gravity.END, "Skip");
        soundButton = placeholder(context, Color.GRAY, dp(48), Gravity.TOP | Gravity.START, "Sound");
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emit(2, null);
            }
        });
        surface.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sends payload 2; onPrepared sends payload 1 once, when playback starts.
                emit(7, 2);
            }
        });
        soundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the sound state as it is now; the button does not change it, and only
                // soundOperate does.
                emit(5, muted ? 1 : 2);
            }
        });
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only while the surface exists; on destroy, setDisplay(null)
                // detaches it.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                player.setDisplay(null);
            }
        });
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnVideoSizeChangedListener(this);
    }

    /** A plain placeholder: a solid block, with white text where it is a button. */
    private View placeholder(Context context, int color, int size, int gravity, String label) {
        TextView view = new TextView(context);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setText(label);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    /**
     * Converts dp to pixels, e.g. 48 dp at density 3.0 is 144 px, with any fraction dropped.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final void setEventListener(ModuleEventListener listener) {
        this.listener = listener;
    }

    public final State getState() {
        return state;
    }

    /**
     * Starts playing url (the proxy's address of the video) as soon as it is prepared.
     */
    public final void play(String url) {
        // A bad address or a player that is not idle makes these calls throw; the view then goes
        // to ERROR and reports event 12 with the message.
        try {
            player.setDataSource(url);
            state = State.PREPARING;
            player.prepareAsync();
        } catch (Exception e) {
            Logger.e(TAG, "cannot play " + url, e);
            state = State.ERROR;
            emit(12, String.valueOf(e.getMessage()));
        }
    }

    public final void release() {
        // The tick is cancelled first so that no pending run reads the released player.
        handler.removeCallbacks(tick);
        // IDLE makes every later command skip the player, which must not be called after release.
        state = State.IDLE;
        player.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Applies a mute chosen before the player was ready; soundOperate left the player alone
        // then.
        player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
        // videoOperate(1) starts only from PAUSED; left at PREPARING, the call would be ignored.
        state = State.PAUSED;
        videoOperate(1);
        // Events 1 and 7 come after the start, so listeners hear of playback only once it runs.
        emit(1, null);
        emit(7, 1);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(tick);
        state = State.COMPLETED;
        // The final progress has position equal to duration, e.g. 30500 ms gives ProgressInfo(30,
        // 30), and it comes before event 11 so the page sees the end even between ticks.
        int duration = player.getDuration() / 1000;
        emit(15, new ProgressInfo(duration, duration));
        emit(11, null);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.removeCallbacks(tick);
        state = State.ERROR;
        emit(12, what + "," + extra);
        // Returning true marks the error as handled, so MediaPlayer does not follow it with
        // onCompletion and event 11.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoSize = new VideoSize(width, height);
        layoutSurface();
    }

    public final VideoSize getVideoSize() {
        return videoSize;
    }

    /**
     * The surface keeps the video's aspect inside this view, or fills it when fitXY is set.
     */
    private void layoutSurface() {
        LayoutParams params = (LayoutParams) surface.getLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.MATCH_PARENT;
        // Aspect fit needs both sizes known; before layout (width 0) or before the first size
        // report, the surface fills the view.
        if (!fitXY && videoSize != null && videoSize.width > 0 && videoSize.height > 0 && getWidth() > 0 && getHeight() > 0) {
            // Example: view 1080x1920 and video 1280x720 give scale min(0.84375, 2.67) = 0.84375,
            // a 1080x607 surface centered by its gravity.
            float scale = Math.min(getWidth() / (float) videoSize.width, getHeight() / (float) videoSize.height);
            params.width = (int) (videoSize.width * scale);
            params.height = (int) (videoSize.height * scale);
        }
        surface.setLayoutParams(params);
    }

    private ProgressInfo progress() {
        return new ProgressInfo(player.getCurrentPosition() / 1000, player.getDuration() / 1000);
    }

    private void emit(int type, Object params) {
        if (listener != null) {
            listener.onEvent(type, params);
        }
    }

    @Override
    public void showVideoLocation(int marginTop, int marginLeft, int width, int height, int radius,
            int borderTop, int borderLeft, int borderWidth, int borderHeight) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Applies only when the parent gave margin params and the size is positive; the right and
        // bottom margins are set to zero.
        if (params instanceof MarginLayoutParams && width > 0 && height > 0) {
            ((MarginLayoutParams) params).setMargins(marginLeft, marginTop, 0, 0);
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * mute 1 silences the video, 2 turns the sound on; visible 1 or 2 shows or hides the button.
     */
    @Override
    public void soundOperate(int mute, int visible) {
        // Values other than 1 and 2 leave that setting alone, e.g. soundOperate(0, 1) only shows
        // the button.
        if (mute == 1 || mute == 2) {
            muted = mute == 1;
            soundButton.setBackgroundColor(muted ? Color.RED : Color.GRAY);
            // In IDLE or ERROR the player has no prepared source, so the choice is only stored for
            // onPrepared.
            if (state != State.IDLE && state != State.ERROR) {
                player.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
            }
        }
        if (visible == 1 || visible == 2) {
            soundButton.setVisibility(visible == 1 ? VISIBLE : GONE);
        }
    }

    @Override
    public void soundOperate(int mute, int visible, String data) {
        soundOperate(mute, visible);
    }

    /**
     * 1 plays (or resumes), 2 pauses, 3 stops for good.
     */
    @Override
    public void videoOperate(int status) {
        try {
            // Each command acts only from its allowed state; any other pairing, e.g. 1 while
            // PREPARING, is ignored.
            if (status == 1 && state == State.PAUSED) {
                player.start();
                state = State.PLAYING;
                // Removing any pending tick before posting keeps a single chain, so progress stays
                // at one event per second after repeated resumes.
                handler.removeCallbacks(tick);
                handler.post(tick);
            } else if (status == 2 && state == State.PLAYING) {
                player.pause();
                state = State.PAUSED;
            } else if (status == 3 && (state == State.PLAYING || state == State.PAUSED)) {
                player.stop();
                // No command leads from COMPLETED back to PAUSED, so a stopped video is not
                // started again here.
                state = State.COMPLETED;
            }
        } catch (IllegalStateException e) {
            // The player may still refuse a call that the state allowed; the error is logged and
            // the state stays as it was.
            Logger.e(TAG, "video operation " + status + " in " + state, e);
        }
    }

    /**
     * close 1 acts as the skip button; view 1 or 2 shows or hides that button.
     */
    @Override
    public void closeVideoOperate(int close, int view) {
        // close 1 sends the same event 2 as a skip tap and does not stop playback itself.
        if (close == 1) {
            emit(2, null);
        }
        if (view == 1 || view == 2) {
            skipButton.setVisibility(view == 1 ? VISIBLE : GONE);
        }
    }

    /**
     * Seeks to progress percent of the video.
     */
    @Override
    public void progressOperate(int progress, int visible) {
        // Example: a 30000 ms video and progress 50 seek to 15000 ms; values outside 0..100, or a
        // video not playing or paused, are ignored.
        if (progress >= 0 && progress <= 100 && (state == State.PLAYING || state == State.PAUSED)) {
            player.seekTo(player.getDuration() * progress / 100);
        }
    }

    @Override
    public String getCurrentProgress() {
        // Before preparation, after release or after an error the answer is "0"; otherwise it is
        // the whole seconds played.
        if (state == State.IDLE || state == State.PREPARING || state == State.ERROR) {
            return String.valueOf(0);
        }
        return String.valueOf(progress().position);
    }

    @Override
    public void setScaleFitXY(int fitXY) {
        // Only 1 turns on filling the view; any other value restores aspect fit.
        this.fitXY = fitXY == 1;
        layoutSurface();
    }

    @Override
    public void setVisible(int visibility) {
        // Takes the View visibility constants VISIBLE, INVISIBLE and GONE.
        setVisibility(visibility);
    }

    @Override
    public void setCover(boolean cover) {
        this.cover.setVisibility(cover ? VISIBLE : GONE);
    }

    /**
     * 1 shows the skip button, anything else hides it.
     */
    @Override
    public void notifyCloseBtn(int state) {
        // For the video, the close button is the skip button.
        skipButton.setVisibility(state == 1 ? VISIBLE : GONE);
    }

    /**
     * The native alert: the video pauses under the cover until hideAlertView.
     */
    @Override
    public void showAlertView() {
        // Pausing works only while PLAYING; in other states the cover still appears.
        videoOperate(2);
        setCover(true);
    }

    /**
     * type 0 goes on playing; any other type leaves the video as skip does.
     */
    @Override
    public void hideAlertView(int type) {
        setCover(false);
        // Resumes only if the video is PAUSED; for any other type, event 2 is sent and the video
        // stays paused.
        if (type == 0) {
            videoOperate(1);
        } else {
            emit(2, null);
        }
    }

    @Override
    public void alertWebViewShowed() {
        // Only a pause, without the cover that showAlertView adds.
        videoOperate(2);
    }

    @Override
    public boolean isH5Canvas() {
        return false;
    }

    @Override
    public int getBorderViewLeft() {
        // The border getters give this view's frame in its parent, in pixels; before layout they
        // are 0.
        return getLeft();
    }

    @Override
    public int getBorderViewTop() {
        return getTop();
    }

    @Override
    public int getBorderViewWidth() {
        return getWidth();
    }

    @Override
    public int getBorderViewHeight() {
        return getHeight();
    }

    @Override
    public int getBorderViewRadius() {
        // Always 0.
        return 0;
    }
}
