package unnamed;

/**
 * Progress and outcome of one file upload.
 */
public interface UploadListener {
    /** Share of the file sent so far, from 0 to 100. Called on the upload thread. */
    void onProgress(float percent);

    /**
     * Called once on the main thread. On success url is the stored file's URL and info is empty;
     * on failure url is null and info tells why.
     */
    void onComplete(boolean isSuccess, String info, String url);
}
