/*
 * Chooses one of three click actions by actionType. target is an Object because the last branch
 * works on a list row's view holder rather than an activity, and each branch casts it to the type
 * it needs.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnoren.pandavas.djmusicmixer.AudioTrimmerActivity;
import com.ralnoren.pandavas.djmusicmixer.BeatMusicActivity;
import com.ralnoren.pandavas.djmusicmixer.DJMixerActivity;
import com.ralnoren.pandavas.djmusicmixer.MainActivity;
import com.ralnoren.pandavas.djmusicmixer.MusicListActivity;
import com.ralnoren.pandavas.djmusicmixer.R;

import app.ui.MusicListAdapter;

public final class ToggleAndNavigateClickListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                BeatMusicActivity beatMusicActivity = (BeatMusicActivity) this.target;
                // Type 0 flips the beat screen between its two pad banks. The flag is written back
                // first, and the icons below read the new value.
                boolean secondBank = !beatMusicActivity.secondBank;
                beatMusicActivity.secondBank = secondBank;
                beatMusicActivity.binding.include.switchButton.setImageResource(secondBank ? R.drawable.a_b_button : R.drawable.a_b_button_new);
                // Only pads 1, 4, 7, 8, 11 and 12 change. With secondBank true, pads 1, 8 and 12
                // show bt_1 and pads 4, 7 and 11 show bt_4. With it false the two sets swap. Pads
                // 2, 3, 5, 6, 9 and 10 always get bt_2 or bt_3.
                beatMusicActivity.binding.img1.setImageResource(beatMusicActivity.secondBank ? R.drawable.bt_1 : R.drawable.bt_4);
                beatMusicActivity.binding.img5.setImageResource(R.drawable.bt_2);
                beatMusicActivity.binding.img6.setImageResource(R.drawable.bt_3);
                beatMusicActivity.binding.img7.setImageResource(beatMusicActivity.secondBank ? R.drawable.bt_4 : R.drawable.bt_1);
                beatMusicActivity.binding.img8.setImageResource(beatMusicActivity.secondBank ? R.drawable.bt_1 : R.drawable.bt_4);
                beatMusicActivity.binding.img9.setImageResource(R.drawable.bt_2);
                beatMusicActivity.binding.img10.setImageResource(R.drawable.bt_3);
                beatMusicActivity.binding.img11.setImageResource(beatMusicActivity.secondBank ? R.drawable.bt_4 : R.drawable.bt_1);
                beatMusicActivity.binding.img12.setImageResource(beatMusicActivity.secondBank ? R.drawable.bt_1 : R.drawable.bt_4);
                beatMusicActivity.binding.img2.setImageResource(R.drawable.bt_2);
                beatMusicActivity.binding.img3.setImageResource(R.drawable.bt_3);
                beatMusicActivity.binding.img4.setImageResource(!beatMusicActivity.secondBank ? R.drawable.bt_1 : R.drawable.bt_4);
                // Listeners are rebound after the flag and icons change, so this runs with the new
                // bank value.
                beatMusicActivity.bindClickListeners();
                return;
            // Type 1 calls stopLoop(true) on the mixer.
            case 1:
                DJMixerActivity dJMixerActivity = (DJMixerActivity) this.target;
                dJMixerActivity.stopLoop(true);
                return;
            default:
                MusicListAdapter.MusicViewHolder musicViewHolder = (MusicListAdapter.MusicViewHolder) this.target;
                // getAdapterPosition() returns NO_POSITION while the holder is not bound to a position,
                // so clicks then are ignored.
                if (musicViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    MusicListActivity musicListActivity = musicViewHolder.adapter.activity;
                    // A row whose adapter has no activity does nothing on click.
                    if (musicListActivity != null) {
                        int position = musicViewHolder.getAdapterPosition();
                        Intent intent = new Intent(musicListActivity.context, AudioTrimmerActivity.class);
                        // The position indexes MainActivity.musicItems, which must stay in the same
                        // order as the adapter's items.
                        intent.putExtra("Path", MainActivity.musicItems.get(position).path);
                        musicListActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ToggleAndNavigateClickListener(Object obj, int i) {
        this.actionType = i;
        this.target = obj;
    }
}
