/*
 * Reports transfer progress as a percentage plus counts of bytes transferred and total bytes.
 */
package unnamed;

public interface ProgressCallback {

    void onProgress(int percent, long bytesTransferred, long totalBytes);
}
