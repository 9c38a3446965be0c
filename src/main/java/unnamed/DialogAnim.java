package unnamed;

import com.velvabex.logoai.R;

/**
 * Window animation styles for dialogs built with {@link CommonDialog.Builder#setAnimStyle(int)}.
 */
public interface DialogAnim {

    /** Slides in from the bottom of the screen and back out. */
    int BOTTOM = R.style.BottomAnimStyle;
}
