package com.ralnoren.pandavas.djmusicmixer.trimmer;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.audio.codec.AudioFile;
import app.audio.codec.AudioFileTest;
import app.waveform.WaveformData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveformViewTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pixelsMatchFramesAndSelectionIsDrawn() throws Exception {
        File mp3 = AudioFileTest.writeMp3(folder.newFile("song.mp3"), 120);
        WaveformView view = new WaveformView(RuntimeEnvironment.getApplication(), null);
        view.setWaveformData(new WaveformData(AudioFile.open(mp3.getPath(), null)));
        // Zoom 6: four pixels a frame; pixels to seconds to frames as the save does it
        view.setZoomLevel(6);
        assertEquals(480, view.maxPos());
        assertEquals(38, (int) (view.pixelsToSeconds(152) * view.sampleRate / view.samplesPerFrame + 0.5));
        // One second is 153 pixels, about 38 frames at four pixels each.
        assertEquals(153, view.secondsToPixels(1.0));
        assertEquals(120, (int) (view.pixelsToSeconds(view.maxPos()) * view.sampleRate / view.samplesPerFrame + 0.5));

        // Zoom 4: a pixel a frame; the selection 100-110 shown from offset 90 is green.
        view.setZoomLevel(4);
        // At one pixel a frame, the selection 100 to 110 from offset 90 covers columns 10 to 20.
        view.layout(0, 0, 40, 100);
        view.setParameters(100, 110, 90);
        Bitmap bitmap = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Column 15 lies inside the selection, column 25 outside it.
        assertEquals(0xFF43A047, bitmap.getPixel(15, 50));
        assertEquals(Color.GRAY, bitmap.getPixel(25, 50));
        // Frame 119 is the loudest: its column spans the height; past the last frame nothing is drawn.
        assertEquals(Color.GRAY, bitmap.getPixel(29, 2));
        // Column 35 is frame 125, past the 120 frames.
        assertEquals(Color.BLACK, bitmap.getPixel(35, 50));
    }
}
