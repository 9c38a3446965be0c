package unnamed;

// 延时回调任务
class OaidRetryTask implements Runnable {
    final OaidCallback callback;

    OaidRetryTask(OaidCallback oaidCallback) {
        this.callback = oaidCallback;
    }

    /**
     * When an object implementing interface {@code Runnable} is used
     * to create a thread, starting the thread causes the object's
     * {@code run} method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method {@code run} is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        // Requests the oaid again with the same application and listener. The manager's retry
        // counter carries over between attempts.
        this.callback.trackerManager.fetchOaid(this.callback.application, this.callback.listener);
    }
}
