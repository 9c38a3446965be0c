package unnamed;

import java.io.IOException;
import java.io.Writer;

public final class TextEscaper {
   private TextEscaper() {
   }

   // Escapes '&', '%' and '"' as entities.
   public static void escapeChars(Writer writer, char[] chars, int offset, int length) throws IOException {
      int start = offset;
      int end = offset + length;

      do {
         char c = '\u0000';

         int i;
         for(i = start; i < end; ++i) {
            c = chars[i];
            if (c == '&' || c == '%' || c == '"') {
               break;
            }
         }

         int len = i - start;
         if (len > 0) {
            writer.write(chars, start, len);
         }

         if (i < end) {
            if (c == '&') {
               writer.write("&amp;");
            } else if (c == '%') {
               writer.write("&#37;");
            } else if (c == '"') {
               writer.write("&#34;");
            }
         }

         start = i + 1;
      } while(start < end);

   }

   // Escapes '<', '&' and '"' as XML entities.
   public static void escapeXml(Writer writer, String s) throws IOException {
      int len = s.length();
      int start = 0;

      do {
         char c = '\u0000';

         int i;
         for(i = start; i < len; ++i) {
            c = s.charAt(i);
            if (c == '<' || c == '&' || c == '"') {
               break;
            }
         }

         int count = i - start;
         if (count > 0) {
            writer.write(s, start, count);
         }

         if (i < len) {
            if (c == '<') {
               writer.write("&lt;");
            } else if (c == '&') {
               writer.write("&amp;");
            } else if (c == '"') {
               writer.write("&quot;");
            }
         }

         start = i + 1;
      } while(start < len);

   }
}
