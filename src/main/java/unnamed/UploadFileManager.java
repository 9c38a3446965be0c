/*
 * Singleton facade over the inherited MediaUploader upload calls, adapting caller callbacks for
 * single-file, feedback, config and multi-file uploads. Each public method forwards to an
 * inherited upload method with its own anonymous callback, passing the caller's context last. The
 * context stored on the instance comes only from the first getInstance call. A Handler is also
 * kept that turns MSG_UPLOAD messages into toasts.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.List;

public class UploadFileManager extends MediaUploader {
    private static final int MSG_UPLOAD = 0x00;
    private static volatile UploadFileManager instance;

    /**
     * Sets the inherited context field; because the instance is cached, contexts passed to later
     * getInstance calls are ignored here.
     */
    private UploadFileManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked locking: the volatile field plus the re-check inside the lock ensures racing
     * threads all receive one instance.
     */
    public static UploadFileManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadFileManager.class) {
                if (instance == null) {
                    instance = new UploadFileManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the singleton; a message whose obj is a String is shown as a toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD:
                    String src = (String) msg.obj;
                    ToastUtils.showToast(context, src);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Success forwards src to callback, which must be non-null; failures are only logged and never
     * reach callback.
     */
    public void uploadFile(Context context, String type, String path, String extension, final SuccessCallback callback) {
            uploadFile(type, path, extension, new UploadCallback() {
                @Override
                public void onSuccess(String src) {
                    callback.onSuccess(src);
                }

                @Override
                public void onFailure(String err) {
                    Log.e("UploadFileManager", err);
                }
            }, context);

    }

    /**
     * Uses the fixed type "feedback"; failures are dropped without notifying callback.
     */
    public void uploadFeedback(Context context, String path, String extension, final SuccessCallback callback) {
        uploadFile("feedback", path, extension, new UploadCallback() {

            @Override
            public void onSuccess(String src) {
                callback.onSuccess(src);
            }

            @Override
            public void onFailure(String err) {

            }
        }, context);
    }

    /**
     * Uses the quiet variant with type "Conf"; both outcomes are forwarded, and a null callback is
     * tolerated.
     */
    public void uploadConfig(Context context, String path, String name, final ResultCallback3 callback) {
        uploadFileQuietly("Conf", path, name, new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(String error) {
                if (callback != null) {
                    callback.onFailed(error);
                }

            }
        }, context);
    }

    /**
     * Multi-file variant: success forwards src to callback, while failures are silently discarded.
     */
    public void uploadFiles(Context context, String type, List<String> pathList, String extension, final SuccessCallback callback) {
            uploadFiles(type, pathList, extension, new UploadCallback() {
                @Override
                public void onSuccess(String src) {
                    callback.onSuccess(src);
                }

                @Override
                public void onFailure(String err) {

                }
            }, context);

    }
}
