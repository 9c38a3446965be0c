package unnamed;

import android.content.Context;

/**
 * Identifies this client app.
 */
public final class ClientInfo {

    private ClientInfo() {
    }

    /** The client id: the app's package name. */
    public static String getClientId(Context context) {
        return context.getPackageName();
    }
}
