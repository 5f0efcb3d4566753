package app.audio.codec;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * The trimmer's audio model: an MP3 (MPEG audio Layer III) or 16-bit PCM WAV file read as a list
 * of frames, each with its byte range and a loudness value for the waveform. A cut copies whole
 * frames, so the cut of an MP3 is a playable MP3.
 */
public class AudioFile {
    /**
     * Kbps by the header's bitrate index; 0 (free format) and 15 (reserved) are refused below.
     */
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * MPEG-1 rates by the 2-bit index; MPEG-2 halves and MPEG-2.5 quarters them, and index 3 is
     * refused.
     */
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    // Samples per WAV frame; WAV has no frames of its own.
    private static final int WAV_FRAME_SAMPLES = 1152;

    public interface ProgressListener {
        // fractionComplete runs from 0 to 1; returning false stops the reading.
        boolean onProgress(double fractionComplete);
    }

    private final File file;
    private boolean wav;
    private int channels;
    private int sampleRate;
    private int samplesPerFrame;
    private int numFrames;
    /**
     * Parallel arrays grown by doubling in addFrame; only the first numFrames entries hold frames.
     */
    private int[] frameOffsets = new int[256];
    private int[] frameLengths = new int[256];
    private int[] frameGains = new int[256];

    private AudioFile(File file) {
        this.file = file;
    }

