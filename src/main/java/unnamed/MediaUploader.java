/*
 * Uploads local files through uploader singletons and downloads remote files, reporting results
 * through callbacks and showing a loading dialog and error alerts on the passed context, which
 * must be an Activity because it is cast to one. uploadFiles sends a batch under one shared random
 * id and collects the returned URLs in a shared list, reporting them joined by commas once the
 * list reaches the batch size. uploadFile sends one file and stores the returned URL in a
 * CommonSetting entry chosen by key and type. uploadFileQuietly skips both the dialog and the
 * settings, and downloadFile saves a URL into a directory.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.dialog.LoadingDialog;
import com.velvabex.logoai.utils.CommonSetting;
import com.velvabex.logoai.utils.DownloadUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MediaUploader {

    public enum ExportType {
        ExportVideoAlbumType,
        ExportVideoType,
        ExportFileType,
        ExportLinkType,
        ExportCardType,
        ExportToQQ,
        ExportToWX,
        ExportToUStorage,
        ExportToOther,
        RealCardType,
        RealToQQ,
        RealToWX,
        RealToUStorage,
        RealToOther,
        RealAlbumType,
        RealVideoType
    }

    public interface UploadCallback {
        void onSuccess(String path);

        void onFailure(String error);
    }

    public interface SuccessCallback {
        void onSuccess(String path);
    }

    static final int TYPE_DEFAULT = 0;
    static final int TYPE_ONE = 1;
    static final int TYPE_TWO = 2;

    Context context;
    /**
     * Replaced on every uploadFile or uploadFiles call; completion callbacks dismiss whichever
     * dialog the field holds at the moment they run.
     */
    LoadingDialog progressDialog;

    /**
     * Collects the results of the current uploadFiles batch; its size compared with the batch size
     * is how the end of the batch is detected.
     */
    List<String> uploadedUrls = new ArrayList<>();

    void uploadFiles(final String key, final List<String> files, String type, final UploadCallback callback, final Context context) {

        progressDialog = new LoadingDialog(context);
        progressDialog.show();

        // Cleared so that counting starts over for this batch.
        uploadedUrls.clear();

        // One id for the whole batch, passed along with every file.
        UUID uuid = UUID.randomUUID();


        for (int i = 0; i < files.size(); i++) {
            OssUploader2.getInstance(context).uploadFile(files.get(i), key, uuid.toString(), type, null, new UploadListener() {
                @Override
                public void onProgress(float percent) {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }

                @Override
                public void onComplete(boolean isSuccess, String info, String url) {
                    // With files a, b and c, the third successful completion brings the size to 3
                    // and triggers a single onSuccess with the URLs in completion order, not file
                    // order.
                    if (isSuccess) {
                        uploadedUrls.add(url);
                        if (uploadedUrls.size() == files.size()) {
                            String joinedUrls = String.join(",", uploadedUrls);

                            callback.onSuccess(joinedUrls);

                            // The dialog is dismissed after the callback runs, and only while the
                            // Activity is neither finishing nor destroyed.
                            if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                                progressDialog.dismiss();
                            }
                        }
                    } else {
                        progressDialog.dismiss();
                        if (!((Activity) context).isFinishing()) {
                            new AlertDialog.Builder(context).setTitle(null).setMessage(info)
                                    .setPositiveButton(MediaUploader.this.context.getString(R.string.OK), null).show();
                        }

                        // A failure still adds an entry that counts toward the batch size. If b
                        // fails first and then a and c succeed, the list becomes "", a, c and
                        // onSuccess receives ",a,c"; if the failure completes last, the size is
                        // reached in this branch and onSuccess is never called.
                        uploadedUrls.add("");
                    }
                }
            });
        }
    }

    /**
     * The string is turned into a URL first; a malformed string reports failure through the
     * callback right away and no download starts.
     */
    void downloadFile(final String url, final String dirPath, final String filename, final UploadCallback callback) {

        try {
            DownloadUtil.get().download(new URL(url), dirPath, filename, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    Logger3.log("onSuccess url = " + url);
                    // On success the callback receives the source URL, not the path of the saved
                    // file.
                    callback.onSuccess(url);
                }

                @Override
                public void onDownloading(final int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    callback.onFailure(e.getMessage());
                }
            });

        } catch (MalformedURLException e) {
            callback.onFailure(e.getMessage());
            e.printStackTrace();
        }
    }

    void uploadFile(final String key, final String path, String type, final UploadCallback callback, final Context context) {

        progressDialog = new LoadingDialog(context);
        progressDialog.show();

        UUID uuid = UUID.randomUUID();

        OssUploader2.getInstance(context).uploadFile(path, key, uuid.toString(), type, null, new UploadListener() {
            @Override
            public void onProgress(float percent) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onComplete(boolean isSuccess, String info, String url) {
                // The dialog is dismissed before the result is handled, for success and failure
                // alike, provided the Activity is still alive.
                if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                    progressDialog.dismiss();
                }

                if (isSuccess) {
                    // AI tool uploads keep their URL apart from music, feedback and video uploads.
                    if (key.equals("identification") || key.equals("portraint") ||
                            key.equals("colorsize") || key.equals("aidance") ||
                            key.equals("scaleImage") || key.equals("swapGender") ||
                            key.equals("cutfigure") || key.equals("facemakeup") ||
                            key.equals("hairstyle") || key.equals("img2sing") ||
                            key.equals("img2video")) {
                        CommonSetting.instance().setAIToolsUrl(url);
                    } else {
                        // For other keys the file type picks the setting: mp3 goes to background
                        // music, png to feedback, anything else to video; type must be non-null
                        // here.
                        if (type.equals("mp3")) {
                            CommonSetting.instance().setBackgroundMusicUrl(url);
                        } else if (type.equals("png")) {
                            CommonSetting.instance().setFeedBackUrl(url);
                        } else {
                            CommonSetting.instance().setVideoUrl(url);
                        }
                    }

                    // The callback runs after the setting is stored, so it can read the new value.
                    callback.onSuccess(url);

                } else {
                    // On failure only an alert is shown; callback.onFailure is not called.
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(info)
                                .setPositiveButton(MediaUploader.this.context.getString(R.string.OK), null).show();
                    }
                }
            }
        });
    }

    void uploadFileQuietly(final String key, final String path, String type, final ResultCallback3 callback, final Context context) {

        // Uses the other uploader singleton with empty extra arguments, shows no loading dialog
        // and stores no setting.
        OssUploader.getInstance(context).upload(path, key, type, "", "", new UploadListener() {
            @Override
            public void onProgress(float percent) {

            }

            @Override
            public void onComplete(boolean isSuccess, String info, String url) {
                if (isSuccess) {

                    callback.onSuccess(url);

                } else {
                    if (!((Activity) context).isFinishing()) {
                        new AlertDialog.Builder(context).setTitle(null).setMessage(info)
                                .setPositiveButton(MediaUploader.this.context.getString(R.string.OK), null).show();
                    }
                }
            }
        });
    }
}
