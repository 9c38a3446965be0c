package unnamed;

import androidx.annotation.Nullable;
import java.util.concurrent.TimeUnit;

/**
 * Schedules units of work and provides the current time in a given time unit.
 */
public abstract class Scheduler {
    /**
     * Returns the current time, taken from {@link System#currentTimeMillis()}.
     * @param unit the time unit
     * @return the 'current time' in the given time unit
     */
    public long now(@NotNullArg TimeUnit unit) {
        // Wall-clock time, so it can jump; PeriodicTask's drift check exists for that.
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Creates the {@link Scheduler.Worker} that tasks of this scheduler run on.
     * @return The Worker.
     */
    @NotNullArg
    public abstract Worker createWorker();

    /**
     * Does nothing by default.
     */
    public void start() {
        // default no-op
    }

    /**
     * Does nothing by default.
     */
    public void shutdown() {
        // default no-op
    }

    /**
     * Schedules the execution of the {@link Runnable} immediately.
     * @param run the {@code Runnable} to schedule, not null
     * @return the {@link Disposable} instance that let's one cancel this particular task.
     * @see #scheduleDirect(Runnable, long, TimeUnit)
     * @see #schedulePeriodicallyDirect(Runnable, long, long, TimeUnit)
     */
    @NotNullArg
    public Disposable scheduleDirect(@NotNullArg Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }


    /**
     * Schedules the given task on a new worker, which is disposed once the task has run.
     *  @param run the task to schedule
     * @param delay the time to wait before executing the task
     * @param unit the time unit
     * @return the {@link Disposable} instance that let's one cancel this particular task.
     */
    @NotNullArg
    public Disposable scheduleDirect(@NotNullArg Runnable run, long delay, @NotNullArg TimeUnit unit) {
        // Each direct task gets its own worker, which ScheduledRunnable disposes after the single
        // run.
        Worker w = createWorker();

        // The plugin hook may wrap or replace the runnable before it is scheduled.
        Runnable decorated = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable task = new ScheduledRunnable(decorated, w);

        w.schedule(task, delay, unit);

        return task;
    }

    /**
     * Schedules a periodic execution of the given task on a new worker with the given
     * initial delay and period.
     *  @param run the task to schedule
     * @param initialDelay the initial delay
     * @param period the period between executions
     * @param unit the time unit
     * @return the {@link Disposable} instance that let's one cancel this particular task.
     */
    @NotNullArg
    public Disposable schedulePeriodicallyDirect(@NotNullArg Runnable run, long initialDelay, long period, @NotNullArg TimeUnit unit) {
        Worker w = createWorker();

        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ImmediateRunnable periodicTask = new ImmediateRunnable(decoratedRun, w);

        Disposable d = w.schedulePeriodically(periodicTask, initialDelay, period, unit);

        // If the worker hands back the shared empty instance, that is passed through instead of
        // the task wrapper.
        if (d == EmptySubscription.INSTANCE) {
            return d;
        }

        // Disposing this wrapper marks it disposed and disposes the worker, which stops later
        // runs.
        return periodicTask;
    }

    /**
     * Creates a scheduler from this one and the given function, which flattens an
     * {@link Flowable2} of {@link Flowable2} of {@link Completable} into a single {@link Completable}.
     * @param actions the flattener which gets an {@link Flowable2} of {@link Flowable2} of {@link Completable}
     *                and returns a {@link Completable}.
     * @param <S> the type of the concrete Scheduler subclass, used also as return type
     */
    @NotNullArg
    public <S extends Scheduler & Disposable> S compose(@NotNullArg ThrowingFunction2<Flowable2<Flowable2<Completable>>, Completable> actions) {
        // S is chosen by the caller and the cast is unchecked, so S must be a type
        // ComposedScheduler actually is.
        return (S) new ComposedScheduler(actions, this);
    }

    /**
     * The unit that scheduled tasks run on; disposing it cancels them.
     */
    public abstract static class Worker implements Disposable {
        /**
         * Schedules a Runnable for execution without any time delay.
         *
         * @param run
         *            The Runnable to schedule.
         * @return a Disposable to be able to cancel the task
         */
        @NotNullArg
        public Disposable schedule(@NotNullArg Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules an Runnable for execution at some point in the future specified by a time delay
         * relative to the current time.
         *
         * @param run
         *            The Runnable to schedule.
         * @param delay
         *            Time to wait before executing the Runnable.
         * @param unit
         *            The unit of time that {@code delay} represents.
         * @return a Disposable to be able to dispose of the action
         */
        @NotNullArg
        public abstract Disposable schedule(@NotNullArg Runnable run, long delay, @NotNullArg TimeUnit unit);

        /**
         * Schedules a periodic execution of the given task with the given initial delay
         * and period.
         *
         * @param run the runnable task
         * @param initialDelay the initial delay
         * @param period the period between executions
         * @param unit the time unit
         * @return the {@link Disposable} instance that let's one cancel this particular task.
         */
        @NotNullArg
        public Disposable schedulePeriodically(@NotNullArg Runnable run, long initialDelay, long period, @NotNullArg TimeUnit unit) {
            // sd is returned to the caller and later holds each rescheduled run; first holds only
            // the handle of the initial schedule.
            SequentialDisposable first = new SequentialDisposable();

            final SequentialDisposable sd = new SequentialDisposable(first);

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            long periodInNanoseconds = unit.toNanos(period);
            long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Example: now N, initialDelay 2 s, period 1 s gives a first start of N +
            // 2,000,000,000 ns, and tick n at start + n × 1,000,000,000 ns.
            long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask task = new PeriodicTask(firstStartInNanoseconds, decoratedRun, firstNowNanoseconds, sd, periodInNanoseconds);
            Disposable d = schedule(task, initialDelay, unit);
            if (d == EmptySubscription.INSTANCE) {
                return d;
            }

            // Replacing first, not sd, so a task that already ran and put its next handle into sd
            // is not overwritten.
            first.replace(d);

            return sd;
        }

        /**
         * Returns the 'current time' of the Worker.
         * @param unit the time unit
         * @return the 'current time' in the worker's time unit
         * @see Scheduler#now(TimeUnit)
         */
        public long now(@NotNullArg TimeUnit unit) {
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        /**
         * Reruns itself on the owning worker after each run, keeping the latest handle in queue.
         */
        final class PeriodicTask implements Runnable, Runner {
            @NotNullArg
            final Runnable delegate;

            @NotNullArg
            final SequentialDisposable queue;

            final long periodInNanoseconds;

            /**
             * Number of periods counted from startInNanoseconds.
             */
            long count;

            /**
             * Clock reading taken at the previous run, used to detect clock jumps.
             */
            long lastNowNanoseconds;

            long startInNanoseconds;

            PeriodicTask(long firstStartInNanoseconds, @NotNullArg Runnable run, long nowNanoseconds,
                                @NotNullArg SequentialDisposable des, long periodInNanoseconds) {
                this.delegate = run;
                this.queue = des;
                this.periodInNanoseconds = periodInNanoseconds;
                this.lastNowNanoseconds = nowNanoseconds;
                this.startInNanoseconds = firstStartInNanoseconds;
            }

            @Override
            public void run() {
                // If the delegate throws, the exception propagates and no next tick is scheduled.
                delegate.run();

                // Checked after the run, so a dispose during the run stops the next tick.
                if (!queue.isDisposed()) {
                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);

                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (nowNanoseconds + CLOCK_DRIFT_TOLERANCE_NANOS < lastNowNanoseconds
                            || nowNanoseconds >= lastNowNanoseconds + periodInNanoseconds + CLOCK_DRIFT_TOLERANCE_NANOS) {
                        // Example: with a 15-minute tolerance and a 1 s period, a clock set back
                        // 20 minutes schedules the next run 1 s from now instead of 20 minutes
                        // later.
                        nextTick = nowNanoseconds + periodInNanoseconds;
                        /*
                         * Shift the start point back by the drift as if the whole thing
                         * started count periods ago.
                         */
                        startInNanoseconds = nextTick - (periodInNanoseconds * ++count);
                    } else {
                        // Counting from a fixed start keeps run time from accumulating: start 10
                        // s, period 1 s, the third tick is due at 13 s however long the runs took.
                        nextTick = startInNanoseconds + (++count * periodInNanoseconds);
                    }
                    lastNowNanoseconds = nowNanoseconds;

                    // Negative when a run overran its slot.
                    long delay = nextTick - nowNanoseconds;

                    queue.replace(schedule(this, delay, TimeUnit.NANOSECONDS));
                }
            }

            @Override
            public Runnable createRunnable() {
                return delegate;
            }
        }
    }

    static final long CLOCK_DRIFT_TOLERANCE_NANOS;

    static {
        // The property is read in minutes, default 15, which is 900,000,000,000 ns; Long.getLong
        // falls back to 15 when the property is unset or not a number.
        CLOCK_DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(
                Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    /**
     * Returns the {@link Scheduler}'s internal scheduler clock drift tolerance to discover
     * same moved system clock, expressed in nanoseconds.
     *
     * <p>The default is 15 minutes and can be overridden by setting the {@code rx2.scheduler.drift-tolerance}
     * system property to a long representing minutes.
     *
     * @return the value of the clock drift tolerance
     */
    public static long getClockDriftToleranceNanos() {
        return CLOCK_DRIFT_TOLERANCE_NANOS;
    }

    static final class ImmediateRunnable implements Disposable, Runnable, Runner {
        @NotNullArg
        final Runnable delegate;
        @NotNullArg
        final Worker worker;

        /**
         * Volatile so a dispose from another thread is seen by run.
         */
        volatile boolean disposed;

        ImmediateRunnable(@NotNullArg Runnable delegate, @NotNullArg Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
            worker.dispose();
        }

        @Override
        public void run() {
            // Skips the run if it was disposed before it started.
            if (disposed) {
                return;
            }
            try {
                delegate.run();
            } catch (Throwable ex) {
                // The error is reported and the worker disposed, so a periodic task stops, before
                // the exception is rethrown.
                ErrorReporter.reportError(ex);
                worker.dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        @Override
        public Runnable createRunnable() {
            return delegate;
        }
    }

    static final class ScheduledRunnable implements Disposable, Runnable, Runner {
        @NotNullArg
        final Runnable delegate;
        @NotNullArg
        final Worker worker;

        @Nullable
        Thread runner;

        ScheduledRunnable(@NotNullArg Runnable delegate, @NotNullArg Worker worker) {
            this.delegate = delegate;
            this.worker = worker;
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }

        @Override
        public void dispose() {
            // This also covers the dispose from run's finally block, which is on the running
            // thread; a ThreadWorker then gets shutdown instead of dispose.
            if (runner == Thread.currentThread() && worker instanceof ThreadWorker) {
                ((ThreadWorker)worker).shutdown();
            } else {
                worker.dispose();
            }
        }

        @Override
        public void run() {
            // Recorded so dispose can tell whether it is called from the thread running this task.
            runner = Thread.currentThread();
            try {
                delegate.run();
            } finally {
                // The worker is always disposed after the single run, even on exception; runner is
                // cleared only afterwards so that dispose still sees the current thread.
                dispose();
                runner = null;
            }
        }

        @Override
        public Runnable createRunnable() {
            return delegate;
        }
    }
}
