/*
 * Handles a tap on one of the main screen's feature buttons, reached through the popup's listener
 * interface. When the tapped view is marked selected, its id is compared with the six binding
 * buttons in turn and the matching screen is started. The view's selected flag is then cleared on
 * every path.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.CreationActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicListActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicPlayActivity;
import com.ralnoren.pandavas.djmusicmixer.RingtoneTuneActivity;
import app.ads.ActionPopup;

public final class MainTabClickListener implements ActionPopup.AdsListener {
    public final MainActivity activity;

    public MainTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = this.activity;
        // Only a view still marked selected opens a screen. An unselected view, or an id that
        // matches none of the six buttons, starts nothing.
        if (v.isSelected()) {
            int id = v.getId();
            if (id == mainActivity.binding.ringtoneButton.getId()) {
                mainActivity.startActivity(new Intent(mainActivity, RingtoneTuneActivity.class));
            } else if (id == mainActivity.binding.musicListButton.getId()) {
                mainActivity.startActivity(new Intent(mainActivity, MusicListActivity.class));
            } else if (id == mainActivity.binding.djMixerButton.getId()) {
                mainActivity.startActivity(new Intent(mainActivity, DJMixerActivity.class));
            } else if (id == mainActivity.binding.beatMusicButton.getId()) {
                mainActivity.startActivity(new Intent(mainActivity, BeatMusicActivity.class));
            } else if (id == mainActivity.binding.musicPlayButton.getId()) {
                mainActivity.startActivity(new Intent(mainActivity, MusicPlayActivity.class));
            } else if (id == mainActivity.binding.creationButton.getId()) {
                mainActivity.startActivity(new Intent(mainActivity, CreationActivity.class));
            }
        }
        // This runs on both paths, so a second call with the same view does nothing until
        // something marks it selected again.
        v.setSelected(false);
    }
}
