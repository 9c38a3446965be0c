/*
 * Compiles a sorted set of strings into one char array and answers membership queries by walking
 * it. The private Builder writes nodes depth first, so a branch's children follow it, and it turns
 * each non-terminator pair's second slot from a run length into the child's offset once that is
 * known. Lookups start at offset 0, consume one input char per branch and stop at a leaf, a zero
 * child offset or the end of input. For example, {"a","ab","b"} compiles to
 * [2,'a',5,'b',0,2,0,0,'b',0].
 */
package unnamed;

import java.util.TreeSet;

/**
 * Immutable set of strings packed into a single char array as a trie.
 * A branch node is a count followed by (char, child offset) pairs; a leaf
 * stores LENGTH_MARKER plus the remaining length, followed by the remaining chars.
 */
public final class PackedStringSet {
    /**
     * Walks the trie for chars[start, end); length counts the chars not yet consumed and is
     * compared with a leaf's stored length.
     */
    public static boolean containsChars(char[] data, char[] chars, int start, int end) {

        // A child offset of 0 marks a word ending after the matched char, since offset 0 is the
        // root and is never a child.
        int NULL = '\0';

        int length = end - start;
        int offset = 0;

        int listSize;
        boolean valid = false;

        while (true) {
            if (length == 0) {
                // With all input consumed, the prefix is a member only if this branch starts with
                // the terminator pair; valid is never set, so every other case returns false.
                return data[offset + 1] == NULL ? true : valid;
            }
            listSize = data[offset];

            offset++;

            // A header at or above LENGTH_MARKER is a leaf: the rest of the input must have
            // exactly the stored length and match its chars one by one.
            if (listSize >= LENGTH_MARKER) {
                if (length != listSize - LENGTH_MARKER) {
                    return false;
                } else {
                    while (start < end) {
                        if (data[offset] != chars[start]) {
                            return false;
                        }
                        offset++;
                        start++;
                    }
                    return true;
                }
            }

            char current = chars[start++];

            // Pairs are in ascending char order because the words were sorted, so pair number
            // middle starts at offset plus twice middle.
            if (listSize >= binarySearchThreshold) {

                int min = 0;
                int max = listSize - 1;

                while (min <= max) {
                    int middle = (min + max) >> 1;
                    int base = offset + (middle << 1);

                    int comparing = data[base] - current;

                    if (comparing > 0) {
                        max = middle - 1;
                    } else if (comparing < 0) {
                        min = middle + 1;
                    } else {
                        offset = base + 1;
                        offset = data[offset];
                        break;
                    }
                }

                // The loop only leaves min above max when no pair matched; a match exits through
                // break.
                if (min > max) {
                    return false;
                }
            } else {
                // Smaller branches test the first two pairs directly, then scan from the third
                // pair up to end2, the slot just past the last pair.
                if (data[offset] == current) {
                    offset += 1;
                    offset = data[offset];

                } else if (data[offset + 2] == current) {
                    offset += 3;
                    offset = data[offset];

                } else {
                    int end2 = offset + (listSize << 1);
                    offset += 4;

                    boolean found = false;

                    while (offset < end2) {
                        if (data[offset] == current) {
                            offset++;
                            offset = data[offset];

                            found = true;
                            break;
                        }
                        offset += 2;
                    }
                    if (!found) {
                        return false;
                    }
                }
            }

            // A zero child offset ends the walk: the word matches only if no input is left.
            if (offset == NULL) {
                return start == end ? true : valid;
            }

            if (length > 0) {
                length--;
            }
        }

    }
    /**
     * Same walk over a String, with remaining recomputed from start. In the example, "ab" moves
     * from the root to offset 5, matches 'b' in the second pair and reaches child offset 0 with no
     * input left.
     */
    public static boolean containsString(char[] data, String string) {

        int NULL = '\0';

        int length = string.length();
        int offset = 0;
        int start = 0;

        int listSize;
        boolean valid = false;

        while (true) {
            int remaining = length - start;
            if (remaining == 0) {
                return data[offset + 1] == NULL ? true : valid;
            }
            listSize = data[offset];

            offset++;

            if (listSize >= LENGTH_MARKER) {
                if (remaining != listSize - LENGTH_MARKER) {
                    return false;
                } else {
                    while (start < length) {
                        if (data[offset] != string.charAt(start)) {
                            return false;
                        }
                        offset++;
                        start++;
                    }
                    return true;
                }
            }

            char current = string.charAt(start++);

            if (listSize >= binarySearchThreshold) {

                int min = 0;
                int max = listSize - 1;

                while (min <= max) {
                    int middle = (min + max) >> 1;
                    int base = offset + (middle << 1);

                    int comparing = data[base] - current;

                    if (comparing > 0) {
                        max = middle - 1;
                    } else if (comparing < 0) {
                        min = middle + 1;
                    } else {
                        offset = base + 1;
                        offset = data[offset];
                        break;
                    }
                }

                if (min > max) {
                    return false;
                }
            } else {
                if (data[offset] == current) {
                    offset += 1;
                    offset = data[offset];

                } else if (data[offset + 2] == current) {
                    offset += 3;
                    offset = data[offset];

                } else {
                    int end2 = offset + (listSize << 1);
                    offset += 4;

                    boolean found = false;

                    while (offset < end2) {
                        if (data[offset] == current) {
                            offset++;
                            offset = data[offset];

                            found = true;
                            break;
                        }
                        offset += 2;
                    }
                    if (!found) {
                        return false;
                    }
                }
            }

            if (offset == NULL) {
                return start == length ? true : valid;
            }
        }
    }

