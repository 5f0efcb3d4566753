/*
 * Checks MpegPsSeeker against hand-built MPEG program stream bytes: for a target time it reports
 * the pack to seek to, or the nearest time and byte it saw when the target lies outside the
 * stream. Each test builds packs with chosen clock values, wraps them in a DefaultMediaInput from
 * a given byte offset, and runs one seek with a TimeAdjuster. A separate role of the same class
 * runs a SQL statement on a database.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.ads.component.DefaultMediaInput;
import app.ads.component.SearchResult;
import app.ads.component.TimeAdjuster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MpegPsSeekerTest {

    // Packs of 26 bytes: start code, 10-byte header with the SCR in 90 kHz ticks, one 12-byte PES
    // packet.
    private static byte[] stream(long... clocks) {
        // Each pack is 4 + 10 + 12 = 26 bytes, so the pack for clock index n starts at byte 26 *
        // n.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long scr : clocks) {
            out.write(new byte[]{0, 0, 1, (byte) 0xBA}, 0, 4);
            // The 33-bit SCR is spread over five bytes with marker bits between its fields. This
            // byte holds bits 32 to 30 in bits 5 to 3 and bits 29 to 28 in bits 1 to 0, and 0x44
            // sets the fixed prefix and a marker bit.
            out.write((int) (0x44 | (scr >> 30 & 7) << 3 | scr >> 28 & 3));
            out.write((int) (scr >> 20));
            // Bits 19 to 15 go in the top five bits and bits 14 to 13 in the low two; the 4 is the
            // marker bit between them.
            out.write((int) ((scr >> 15 & 0x1F) << 3 | 4 | scr >> 13 & 3));
            out.write((int) (scr >> 5));
            out.write((int) ((scr & 0x1F) << 3 | 4));
            // These five fixed bytes complete the 10-byte header after the five SCR bytes above.
            out.write(new byte[]{1, 1, (byte) 0x89, (byte) 0xC3, (byte) 0xF8}, 0, 5);
            // A start code, a stream id byte, a 16-bit length of 6 and six payload bytes make the
            // 12-byte packet.
            out.write(new byte[]{0, 0, 1, (byte) 0xE0, 0, 6, 1, 2, 3, 4, 5, 6}, 0, 12);
        }
        return out.toByteArray();
    }

    /**
     * The stream starts at from and the input is told its position is from, so byte positions in
     * the result count from the start of the whole array.
     */
    private static SearchResult seek(TimeAdjuster adjuster, byte[] bytes, int from, long targetUs) {
        DefaultMediaInput input = new DefaultMediaInput(
                new ByteArrayInputStream(bytes, from, bytes.length - from), from, bytes.length);
        return new MpegPsSeeker(adjuster).seek(input, targetUs);
    }

    @Test
    public void findsThePackOfATimestamp() {
        byte[] bytes = stream(0, 90_000, 180_000);
        TimeAdjuster adjuster = new TimeAdjuster(0);
        // Within 0.1 s after the pack at 1 s: that pack, just past its start code.
        SearchResult near = seek(adjuster, bytes, 0, 1_050_000);
        assertEquals(SearchResult.TYPE_FOUND, near.type);
        assertEquals(30, near.bytePosition);
        // Between the packs at 1 s and 2 s: the earlier one.
        assertEquals(30, seek(adjuster, bytes, 0, 1_500_000).bytePosition);
        // Past the end: the last time seen and the end of its pack, counted from the input's start.
        SearchResult after = seek(adjuster, bytes, 26, 5_000_000);
        assertEquals(SearchResult.TYPE_UNDERESTIMATED, after.type);
        assertEquals(2_000_000, after.timestamp);
        assertEquals(78, after.bytePosition);
    }

    @Test
    public void targetBeforeTheFirstPackIsOverestimated() {
        // The adjuster's 3_000_000 puts the first pack's clock 0 at 3 s, already after the 1 s
        // target, so the seeker reports the stream's start.
        SearchResult before = seek(new TimeAdjuster(3_000_000), stream(0, 90_000), 0, 1_000_000);
        assertEquals(SearchResult.TYPE_OVERESTIMATED, before.type);
        assertEquals(3_000_000, before.timestamp);
        assertEquals(0, before.bytePosition);
        // Forty zero bytes contain no pack start code, so no clock can be read.
        assertEquals(SearchResult.TYPE_NO_TIMESTAMP, seek(new TimeAdjuster(0), new byte[40], 0, 0).type);
    }

    @Test
    public void databaseRoleRunsItsStatement() {
        // A null path gives an in-memory database, which disappears when the test ends.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        // Given a null adjuster, a statement and 0, the seeker takes its database role and runs
        // that statement.
        new MpegPsSeeker(null, "CREATE TABLE songs (path TEXT)", 0).runOnDatabase(database);
        Cursor tables = database.rawQuery("SELECT name FROM sqlite_master WHERE name = 'songs'", null);
        assertEquals(1, tables.getCount());
        tables.close();
    }
}
