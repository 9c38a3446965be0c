/*
 * Serves the slice of the array from position up to position plus remaining in a single fill. The
 * reader state is handed the array itself, not a copy, and position jumps to end, so any later
 * fill returns -1. close and release drop the array, so later fills also return -1. The start
 * location supplies the public ID and the offsets written by applyLocation.
 */
package unnamed;

import javax.xml.stream.Location;

/**
 * Char source that reads a fixed char array once, reporting positions
 * relative to a given start location.
 */
public final class LocationCharSource extends CharSource {
   int position;
   final Location location;

   protected LocationCharSource(
         ReaderContext context,
         String sourceName,
         char[] buffer,
         int position,
         int remaining,
         Location location,
         ResourceRef resourceRef) {
      super(context, sourceName, location.getPublicId(), resourceRef);
      this.buffer = buffer;
      this.position = position;
      // end is exclusive.
      this.end = position + remaining;
      this.location = location;
   }


   @Override
   public boolean canFill(ReaderState state, int maxNeeded) {
      // fill runs only when the state's buffer is used up and the unread chars cover maxNeeded.
      // Example: position 0, remaining 10, maxNeeded 4 fills and returns true; a second call sees
      // 0 left and returns false.
      return (state.pos >= state.limit && (end - position >= maxNeeded) && fill(state) > 0);
   }

   @Override
   public boolean isAvailable() {
      return true;
   }

   @Override
   public void close() {
      this.buffer = null;
   }

   @Override
   protected void applyLocation(ReaderState state) {
      state.charOffset = location.getCharacterOffset();
      state.lineNumber = location.getLineNumber();
      // The column is stored as one minus the location's column; for example, column 5 gives -4.
      state.columnNumber = -location.getColumnNumber() + 1;
   }

   @Override
   public void release() {
      close();
   }

   @Override
   public int fill(ReaderState state) {
      // This does make sense only once to call
      final char[] tmp = this.buffer;
      if (tmp == null)
         return -1;
      final int end = this.end;
      final int pos = this.position;
      final int rem = end - pos;
      if (rem < 1)
         return -1;
      state.buf = tmp;
      state.pos = pos;
      state.limit = end;
      // Moving position to end makes the slice deliverable only once.
      this.position = end;
      return rem;
   }
}
