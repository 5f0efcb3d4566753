/*
 * Holds direct references to the mixer layout's views, so callers reach them through typed fields
 * instead of repeated lookups. bind walks the inflated root and looks up each id through find.
 * find returns the view cast to the matching constructor parameter type, or throws naming the
 * missing resource. The results go straight into the constructor in the same order. Once built,
 * the binding does no further lookups and keeps no reference to the root itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnoren.pandavas.djmusicmixer.R;
import com.ralnoren.pandavas.djmusicmixer.view.VuMeterView;

import app.util.ViewBinder;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the views of
 * the tree it was bound from; a re-inflated layout needs a new bind.
 */
public final class MixerBinding {
    /**
     * Deck A and deck B views mostly come in matching pairs declared back to back. The constructor
     * takes them in exactly this declaration order, and bind must pass its lookups in that same
     * order.
     */
    public final ImageView deckAArt;
    public final TextView deckATitle;
    public final ImageView deckBArt;
    public final TextView deckBTitle;
    /**
     * Status, mix, gain, info and marker each pair an ImageView icon with a TextView per deck.
     * find infers its return type from the parameter it fills, so swapping an icon id with a text
     * id still compiles but throws ClassCastException when bind runs.
     */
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
    /**
     * Only deck A has a count icon and count text; this binding has no deck B counterpart.
     */
    public final ImageView deckACountIcon;
    public final TextView deckACountText;
    /**
     * Holds an ImageView although the name ends in Text; so do deckBKeyText, deckALoopText,
     * deckAEqText and deckBEqText. bind casts the view with this id to ImageView, so the layout
     * must place an ImageView or a subclass there.
     */
    public final ImageView deckAKeyText;
    public final TextView deckABpmText;
    public final ImageView deckBKeyText;
    public final TextView deckBBpmText;
    public final ImageView deckALoopText;
    /**
     * Unlike its deck A partner, deckBLoopText is a TextView, so the two loop views can't be
     * handled through one shared type.
     */
    public final TextView deckBLoopText;
    /**
     * Hot cue, effects and sync texts are TextViews for both decks. An id swapped between decks
     * therefore binds without error and silently points each field at the other deck's view.
     */
    public final TextView deckAHotCueText;
    public final TextView deckBHotCueText;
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
    /**
     * The SeekBars here and below are all bound as SeekBar: crossfader, tempo, EQ, trim, fader,
     * pitch, loop, master and cue volume. A layout that changes one to another control type fails
     * in bind with ClassCastException rather than at first use.
     */
    public final SeekBar crossfaderBar;
    public final ImageView deckAWaveIcon;
    public final ImageView deckBWaveIcon;
    /**
     * Artist, track name, elapsed and remaining texts again alternate deck A then deck B, all as
     * TextViews, so only the id order in bind keeps the decks apart.
     */
    public final TextView deckAArtist;
    public final TextView deckBArtist;
    public final TextView deckATrackName;
    public final TextView deckBTrackName;
    public final TextView deckAElapsedText;
    public final TextView deckBElapsedText;
    public final TextView deckARemainText;
    public final TextView deckBRemainText;
    public final TextView masterTimeText;
    /**
     * tempoBar is one shared SeekBar, while pitch has a bar per deck in deckAPitchBar and
     * deckBPitchBar.
     */
    public final SeekBar tempoBar;
    /**
     * The deck panels and the effects, sampler and library panels are ConstraintLayouts; any
     * subclass of ConstraintLayout in the layout also passes the cast.
     */
    public final ConstraintLayout deckAPanel;
    public final ImageView deckAPlayIcon;
    public final ConstraintLayout deckBPanel;
    public final ImageView deckBPlayIcon;
    public final ConstraintLayout effectsPanel;
    public final ConstraintLayout samplerPanel;
    /**
     * cueAIcon and cueBIcon sit between panels in the parameter list rather than next to each
     * other, so their positions in bind have to be matched one by one.
     */
    public final ImageView cueAIcon;
    public final ConstraintLayout libraryPanel;
    public final ImageView cueBIcon;
    /**
     * There is one set of low, mid and high EQ bars, not one per deck; the trim, fader and pitch
     * bars that follow are per deck, A before B.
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
    /**
     * loopBar is a single bar, unlike the per-deck deckALoopText and deckBLoopText.
     */
    public final SeekBar loopBar;
    /**
     * These transport and navigation icons are all ImageViews, so any ImageView subclass in the
     * layout binds here.
     */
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
    /**
     * deckATimeText and deckBTimeText are separate from the elapsed and remaining texts above and
     * are bound from their own ids.
     */
    public final TextView deckATimeText;
    public final TextView deckBTimeText;
    /**
     * Master and cue volume bars are the last SeekBars; only the two VU meters come after them in
     * the parameter list.
     */
    public final SeekBar masterVolumeBar;
    public final SeekBar cueVolumeBar;
    /**
     * VuMeterView is the app's own view class, so the layout must declare that class or a subclass
     * at these ids for the cast in bind to succeed.
     */
    public final VuMeterView deckAVuMeter;
    public final VuMeterView deckBVuMeter;

