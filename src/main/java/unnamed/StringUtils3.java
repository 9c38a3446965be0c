/*
 * Static string helpers for loose comparison, trimming and collapsing spaces, blank checks,
 * joining, and filtering to letters and digits. The loose comparisons treat any char at or below a
 * space, '_' and '-' as separators to skip, and they fold case. They use 65536, a value above
 * every char, as the end-of-string mark, so an exhausted side never matches a real char and never
 * counts as a separator. The line separator is read from system properties once and cached in a
 * static field.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class StringUtils3 {
    // Value past the char range, used to mark the end of a string
    private static final int END_MARKER = 0x10000;
    private static final char WHITESPACE = ' ';

    static final char SPACE = ' ';
    /**
     * Cached result of getLineSeparator; it stays null until the first call fills it.
     */
    static String lineSeparator;

    // Compares two strings ignoring case, whitespace, '_' and '-'
    public static boolean equalsIgnoreCaseAndSeparators(String first, String second) {
        int firstIndex = 0;
        int secondIndex = 0;
        int firstLength = first.length();
        int secondLength = second.length();
        // Both strings advance one char per step while they agree, so matching separators are used
        // up in pairs and need no skipping. Example: "Foo_Bar" vs "foo bar": 'F' and 'f' fold to
        // the same char, then '_' and ' ' differ, both are skipped to 'B' and 'b', those fold
        // equal, and the result is true.
        while (firstIndex < firstLength || secondIndex < secondLength) {
            int firstChar;
            int secondChar;
            if (firstIndex < firstLength) {
                firstChar = first.charAt(firstIndex++);
            } else {
                firstChar = 65536;
            }

            if (secondIndex < secondLength) {
                secondChar = second.charAt(secondIndex++);
            } else {
                secondChar = 65536;
            }

            if (firstChar != secondChar) {
                // Separators are skipped only after a mismatch. Trailing separators on one side
                // run into the end mark, so "abc" equals "abc--".
                while (firstChar <= 32 || firstChar == 95 || firstChar == 45) {
                    if (firstIndex < firstLength) {
                        firstChar = first.charAt(firstIndex++);
                    } else {
                        firstChar = 65536;
                    }
                }

                while (secondChar <= 32 || secondChar == 95 || secondChar == 45) {
                    if (secondIndex < secondLength) {
                        secondChar = second.charAt(secondIndex++);
                    } else {
                        secondChar = 65536;
                    }
                }

                if (firstChar != secondChar) {
                    if (firstChar != 65536 && secondChar != 65536) {
                        // ASCII letters 'A'..'Z' are folded by adding 32, and chars from 127 up go
                        // through Character.toLowerCase. An end mark on either side skips folding
                        // and falls through to false.
                        if (firstChar < 127) {
                            if (firstChar <= 90 && firstChar >= 65) {
                                firstChar += 32;
                            }
                        } else {
                            firstChar = Character.toLowerCase((char) firstChar);
                        }

                        if (secondChar < 127) {
                            if (secondChar <= 90 && secondChar >= 65) {
                                secondChar += 32;
                            }
                        } else {
                            secondChar = Character.toLowerCase((char) secondChar);
                        }

                        if (firstChar == secondChar) {
                            continue;
                        }
                    }

                    return false;
                }
            }
        }

        return true;
    }

    public static void appendLineSeparator(StringBuilder builder) {
        builder.append(getLineSeparator());
    }


    /**
     * The first call reads line.separator and stores it, or stores "\n" when the property is
     * absent or reading it throws. Later calls return the cached value.
     */
    public static String getLineSeparator() {
        String defaultSeparator = "\n";
        String separator = lineSeparator;
        if (separator == null) {
            try {
                separator = System.getProperty("line.separator");
                lineSeparator = separator == null ? defaultSeparator : separator;
            } catch (Throwable e) {
                lineSeparator = defaultSeparator;
                return defaultSeparator;
            }
        }

        return separator;
    }


    /**
     * True for an empty string or one holding only chars at or below a space, control chars
     * included. A null argument throws NullPointerException.
     */
    public static boolean isBlank(String text) {
        int length = text.length();

        for (int i = 0; i < length; ++i) {
            if (text.charAt(i) > ' ') {
                return false;
            }
        }

        return true;
    }


    // Checks whether the first string starts with the second, ignoring case, whitespace, '_' and '-'
    public static boolean startsWithIgnoreCaseAndSeparators(String text, String prefix) {
        int textIndex = 0;
        int prefixIndex = 0;
        int textLength = text.length();
        int prefixLength = prefix.length();
        // Same walk as equalsIgnoreCaseAndSeparators, but success is decided as soon as the prefix
        // runs out. Example: "Hello-World" with prefix "hello w": the case folds match, '-' and '
        // ' are skipped to 'W' and 'w', then text 'o' meets the prefix end mark and the result is
        // true.
        while (textIndex < textLength || prefixIndex < prefixLength) {
            int textChar;
            int prefixChar;
            if (textIndex < textLength) {
                textChar = text.charAt(textIndex++);
            } else {
                textChar = 65536;
            }

            if (prefixIndex < prefixLength) {
                prefixChar = prefix.charAt(prefixIndex++);
            } else {
                prefixChar = 65536;
            }

            if (textChar != prefixChar) {
                while (textChar <= 32 || textChar == 95 || textChar == 45) {
                    if (textIndex < textLength) {
                        textChar = text.charAt(textIndex++);
                    } else {
                        textChar = 65536;
                    }
                }

                while (prefixChar <= 32 || prefixChar == 95 || prefixChar == 45) {
                    if (prefixIndex < prefixLength) {
                        prefixChar = prefix.charAt(prefixIndex++);
                    } else {
                        prefixChar = 65536;
                    }
                }

                if (textChar != prefixChar) {
                    // Prefix exhaustion is tested before text exhaustion, so a prefix that is
                    // empty or holds only separators matches any text.
                    if (prefixChar == 65536) {
                        return true;
                    } else if (textChar == 65536) {
                        return false;
                    } else if (Character.toLowerCase((char) textChar) != Character.toLowerCase((char) prefixChar)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    // Returns null when the range needs neither trimming nor collapsing
    public static String trimAndCollapseWhitespace(char[] chars, int start, int end) {
        // Only the space char counts here; tabs and other control chars are kept. An empty range
        // leaves last below first and returns an empty string, and so does a range of only spaces.
        int last = end - 1;
        int first = start;

        while (first <= last && chars[first] == ' ') {
            ++first;
        }

        if (first > last) {
            return "";
        } else {
            int trimmedLast;
            for (trimmedLast = last; trimmedLast > first && chars[trimmedLast] == ' '; --trimmedLast) {
            }

            // Scans for the first run of two spaces. After a lone space the next char is known not
            // to be a space, so the step is 2. Reading position + 1 stays in range because
            // position is below trimmedLast.
            int position = first + 1;
            while (position < trimmedLast) {
                if (chars[position] != ' ') {
                    ++position;
                    continue;
                }
                if (chars[position + 1] == ' ') {
                    break;
                }
                position += 2;
            }

            // No double space was found: the result is null when nothing was trimmed either,
            // otherwise just the trimmed slice.
            if (position >= trimmedLast) {
                if (first == start && trimmedLast == last) {
                    return null;
                } else {
                    return new String(chars, first, trimmedLast - first + 1);
                }
            } else {
                // Example for chars "  a  b " over 0..7: first is 2, trimmedLast is 5, and the
                // scan stops at 3. "a" is copied, then the spaces at 3 and 4 become one space
                // before 'b', giving "a b".
                StringBuilder builder = new StringBuilder(trimmedLast - first);
                builder.append(chars, first, position - first);

                while (position <= trimmedLast) {
                    char current = chars[position++];
                    if (current != ' ') {
                        builder.append(current);
                        continue;
                    }

                    // This read cannot pass trimmedLast, because chars[trimmedLast] is not a space
                    // and ends the run.
                    char next = chars[position++];
                    while (next == ' ') {
                        next = chars[position++];
                    }

                    builder.append(' ');
                    builder.append(next);
                }

                return builder.toString();
            }
        }
    }

    public static final boolean isWhitespace(char c) {
        return c <= ' ';
    }

    public static String join(Collection<?> items, String separator, String lastSeparator) {
        if (lastSeparator == null) {
            lastSeparator = separator;
        }

        // size must match what the iterator yields, because it decides which gap gets
        // lastSeparator. Example: [a, b, c] with ", " and " and " gives "a, b and c", and two
        // items give "a and b". The capacity guesses 8 chars per item plus 16.
        int size = items.size();
        StringBuilder builder = new StringBuilder((size << 3) + 16);
        Iterator<?> iterator = items.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            if (index != 0) {
                if (index == size - 1) {
                    builder.append(lastSeparator);
                } else {
                    builder.append(separator);
                }
            }

            ++index;
            Object item = iterator.next();
            builder.append(item);
        }

        return builder.toString();
    }

    /**
     * Checks chars from offset up to offset + length; a zero or negative length returns true.
     */
    public static boolean isBlankRegion(char[] chars, int offset, int length) {
        int end = length + offset;

        while (offset < end) {
            if (chars[offset] > ' ') {
                return false;
            }

            ++offset;
        }

        return true;
    }

    /**
     * Keeps only chars above a space that are letters or digits, and uppercases them when
     * upperCase is set. The first loop finds the first char that needs changing; the chars before
     * it pass unchanged, so they are copied as one block. Example: "ab-c1" with upperCase: 'a' is
     * not uppercase, so the scan stops at 0 and the result is "ABC1".
     */
    public static String toAlphanumeric(String text, boolean upperCase) {
        int length = text.length();

        int index;
        for (index = 0; index < length; ++index) {
            char c = text.charAt(index);
            if (c <= ' ' || !Character.isLetterOrDigit(c) || (upperCase && Character.toUpperCase(c) != c)) {
                break;
            }
        }

        // The same instance is returned when every char is a letter or digit, and already uppercase
        // when upperCase is set.
        if (index == length) {
            return text;
        } else {
            StringBuilder builder = new StringBuilder();
            if (index > 0) {
                builder.append(text.substring(0, index));
            }

            while (index < length) {
                char c = text.charAt(index);
                if (c > ' ' && Character.isLetterOrDigit(c)) {
                    if (upperCase) {
                        c = Character.toUpperCase(c);
                    }

                    builder.append(c);
                }

                ++index;
            }

            return builder.toString();
        }
    }

    /**
     * Exact, case-sensitive comparison of the string with chars[offset, offset + length). A length
     * mismatch returns false before any char is read.
     */
    public static boolean contentEqualsChars(String text, char[] chars, int offset, int length) {
        if (text.length() != length) {
            return false;
        } else {
            for (int i = 0; i < length; ++i) {
                if (text.charAt(i) != chars[offset + i]) {
                    return false;
                }
            }

            return true;
        }
    }

}
