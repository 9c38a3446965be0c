/*
 * Part of the backend stand-in (see BackendServer): users, SMS codes, login, profile, phone binding and unregistering (issue: log in / account jobs).
 */
package backend;

final class AccountCommands {
    private final Commands c;

    AccountCommands(Commands c) {
        this.c = c;
    }
}
