/*
 * Plays a queue of songs through one static MediaPlayer and reports song, duration, position and
 * play state to up to two listeners. playSong resets and prepares the player for a path, starts it
 * through togglePlayPause, and arms a handler loop that posts positions every 100 ms until
 * playback stops. playNext and playPrevious move currentIndex within the static playlist and call
 * playSong. Completion of a track calls playNext, so the queue advances on its own. No method here
 * creates mediaPlayer, so it must be non-null before playSong, and progressListener must be set
 * before any play call.
 */
package app.audio.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.SongItem;

public final class MusicPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public static MusicPlayer instance;
    /**
     * Static, so every MusicPlayer instance drives this same player.
     */
    public static MediaPlayer mediaPlayer;
    public static ArrayList monthNames = new ArrayList();
    /**
     * Static queue read by index; currentIndex points into it, and playSong re-syncs that index by
     * path.
     */
    public static List<SongItem> playlist = new ArrayList<>();
    /**
     * Last path passed to playSong, set even when the file then fails to play.
     */
    public static String currentPath;
    public Context context;
    /**
     * Position of the playing song in playlist; starts at 0 and changes only in playNext,
     * playPrevious and playSong.
     */
    public int currentIndex;
    /**
     * Runs progressRunnable on the looper of the thread that constructed this object.
     */
    public Handler handler;
    /**
     * Called without a null check, so it must be assigned before togglePlayPause or playSong.
     */
    public PlaybackListener progressListener;
    /**
     * Optional second observer; each call to it is guarded by a null check.
     */
    public PlaybackListener secondaryListener;

    /**
     * Playback callbacks; each text argument is the mm:ss form produced by formatDuration.
     */
    public interface PlaybackListener {
        void onSongChanged(String path);

        void onDurationChanged(int duration, String durationText);

        void onPositionChanged(int position, String positionText);

        void onPlayStateChanged(boolean isPlaying);
    }

    public MusicPlayer(Context context) {
        this.handler = new Handler(Looper.myLooper());
        // reports the playback position every 100 ms while playing
        this.progressRunnable = new Runnable() {
            @Override
            public final void run() {
                if (MusicPlayer.mediaPlayer.isPlaying()) {
                    final int currentPosition = MusicPlayer.mediaPlayer.getCurrentPosition();
                    MusicPlayer.this.progressListener.onPositionChanged(currentPosition, formatDuration(currentPosition));
                    final PlaybackListener secondaryListener = MusicPlayer.this.secondaryListener;
                    if (secondaryListener != null) {
                        secondaryListener.onPositionChanged(currentPosition, formatDuration(currentPosition));
                    }
                    MusicPlayer.this.handler.postDelayed(this, 100L);
                } else {
                    MusicPlayer.this.handler.removeCallbacks(this);
                }
            }
        };
        this.context = context;
        Log.d("TAG111", "MusicHandler: context " + this.context);
    }

    /**
     * Resuming re-posts progressRunnable because the loop removes itself once the player is
     * paused. Both listeners then get the state read back from the player after the change.
     */
    public final void togglePlayPause() {
        if (MusicPlayer.mediaPlayer != null) {
            if (MusicPlayer.mediaPlayer.isPlaying()) {
                MusicPlayer.mediaPlayer.pause();
            } else {
                MusicPlayer.mediaPlayer.start();
                this.handler.postDelayed(this.progressRunnable, 100L);
            }
            this.progressListener.onPlayStateChanged(mediaPlayer.isPlaying());
            if (this.secondaryListener != null) {
                this.secondaryListener.onPlayStateChanged(mediaPlayer.isPlaying());
            }
        } else {
            Toast.makeText(this.context, "First Select Song", Toast.LENGTH_SHORT).show();
        }
    }

    public Runnable progressRunnable;

    public final void playNext() {
        if (MusicPlayer.mediaPlayer != null) {
            // Stops at the last entry: with 5 songs and currentIndex 4, nothing happens.
            if (this.currentIndex < MusicPlayer.playlist.size() - 1) {
                ++this.currentIndex;
                if (MusicPlayer.mediaPlayer.isPlaying()) {
                    MusicPlayer.mediaPlayer.pause();
                    // Clears any pending position tick before playSong posts new ones.
                    this.handler.removeCallbacks(this.progressRunnable);
                }
                this.playSong(MusicPlayer.playlist.get(this.currentIndex).path);
            }
        } else {
            Toast.makeText(this.context, "First Select Song", Toast.LENGTH_SHORT).show();
        }
    }

    /** Queues the song right after the playing one; with nothing queued yet it asks for a song to be played first. */
    public final void queueNext(Context context, SongItem song) {
        if (MusicPlayer.playlist.size() <= 0) {
            Toast.makeText(context, "First Play Song.", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Play After Current Song.", Toast.LENGTH_SHORT).show();
            // Inserts at currentIndex + 1 and shifts later songs by one. For example, while index
            // 2 of [a, b, c, d] is playing, the queue becomes [a, b, c, song, d].
            MusicPlayer.playlist.add(this.currentIndex + 1, song);
        }
    }

    public final void playPrevious() {
        if (MusicPlayer.mediaPlayer != null) {
            // Does nothing at index 0.
            if (this.currentIndex > 0) {
                --this.currentIndex;
                if (MusicPlayer.mediaPlayer.isPlaying()) {
                    MusicPlayer.mediaPlayer.pause();
                }
                this.playSong(MusicPlayer.playlist.get(this.currentIndex).path);
            }
        } else {
            Toast.makeText(this.context, "First Select Song", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requires mediaPlayer to be non-null; a null player or a file that can't be played throws
     * inside the try, after listeners were already told the song changed, and the user is told.
     */
    public final void playSong(final String path) {
        // currentPath and the primary listener are updated before preparing, so both change even
        // if playback then fails.
        MusicPlayer.currentPath = path;
        this.progressListener.onSongChanged(path);
        // Builds a content URI under an authority equal to the package name. A path outside the
        // provider's configured roots makes getUriForFile throw IllegalArgumentException here,
        // before the try.
        final Uri uriForFile = FileProvider.getUriForFile(this.context, this.context.getPackageName(), new File(path));
        try {
            // reset returns the player to idle from any state, so that a new data source can be
            // set.
            MusicPlayer.mediaPlayer.reset();
            MusicPlayer.mediaPlayer.setDataSource(this.context, uriForFile);
            // prepare blocks until the player is ready, so getDuration below is valid; no prepared
            // listener is registered here.
            MusicPlayer.mediaPlayer.prepare();
            // The player was just reset and is not playing, so togglePlayPause takes its start
            // branch and reports true.
            this.togglePlayPause();
            MusicPlayer.mediaPlayer.setOnCompletionListener(this);
            final int duration = MusicPlayer.mediaPlayer.getDuration();
            if (this.secondaryListener != null) {
                this.secondaryListener.onSongChanged(MusicPlayer.currentPath);
                this.secondaryListener.onDurationChanged(duration, formatDuration(duration));
            }
            this.progressListener.onDurationChanged(duration, formatDuration(duration));
            this.handler.postDelayed(this.progressRunnable, 100L);
            // Takes the first entry with this path. With duplicates the earliest wins, and a path
            // missing from the queue leaves currentIndex unchanged.
            for (int i = 0; i < MusicPlayer.playlist.size(); ++i) {
                if (MusicPlayer.playlist.get(i).path.equals(path)) {
                    this.currentIndex = i;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("TAG000", "setMediaPlayer: error occurs");
            Toast.makeText(this.context, "Cannot play this file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Divides by 1024 per unit step and prints two decimals in the default locale. For example,
     * 1536 gives 1.50 KB, while 500 prints as 500.0 B because the raw double is used.
     */
    public static String formatFileSize(final double number) {
        final double n = number / 1024.0;
        if (n < 1.0) {
            return number + " B";
        }
        final double n2 = n / 1024.0;
        if (n2 < 1.0) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("%.2f", n));
            sb.append(" KB");
            return sb.toString();
        }
        final double n3 = n2 / 1024.0;
        if (n3 < 1.0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(String.format("%.2f", n2));
            sb2.append(" MB");
            return sb2.toString();
        }
        StringBuilder sb3 = new StringBuilder();
        sb3.append(String.format("%.2f", n2 / 1024.0));
        sb3.append(" GB");
        return sb3.toString();
    }

    // formats milliseconds as mm:ss, dropping whole hours
    @SuppressLint({"DefaultLocale"})
    public final String formatDuration(final long n) {
        // Minutes are taken within the hour and seconds within the minute. For example, 3,725,000
        // ms is 62 min 5 s; 62 - 60 = 2, so it prints 02:05.
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(n) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(n)), TimeUnit.MILLISECONDS.toSeconds(n) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(n)));
    }

    /**
     * Instance method, so a MusicPlayer must already exist to obtain the shared one, which takes
     * this object's context.
     */
    public final MusicPlayer getInstance() {
        if (MusicPlayer.instance == null) {
            MusicPlayer.instance = new MusicPlayer(this.context);
        }
        return MusicPlayer.instance;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        // At the last song playNext does nothing, so playback stops after it.
        this.playNext();
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
    }
}
