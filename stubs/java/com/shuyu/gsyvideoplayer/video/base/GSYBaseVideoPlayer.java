// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (GSYVideoPlayer is not served by any Maven registry):
// a FrameLayout holding the video TextureView, a title, a back and a full-screen button and a bottom
// progress bar. Full screen moves this same view over the activity's content and back again.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    protected final TextureView textureView;
    protected final TextView titleTextView;
    protected final ImageView backButton;
    protected final ImageView fullscreenButton;
    protected final ProgressBar bottomProgressBar;

    protected boolean ifCurrentIsFullscreen;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalId;
    private boolean hidActionBar;
    private boolean hidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        // The controls are built here in code rather than inflated; in GSYVideoPlayer each
        // subclass supplies a layout through getLayoutId() instead.
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        backButton.setOnClickListener(v -> onBackFullscreen());
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        titleTextView.setPadding(pad * 6, pad, pad, pad);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        fullscreenButton.setOnClickListener(v -> {
            if (ifCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        });
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, pad / 2, Gravity.BOTTOM));
    }

    /** The player that plays: this same view, also while it is full screen. */
    public abstract GSYVideoPlayer getCurrentPlayer();

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setBottomProgressBarDrawable(Drawable drawable) {
        bottomProgressBar.setProgressDrawable(drawable);
    }

    protected int getFullId() {
        return GSYVideoManager.FULLSCREEN_ID;
    }

    /** Moves this view over the activity's content, hiding the action bar and/or status bar. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        // When already full screen, or when no activity is found, this returns the same view and
        // changes nothing. GSYVideoPlayer's startWindowFullscreen instead builds a second player
        // for full screen, adds that one to the content and returns it.
        if (ifCurrentIsFullscreen || activity == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) getParent();
        normalParent = parent;
        normalId = getId();
        if (parent != null) {
            normalIndex = parent.indexOfChild(this);
            normalParams = getLayoutParams();
            parent.removeView(this);
        }
        setId(getFullId());
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidActionBar = actionBar;
        hidStatusBar = statusBar;
        showBars(activity, false);
        ifCurrentIsFullscreen = true;
        return this;
    }

    /** Takes this view from full screen back to where it was. */
    public void onBackFullscreen() {
        if (!ifCurrentIsFullscreen) {
            return;
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        setId(normalId);
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            showBars(activity, true);
        }
        ifCurrentIsFullscreen = false;
    }

    /** Goes full screen in landscape and back in portrait. The orientation helper is not needed here. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, Object orientationHelper,
                                       boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!ifCurrentIsFullscreen) {
                startWindowFullscreen(activity, actionBar, statusBar);
            }
        } else if (ifCurrentIsFullscreen) {
            onBackFullscreen();
        }
    }

    private void showBars(Activity activity, boolean show) {
        if (hidStatusBar) {
            if (show) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (hidActionBar) {
            if (activity instanceof AppCompatActivity) {
                ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
                if (bar != null) {
                    if (show) bar.show(); else bar.hide();
                }
            } else if (activity.getActionBar() != null) {
                if (show) activity.getActionBar().show(); else activity.getActionBar().hide();
            }
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