    /**
     * A suffix of n chars gets header 0xC000 + n, so branch pair counts stay below this value to
     * remain distinguishable from leaves.
     */
    static final int LENGTH_MARKER = 0xC000;

    /**
     * Fills both slots of the pair that marks a word equal to a branch's prefix, and serves as the
     * child offset of a word ending after its last char.
     */
    static final char TERMINATOR = '\0';

    /**
     * Packed trie from the Builder, with the root node at index 0.
     */
    final char[] chars;

    private PackedStringSet(char[] chars) {
        this.chars = chars;
    }
    public static char[] compile(TreeSet<String> set) {
        return new Builder(set).build();
    }

    public static PackedStringSet fromSet(TreeSet<String> set) {
        return new PackedStringSet(new Builder(set).build());
    }

    public boolean containsRange(char[] chars, int start, int end) {
        return containsChars(this.chars, chars, start, end);
    }

    public boolean contains(String string) {
        return containsString(this.chars, string);
    }

    /**
     * Branches with at least this many pairs use binary search; smaller ones use the linear scan.
     */
    static final int binarySearchThreshold = 7;

    /**
     * writePos and buffer are shared by all write methods, and grow replaces buffer, so every
     * caller must re-read it after a grow or a recursive call.
     */
    private static final class Builder {
        final String[] words;

        public Builder(TreeSet<String> keys) {
            this.words = new String[keys.size()];
            keys.toArray(this.words);
            this.buffer = new char[Math.max(256, words.length * 12)];
        }

        int writePos;
        char[] buffer;

        private char[] grow(int length) {

            char[] previous = this.buffer;
            int old = this.buffer.length;
            // Doubles small buffers and adds half to large ones: 256 becomes 512, 8192 becomes
            // 12288.
            int increment = old < 4096 ? old : old >> 1;

            int newLength = old + increment;

            // If that is still too small for the pending write, grows to what is needed plus 64.
            if (newLength < writePos + length) {
                newLength = writePos + length + 64;
            }

            this.buffer = new char[newLength];
            System.arraycopy(previous, 0, this.buffer, 0, old);

            return this.buffer;
        }

        /**
         * Writes a leaf for the suffix of words[index] after depth chars; "ab" at depth 1 becomes
         * [0xC001, 'b'].
         */
        private void writeSingle(int depth, int index) {
            String key = this.words[index];
            int keyLength = key.length();
            char[] to = buffer;

            // Uses the full key length, which is at least the suffix length, so the leaf always
            // fits.
            if (writePos + keyLength + 1 >= to.length) {
                to = grow(keyLength + 1);
            }
            to[writePos++] = (char) ((keyLength - depth + LENGTH_MARKER));

            while (depth < keyLength) {
                to[writePos++] = key.charAt(depth++);
            }
        }

        /**
         * Writes the branch for words[toI, fromI), which share their first depth chars, then
         * writes each child right after it.
         */
        private void writeBranch(int depth, int toI, int fromI) {
            if (writePos >= buffer.length) {
                grow(1);
            }

            char[] to = this.buffer;

            int listCountIndex = writePos;
            to[listCountIndex] = (char) 0;
            writePos++;
            int idx = listCountIndex + 2;
            int writeSize = 0;
            int groupStart = toI;
            // In sorted order a word equal to the shared prefix comes first, so a terminator pair
            // can only be the first pair.
            if (this.words[groupStart].length() == depth) {
                if (writePos + 2 > this.buffer.length) {
                    grow(2);
                }
                to = buffer;
                to[writePos] = TERMINATOR;
                writePos += 2;
                to[writePos - 1] = TERMINATOR;
                groupStart++;
                writeSize++;
            }

            int len;
            char current;
            // Groups consecutive words by their char at depth; until children are written, each
            // pair's second slot holds the run length.
            while (groupStart < fromI) {
                len = 1;
                current = this.words[groupStart].charAt(depth);

                while (groupStart + len < fromI) {
                    if (this.words[groupStart + len].charAt(depth) != current) {
                        break;
                    } else {
                        len++;
                    }
                }

                if (writePos + 2 > buffer.length) {
                    grow(2);
                }
                to = buffer;
                to[writePos] = current;
                writePos += 2;
                to[writePos - 1] = (char) len;
                groupStart += len;
                writeSize++;
            }

            to = this.buffer;
            to[listCountIndex] = (char) writeSize;

            // A zero second slot can only belong to the terminator pair, since run lengths are at
            // least 1, so children start from the next pair and the next word.
            if (to[idx] == '\0') {
                idx = listCountIndex + 4;
                toI++;
            }

            int toSize = writePos;
            int newDepth = depth + 1;
            while (idx < toSize) {
                // the buffer may have been replaced by a recursive call
                to = this.buffer;
                len = to[idx];
                // Replaces the run length with the offset where the child is about to be written.
                to[idx] = (char) writePos;

                if (len == 1) {
                    // A single word ending right after this char needs no child node; offset 0
                    // marks it, as in the pair ('b', 0) of the example.
                    if (this.words[toI].length() == newDepth) {
                        this.buffer[idx] = TERMINATOR;
                    } else {
                        writeSingle(newDepth, toI);
                    }
                } else {
                    writeBranch(newDepth, toI, toI + len);
                }
                toI += len;
                idx += 2;
            }
        }

        /**
         * A single word makes the root a leaf; otherwise the root is a branch over all words, and
         * the result is trimmed to writePos.
         */
        public char[] build() {
            if (this.words.length == 1) {
                writeSingle(0, 0);
            } else {
                writeBranch(0, 0, this.words.length);
            }

            char[] out = new char[writePos];
            System.arraycopy(buffer, 0, out, 0, writePos);
            return out;
        }
    }
}
