package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the copy targets of a download; {@code destination(File)} adds one.
 */
public class DownloadScope {

    private final List<CopyHandler> targets = new ArrayList<>();

    /** Adds a target that the downloaded file is copied to. */
    public void addTarget(CopyHandler target) {
        targets.add(target);
    }
}