    /**
     * Copies each argument into the field of the same name without a null check. bind guarantees
     * non-null views, but a direct caller can pass null and the field will hold it. Parameter
     * order follows field declaration order.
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
        // These are plain assignments with no dependencies between them, so their order here
        // doesn't matter.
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

    /**
     * Binds the mixer controls (layout mixer). Each view has the id of its field; the first one
     * missing throws, naming its resource.
     */
    public static MixerBinding bind(View rootView) {
        // Java evaluates these arguments left to right, so ids are looked up in this order and a
        // missing one stops all later lookups. For example, if deckBArt and recordText were both
        // absent, only deckBArt is reported; recordText surfaces on the next run, after the first
        // is fixed.
        return new MixerBinding(
                find(rootView, R.id.deckAArt),
                find(rootView, R.id.deckATitle),
                find(rootView, R.id.deckBArt),
                find(rootView, R.id.deckBTitle),
                find(rootView, R.id.deckAStatusIcon),
                find(rootView, R.id.deckAStatusText),
                find(rootView, R.id.deckBStatusIcon),
                find(rootView, R.id.deckBStatusText),
                find(rootView, R.id.deckAMixIcon),
                find(rootView, R.id.deckAMixText),
                find(rootView, R.id.deckBMixIcon),
                find(rootView, R.id.deckBMixText),
                find(rootView, R.id.deckAGainIcon),
                find(rootView, R.id.deckAGainText),
                find(rootView, R.id.deckBGainIcon),
                find(rootView, R.id.deckBGainText),
                find(rootView, R.id.deckAInfoIcon),
                find(rootView, R.id.deckAInfoText),
                find(rootView, R.id.deckBInfoIcon),
                find(rootView, R.id.deckBInfoText),
                find(rootView, R.id.deckAMarkerIcon),
                find(rootView, R.id.deckAMarkerText),
                find(rootView, R.id.deckBMarkerIcon),
                find(rootView, R.id.deckBMarkerText),
                find(rootView, R.id.deckACountIcon),
                find(rootView, R.id.deckACountText),
                find(rootView, R.id.deckAKeyText),
                find(rootView, R.id.deckABpmText),
                find(rootView, R.id.deckBKeyText),
                find(rootView, R.id.deckBBpmText),
                find(rootView, R.id.deckALoopText),
                find(rootView, R.id.deckBLoopText),
                find(rootView, R.id.deckAHotCueText),
                find(rootView, R.id.deckBHotCueText),
                find(rootView, R.id.deckAEqText),
                find(rootView, R.id.deckBEqText),
                find(rootView, R.id.deckAFxText),
                find(rootView, R.id.deckBFxText),
                find(rootView, R.id.deckASyncText),
                find(rootView, R.id.deckBSyncText),
                find(rootView, R.id.masterText),
                find(rootView, R.id.cueText),
                find(rootView, R.id.crossfaderText),
                find(rootView, R.id.masterKeyText),
                find(rootView, R.id.recordText),
                find(rootView, R.id.crossfaderBar),
                find(rootView, R.id.deckAWaveIcon),
                find(rootView, R.id.deckBWaveIcon),
                find(rootView, R.id.deckAArtist),
                find(rootView, R.id.deckBArtist),
                find(rootView, R.id.deckATrackName),
                find(rootView, R.id.deckBTrackName),
                find(rootView, R.id.deckAElapsedText),
                find(rootView, R.id.deckBElapsedText),
                find(rootView, R.id.deckARemainText),
                find(rootView, R.id.deckBRemainText),
                find(rootView, R.id.masterTimeText),
                find(rootView, R.id.tempoBar),
                find(rootView, R.id.deckAPanel),
                find(rootView, R.id.deckAPlayIcon),
                find(rootView, R.id.deckBPanel),
                find(rootView, R.id.deckBPlayIcon),
                find(rootView, R.id.effectsPanel),
                find(rootView, R.id.samplerPanel),
                find(rootView, R.id.cueAIcon),
                find(rootView, R.id.libraryPanel),
                find(rootView, R.id.cueBIcon),
                find(rootView, R.id.eqLowBar),
                find(rootView, R.id.eqMidBar),
                find(rootView, R.id.eqHighBar),
                find(rootView, R.id.deckATrimBar),
                find(rootView, R.id.deckBTrimBar),
                find(rootView, R.id.deckAFaderBar),
                find(rootView, R.id.deckBFaderBar),
                find(rootView, R.id.deckAPitchBar),
                find(rootView, R.id.deckBPitchBar),
                find(rootView, R.id.loopBar),
                find(rootView, R.id.syncIcon),
                find(rootView, R.id.loopIcon),
                find(rootView, R.id.keyLockIcon),
                find(rootView, R.id.pitchResetIcon),
                find(rootView, R.id.recordIcon),
                find(rootView, R.id.browseIcon),
                find(rootView, R.id.effectIcon),
                find(rootView, R.id.samplerIcon),
                find(rootView, R.id.crossfadeIcon),
                find(rootView, R.id.masterIcon),
                find(rootView, R.id.headphoneIcon),
                find(rootView, R.id.settingsIcon),
                find(rootView, R.id.deckATimeText),
                find(rootView, R.id.deckBTimeText),
                find(rootView, R.id.masterVolumeBar),
                find(rootView, R.id.cueVolumeBar),
                find(rootView, R.id.deckAVuMeter),
                find(rootView, R.id.deckBVuMeter));
    }

    /**
     * A generic lookup whose type T comes from the call site, so the cast to the concrete view
     * class is checked in bind, not inside this method. The search itself is delegated to
     * ViewBinder.findChildViewById.
     */
    private static <T extends View> T find(View rootView, int id) {
        // The assignment to T is unchecked and performs no cast here, so a view of the wrong class
        // passes through and fails only after find returns.
        T view = ViewBinder.findChildViewById(rootView, id);
        // Every required view goes through this check, so a bind that returns means no field is
        // null.
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name string, so the
            // message shows a readable name such as one ending in id/deckAArt rather than an
            // integer. It is only called on the failure path.
            String missingId = rootView.getResources().getResourceName(id);
            // A missing view surfaces as NullPointerException, so code catching a missing-layout
            // error must catch that type.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
