/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView, written from the app's caller
 * (YouTubeActivity: a view in its layout, used as YouTubePlayer.Provider). initialize answers
 * later on the main thread, as the API does once its service is bound: with a player when a
 * developer key is given, otherwise with DEVELOPER_KEY_INVALID. Nothing is played; the player
 * records the video it is asked to load, which getVideoId reports.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private RecordingPlayer player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this,
                            YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                    return;
                }
                player = new RecordingPlayer();
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    /**
     * The id of the video the current player was last asked to load, or null.
     */
    public String getVideoId() {
        return player == null ? null : player.videoId;
    }

    private static final class RecordingPlayer implements YouTubePlayer {
        private String videoId;
        private int startMillis;
        private boolean fullscreen;
        private boolean released;
        private PlayerStateChangeListener stateListener;
        private OnFullscreenListener fullscreenListener;

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        /**
         * Reports loading and then either the loaded video or, for a missing id, NOT_PLAYABLE.
         */
        @Override
        public void loadVideo(String videoId, int timeMillis) {
            checkNotReleased();
            this.videoId = videoId;
            this.startMillis = timeMillis;
            if (stateListener != null) {
                stateListener.onLoading();
                if (videoId == null || videoId.isEmpty()) {
                    stateListener.onError(ErrorReason.NOT_PLAYABLE);
                } else {
                    stateListener.onLoaded(videoId);
                }
            }
        }

        /**
         * Nothing plays, so the position stays where loading put it.
         */
        @Override
        public int getCurrentTimeMillis() {
            checkNotReleased();
            return startMillis;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            checkNotReleased();
            if (this.fullscreen != fullscreen) {
                this.fullscreen = fullscreen;
                if (fullscreenListener != null) {
                    fullscreenListener.onFullscreen(fullscreen);
                }
            }
        }

        /**
         * No controls are drawn, so the flags have no effect.
         */
        @Override
        public void setFullscreenControlFlags(int flags) {
            checkNotReleased();
        }

        /**
         * No controls are drawn, so this has no effect.
         */
        @Override
        public void setShowFullscreenButton(boolean show) {
            checkNotReleased();
        }

        /**
         * No controls are drawn, so the style has no effect.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
            checkNotReleased();
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            checkNotReleased();
            stateListener = listener;
        }

        /**
         * Nothing plays, so no playback events are ever sent.
         */
        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            checkNotReleased();
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            checkNotReleased();
            fullscreenListener = listener;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
