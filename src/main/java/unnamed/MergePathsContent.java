/*
 * Combines the paths of the path contents that precede it in a content list into one path, either
 * by appending them all or by the boolean path operation that the model's mode selects.
 * setContents moves those contents out of the list, resolveChildren passes resolution on to them,
 * and getPath rebuilds the result on every call into one reused Path. A hidden model yields an
 * empty path.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class MergePathsContent implements PathContent, ContentModifier {
  private final Path firstPath = new Path();
  private final Path secondPath = new Path();
  private final Path resultPath = new Path();

  private final String name;
  private final List<PathContent> contents = new ArrayList<>();
  private final MergePathsModel mergePaths;

  public MergePathsContent(MergePathsModel mergePaths) {
    name = mergePaths.getName();
    this.mergePaths = mergePaths;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private void applyOp(Path.Op op) {
    // The first collected content alone goes into firstPath and all the others are merged into
    // secondPath, so the op uses the first one as one operand and everything else as the other.
    secondPath.reset();
    firstPath.reset();
    for (int i = contents.size() - 1; i >= 1; i--) {
      PathContent content = contents.get(i);
      if (content instanceof ContentGroup) {
        ContentGroup pathGroup = (ContentGroup) content;
        List<PathContent> paths = pathGroup.getContents();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          // Each child path of a group is transformed in place by the group's matrix before it is
          // added.
          path.transform(pathGroup.getTransformationMatrix());
          this.secondPath.addPath(path);
        }
      } else {
        this.secondPath.addPath(content.getPath());
      }
    }

    // contents must be non-empty here, or get(0) throws.
    PathContent content = contents.get(0);
    if (content instanceof ContentGroup) {
      ContentGroup pathGroup = (ContentGroup) content;
      List<PathContent> paths = pathGroup.getContents();
      for (int i = 0; i < paths.size(); i++) {
        Path path = paths.get(i).getPath();
        path.transform(pathGroup.getTransformationMatrix());
        this.firstPath.addPath(path);
      }
    } else {
      this.firstPath.set(content.getPath());
    }

    resultPath.op(firstPath, secondPath, op);
  }

  private void mergeAll() {
    for (int i = 0; i < contents.size(); i++) {
      // Appends each content's path untransformed; getPath has already reset resultPath.
      resultPath.addPath(contents.get(i).getPath());
    }
  }

  @Override
  public void resolveChildren(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contents.size(); i++) {
      contents.get(i).resolveChildren(contentsBefore, contentsAfter);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Path getPath() {
    resultPath.reset();

    if (mergePaths.isHidden()) {
      return resultPath;
    }

    switch (mergePaths.getMode()) {
      case MERGE:
        mergeAll();
        break;
      case ADD:
        applyOp(Path.Op.UNION);
        break;
      case SUBTRACT:
        // REVERSE_DIFFERENCE subtracts firstPath from secondPath, leaving the other contents minus
        // the first collected one.
        applyOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case INTERSECT:
        applyOp(Path.Op.INTERSECT);
        break;
      case EXCLUDE_INTERSECTIONS:
        applyOp(Path.Op.XOR);
    }

    return resultPath;
  }

  @Override
  public void setContents(ListIterator<Content> contentsIterator) {
    // Move back until this content is reached.
    while (contentsIterator.hasPrevious() && contentsIterator.previous() != this) {}

    // Every PathContent earlier in the list is moved into contents, nearest first, so contents[0]
    // is the content just before this one; other content types stay in the list.
    while (contentsIterator.hasPrevious()) {
      Content content = contentsIterator.previous();
      if (content instanceof PathContent) {
        this.contents.add((PathContent) content);
        contentsIterator.remove();
      }
    }
  }
}
