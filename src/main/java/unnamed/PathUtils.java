package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import androidx.core.graphics.PathParser;
import java.util.ArrayList;
import java.util.List;

/**
 * Path helpers.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** Applies operation to path. */
    public static void applyOperation(Path path, PathOperation operation) {
        operation.apply(path);
    }

    /** The path an SVG path-data string describes. */
    public static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    /**
     * Copies of the source paths, scaled by scaleX and scaleY about the origin. The path-data
     * strings the sources were parsed from are not read again.
     */
    public static List<Path> scalePaths(float scaleX, float scaleY, List<Path> sourcePaths, List<String> pathStrings) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        List<Path> scaled = new ArrayList<>(sourcePaths.size());
        for (Path source : sourcePaths) {
            Path path = new Path();
            source.transform(matrix, path);
            scaled.add(path);
        }
        return scaled;
    }
}
