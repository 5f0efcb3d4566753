// Stand-in for ExoPlayer's ParsableByteArray (com.google.android.exoplayer2.util.ParsableByteArray),
// which no registry here serves: a byte array read from a position up to a limit.
package app.ads.component;

public final class ByteReader {
    public byte[] data = CommonUtil.EMPTY_BYTE_ARRAY;
    public int position;
    public int limit;

    /** Makes room for limit bytes, reusing the array when it is large enough, and rewinds. */
    public void resize(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }
}
