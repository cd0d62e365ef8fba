/*
 * Plays one video, whose id comes from the "youtube video id" extra, in an embedded player and
 * returns RESULT_OK to the caller. Initialization is asynchronous: onInitializationSuccess stores
 * the player, attaches listeners and loads the video. onPause saves the playback position in
 * playbackTime and onResume restores it. Close, back and video end go through finishWithResult,
 * while player errors set the reload-home extra and finish directly. The style switches to minimal
 * while playing and to default when paused or started.
 */
package caltelin.qburst.com.caltelin.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import app.image.AnalyticsHelper;
import app.image.SafeClickListener;

import caltelin.qburst.com.caltelin.R;

import com.google.android.youtube.player.YouTubeInitializationResult;

public class YouTubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    public static int youTubeRequestCode = 101;
    private YouTubePlayer player;
    /**
     * Last playback offset in milliseconds, saved in onPause and used in onResume; 0 starts from
     * the beginning.
     */
    private int playbackTime = 0;
    private YouTubePlayer.PlaybackEventListener controlListener;
    private PlayerEventListener eventListener;
    /**
     * Updated by the player's fullscreen listener; finishWithResult reads it to decide whether to
     * leave fullscreen first.
     */
    private boolean isFullscreen = false;
    private String videoId = "";
    private YouTubePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube);
        AnalyticsHelper.logEvent(this,"View_Video");

        Intent intent = getIntent();
        videoId = intent.getStringExtra("youtube video id");
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ImageButton closeButton = (ImageButton)findViewById(R.id.im_youtube_close);
        closeButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                finishWithResult(false);
            }
        });

        initializePlayer();
    }

    /**
     * In fullscreen with isHome false (close or back), the player only leaves fullscreen and the
     * activity stays open. In fullscreen with isHome true it also sets the reload-home extra and
     * finishes. Outside fullscreen, or before the player exists, it finishes with a plain
     * RESULT_OK. So in fullscreen back needs two presses: one to leave fullscreen and one to
     * close.
     */
    private void finishWithResult(boolean isHome) {
        if(player != null && isFullscreen) {
            player.setFullscreen(false);
            if (!isHome) return;
            Intent returnIntent = new Intent();
            returnIntent.putExtra("youtube video mode", "youtube video reload home");
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    private void initializePlayer(){
        getPlayerView().initialize(getString(R.string.you_tube_key), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one given to getErrorDialog, so this retries after the
        // recovery dialog, whatever the resultCode.
        if (requestCode == 1) {
            // Retry initialization if user performed a recovery action
            getPlayerView().initialize(getString(R.string.you_tube_key), YouTubeActivity.this);
        }
    }

    /**
     * The field is filled on the first call, but each call returns a fresh lookup by id.
     */
    protected YouTubePlayer.Provider getPlayerView() {
        if (playerView == null) {
            playerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        }
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) player.release();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        this.player = player;
        this.player.setFullscreenControlFlags(1);

        eventListener = new PlayerEventListener();
        controlListener = new ControlListener();
        this.player.setPlayerStateChangeListener(eventListener);
        this.player.setPlaybackEventListener(controlListener);
        this.player.setShowFullscreenButton(true);
        this.player.setOnFullscreenListener(
                new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean b) {
                        isFullscreen = b;
                    }
                });
        setPlaybackStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        // A restored player keeps its own video and position, so the video is loaded only on a
        // fresh initialization.
        if (!wasRestored) {
            this.player.loadVideo(videoId);
        }
    }

    private void setPlaybackStyle(YouTubePlayer.PlayerStyle playbackStyle) {
        player.setPlayerStyle(playbackStyle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            try {
                // If reading the position throws, initialization starts again and playbackTime
                // keeps its previous value.
                playbackTime = player.getCurrentTimeMillis();
            } catch (IllegalStateException e) {
                initializePlayer();
            }
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // On the first resume the player is still null, so onInitializationSuccess loads the
            // video instead. Later resumes reload it at the saved offset, e.g. 42000 after pausing
            // 42 seconds in. Any failure here, including one from super.onResume, falls back to
            // initializing again.
            if (player != null) player.loadVideo(videoId, playbackTime);
        } catch (Exception e) {
            initializePlayer();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Recoverable errors show the library's dialog; all others only show a toast.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this,1).show();
        } else {
            Toast.makeText(this, "error video", Toast.LENGTH_LONG).show();
        }
    }

    private final class ControlListener implements YouTubePlayer.PlaybackEventListener {
        @Override
        public void onPaused() {
            setPlaybackStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onPlaying() {
            setPlaybackStyle(YouTubePlayer.PlayerStyle.MINIMAL);
        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onSeekTo(int i) {

        }
    }

    /**
     * onVideoEnded() leaves through the isHome path. onError always finishes with the reload-home extra,
     * fullscreen or not.
     */
    private final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {
        @Override
        public void onVideoEnded() {
            finishWithResult(true);
        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
            Log.e("onError", reason.toString());
            Intent returnIntent = new Intent();
            returnIntent.putExtra("youtube video mode", "youtube video reload home");
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }

        @Override
        public void onLoaded(String s) {

        }

        @Override
        public void onVideoStarted() {
            setPlaybackStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation changes are only logged; any other value passes through the switch with no
        // action.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                Log.d("Configuration", "ORIENTATION_PORTRAIT ");
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                Log.d("Configuration", "ORIENTATION_LANDSCAPE");
                break;
        }
    }
}
