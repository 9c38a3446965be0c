/*
 * Callbacks for player lifecycle events, progress and video size changes, plus mute and seek
 * methods, which implementers must all provide.
 */
package unnamed;

public interface PlayerListener {
    
    public void onPrepared();
    public void onPause();
    public void onStart();
    public void onStop();
    public void onResume();
    public void onError();
    public void onProgress(int currentPosition, int duration);
    public void onReset();
    public void onSizeChanged(int videoWidth, int videoHeight);
    public void onCompletion();
    public void setMuted(boolean muted);
    public void seekTo(int currentPosition);
    
}
