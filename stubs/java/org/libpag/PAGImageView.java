/*
 * Stand-in for libpag's PAGImageView (org.libpag): the served libpag AAR plays PAG animations
 * through native code that only loads on a device, and a renderer is not rebuilt here. This view
 * takes the same calls (path or composition, repeat count, play, pause) and stays blank.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** "assets://name" or a file path; false when nothing could be read there. */
    public boolean setPath(String path) {
        composition = path != null && path.startsWith("assets://")
                ? PAGFile.Load(getContext().getAssets(), path.substring("assets://".length()))
                : path == null ? null : PAGFile.Load(path);
        return composition != null;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void play() {
        playing = composition != null;
    }

    public void pause() {
        playing = false;
    }

    /** Frame 0 is the start; the stand-in has no frames to show. */
    public void setCurrentFrame(int frame) {
    }

    public boolean flush() {
        return composition != null;
    }
}
