/*
 * For each pattern node, tracks which prefixes of its child-token path match the element stack,
 * and calls onMatchStart or onMatchEnd on subclasses when a pattern completes. Each PathState
 * keeps a per-depth boolean table. A completed pattern either sets the shared matchPending flag at
 * once or, if the pattern has a root token, arms itself so that the next element matching that
 * root sets the flag. The outer start, end and finishMatch handlers fire the hook when the flag is
 * set and then clear it.
 */
package unnamed;

import org.xml.sax.SAXException;

/**
 * Matches element paths against patterns and reports matched elements to subclasses.
 */
public abstract class XmlPathMatcher extends XmlEventHandler {
    /**
     * Shared by all PathStates, any of which may set it. Each outer handler makes at most one hook
     * call and then clears it, so several patterns completing on one event give a single callback.
     */
    private boolean matchPending = false;

    protected XmlPathMatcher(XmlHandlerContext context, TreeNode2[] nodes) {
        super(context);
        // One state per pattern node, in the same order as nodes.
        states = new PathStateBase[nodes.length];

        for (int i = 0; i < nodes.length; i++) {
            states[i] = new PathState(nodes[i]);
        }
    }

    @Override
    protected void endElement(String namespaceURI, String localName) throws SAXException {
        super.endElement(namespaceURI, localName);

        // Fires whenever the flag is true after super returns, whether it was set during that call
        // or earlier, for example by a constructor.
        if (matchPending) {
            onMatchEnd(namespaceURI, localName);
        }
        matchPending = false;
    }

    @Override
    protected void startElement(String namespaceURI, String localName, String qName, Attributes2 attributes) throws SAXException {
        super.startElement(namespaceURI, localName, qName, attributes);

        if (matchPending) {
            onMatchStart(namespaceURI, localName, qName, attributes);
        }
        matchPending = false;
    }

    /**
     * Reports a pending match as an end event outside the normal endElement flow, and clears the
     * flag either way.
     */
    protected void finishMatch(String namespaceURI, String localName) throws SAXException {
        if (matchPending) {
            onMatchEnd(namespaceURI, localName);
        }
        matchPending = false;
    }

    abstract protected void onMatchStart(String namespaceURI, String localName, String qName, Attributes2 attributes) throws SAXException;

    abstract protected void onMatchEnd(String namespaceURI, String localName) throws SAXException;

    private class PathState extends PathStateBase {
        protected final TreeNode2 pattern;

        private boolean matched = false;
        /**
         * Row d describes the element at depth d: entry i is true when the first i child tokens
         * match a path ending there. Row 0 is the start state, with only entry 0 true.
         */
        private boolean[][] matchTable;

        protected PathState(TreeNode2 pattern) {
            super(XmlPathMatcher.this.context);
            this.pattern = pattern;

            matchTable = new boolean[4][];
            boolean[] matchRow = new boolean[pattern.children.length + 1];

            matchTable[0] = matchRow;
            matchRow[0] = true;

            // A pattern with no child tokens is satisfied from the start. Without a root it is
            // pending at once; with a root it waits for a matching element.
            if (pattern.children.length == 0) {
                if (pattern.root == null) {
                    matchPending = true;
                } else {
                    matched = true;
                }
            }
        }

        @Override
        protected void endElement(String namespaceURI, String localName) throws SAXException {
            matched = false;

            int depth = XmlPathMatcher.this.getDepth();
            // Doubles the table when depth reaches its last index; for example, 4 rows grow to 6
            // at depth 3.
            if (depth == matchTable.length - 1) {
                // grow the table
                boolean[][] newTable = new boolean[depth * 2][];
                System.arraycopy(matchTable, 0, newTable, 0, matchTable.length);
                matchTable = newTable;
            }

            int i;
            boolean[] previousRow;
            boolean[] matchRow;
            int childrenLength = pattern.children.length;

            // depth must be at least 1 because the parent row at depth-1 is read.
            previousRow = matchTable[depth - 1];
            // see if we have a match row allocated
            matchRow = matchTable[depth];
            // A row is allocated once per depth and reused. When there are child tokens the copy
            // below overwrites it completely.
            if (matchRow == null) {
                matchRow = new boolean[childrenLength + 1];
                matchTable[depth] = matchRow;
            }

            // Shifting the parent row right by one extends every partial match by one token. With
            // tokens [a, b] and endOfWord false: row 0 is [T,F,F], element a at depth 1 gives
            // [F,T,F], and element b at depth 2 gives [F,F,T], a full match.
            if (childrenLength != 0) {
                // copy over previous match row shifted by one
                System.arraycopy(previousRow, 0, matchRow, 1, childrenLength);
                // When endOfWord is true, entry 0 stays true at every depth, so a match may start
                // below the top level. When it is false, a match can only begin from row 0.
                matchRow[0] = pattern.endOfWord;
            }

            // update matched state based on children predicates
            for (i = 1; i <= childrenLength; i++) {
                // Drops any prefix whose next token does not match this element's namespace and
                // local name.
                if (matchRow[i] && !pattern.children[i - 1].compareTokens(namespaceURI, localName)) {
                    matchRow[i] = false;
                }
            }

            // now check if complete match has been made
            if (matchRow[childrenLength]) {
                // The last entry means every child token matched. Without a root the match is
                // pending now; otherwise the following startElement checks the root.
                if (pattern.root == null) {
                    matchPending = true;
                } else {
                    matched = true;
                }
            }
        }

        @Override
        protected void startElement(String namespaceURI, String localName, String qName, Attributes2 attributes) throws SAXException {
            if (matched) {
                // A completed path plus an element that matches the root token makes the match
                // pending for the outer hook.
                if (pattern.root.compareTokens(namespaceURI, localName)) {
                    matchPending = true;
                }
            }
        }

        @Override
        protected void reset(Attributes2 attributes) {
            // Forgets an armed root wait, so a stale completion cannot trigger a later element.
            matched = false;
        }
    }
}
