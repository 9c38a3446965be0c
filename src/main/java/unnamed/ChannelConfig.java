package unnamed;

/**
 * The distribution channel and the ids sent with every request. channel is the store channel the
 * build was published to ("huawei", "oppo", "xiaomi2", ...), df the same value as the request
 * parameter, oaid the advertising id once the tracking SDK has it.
 */
public class ChannelConfig {

    /** This app's entry in the configured list of apps whose customer service is unavailable. */
    public static final String CUSTOMER_SERVICE_CHANNEL = "andlogoai";

    public static volatile String channel = "";
    public static volatile String df = "";
    public static volatile String oaid = "";

    private ChannelConfig() {
    }
}
