/*
 * Starts drag operations on a view from either a long click or a mouse move with the primary
 * button held, asking DragCallback whether a drag began. attach installs both listeners and detach
 * clears them; the listener instances are kept in fields. The last pointer position, recorded on
 * press and at drag start, is what getPosition reports.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Point;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

public class TouchDragHelper {

    private final View view;
    private final DragCallback callback;

    private final View.OnLongClickListener longClickListener = this::onLongClick;
    private final View.OnTouchListener touchListener = this::onTouch;

    private boolean dragging;

    private int lastX;
    private int lastY;


    public TouchDragHelper(@NonNull View view, @NonNull DragCallback callback) {
        this.view = view;
        this.callback = callback;
    }


    public boolean onTouch(@NonNull View view, @NonNull MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN: {
            lastX = x;
            lastY = y;
            break;
        }
        case MotionEvent.ACTION_UP: {
            // Ending the gesture clears the flag so the next mouse drag can start.
            dragging = false;
            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            dragging = false;
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            // Touchscreen moves are ignored here; finger drags start only through the long-click
            // path.
            if(!MotionEvents.isFromSource(event, InputDevice.SOURCE_MOUSE))
                break;

            // The position must have changed since the press, and the dragging flag keeps onDrag
            // from being called again within the same gesture.
            if((event.getButtonState() & MotionEvent.BUTTON_PRIMARY) != 0 && !dragging && (lastX != x || lastY != y)) {
                lastX = x;
                lastY = y;

                dragging = callback.onDrag(view, this);
                // Returns true, consuming the event, only when the callback accepted the drag.
                return dragging;
            }
            break;
        }}

        return false;
    }


    public boolean onLongClick(@NonNull View view) {
        return callback.onDrag(view, this);
    }

    public void getPosition(@NonNull Point result) {
        result.set(lastX, lastY);
    }

    public void attach() {
        view.setOnLongClickListener(longClickListener);
        view.setOnTouchListener(touchListener);
    }

    public void detach() {
        view.setOnLongClickListener(null);
        view.setOnTouchListener(null);
    }


    public interface DragCallback {

        boolean onDrag(@NonNull View source, @NonNull TouchDragHelper dragHelper);
    }
}
