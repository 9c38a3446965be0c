/*
 * Part of the backend stand-in (see BackendServer): the AI photo tools, ID photos, hairstyles, magic photo.
 */
package backend;

final class PhotoCommands {
    private final Commands c;

    PhotoCommands(Commands c) {
        this.c = c;
    }
}
