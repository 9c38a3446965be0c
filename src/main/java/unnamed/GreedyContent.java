package unnamed;

import java.util.ListIterator;

/**
 * Content that takes over contents of its group. The iterator is given positioned after the
 * last content; this content may remove the ones it takes.
 */
public interface GreedyContent {

    void absorbContent(ListIterator<Content> contents);
}
