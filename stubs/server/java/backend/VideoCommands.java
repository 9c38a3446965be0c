/*
 * Part of the backend stand-in (see BackendServer): the AI video tasks, their history, watermark removal.
 */
package backend;

final class VideoCommands {
    private final Commands c;

    VideoCommands(Commands c) {
        this.c = c;
    }
}
