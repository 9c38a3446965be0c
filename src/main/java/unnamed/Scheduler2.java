package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * The name some operators use for {@link Scheduler}; what it hands out is a {@link Disposable2}.
 */
public abstract class Scheduler2 extends Scheduler {
    @Override
    public abstract Worker createWorker();

    @Override
    public Disposable2 scheduleDirect(Runnable run) {
        return DisposableHelper.toDisposable2(super.scheduleDirect(run));
    }

    @Override
    public Disposable2 scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return DisposableHelper.toDisposable2(super.scheduleDirect(run, delay, unit));
    }

    @Override
    public Disposable2 schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        return DisposableHelper.toDisposable2(super.schedulePeriodicallyDirect(run, initialDelay, period, unit));
    }

    /** A {@link Scheduler.Worker} that is a {@link Disposable2}. */
    public abstract static class Worker extends Scheduler.Worker implements Disposable2 {
    }
}
