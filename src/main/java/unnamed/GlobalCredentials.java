package unnamed;

/**
 * Credentials chosen by the "global" credential type; they behave as {@link BasicCredentials}.
 */
public class GlobalCredentials extends BasicCredentials {

    @Override
    public AsyncExecutor copy() {
        return new GlobalCredentials();
    }
}
