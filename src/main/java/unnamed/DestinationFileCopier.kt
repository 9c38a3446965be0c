package unnamed

import java.io.File

/**
 * This implementation of the [CopyHandler] will only support a single destination [File].
 * Therefore, copying another [File] overwrites the previous one.
 *
 * @param destination The actual copy destination.
 * */
class DestinationFileCopier(private val destination: File) : CopyHandler {
    override fun isDestination(imageFile: File): Boolean {
        // Absolute paths are compared, so relative and absolute forms of one file match, but
        // symlinks are not resolved.
        return imageFile.absolutePath == destination.absolutePath
    }

    override fun copyToDestination(imageFile: File): File {
        // overwrite = true lets each copy replace the previous file at the single destination.
        return imageFile.copyTo(
            target = destination,
            overwrite = true
        )
    }
}
