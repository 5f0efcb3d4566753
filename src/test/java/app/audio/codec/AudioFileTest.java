/*
 * Tests AudioFile.open and cut against MP3 and WAV files written on the fly into a temporary
 * folder. It checks frame counts, sample rates, per-frame gains, progress callbacks, the byte
 * length of a cut and its frames read back. It also checks which bad inputs yield null and which
 * throw an IOException. writeMp3 is public and static so that the same synthetic MP3 can be built
 * outside this class.
 */
package app.audio.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * An MP3 of silent MPEG-1 Layer III frames (128 kbit/s, 44100 Hz, mono, 417 bytes), frame i
     * with global_gain i, after an ID3v2 tag whose content looks like a frame of gain 255.
     */
    public static File writeMp3(File file, int frames) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 10, (byte) 0xff, (byte) 0xfb, (byte) 0x90, (byte) 0xc0, 0, 0, 0, 0, 1, (byte) 0xfe});
            for (int i = 0; i < frames; i++) {
                byte[] frame = new byte[417];
                frame[0] = (byte) 0xff;
                frame[1] = (byte) 0xfb;
                frame[2] = (byte) 0x90;
                frame[3] = (byte) 0xc0;
                // global_gain of granule 0 sits at side-info bits 39-46
                frame[8] = (byte) (i >> 7);
                // The gain's top bit lands in the low bit of byte 8 and its other seven bits in
                // the top of byte 9. For i = 77, byte 8 is 0 and byte 9 is 154.
                frame[9] = (byte) (i << 1);
                out.write(frame);
            }
        }
        return file;
    }

    @Test
    public void readsAndCutsMp3() throws IOException {
        File mp3 = writeMp3(folder.newFile("song.mp3"), 120);
        List<Double> progress = new ArrayList<>();
        // List.add returns true, so this listener both records each fraction and lets the read go
        // on.
        AudioFile audioFile = AudioFile.open(mp3.getPath(), fraction -> progress.add(fraction));
        assertEquals(120, audioFile.getNumFrames());
        assertEquals(44100, audioFile.getSampleRate());
        assertEquals(1152, audioFile.getSamplesPerFrame());
        // With 120 frames and a first gain of 0, the tag ahead of the frames is shown not to be
        // read as a frame.
        assertEquals(0, audioFile.getFrameGains()[0]);
        assertEquals(77, audioFile.getFrameGains()[77]);
        // There is one progress report per frame, and the last one is 1.0.
        assertEquals(120, progress.size());
        assertEquals(1.0, progress.get(119), 1e-9);

        File cut = new File(folder.getRoot(), "cut.mp3");
        // The arguments are a start frame and a frame count: frames 10 through 59 are written,
        // which is 50 frames.
        audioFile.cut(cut, 10, 50);
        // The cut holds exactly 50 frames of 417 bytes each, with nothing written before them.
        assertEquals(50 * 417, cut.length());
        AudioFile back = AudioFile.open(cut.getPath(), null);
        assertEquals(50, back.getNumFrames());
        assertEquals(10, back.getFrameGains()[0]);
        assertEquals(59, back.getFrameGains()[49]);

        // A listener that answers false stops the read after that frame.
        assertEquals(1, AudioFile.open(mp3.getPath(), fraction -> false).getNumFrames());
    }

    @Test
    public void cutOfWavUnderMp3NameReadsBack() throws IOException {
        // 1 s of 22050 Hz mono 16-bit PCM: 19 full frames of 1152 samples and a short one
        ByteBuffer wav = ByteBuffer.allocate(44 + 44100).order(ByteOrder.LITTLE_ENDIAN);
        // This is the standard 44-byte RIFF header. It holds the chunk size (36 plus the data), a
        // 16-byte fmt chunk (PCM format 1, one channel, 22050 Hz, 44100 bytes per second, 2-byte
        // blocks, 16 bits) and then a 44100-byte data chunk.
        wav.put("RIFF".getBytes()).putInt(36 + 44100).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(22050).putInt(44100).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(44100);
        // Sample 3 * 1152 + 7 = 3463 is written as -16384, so only frame 3 holds a non-silent
        // sample. The index is doubled for 2-byte samples and moved past the 44-byte header.
        wav.putShort(44 + 2 * (3 * 1152 + 7), (short) -0x4000);
        File file = folder.newFile("tts.wav");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        AudioFile audioFile = AudioFile.open(file.getPath(), null);
        // 22050 samples divide into 19 full frames of 1152 with 162 samples left over, and those
        // make the 20th frame.
        assertEquals(20, audioFile.getNumFrames());
        assertEquals(22050, audioFile.getSampleRate());
        assertEquals(64, audioFile.getFrameGains()[3]);

        // The trimmer always saves as .mp3
        File cut = new File(folder.getRoot(), "cut.mp3");
        audioFile.cut(cut, 2, 5);
        AudioFile back = AudioFile.open(cut.getPath(), null);
        assertEquals(5, back.getNumFrames());
        assertEquals(22050, back.getSampleRate());
        // Frames 2 to 6 are kept, so the loud frame 3 sits at index 1 of the cut.
        assertArrayEquals(new int[]{0, 64, 0, 0, 0}, back.getFrameGains());
    }

    @Test
    public void unreadableFiles() throws IOException {
        // A file with no extension or an unknown one gets null, even though its bytes are a valid
        // MP3.
        assertNull(AudioFile.open(writeMp3(folder.newFile("noext"), 5).getPath(), null));
        assertNull(AudioFile.open(writeMp3(folder.newFile("song.xyz"), 5).getPath(), null));
        // Garbage and a header cut short hold no frame: read errors, not empty files.
        File garbage = folder.newFile("garbage.mp3");
        try (FileOutputStream out = new FileOutputStream(garbage)) {
            out.write("not audio at all".getBytes());
        }
        File truncated = folder.newFile("truncated.mp3");
        try (FileOutputStream out = new FileOutputStream(truncated)) {
            // This is a frame header followed by four more bytes, far short of the 417-byte frame
            // the test MP3s use.
            out.write(new byte[]{(byte) 0xff, (byte) 0xfb, (byte) 0x90, (byte) 0xc0, 0, 0, 0, 0});
        }
        // A missing file also counts as a read error and must throw, just like garbage and a
        // truncated header.
        for (File file : new File[]{garbage, truncated, new File(folder.getRoot(), "missing.mp3")}) {
            try {
                AudioFile.open(file.getPath(), null);
                fail(file.getName());
            } catch (IOException expected) {
            }
        }
    }
}
