package app.waveform;

import app.audio.codec.AudioFile;

/**
 * What the waveform view draws from a loaded file: its timing and one height a frame.
 */
public class WaveformData {
    public final int sampleRate;
    public final int samplesPerFrame;
    public final int numFrames;
    // Frame gains scaled to 0..1 between the file's quietest and loudest frame.
    public final double[] heights;

    public WaveformData(AudioFile audioFile) {
        this.sampleRate = audioFile.getSampleRate();
        this.samplesPerFrame = audioFile.getSamplesPerFrame();
        this.numFrames = audioFile.getNumFrames();
        int[] gains = audioFile.getFrameGains();
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (int gain : gains) {
            min = Math.min(min, gain);
            max = Math.max(max, gain);
        }
        // One height a frame; the frame gains must number at least numFrames, or the loop throws.
        this.heights = new double[this.numFrames];
        // Gains 10, 30 and 50 give heights 0, 0.5 and 1.
        for (int i = 0; i < this.numFrames; i++) {
            // A file of one loudness draws as a flat line.
            this.heights[i] = max > min ? (double) (gains[i] - min) / (max - min) : 0;
        }
    }
}
