// Stand-in for ExoPlayer's DefaultExtractorInput, which no registry here serves: media read from a
// stream, whose next bytes can be peeked at without being consumed.
package app.ads.component;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;

public class DefaultMediaInput implements MediaInput {
    private final InputStream stream;
    private final long position;
    private final long length;
    private byte[] peeked = CommonUtil.EMPTY_BYTE_ARRAY;
    private int peekedLength;

    /** The stream's next byte is at offset position of media that is length bytes long. */
    public DefaultMediaInput(InputStream stream, long position, long length) {
        this.stream = stream;
        this.position = position;
        this.length = length;
    }

    @Override
    public long getPosition() {
        return position;
    }

    @Override
    public long getLength() {
        return length;
    }

    /**
     * Copies the next length bytes into target at offset, leaving them unread. At the end of the
     * media it returns false when that is allowed and nothing was peeked, else it throws.
     */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        try {
            if (peeked.length < length) {
                peeked = Arrays.copyOf(peeked, length);
            }
            while (peekedLength < length) {
                int read = stream.read(peeked, peekedLength, length - peekedLength);
                if (read < 0) {
                    if (allowEndOfInput && peekedLength == 0) {
                        return false;
                    }
                    throw new EOFException();
                }
                peekedLength += read;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Every call copies from the first peeked byte, so peeks repeat; ExoPlayer's carry on from
        // the peek position.
        System.arraycopy(peeked, 0, target, offset, length);
        return true;
    }
}
