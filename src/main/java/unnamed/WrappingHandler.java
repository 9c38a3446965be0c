/*
 * Passes each message to a wrapped Handler and catches WindowManager.BadTokenException and
 * IllegalStateException, printing their stack traces instead of rethrowing; any other exception
 * still propagates.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

/**
 * 用来捕获异常
 */
final class WrappingHandler extends Handler {

	private final Handler delegate;

	WrappingHandler(Handler delegate) {
		this.delegate = delegate;
	}

	@Override
	public void handleMessage(Message msg) {
        try {
			delegate.handleMessage(msg);
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
        	e.printStackTrace();
		}
	}

}
