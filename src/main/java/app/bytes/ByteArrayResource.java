/*
 * Wraps a non-null byte array as a Glide Resource. The reported size is the array length and the
 * resource class is byte[]. get returns the same array it was given, and recycle releases nothing.
 */
package app.bytes;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public final class ByteArrayResource implements Resource<byte[]> {
   public final byte[] bytes;

   public ByteArrayResource(byte[] bytes) {
      Objects.requireNonNull(bytes, "Argument must not be null");
      this.bytes = bytes;
   }

   @Override
   public final int getSize() {
      return this.bytes.length;
   }

   @Override
   public final Class<byte[]> getResourceClass() {
      return byte[].class;
   }

   @Override
   public final void recycle() {
   }

   @Override
   public final byte[] get() {
      return this.bytes;
   }
}
