package unnamed;

import java.io.File;

/**
 * Copies a file to its destination, as {@link DestinationFileCopier} does.
 */
public interface CopyHandler {

    /** Says whether imageFile is already this handler's destination. */
    boolean isDestination(File imageFile);

    /** Copies imageFile to the destination and returns the copy. */
    File copyToDestination(File imageFile);
}
