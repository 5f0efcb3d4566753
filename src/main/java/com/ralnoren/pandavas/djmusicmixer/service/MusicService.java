/*
 * Runs the app's playback as a foreground service whose custom notification shows the current song
 * and has close, play/pause, previous and next buttons. onStartCommand gets the shared MusicPlayer
 * instance, makes this service its secondary listener, builds the notification from API 23 on and
 * registers a receiver for the buttons' broadcasts. The receiver turns each button press into a
 * call on the player, and the player's callbacks change the notification's views and repost it
 * under id 1. onDestroy cancels the notification, unregisters the receiver and detaches from the
 * player.
 */
package com.ralnoren.pandavas.djmusicmixer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import java.io.File;

import app.audio.player.MusicPlayer;

public class MusicService extends Service implements MusicPlayer.PlaybackListener {
    /**
     * Custom layout shown inside the notification; the callbacks change it in place and repost the
     * same Notification, which was built around this view.
     */
    public RemoteViews notificationView;
    public NotificationManager notificationManager;
    public Notification notification;
    public MusicPlayer player;
    /**
     * Handles the four action strings that the notification's button intents carry, matching the
     * filter built in onStartCommand.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {

            switch (intent.getAction()) {

                case "STOP":
                    Log.d("TAGservice", "onReceive: stop ");
                    // The shared media player is only paused: the screens keep using it, and the
                    // next song tapped starts the service again
                    if (MusicPlayer.mediaPlayer.isPlaying()) {
                        MusicPlayer.mediaPlayer.pause();
                    }
                    MusicPlayer.currentPath = null;
                    // Stopping the service runs onDestroy, which removes the notification and
                    // unregisters this receiver.
                    stopSelf();
                    break;
                case "CONTROL":
                    Log.d("TAGservice", "onReceive: control ");
                    // The player is set before the receiver is registered in onStartCommand, so it
                    // is there when a button broadcast arrives.
                    player.togglePlayPause();
                    break;
                case "NEXT":
                    Log.d("TAGservice", "onReceive: next ");
                    player.playNext();
                    break;
                case "PREV":
                    Log.d("TAGservice", "onReceive: prev ");
                    player.playPrevious();
                    break;
            }
        }
    };


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("TAGservice", "onStartCommand: service created ");
        // Every start command fetches the player again and reattaches this service as its
        // secondary listener, so repeated starts replace the earlier listener. Only the first
        // start finds no player yet.
        boolean firstStart = player == null;
        player = new MusicPlayer(getApplicationContext()).getInstance();

        player.secondaryListener = this;

        // The notification and startForeground are only set up from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationView = new RemoteViews(getPackageName(), R.layout.custom_notification_lay);
            Intent stopIntent = new Intent("STOP");
            // Each button gets its own broadcast PendingIntent; FLAG_IMMUTABLE gives the explicit
            // mutability flag that newer Android versions require.
            notificationView.setOnClickPendingIntent(R.id.btnclose, PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent controlIntent = new Intent("CONTROL");
            notificationView.setOnClickPendingIntent(R.id.musicControl, PendingIntent.getBroadcast(this, 1, controlIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent prevIntent = new Intent("PREV");
            notificationView.setOnClickPendingIntent(R.id.previousSong, PendingIntent.getBroadcast(this, 2, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent nextIntent = new Intent("NEXT");
            notificationView.setOnClickPendingIntent(R.id.nextSong, PendingIntent.getBroadcast(this, 3, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            NotificationCompat.Builder builder;
            // From API 26 (O) a notification must name a channel, so the channel is created (again
            // on every start) before the builder uses its id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelid = "channelid";
                NotificationChannel notificationChannel = new NotificationChannel(channelid, "channelname", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setLightColor(Color.BLUE);
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new NotificationCompat.Builder(this, channelid);
            } else {
                builder = new NotificationCompat.Builder(this);
            }
            // Ongoing keeps the notification from being swiped away, and tapping outside the
            // buttons opens MusicPlayActivity.
            notification = builder.setOngoing(true).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("DJ Music Maker Application").setCustomContentView(notificationView).setContentIntent(PendingIntent.getActivity(this, 1, new Intent(this, MusicPlayActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build();
            // Id 1 is the same one that notify uses in the callbacks, so they update this
            // notification instead of adding new ones.
            startForeground(1, notification);
            // Shows the current song's name straight away instead of waiting for the next song
            // change.
            onSongChanged(MusicPlayer.currentPath);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STOP");
        intentFilter.addAction("CONTROL");
        intentFilter.addAction("PREV");
        intentFilter.addAction("NEXT");
        // The receiver is registered once, on the first start command, so each button broadcast
        // is handled once; onDestroy unregisters it.
        // From Android 13 a receiver registered at run time says whether other apps may reach it;
        // the notification's buttons send this app's own broadcasts.
        if (firstStart) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, intentFilter);
            }
        }


        // START_STICKY asks the system to recreate the service if it is killed; the intent is not
        // read, so a restart with no intent needs no special handling.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Clients only start this service and never bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.d("TAGservice", "onDestroy: service stopped ");

        // From API 26 on, all of the app's notifications are removed, id 1 among them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.cancelAll();
        unregisterReceiver(receiver);
        // The player stops reposting the notification of a stopped service
        player.secondaryListener = null;
    }

    @Override
    public final void onPlayStateChanged(boolean isPlaying) {
        // Shows the pause icon while playing and the play icon while paused, then reposts the
        // notification.
        notificationView.setImageViewResource(R.id.musicControl, isPlaying ? R.drawable.npause : R.drawable.nplay);
        notificationManager.notify(1, notification);

    }

    /**
     * Position and duration updates are ignored; the notification shows no progress.
     */
    @Override
    public final void onPositionChanged(int position, String positionText) {

    }

    @Override
    public final void onDurationChanged(int duration, String durationText) {

    }


    @Override
    public final void onSongChanged(String path) {
        // Only the last part of the path is shown, e.g. "/music/track.mp3" shows as "track.mp3".
        Log.d("TAGservice", "onSongChange: path " + new File(path).getName());
        notificationView.setTextViewText(R.id.songName, new File(path).getName());
        notificationManager.notify(1, notification);
    }
}
