/*
 * Holds a Writer and output settings for XML output, forwarding characters only while depth is
 * positive. offset records how much of a caller's char buffer is already written; flushTo writes
 * from there up to a given end, and pushDepth resets it. IOExceptions surface as
 * ReadFailureException.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

import javax.xml.stream.XMLStreamException;

final class XmlWriterContext {
   int offset = 0;
   final Writer writer;
   final boolean repairing;
   final boolean escaping;
   final boolean standalone;
   int depth;

   public XmlWriterContext(Writer out, boolean repairEmptyElement, boolean escapeNonAscii, boolean standalone) {
      this.writer = out;
      this.repairing = repairEmptyElement;
      this.escaping = escapeNonAscii;
      this.standalone = standalone;
      // Starts at 1, so output is written until popDepth has been called more times than
      // pushDepth.
      this.depth = 1;
   }

   public int getOffset() {
      return this.offset;
   }

   public void popDepth() {
      --this.depth;
   }

   public boolean isRepairing() {
      return this.repairing;
   }

   public boolean isEscaping() {
      return this.escaping;
   }

   /**
    * With offset 3 and end 10 this writes cbuf[3..9], seven chars, and sets offset to 10; at depth
    * 0 or below the chars are skipped but offset still advances, and an end at or before offset
    * does nothing.
    */
   public void flushTo(char[] cbuf, int end) throws XMLStreamException {
      int offset = this.offset;
      if (offset < end) {
         if (this.depth > 0) {
            try {
               this.writer.write(cbuf, offset, end - offset);
            } catch (IOException e) {
               throw new ReadFailureException(e);
            }
         }

         this.offset = end;
      }
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   public void writeChar(char c) throws XMLStreamException {
      if (this.depth > 0) {
         try {
            this.writer.write(c);
         } catch (IOException e) {
            throw new ReadFailureException(e);
         }
      }

   }

   public void pushDepth(int xmlOffset) {
      ++this.depth;
      this.offset = xmlOffset;
   }

   public boolean isStandalone() {
      return this.standalone;
   }

   public void writeString(String str) throws XMLStreamException {
      if (this.depth > 0) {
         try {
            this.writer.write(str);
         } catch (IOException e) {
            throw new ReadFailureException(e);
         }
      }

   }
}
