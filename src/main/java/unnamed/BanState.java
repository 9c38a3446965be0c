package unnamed;

/**
 * Whether the signed-in account is banned, as last shown on the profile page from BanManager's
 * records.
 */
public class BanState {
    public static volatile boolean isBanned = false;

    private BanState() {
    }
}
