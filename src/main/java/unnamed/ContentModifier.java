package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * A {@link GreedyContent} that takes contents through {@link #setContents(ListIterator)} and is
 * told of its neighbours through {@link #resolveChildren}.
 */
public interface ContentModifier extends Content, GreedyContent {

    void setContents(ListIterator<Content> contents);

    @Override
    default void absorbContent(ListIterator<Content> contents) {
        setContents(contents);
    }

    @Override
    void resolveChildren(List<Content> contentsBefore, List<Content> contentsAfter);

    @Override
    default void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        resolveChildren(contentsBefore, contentsAfter);
    }
}
