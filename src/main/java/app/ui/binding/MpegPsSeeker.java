/*
 * Scans a window of media bytes for pack timestamps so a caller can seek near a target time, and
 * also serves as a database action that runs a stored statement. The seeking constructor keeps a
 * TimeAdjuster in source and a reusable ByteReader in buffer. seek fills the reader from the
 * input's position and scans it, and reset empties it. The three-argument constructor stores a
 * statement string in buffer, which runOnDatabase executes on the database it is passed.
 */
package app.ui.binding;

import android.database.sqlite.SQLiteDatabase;

import app.ads.component.AdCallback;
import app.ads.component.AdEvent;
import app.ads.component.ByteReader;
import app.ads.component.ByteUtil;
import app.ads.component.CommonUtil;
import app.ads.component.DatabaseAction;
import app.ads.component.DatabaseUtil;
import app.ads.component.DefaultMediaInput;
import app.ads.component.EventListener;
import app.ads.component.MediaInput;
import app.ads.component.PackHeaderReader;
import app.ads.component.SearchResult;
import app.ads.component.TimeAdjuster;
import app.ads.component.TimestampSearcher;

public final class MpegPsSeeker implements TimestampSearcher, EventListener, AdCallback, DatabaseAction {
  public final int type;
  public final Object source;
  public final Object buffer;

  public MpegPsSeeker(Object database,Object tableName,int type) {
    this.type=type;
    source=database;
    buffer=tableName;

  }

  @Override
  public void onEvent(Object event) {
    AdEvent message = (AdEvent) event;
  }

  @Override
  public Object runOnDatabase(Object database) {
    String str=(String) buffer;
    DatabaseUtil.execute((SQLiteDatabase) database, str);
    return null;
  }
  public MpegPsSeeker(TimeAdjuster storage)
  {
    type=1;
    source = storage;
    buffer = new ByteReader();
  }
  @Override
  public SearchResult seek(MediaInput input, long position) {
    // Every offset returned is relative to the window, so it is added to this starting position.
    long duration = input.getPosition();
    // At most 20000 bytes are read; with 5000 left in the input, the window is 5000.
    long limit = Math.min(20000, input.getLength() - duration);
    ((ByteReader) buffer).resize((int) limit);
    DefaultMediaInput defaultInput = (DefaultMediaInput) input;
    defaultInput.peekFully(((ByteReader) buffer).data, 0, (int) limit, false);
    ByteReader reader = (ByteReader) buffer;
    // This value means no timestamp yet, and it is also how a pack without a timestamp is
    // recognised.
    long lastTimestamp = -9223372036854775807L;
    int lastOffset = -1;
    int lastTimestampOffset = -1;
    while (true) {
      int bufferLimit = reader.limit;
      int bufferPosition = reader.position;
      // Fewer than four bytes left ends the scan. If any timestamp was remembered, it returns an
      // underestimate at the end of the last pack scanned; otherwise it returns no timestamp.
      if (bufferLimit - bufferPosition < 4) {
        return lastTimestamp != -9223372036854775807L ? SearchResult.underestimated(lastTimestamp, duration + ((long) lastOffset)) : SearchResult.NO_TIMESTAMP;
      } else if (ByteUtil.readIntAt(reader.data, bufferPosition) != 442) {
        reader.skip(1);
      } else {
        reader.skip(4);
        long timestamp = PackHeaderReader.readTimestamp(reader);
        if (timestamp != -9223372036854775807L) {
          long adjusted = ((TimeAdjuster) source).adjust(timestamp);
          // With a target of 500000, a first timestamp of 600000 is an overestimate. A 600000
          // after a remembered 350000 seeks to the 350000 pack. A 450000 lies within 100000 and is
          // found here, and a 300000 is remembered while the scan goes on.
          if (adjusted > position) {
            if (lastTimestamp == -9223372036854775807L) {
              return SearchResult.overestimated(adjusted, duration);
            }
            return SearchResult.found(duration + ((long) lastTimestampOffset));
          } else if (100000 + adjusted > position) {
            return SearchResult.found(duration + ((long) reader.position));
          } else {
            lastTimestampOffset = reader.position;
            lastTimestamp = adjusted;
          }
        }
        // Skip the rest of the current pack; truncated data moves to the buffer's limit.
        int packLimit = reader.limit;
        if (packLimit - reader.position < 10) {
          reader.setPosition(packLimit);
        } else {
          reader.skip(9);
          // The low three bits give 0 to 7 bytes to skip.
          int stuffingLength = reader.readUnsignedByte() & 7;
          if (reader.limit - reader.position < stuffingLength) {
            reader.setPosition(packLimit);
          } else {
            reader.skip(stuffingLength);
            int headerLimit = reader.limit;
            int headerPosition = reader.position;
            if (headerLimit - headerPosition < 4) {
              reader.setPosition(packLimit);
            } else {
              boolean truncated = false;
              // An optional header starting with 443 is skipped whole by its 2-byte length; a
              // window too short for it marks it truncated.
              if (ByteUtil.readIntAt(reader.data, headerPosition) == 443) {
                reader.skip(4);
                int headerLength = reader.readUnsignedShort();
                if (reader.limit - reader.position < headerLength) {
                  truncated = true;
                } else {
                  reader.skip(headerLength);
                }
              }
              // Skips packets, each a 4-byte start and a 2-byte length clamped to the limit. It
              // stops at a 442, a 441 or a value not starting with bytes 0, 0, 1.
              while (!truncated) {
                int packetLimit = reader.limit;
                int packetPosition = reader.position;
                if (packetLimit - packetPosition < 4) {
                  break;
                }
                int startCode = ByteUtil.readIntAt(reader.data, packetPosition);
                if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                  break;
                }
                reader.skip(4);
                if (reader.limit - reader.position < 2) {
                  truncated = true;
                  break;
                }
                int packetLength = reader.readUnsignedShort();
                reader.setPosition(Math.min(reader.limit, reader.position + packetLength));
              }
              if (truncated) {
                reader.setPosition(packLimit);
              }
            }
          }
        }
        lastOffset = reader.position;
      }
    }
  }

  @Override
  public void reset() {
    ByteReader reader = (ByteReader) this.buffer;
    byte[] bytes = CommonUtil.EMPTY_BYTE_ARRAY;
    reader.reset(bytes, 0);
  }
}
