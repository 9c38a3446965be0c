/*
 * Calls Canvas.save(int) and reads Canvas.MATRIX_SAVE_FLAG through reflection, resolving both once
 * at class initialization. Any failure in save is rethrown unchanged through propagate, including
 * the InvocationTargetException that wraps a throw from save itself.
 */
package unnamed;

import android.graphics.Canvas;

import java.lang.reflect.Method;

class CanvasSaveCompat {

	static final int MATRIX_SAVE_FLAG;

	static void save(Canvas canvas, int saveFlags) {
		try {
			SAVE_METHOD.invoke(canvas, saveFlags);
		} catch (Throwable throwable) {
			throw propagate(throwable);
		}
	}

	private static final Method SAVE_METHOD;

	static {
		// If the field or the method cannot be found, class initialization fails, and every later
		// use of this class fails with it.
		try {
			MATRIX_SAVE_FLAG = (Integer) Canvas.class.getField("MATRIX_SAVE_FLAG").get(null);
			SAVE_METHOD = Canvas.class.getMethod("save", int.class);
		} catch (Throwable throwable) {
			throw propagate(throwable);
		}
	}

	// Rethrows the given throwable unchecked; the return type only lets callers write "throw".
	private static RuntimeException propagate(Throwable throwable) {
		if (throwable == null) {
			throw new NullPointerException("t");
		}
		return CanvasSaveCompat.<RuntimeException>sneakyThrow(throwable);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
