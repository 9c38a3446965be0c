/*
 * Part of the backend stand-in (see BackendServer): rights (unpaid unless a test grants them), products, coupons, orders and bills.
 */
package backend;

final class PayCommands {
    private final Commands c;

    PayCommands(Commands c) {
        this.c = c;
    }
}
