/*
 * Adds a DestinationFileCopier for the given file as a target of this DownloadScope.
 */
package unnamed

import java.io.File

fun DownloadScope.destination(destination: File) {
    addTarget(DestinationFileCopier(destination))
}
