package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * A named group of contents. Its path is the paths of its path contents, moved by its
 * transformation matrix; the group is told its neighbours and tells each of its contents theirs.
 */
public class ContentGroup implements PathContent {
    private final String name;
    private final boolean hidden;
    private final List<Content> contents;
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private List<PathContent> pathContents;

    public ContentGroup(String name, boolean hidden, List<Content> contents) {
        this.name = name;
        this.hidden = hidden;
        this.contents = contents;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Each content is told, as its contents before, the group's before it and the group's own
     * earlier contents, and, as its contents after, the group's later contents and the group's
     * after it.
     */
    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        for (int i = 0; i < contents.size(); i++) {
            List<Content> before = new ArrayList<>(contentsBefore);
            before.addAll(contents.subList(0, i));
            List<Content> after = new ArrayList<>(contents.subList(i + 1, contents.size()));
            after.addAll(contentsAfter);
            contents.get(i).setContents(before, after);
        }
    }

    /** The group's contents that have a path, in group order. */
    public List<PathContent> getContents() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                Content content = contents.get(i);
                if (content instanceof PathContent) {
                    pathContents.add((PathContent) content);
                }
            }
        }
        return pathContents;
    }

    /** The group's own transformation; here the identity matrix. */
    public Matrix getTransformationMatrix() {
        matrix.reset();
        return matrix;
    }

    @Override
    public Path getPath() {
        path.reset();
        if (hidden) {
            return path;
        }
        Matrix transform = getTransformationMatrix();
        List<PathContent> paths = getContents();
        for (int i = paths.size() - 1; i >= 0; i--) {
            path.addPath(paths.get(i).getPath(), transform);
        }
        return path;
    }
}
