package unnamed;

/**
 * Binds one type of adapter item; {@link #getItemType()} is the type it is registered under.
 */
public interface ItemProvider {
    int getItemType();
}
