/*
 * Wraps an input stream and counts bytes consumed through peek, the array read and skip, so
 * PeekableInput callers can ask how far input has advanced; reset rewinds the wrapped stream and
 * zeroes the count.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream implements PeekableInput {
   private int count;

   public CountingInputStream(InputStream stream) {
      super(stream);

      try {
         // Rewinds the wrapped stream to its mark; an IOException, as from a stream without mark
         // support, is ignored so construction still succeeds.
         stream.reset();
      } catch (IOException e) {
      }
   }

   @Override
   public int getCount() {
      return this.count;
   }

   @Override
   public InputStream getInputStream() throws IOException {
      return this;
   }

   @Override
   public byte peek() throws IOException {
      // This consumes one byte, and the count rises by one even at end of stream, where -1 is cast
      // to the byte -1.
      byte result = (byte) this.read();
      ++this.count;
      return result;
   }

   @Override
   public int read(byte[] b, int off, int len) throws IOException {
      int result = super.read(b, off, len);
      // A result of -1 at end of stream adds nothing to the count.
      this.count += Math.max(0, result);
      return result;
   }

   @Override
   public synchronized void reset() throws IOException {
      super.reset();
      this.count = 0;
   }

   @Override
   public long skip(long n) throws IOException {
      long toSkip = n;
      while (toSkip > 0L) {
         long skipCount = super.skip(toSkip);
         if (skipCount > 0L) {
            toSkip -= skipCount;
            continue;
         }

         // skip made no progress: read a single byte to detect the end of the stream
         if (super.read() == -1) {
            break;
         }
         toSkip -= 1L;
      }

      // Bytes actually skipped: n=10 with 4 bytes left gives skips totalling 4, then read returns
      // -1 with toSkip at 6, so result is 4.
      long result = n - toSkip;
      this.count = (int)((long)this.count + result);
      return result;
   }
}
