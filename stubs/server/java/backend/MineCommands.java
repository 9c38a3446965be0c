/*
 * Part of the backend stand-in (see BackendServer): the Mine tab's pages: customer service, feedback, courses, user state.
 */
package backend;

final class MineCommands {
    private final Commands c;

    MineCommands(Commands c) {
        this.c = c;
    }
}
