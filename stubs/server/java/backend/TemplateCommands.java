/*
 * Part of the backend stand-in (see BackendServer): template details, favourites.
 */
package backend;

final class TemplateCommands {
    private final Commands c;

    TemplateCommands(Commands c) {
        this.c = c;
    }
}