    /**
     * Reads the file at path. The extension says whether a reader takes it (.mp3 or .wav, else
     * null); the content picks the reader, so a WAV cut saved under an .mp3 name reads back.
     * Throws IOException when the file can't be read or holds no audio frames.
     */
    public static AudioFile open(String path, ProgressListener listener) throws IOException {
        // A name with no dot, or ending in one, gives an empty extension and is refused.
        String[] parts = new File(path).getName().toLowerCase().split("\\.");
        String extension = parts.length < 2 ? "" : parts[parts.length - 1];
        if (!extension.equals("mp3") && !extension.equals("wav")) {
            return null;
        }
        AudioFile audioFile = new AudioFile(new File(path));
        long length = audioFile.file.length();
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            byte[] head = new byte[12];
            // Lets the chosen reader restart at byte 0; a file under 12 bytes is never taken as
            // WAV.
            in.mark(12);
            int n = readFully(in, head, 12);
            in.reset();
            audioFile.wav = n == 12 && new String(head, 0, 4, "US-ASCII").equals("RIFF")
                    && new String(head, 8, 4, "US-ASCII").equals("WAVE");
            boolean complete = audioFile.wav ? audioFile.readWav(in, length, listener) : audioFile.readMp3(in, length, listener);
            // A stopped read keeps the frames read so far; a full read without frames is an error.
            if (complete && audioFile.numFrames == 0) {
                throw new IOException("No audio frames in " + path);
            }
        }
        return audioFile;
    }

    /** Scans MPEG audio frame headers, after an ID3v2 tag if there is one. */
    private boolean readMp3(InputStream in, long length, ProgressListener listener) throws IOException {
        byte[] h = new byte[40];
        long pos = 0;
        in.mark(10);
        // Example: size bytes 00 00 02 01 give 2 << 7 | 1 = 257, so frames are sought from 267.
        if (readFully(in, h, 10) == 10 && h[0] == 'I' && h[1] == 'D' && h[2] == '3') {
            // The tag size is synchsafe: 7 bits a byte; a footer adds 10 bytes.
            pos = 10 + ((h[6] & 0x7f) << 21 | (h[7] & 0x7f) << 14 | (h[8] & 0x7f) << 7 | (h[9] & 0x7f))
                    + ((h[5] & 0x10) != 0 ? 10 : 0);
        }
        in.reset();
        skipFully(in, pos);
        while (pos + 4 <= length) {
            in.mark(40);
            readFully(in, h, 40);
            in.reset();
            int b1 = h[1] & 0xff;
            int b2 = h[2] & 0xff;
            // version: 3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5, 1 reserved
            int version = (b1 >> 3) & 3;
            int bitrateIndex = b2 >> 4;
            int rateIndex = (b2 >> 2) & 3;
            int frameLength = 0;
            int rate = 0;
            boolean mpeg1 = version == 3;
            // Sync bits and Layer III; free-format and reserved values are no frame.
            if ((h[0] & 0xff) == 0xff && (b1 & 0xe6) == 0xe2 && version != 1 && bitrateIndex != 0
                    && bitrateIndex != 15 && rateIndex != 3) {
                // Example: MPEG-2 index 0 gives 44100 >> 1 = 22050; MPEG-2.5 gives 11025.
                rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
                int bitrate = (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
                // Example: MPEG-1, 128 kbps, 44100 Hz, no padding: 144 * 128000 / 44100 = 417
                // bytes; the padding bit adds one.
                frameLength = (mpeg1 ? 144 : 72) * bitrate / rate + ((b2 >> 1) & 1);
            }
            // Frames that run past the end, or change the sample rate, are not taken.
            if (frameLength == 0 || pos + frameLength > length || (sampleRate != 0 && rate != sampleRate)) {
                // No frame here: move one byte on and look for sync again.
                skipFully(in, 1);
                pos++;
                continue;
            }
            sampleRate = rate;
            samplesPerFrame = mpeg1 ? 1152 : 576;
            boolean mono = (h[3] & 0xff) >> 6 == 3;
            int frameChannels = mono ? 1 : 2;
            // Side info follows the header and its CRC; skip main_data_begin, private bits and scfsi.
            int bit = 8 * ((b1 & 1) == 0 ? 6 : 4)
                    + (mpeg1 ? 9 + (mono ? 5 : 3) + 4 * frameChannels : 8 + (mono ? 1 : 2));
            // Example: MPEG-1 stereo without CRC starts reading side info at 32 + 9 + 3 + 8 = 52
            // bits.
            int gain = 0;
            // global_gain is 21 bits into each granule's channel entry (59 bits MPEG-1, 63 MPEG-2)
            for (int i = 0; i < (mpeg1 ? 2 : 1) * frameChannels; i++) {
                // The loudest granule and channel gives the frame's gain.
                gain = Math.max(gain, bits(h, bit + 21, 8));
                bit += mpeg1 ? 59 : 63;
            }
            addFrame((int) pos, frameLength, gain);
            skipFully(in, frameLength);
            pos += frameLength;
            if (listener != null && !listener.onProgress((double) pos / length)) {
                return false;
            }
        }
        return true;
    }

    /** Reads the fmt and data chunks of a 16-bit PCM WAV; the gain is a frame's peak sample / 256. */
    private boolean readWav(InputStream in, long length, ProgressListener listener) throws IOException {
        ByteBuffer b = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        long pos = 12;
        long size;
        skipFully(in, 12);
        while (true) {
            if (readFully(in, b.array(), 8) < 8) {
                throw new EOFException("No data chunk in " + file);
            }
            String id = new String(b.array(), 0, 4, "US-ASCII");
            size = b.getInt(4) & 0xffffffffL;
            pos += 8;
            if (id.equals("data")) {
                break;
            }
            // Chunks are padded to an even size.
            long skip = size + (size & 1);
            if (id.equals("fmt ")) {
                // Only the first 16 bytes of fmt are read: format tag, channels, rate and bit
                // depth; extension bytes are skipped below.
                readFully(in, b.array(), 16);
                channels = b.getShort(2);
                sampleRate = b.getInt(4);
                if (b.getShort(0) != 1 || b.getShort(14) != 16 || channels < 1) {
                    throw new IOException("Only 16-bit PCM WAV is read: " + file);
                }
                skip -= 16;
            }
            skipFully(in, skip);
            pos += size + (size & 1);
        }
        // A data chunk before any fmt chunk leaves the rate at 0.
        if (sampleRate == 0) {
            throw new IOException("No fmt chunk in " + file);
        }
        samplesPerFrame = WAV_FRAME_SAMPLES;
        // A data size past the end (as streaming writers leave it) is cut to the file.
        long dataEnd = pos + Math.min(size, length - pos);
        // One frame is 1152 samples per channel of 2 bytes: 4608 bytes in stereo.
        ByteBuffer frame = ByteBuffer.allocate(WAV_FRAME_SAMPLES * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        while (pos < dataEnd) {
            int frameLength = (int) Math.min(frame.capacity(), dataEnd - pos);
            // Rounded down to whole samples of every channel; a remainder shorter than that ends
            // the loop.
            frameLength -= frameLength % (channels * 2);
            // A short read, as on a truncated file, ends the data quietly with the frames so far.
            if (frameLength == 0 || readFully(in, frame.array(), frameLength) < frameLength) {
                break;
            }
            int peak = 0;
            for (int i = 0; i < frameLength; i += 2) {
                // abs(-32768) is 32768, so peak >> 8 runs from 0 to 128.
                peak = Math.max(peak, Math.abs(frame.getShort(i)));
            }
            addFrame((int) pos, frameLength, peak >> 8);
            pos += frameLength;
            if (listener != null && !listener.onProgress((double) pos / length)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes numFrames frames from startFrame to outFile: the MP3 frames as they are, or a WAV
     * header and the PCM data. The range ends at the last frame.
     */
    public void cut(File outFile, int startFrame, int numFrames) throws IOException {
        // A start at or past the frame count writes no frames; a WAV still gets its header.
        int end = Math.min(startFrame + numFrames, this.numFrames);
        int dataSize = 0;
        int maxLength = 0;
        for (int i = startFrame; i < end; i++) {
            dataSize += frameLengths[i];
            maxLength = Math.max(maxLength, frameLengths[i]);
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r");
             OutputStream out = new BufferedOutputStream(new FileOutputStream(outFile))) {
            if (wav) {
                ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                // The 44-byte header: the RIFF size is 36 + dataSize, the bytes after its own size
                // field; byte rate is rate * channels * 2.
                header.put("RIFF".getBytes("US-ASCII")).putInt(36 + dataSize).put("WAVEfmt ".getBytes("US-ASCII"))
                        .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                        .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                        .put("data".getBytes("US-ASCII")).putInt(dataSize);
                out.write(header.array());
            }
            byte[] buffer = new byte[maxLength];
            for (int i = startFrame; i < end; i++) {
                // Only frame bytes are copied, so an ID3 tag and bytes between MP3 frames are left
                // out.
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, frameLengths[i]);
                out.write(buffer, 0, frameLengths[i]);
            }
        }
    }

    public int getNumFrames() {
        return this.numFrames;
    }

    public int getSampleRate() {
        return this.sampleRate;
    }

    public int getSamplesPerFrame() {
        return this.samplesPerFrame;
    }

    // One loudness value per frame: MP3 global_gain (0-255, logarithmic), WAV peak / 256.
    public int[] getFrameGains() {
        return Arrays.copyOf(this.frameGains, this.numFrames);
    }

    private void addFrame(int offset, int length, int gain) {
        if (numFrames == frameOffsets.length) {
            frameOffsets = Arrays.copyOf(frameOffsets, numFrames * 2);
            frameLengths = Arrays.copyOf(frameLengths, numFrames * 2);
            frameGains = Arrays.copyOf(frameGains, numFrames * 2);
        }
        frameOffsets[numFrames] = offset;
        frameLengths[numFrames] = length;
        frameGains[numFrames] = gain;
        numFrames++;
    }

    // n bits from bit position pos, most significant first.
    private static int bits(byte[] b, int pos, int n) {
        // Example: b = {0x0f}, pos 2, n 4 gives 0011 = 3.
        int value = 0;
        for (int i = pos; i < pos + n; i++) {
            value = value << 1 | (b[i >> 3] >> (7 - (i & 7))) & 1;
        }
        return value;
    }

    private static int readFully(InputStream in, byte[] b, int n) throws IOException {
        int read = 0;
        while (read < n) {
            int count = in.read(b, read, n - read);
            if (count < 0) {
                break;
            }
            read += count;
        }
        return read;
    }

    private static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            // skip may return 0 before the end, so a one-byte read checks for it; the end stops
            // quietly.
            if (skipped <= 0) {
                if (in.read() < 0) {
                    return;
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }
}
