package unnamed;

import android.content.Context;

/**
 * Upload entry that names the stored file itself; it sends through OssUploader2.
 */
public class OssUploader {
    private static volatile OssUploader instance;

    private final Context context;

    private OssUploader(Context context) {
        this.context = context;
    }

    public static OssUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Stores the file as dir/[uuid/]name, name being the given file name, e.g. "Conf/app.cfg";
     * the content type follows that name.
     */
    public void upload(String filePath, String dir, String name, String uuid, String type, UploadListener listener) {
        OssUploader2.getInstance(context).uploadFile(filePath, dir, uuid, type, name, listener);
    }
}
