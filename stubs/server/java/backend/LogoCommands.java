/*
 * Part of the backend stand-in (see BackendServer): one-tap logo generation.
 */
package backend;

final class LogoCommands {
    private final Commands c;

    LogoCommands(Commands c) {
        this.c = c;
    }
}
