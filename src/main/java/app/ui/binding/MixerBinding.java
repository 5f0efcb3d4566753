package app.ui.binding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.view.VuMeterView;

/**
 * Holds direct references to the views of the mixer screen so callers can reach them without
 * repeated lookups. All fields are final and set once in the constructor; none are checked for
 * null here.
 */
public final class MixerBinding {
    public final ImageView deckAArt;
    public final TextView deckATitle;
    public final ImageView deckBArt;
    public final TextView deckBTitle;
    public final ImageView deckAStatusIcon;
    public final TextView deckAStatusText;
    public final ImageView deckBStatusIcon;
    public final TextView deckBStatusText;
    public final ImageView deckAMixIcon;
    public final TextView deckAMixText;
    public final ImageView deckBMixIcon;
    public final TextView deckBMixText;
    public final ImageView deckAGainIcon;
    public final TextView deckAGainText;
    public final ImageView deckBGainIcon;
    public final TextView deckBGainText;
    public final ImageView deckAInfoIcon;
    public final TextView deckAInfoText;
    public final ImageView deckBInfoIcon;
    public final TextView deckBInfoText;
    public final ImageView deckAMarkerIcon;
    public final TextView deckAMarkerText;
    public final ImageView deckBMarkerIcon;
    public final TextView deckBMarkerText;
    public final ImageView deckACountIcon;
    public final TextView deckACountText;
    /**
     * Declared as an ImageView despite the name; code that needs text must not cast it to
     * TextView.
     */
    public final ImageView deckAKeyText;
    public final TextView deckABpmText;
    public final ImageView deckBKeyText;
    public final TextView deckBBpmText;
    /**
     * Declared as an ImageView while deckBLoopText is a TextView, so the two decks are not
     * symmetric here.
     */
    public final ImageView deckALoopText;
    public final TextView deckBLoopText;
    public final TextView deckAHotCueText;
    public final TextView deckBHotCueText;
    /**
     * Both EQ fields are ImageViews, not TextViews, whatever their names suggest.
     */
    public final ImageView deckAEqText;
    public final ImageView deckBEqText;
    public final TextView deckAFxText;
    public final TextView deckBFxText;
    public final TextView deckASyncText;
    public final TextView deckBSyncText;
    public final TextView masterText;
    public final TextView cueText;
    public final TextView crossfaderText;
    public final TextView masterKeyText;
    public final TextView recordText;
    public final SeekBar crossfaderBar;
    public final ImageView deckAWaveIcon;
    public final ImageView deckBWaveIcon;
    public final TextView deckAArtist;
    public final TextView deckBArtist;
    public final TextView deckATrackName;
    public final TextView deckBTrackName;
    public final TextView deckAElapsedText;
    public final TextView deckBElapsedText;
    public final TextView deckARemainText;
    public final TextView deckBRemainText;
    public final TextView masterTimeText;
    public final SeekBar tempoBar;
    public final ConstraintLayout deckAPanel;
    public final ImageView deckAPlayIcon;
    public final ConstraintLayout deckBPanel;
    public final ImageView deckBPlayIcon;
    public final ConstraintLayout effectsPanel;
    public final ConstraintLayout samplerPanel;
    public final ImageView cueAIcon;
    public final ConstraintLayout libraryPanel;
    public final ImageView cueBIcon;
    /**
     * Only one set of EQ bars exists, shared rather than split per deck like the trim, fader and
     * pitch bars.
     */
    public final SeekBar eqLowBar;
    public final SeekBar eqMidBar;
    public final SeekBar eqHighBar;
    public final SeekBar deckATrimBar;
    public final SeekBar deckBTrimBar;
    public final SeekBar deckAFaderBar;
    public final SeekBar deckBFaderBar;
    public final SeekBar deckAPitchBar;
    public final SeekBar deckBPitchBar;
    public final SeekBar loopBar;
    public final ImageView syncIcon;
    public final ImageView loopIcon;
    public final ImageView keyLockIcon;
    public final ImageView pitchResetIcon;
    public final ImageView recordIcon;
    public final ImageView browseIcon;
    public final ImageView effectIcon;
    public final ImageView samplerIcon;
    public final ImageView crossfadeIcon;
    public final ImageView masterIcon;
    public final ImageView headphoneIcon;
    public final ImageView settingsIcon;
    public final TextView deckATimeText;
    public final TextView deckBTimeText;
    public final SeekBar masterVolumeBar;
    public final SeekBar cueVolumeBar;
    /**
     * Per-deck level meters; the type comes from the app's own view package.
     */
    public final VuMeterView deckAVuMeter;
    public final VuMeterView deckBVuMeter;

