/*
 * Fills the album screen's header and song list from the activity's name, song list and duration
 * total, once the loading work has filled them in. It sets the title and toolbar text, the song
 * count and the total duration. It then builds a new AlbumArtistsAdapter over the same songs,
 * keeps it on the activity and attaches it to the recycler view.
 */
package app.listeners;

import android.util.Log;
import android.widget.TextView;

import com.ralnoren.pandavas.djmusicmixer.AlbumArtistsActiity;

import app.ui.AlbumArtistsAdapter;

import java.util.concurrent.TimeUnit;

public final class AlbumHeaderUpdater implements Runnable {
    public final AlbumArtistsActiity activity;

    @Override
    public final void run() {
        AlbumArtistsActiity albumArtistsActiity = activity;
        albumArtistsActiity.binding.albumTitle.setText(albumArtistsActiity.name);
        albumArtistsActiity.binding.toolbarTitle.setText(albumArtistsActiity.name);
        // The count is the size of the songs list when this runs, so the list must be fully filled
        // by then.
        albumArtistsActiity.binding.songCount.setText(albumArtistsActiity.songs.size() + " Songs");
        TextView textView = albumArtistsActiity.binding.totalDuration;
        long j = albumArtistsActiity.counter;
        // Splits the millisecond total into whole hours, the minutes left over and the seconds
        // left over. For example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 =
        // 5 seconds, shown as "01:02:05". Hours above 99 print with more digits.
        textView.setText(String.format("%02d:%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toHours(j)), Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(j) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(j))), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(j) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(j)))}));
        Log.d("TAG000", "onCreate: " + albumArtistsActiity.songs.size());
        // The adapter is stored on the activity before it is set on the view, so other code on the
        // activity can reach the adapter now showing.
        AlbumArtistsAdapter albumArtistsAdapter = new AlbumArtistsAdapter(albumArtistsActiity.activity, albumArtistsActiity.songs, albumArtistsActiity.name, albumArtistsActiity);
        albumArtistsActiity.songListAdapter = albumArtistsAdapter;
        albumArtistsActiity.binding.recyclerView.setAdapter(albumArtistsAdapter);
    }

    public AlbumHeaderUpdater(AlbumArtistsActiity albumArtistsActiity) {
        this.activity = albumArtistsActiity;
    }
}
