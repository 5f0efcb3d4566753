package com.ralnoren.pandavas.djmusicmixer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.MediaLibrary;
import app.audio.player.MusicPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.Function;

import org.robolectric.Robolectric;

/** The screen tests' way in, as a user's: the home screen's scan, a tool button and the ad popup. */
final class Home {
    /**
     * Static helpers only.
     */
    private Home() {
    }

    /** A home screen once its background scan has listed {@code songs} files and loaded the playlists. */
    static MainActivity scanned(int songs) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 250 rounds of 20 ms, about 5 s. The scan runs off the main thread and posts
        // its results, so the looper is idled each round. It returns even on timeout, leaving the
        // caller's asserts to report it.
        for (int i = 0; i < 250 && (MainActivity.musicItems.size() < songs || !MediaLibrary.playlists.containsKey("Favourite")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    /** Taps the home button {@code button} picks and returns, after the ad popup, the intent it started for {@code tool}. */
    static Intent open(int songs, Function<MainActivity, View> button, Class<?> tool) throws InterruptedException {
        MainActivity main = scanned(songs);
        button.apply(main).performClick();
        // Advances the main looper's clock 2 s, so delayed posts such as the popup's start of the
        // tool get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(tool.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The shared player's state is static and outlives a test. */
    static void resetPlayer() {
        // These fields are static, so without this a previous test's player and queue would carry
        // over.
        MusicPlayer.instance = null;
        MusicPlayer.mediaPlayer = null;
        MusicPlayer.currentPath = null;
        MusicPlayer.playlist = new ArrayList<>();
    }

    /** The list laid out on a phone-sized area, so that its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView makes no rows until measured and laid out. Until then
        // findViewHolderForAdapterPosition gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // The position must fall within the 800 px laid out; otherwise there is no holder and this
        // throws.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }
}
