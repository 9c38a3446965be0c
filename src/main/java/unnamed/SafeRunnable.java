/*
 * Runs a wrapped Runnable and clears it after a normal return, so later runs do nothing. Any
 * Throwable is caught and printed unless it is a NoClassDefFoundError.
 */
package unnamed;

public class SafeRunnable implements Runnable {


    private Runnable delegate;

    public long delay;

    public SafeRunnable(Runnable delegate, long delay) {
        this.delegate = delegate;
        this.delay = delay;
    }


    @Override
    public void run() {
        try {
            if (delegate != null) {
                delegate.run();
                // Because this runs only after a normal return, a delegate that threw is run again
                // on the next call.
                delegate = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)
                    ) {
                e.printStackTrace();
            }

        }
    }
}
