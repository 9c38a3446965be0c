/*
 * Builds a read-only trie over a sorted set of strings, packed into one char array, and answers
 * exact-match lookups that return the stored String instance. TrieBuilder lays out nodes
 * depth-first. Each node is a count followed by (char, target) pairs in ascending char order. A
 * target is either the offset of a child node, or LEAF_OFFSET plus a string index once only one
 * string remains below it. lookup and matchChars walk the array one input char per level, and on
 * reaching a leaf compare the rest of the input against that single string. A set of exactly one
 * string skips the trie and compares directly.
 */
package unnamed;

import java.util.TreeSet;

public final class CompactStringTrie {

  /**
   * Keeps every leaf value inside a char: LEAF_OFFSET plus the largest index is 0xE000 + 8191 =
   * 0xFFFF.
   */
  public static final int MAX_SIZE = 8192;

  static final char TERMINATOR = '\0';

  // Slot values at or above this offset refer to a string index rather than a child node
  static final int LEAF_OFFSET = 0xE000;

  /**
   * Nodes with at least this many pairs are binary-searched; smaller ones check the first two
   * pairs inline, then scan the rest.
   */
  static final int LINEAR_LIMIT = 7;

  /**
   * Sorted in TreeSet order; leaf values index into this array.
   */
  final String[] strings;
  /**
   * Null when there is only one string, which switches lookups to a direct comparison.
   */
  final char[] trie;

  CompactStringTrie(String[] sortedStrings, char[] trie) {
    this.strings = sortedStrings;
    this.trie = trie;
  }

  /**
   * Returns null above MAX_SIZE, and also when the packed array would reach past LEAF_OFFSET; an
   * empty set makes the builder throw IllegalArgumentException.
   */
  public static CompactStringTrie create(TreeSet<String> strings) {
    if (strings.size() > MAX_SIZE) {
      return null;
    }
    return new TrieBuilder(strings).build();
  }

  public int size() {
    return strings.length;
  }

  private String matchSingle(char[] chars, int start, int end) {
    String word = strings[0];
    int len = end - start;
    if (word.length() != len) {
      return null;
    }
    for (int i = 0; i < len; i++) {
      if (word.charAt(i) != chars[start + i]) {
        return null;
      }
    }
    return word;
  }

  public String matchChars(char[] chars, int start, int end) {
    char[] t = trie;
    if (t == null) {
      return matchSingle(chars, start, end);
    }

    int node = 0;
    int pos = start;

    while (pos != end) {
      // After the increment, node points at the first pair; count includes the terminator pair
      // when one is present.
      int count = t[node++];
      char ch = chars[pos++];
      if (count >= LINEAR_LIMIT) {
        int lo = 0;
        int hi = count - 1;
        boolean found = false;
        while (lo <= hi) {
          int mid = (lo + hi) >> 1;
          // Pair number mid starts at node + 2*mid; binary search works because pairs are written
          // in ascending char order.
          int slot = node + (mid << 1);
          int diff = t[slot] - ch;
          if (diff > 0) {
            hi = mid - 1;
          } else if (diff < 0) {
            lo = mid + 1;
          } else {
            node = t[slot + 1];
            found = true;
            break;
          }
        }
        if (!found) {
          return null;
        }
      } else if (t[node] == ch) {
        node = t[node + 1];
      } else if (t[node + 2] == ch) {
        node = t[node + 3];
      } else {
        // The scan starts at the third pair and ends before node + 2*count.
        int limit = node + (count << 1);
        boolean found = false;
        for (int s = node + 4; s < limit; s += 2) {
          if (t[s] == ch) {
            node = t[s + 1];
            found = true;
            break;
          }
        }
        if (!found) {
          return null;
        }
      }

      // The chars consumed so far followed the leaf's path, so only the length and the remaining
      // chars from pos on need checking.
      if (node >= LEAF_OFFSET) {
        String word = strings[node - LEAF_OFFSET];
        if (word.length() != end - start) {
          return null;
        }
        for (int i = pos - start, j = pos; j < end; i++, j++) {
          if (word.charAt(i) != chars[j]) {
            return null;
          }
        }
        return word;
      }
    }

    // Input ended at an inner node; t[node] is its count, and it matches only if its first pair is
    // the terminator pair, whose target holds the leaf.
    if (t[node + 1] == TERMINATOR) {
      return strings[t[node + 2] - LEAF_OFFSET];
    }
    return null;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(strings.length * 8 + 16);
    for (int i = 0, len = strings.length; i < len; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(strings[i]);
    }
    return sb.toString();
  }

