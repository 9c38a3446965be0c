/*
 * Reads a device identifier from a content provider by querying a fixed content URI with the
 * selection argument "oaid" and returning the "value" column of the first row. isEnabled always
 * reports true, and getName runs a new query on every call without caching the result.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import cn.gravity.android.utils.GELog;

class MeizuOaidReader implements NamedToggle {
    private final Context context;


    public MeizuOaidReader(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        // Stays null when the provider returns no cursor or no rows, or when any throwable is
        // caught below.
        String oaId = null;
        String oaidUri = "content://com.meizu.flyme.openidsdk/";
        try {
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = Uri.parse(oaidUri);
            Cursor cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
            if (null != cursor) {
                try {
                    if (cursor.moveToFirst()) {
                        String key = "value";
                        int columnIndex = cursor.getColumnIndex(key);
                        oaId = cursor.getString(columnIndex);
                        GELog.i("GE.MeizuImpl", "OAID query success: " + oaId);
                    }
                } finally {
                    // The finally block closes the cursor even when reading the row throws.
                    cursor.close();
                }
            }
        } catch (Throwable exception) {
            GELog.e("GE.MeizuImpl", exception.getMessage());
        }
        return oaId;
    }

}
