/*
 * Reads a device identifier from a vendor content provider. isEnabled checks the platform level
 * and a system property that signals support. getName queries the provider and reads the value
 * column of the first row, returning null when anything fails.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import cn.gravity.android.utils.GELog;

class VivoIdProvider implements DeviceIdProvider {

    private final Context context;

    public VivoIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        try {
            // Below API level 28, support is never reported.
            if (Build.VERSION.SDK_INT < 28) {
                return false;
            }
            // The default "0" means a missing property counts as unsupported; only the exact value
            // "1" enables it.
            return SystemPropertyReader.get("persist.sys.identifierid.supported", "0").equals("1");
        } catch (Throwable ignore) {
            GELog.i("GE.VivoImpl", ignore);
        }
        return false;
    }

    @Override
    public String getName() {
        String identifier = null;
        Cursor cursor = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            // No cursor or no rows leaves the identifier null, and an empty string is still
            // returned after it is logged.
            if (cursor != null && cursor.moveToFirst()) {
                identifier = cursor.getString(cursor.getColumnIndex("value"));
                if (identifier == null || identifier.length() == 0) {
                    GELog.i("GE.VivoImpl", "OAID query failed");
                }
            }
        } catch (Throwable e) {
            GELog.e("GE.VivoImpl", e.getMessage());
        } finally {
            // The cursor is closed on every path, including after a failed read.
            if (cursor != null) {
                cursor.close();
            }
        }
        return identifier;
    }

}