  /**
   * Same walk as matchChars over the whole name. With {"ab","ac","b"}, the root at 0 is
   * [2,'a',5,'b',0xE002] and the node at 5 is [2,'b',0xE000,'c',0xE001]; "ac" goes 'a' to node 5,
   * then 'c' to leaf 1, returning "ac".
   */
  public String lookup(String name) {
    char[] t = trie;
    if (t == null) {
      String candidate = strings[0];
      return candidate.equals(name) ? candidate : null;
    }

    int node = 0;
    int pos = 0;
    int ownerEnd = name.length();

    while (pos != ownerEnd) {
      int count = t[node++];
      char ch = name.charAt(pos++);

      if (count >= LINEAR_LIMIT) {
        int lo = 0;
        int hi = count - 1;
        boolean found = false;
        while (lo <= hi) {
          int mid = (lo + hi) >> 1;
          int slot = node + (mid << 1);
          int diff = t[slot] - ch;
          if (diff > 0) {
            hi = mid - 1;
          } else if (diff < 0) {
            lo = mid + 1;
          } else {
            node = t[slot + 1];
            found = true;
            break;
          }
        }
        if (!found) {
          return null;
        }
      } else if (t[node] == ch) {
        node = t[node + 1];
      } else if (t[node + 2] == ch) {
        node = t[node + 3];
      } else {
        int limit = node + (count << 1);
        boolean found = false;
        for (int s = node + 4; s < limit; s += 2) {
          if (t[s] == ch) {
            node = t[s + 1];
            found = true;
            break;
          }
        }
        if (!found) {
          return null;
        }
      }

      if (node >= LEAF_OFFSET) {
        String word = strings[node - LEAF_OFFSET];
        if (word.length() != ownerEnd) {
          return null;
        }
        for (int i = pos; i < ownerEnd; i++) {
          if (word.charAt(i) != name.charAt(i)) {
            return null;
          }
        }
        return word;
      }
    }

    if (t[node + 1] == TERMINATOR) {
      return strings[t[node + 2] - LEAF_OFFSET];
    }
    return null;
  }

  private static final class TrieBuilder {
    public TrieBuilder(TreeSet<String> strings) {
      this.sortedStrings = new String[strings.size()];
      strings.toArray(this.sortedStrings);

      int stringCount = sortedStrings.length;
      if (stringCount < 2) {
        if (stringCount == 0) {
          throw new IllegalArgumentException();
        }
        buffer = null;
        return;
      }

      // The initial guess is six chars per string with a floor of 256; expandBuffer covers any
      // shortfall.
      int size = stringCount * 6;
      buffer = new char[(size < 256) ? 256 : size];
    }

    final String[] sortedStrings;
    char[] buffer;
    int writePos;

    /**
     * Grows by 100% below 4096 chars and by 50% above that, using writePos + requiredSlack + 64 if
     * that is larger; for example, 256 becomes 512.
     */
    private char[] expandBuffer(int requiredSlack) {
      int current = buffer.length;
      int step = (current < 4096) ? current : (current >> 1);
      int candidate = current + step;
      int minimum = writePos + requiredSlack;
      if (candidate < minimum) {
        candidate = minimum + 64;
      }
      char[] expanded = new char[candidate];
      System.arraycopy(buffer, 0, expanded, 0, current);
      buffer = expanded;
      return expanded;
    }

    // Writes the node for strings [strIndex, terminalIndex) sharing a prefix of length prefixLevel:
    // a count followed by (char, target) pairs, then builds the child nodes.
    private void buildNode(int prefixLevel, int strIndex, int terminalIndex) {
      char count = 0;
      char cur;
      int countPtr;

      if (writePos >= buffer.length) {
        expandBuffer(1);
      }
      // Reserves the count slot; it is filled in only after all pairs are counted.
      countPtr = writePos++;
      buffer[countPtr] = TERMINATOR;

      String[] strings = sortedStrings;

      boolean hadTerminal = false;

      // In sorted order, a string exactly prefixLevel long comes first in its range; it gets the
      // terminator pair and drops out of the grouping.
      if (strings[strIndex].length() == prefixLevel) {
        if ((writePos + 2) > buffer.length) {
          expandBuffer(2);
        }

        buffer[writePos++] = TERMINATOR;
        buffer[writePos++] = (char) (strIndex + LEAF_OFFSET);
        strIndex++;
        count++;
        hadTerminal = true;
      }

      int first = strIndex;
      int i;
      int j;

      for (i = first; i < terminalIndex; i = j) {
        cur = strings[i].charAt(prefixLevel);

        j = i + 1;

        // Strings sharing a char at prefixLevel are contiguous because the input is sorted.
        while (j < terminalIndex && strings[j].charAt(prefixLevel) == cur) {
          j++;
        }
        count++;

        if ((writePos + 2) > buffer.length) {
          expandBuffer(2);
        }

        buffer[writePos++] = cur;
        // Temporarily holds the group size; the loop below overwrites it with the real target.
        buffer[writePos++] = (char) (j - i);
      }

      buffer[countPtr] = (char) count;

      // Points at the target slot of the first non-terminator pair.
      int idx = hadTerminal ? (countPtr + 4) : (countPtr + 2);
      int end = writePos;
      int childIdx = strIndex;
      int childLevel = prefixLevel + 1;

      for (; idx < end; idx += 2) {
        cur = buffer[idx];

        // A group of one string becomes a leaf directly; a larger group gets a child node written
        // at the current writePos, so children follow their parent depth-first.
        if (cur == 1) {
          buffer[idx] = (char) (childIdx + LEAF_OFFSET);
          childIdx += cur;
          continue;
        }
        buffer[idx] = (char) writePos;

        buildNode(childLevel, childIdx, childIdx + cur);
        childIdx += cur;
      }
    }

    public CompactStringTrie build() {
      char[] trie = null;

      if (buffer != null) {
        buildNode(0, 0, sortedStrings.length);

        int bufSize = writePos;
        // Node offsets must stay below LEAF_OFFSET, or they could not be told apart from leaf
        // values.
        if (bufSize > LEAF_OFFSET) {
          return null;
        }
        trie = new char[bufSize];

        System.arraycopy(buffer, 0, trie, 0, bufSize);
      }
      return new CompactStringTrie(sortedStrings, trie);
    }
  }
}
