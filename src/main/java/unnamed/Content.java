package unnamed;

import java.util.List;

/**
 * A named piece of drawn content. It is told which contents come before and after it in its
 * group through {@link #setContents} or, under the name some contents use,
 * {@link #resolveChildren}.
 */
public interface Content {

    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);

    default void resolveChildren(List<Content> contentsBefore, List<Content> contentsAfter) {
        setContents(contentsBefore, contentsAfter);
    }
}