    /**
     * The constructor takes one view per field and assigns each to the field of the same name.
     * Callers pass arguments by position only, so reordering parameters here silently swaps views
     * of the same type without a compile error.
     */
    public MixerBinding(ImageView deckAArt, 
                         TextView deckATitle, 
                         ImageView deckBArt, 
                         TextView deckBTitle, 
                         ImageView deckAStatusIcon, 
                         TextView deckAStatusText, 
                         ImageView deckBStatusIcon, 
                         TextView deckBStatusText, 
                         ImageView deckAMixIcon, TextView deckAMixText, 
                         ImageView deckBMixIcon, 
                         TextView deckBMixText, 
                         ImageView deckAGainIcon, 
                         TextView deckAGainText, 
                         ImageView deckBGainIcon, 
                         TextView deckBGainText, 
                         ImageView deckAInfoIcon, 
                         TextView deckAInfoText, 
                         ImageView deckBInfoIcon, 
                         TextView deckBInfoText, 
                         ImageView deckAMarkerIcon, 
                         TextView deckAMarkerText, 
                         ImageView deckBMarkerIcon, 
                         TextView deckBMarkerText, 
                         ImageView deckACountIcon, 
                         TextView deckACountText, 
                         ImageView deckAKeyText, 
                         TextView deckABpmText, 
                         ImageView deckBKeyText, 
                         TextView deckBBpmText, 
                         ImageView deckALoopText, 
                         TextView deckBLoopText, 
                         TextView deckAHotCueText, 
                         TextView deckBHotCueText, 
                         ImageView deckAEqText, 
                         ImageView deckBEqText, 
                         TextView deckAFxText, 
                         TextView deckBFxText, 
                         TextView deckASyncText, 
                         TextView deckBSyncText, 
                         TextView masterText, 
                         TextView cueText, 
                         TextView crossfaderText, 
                         TextView masterKeyText, 
                         TextView recordText, 
                         SeekBar crossfaderBar, 
                         ImageView deckAWaveIcon,
                         ImageView deckBWaveIcon,
                                                     TextView deckAArtist,
                                                     TextView deckBArtist,
                                                     TextView deckATrackName,
                                                     TextView deckBTrackName,
                                                     TextView deckAElapsedText,
                                                     TextView deckBElapsedText,
                                                     TextView deckARemainText,
                                                     TextView deckBRemainText,
                                                     TextView masterTimeText,
                                                     SeekBar tempoBar,
                                                     ConstraintLayout deckAPanel,
                                                     ImageView deckAPlayIcon,
                                                     ConstraintLayout deckBPanel,
                                                     ImageView deckBPlayIcon,
                                                     ConstraintLayout effectsPanel,
                                                     ConstraintLayout samplerPanel,
                                                     ImageView cueAIcon,
                                                     ConstraintLayout libraryPanel,
                                                     ImageView cueBIcon,
                                                     SeekBar eqLowBar,
                                                     SeekBar eqMidBar,
                                                     SeekBar eqHighBar,
                                                     SeekBar deckATrimBar,
                                                     SeekBar deckBTrimBar,
                                                     SeekBar deckAFaderBar,
                                                     SeekBar deckBFaderBar,
                                                     SeekBar deckAPitchBar,
                                                     SeekBar deckBPitchBar,
                                                     SeekBar loopBar,
                                                     ImageView syncIcon,
                                                     ImageView loopIcon,
                                                     ImageView keyLockIcon,
                                                     ImageView pitchResetIcon,
                                                     ImageView recordIcon,
                                                     ImageView browseIcon,
                                                     ImageView effectIcon,
                                                     ImageView samplerIcon,
                                                     ImageView crossfadeIcon,
                                                     ImageView masterIcon,
                                                     ImageView headphoneIcon,
                                                     ImageView settingsIcon,
                                                     TextView deckATimeText,
                                                     TextView deckBTimeText,
                                                     SeekBar masterVolumeBar,
                                                     SeekBar cueVolumeBar,
                                                     VuMeterView deckAVuMeter,
                                                     VuMeterView deckBVuMeter) {
        this.deckAArt = deckAArt;
        this.deckATitle = deckATitle;
        this.deckBArt = deckBArt;
        this.deckBTitle = deckBTitle;
        this.deckAStatusIcon = deckAStatusIcon;
        this.deckAStatusText = deckAStatusText;
        this.deckBStatusIcon = deckBStatusIcon;
        this.deckBStatusText = deckBStatusText;
        this.deckAMixIcon = deckAMixIcon;
        this.deckAMixText = deckAMixText;
        this.deckBMixIcon = deckBMixIcon;
        this.deckBMixText = deckBMixText;
        this.deckAGainIcon = deckAGainIcon;
        this.deckAGainText = deckAGainText;
        this.deckBGainIcon = deckBGainIcon;
        this.deckBGainText = deckBGainText;
        this.deckAInfoIcon = deckAInfoIcon;
        this.deckAInfoText = deckAInfoText;
        this.deckBInfoIcon = deckBInfoIcon;
        this.deckBInfoText = deckBInfoText;
        this.deckAMarkerIcon = deckAMarkerIcon;
        this.deckAMarkerText = deckAMarkerText;
        this.deckBMarkerIcon = deckBMarkerIcon;
        this.deckBMarkerText = deckBMarkerText;
        this.deckACountIcon = deckACountIcon;
        this.deckACountText = deckACountText;
        this.deckAKeyText = deckAKeyText;
        this.deckABpmText = deckABpmText;
        this.deckBKeyText = deckBKeyText;
        this.deckBBpmText = deckBBpmText;
        this.deckALoopText = deckALoopText;
        this.deckBLoopText = deckBLoopText;
        this.deckAHotCueText = deckAHotCueText;
        this.deckBHotCueText = deckBHotCueText;
        this.deckAEqText = deckAEqText;
        this.deckBEqText = deckBEqText;
        this.deckAFxText = deckAFxText;
        this.deckBFxText = deckBFxText;
        this.deckASyncText = deckASyncText;
        this.deckBSyncText = deckBSyncText;
        this.masterText = masterText;
        this.cueText = cueText;
        this.crossfaderText = crossfaderText;
        this.masterKeyText = masterKeyText;
        this.recordText = recordText;
        this.crossfaderBar = crossfaderBar;
        this.deckAWaveIcon = deckAWaveIcon;
        this.deckBWaveIcon = deckBWaveIcon;
        this.deckAArtist = deckAArtist;
        this.deckBArtist = deckBArtist;
        this.deckATrackName = deckATrackName;
        this.deckBTrackName = deckBTrackName;
        this.deckAElapsedText = deckAElapsedText;
        this.deckBElapsedText = deckBElapsedText;
        this.deckARemainText = deckARemainText;
        this.deckBRemainText = deckBRemainText;
        this.masterTimeText = masterTimeText;
        this.tempoBar = tempoBar;
        this.deckAPanel = deckAPanel;
        this.deckAPlayIcon = deckAPlayIcon;
        this.deckBPanel = deckBPanel;
        this.deckBPlayIcon = deckBPlayIcon;
        this.effectsPanel = effectsPanel;
        this.samplerPanel = samplerPanel;
        this.cueAIcon = cueAIcon;
        this.libraryPanel = libraryPanel;
        this.cueBIcon = cueBIcon;
        this.eqLowBar = eqLowBar;
        this.eqMidBar = eqMidBar;
        this.eqHighBar = eqHighBar;
        this.deckATrimBar = deckATrimBar;
        this.deckBTrimBar = deckBTrimBar;
        this.deckAFaderBar = deckAFaderBar;
        this.deckBFaderBar = deckBFaderBar;
        this.deckAPitchBar = deckAPitchBar;
        this.deckBPitchBar = deckBPitchBar;
        this.loopBar = loopBar;
        this.syncIcon = syncIcon;
        this.loopIcon = loopIcon;
        this.keyLockIcon = keyLockIcon;
        this.pitchResetIcon = pitchResetIcon;
        this.recordIcon = recordIcon;
        this.browseIcon = browseIcon;
        this.effectIcon = effectIcon;
        this.samplerIcon = samplerIcon;
        this.crossfadeIcon = crossfadeIcon;
        this.masterIcon = masterIcon;
        this.headphoneIcon = headphoneIcon;
        this.settingsIcon = settingsIcon;
        this.deckATimeText = deckATimeText;
        this.deckBTimeText = deckBTimeText;
        this.masterVolumeBar = masterVolumeBar;
        this.cueVolumeBar = cueVolumeBar;
        this.deckAVuMeter = deckAVuMeter;
        this.deckBVuMeter = deckBVuMeter;
    }

}
