/*
 * Runs an asynchronous request with retries. start hands the first attempt to a private scheduler,
 * and each attempt calls the request supplier. Its completion goes to onAttemptComplete, which
 * either schedules another attempt after a backoff delay or finishes resultFuture. Callers must
 * set resultFuture and requestSupplier before start, since every attempt reads both. Attempt
 * count, last failure and retry decision are shared fields overwritten by each attempt.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryController<ResT>{
    CompletableFuture<ResT> resultFuture;
    Supplier<CompletableFuture<ResT>> requestSupplier;
    private final ScheduledExecutorService scheduler;
    /**
     * Every scheduler thread comes from newRetryThread and is named thread-retry-timer.
     */
    private final ThreadFactory threadFactory = createThreadFactory();
    /**
     * Starts at 0 and is incremented before each request, so the first attempt is number 1.
     */
    AtomicInteger attemptCounter = new AtomicInteger(0);
    int maxRetries;
    /**
     * Holds only the latest attempt's failure; recordException resets it on every completion, so a
     * successful retry leaves it null.
     */
    HeaderMap lastException = null;
    boolean shouldRetry = false;

    BiFunction<ResT, HeaderMap, Boolean> retryPredicate;
    BackoffPolicy  backoff;

    public RetryController(int maxRetries, BiFunction<ResT, HeaderMap, Boolean> retryPredicate, BackoffPolicy backoff) {
        this.scheduler = new ScheduledThreadPoolExecutor(0, threadFactory);
        this.maxRetries = maxRetries;
        this.retryPredicate = retryPredicate;
        this.backoff = backoff;
    }

    /**
     * Keeps the logger in a nested class, so it is created on first use by logRetry.
     */
    public static class LoggerHolder {
        private static final Logger log = LoggerFactory.getLogger(LoggerHolder.class);
        public static Logger getLogger() {
            return log;
        }
    }

    private static Thread newRetryThread(Runnable r) {
        Thread t = new Thread(r);
        t.setName("thread-retry-timer");
        return t;
    }

    private void onAttemptComplete(int attempt, ScheduledExecutorService scheduler, Object response, Throwable e) {
        // An attempt that yields neither a response nor an exception is reported as an
        // IllegalArgumentException.
        if(Objects.isNull(response) && Objects.isNull(e)) {
            resultFuture.completeExceptionally(new IllegalArgumentException("The response and exception of the request are both Null, please check the request or contact customer service"));
        }
        recordException(e);
        // Without a predicate nothing is retried. With maxRetries 2, attempts 1 and 2 may schedule
        // retries, but attempt 3 completes the future even if the predicate asks for more, so at
        // most three requests run.
        shouldRetry = Objects.nonNull(retryPredicate) && retryPredicate.apply((ResT) response, lastException);
        if (shouldRetry && attempt <= maxRetries) {
            int statusCode = resolveStatusCode((ResT) response, lastException);

            // Packs body, failure, status code and attempt number into a Result2 so the backoff
            // policy can derive the delay in milliseconds.
            Result2<ResT> result = buildResult((ResT) response, lastException, statusCode, attempt);

            long delay = backoff.nextDelay(result);
            logRetry(attempt, delay);
            scheduleRetry(scheduler, delay);
        } else if (Objects.nonNull(lastException)) {
            // With no retry left, a failure takes precedence over the response; otherwise the
            // response, possibly null, completes the future.
            resultFuture.completeExceptionally(lastException);
        } else {
            resultFuture.complete((ResT) response);
        }
    }

    private void recordException(Throwable e) {
        if (Objects.isNull(e)) {
            lastException = null;
            return;
        }
        lastException = null;

        // Unwraps a HeaderMap that the request future delivered inside a CompletionException.
        if (e instanceof CompletionException && e.getCause() instanceof HeaderMap) {
            applyFailure((HeaderMap) e.getCause());
        }

        if (e instanceof HeaderMap) {
            applyFailure((HeaderMap) e);
        }

        // Any other throwable is wrapped. A CompletionException gives its cause to the wrapper,
        // any other throwable is given as it is.
        if (Objects.isNull(lastException)) {
            lastException = new HeaderMap(e instanceof CompletionException && Objects.nonNull(e.getCause()) ? e.getCause() : e);
        }
    }

    private void retry(ScheduledExecutorService scheduler) {
        attempt(scheduler);
    }

    private static ThreadFactory createThreadFactory() {
        return r -> newRetryThread(r);
    }

    private void startAttempt() {
        attempt(scheduler);
    }

    private void applyFailure(HeaderMap headerMap) {
        lastException = headerMap;
        if (headerMap instanceof RetryableException) {
            shouldRetry = true;
        }

        // Status 429 or any code from 500 up, such as 503, sets shouldRetry; a code like 404
        // leaves it unchanged.
        if (headerMap instanceof HttpStatusException2) {
            if (((HttpStatusException2) headerMap).getStatusCode() == 429 || ((HttpStatusException2) headerMap).getStatusCode() >= 500) {
                shouldRetry = true; // 429 有重试，和5xx一样重试
            }
        }
    }

    public void start() {
        // The first attempt runs on a scheduler thread, so start returns at once.
        scheduler.submit(this::startAttempt);
    }
    public void scheduleRetry(ScheduledExecutorService scheduler, long delay) {
        // The attempt number for the retry comes from the shared counter when it runs, not from
        // this call.
        scheduler.schedule(() -> retry(scheduler), delay, TimeUnit.MILLISECONDS);
    }

    Result2<ResT> buildResult(ResT response, HeaderMap headerMap, int statusCode, int attempt) {
        // The attempt number is passed through setSize.
        return Result2.<ResT>builder()
                .setBody(response)
                .setHeaders(headerMap)
                .setCode(statusCode)
                .setSize(attempt)
                .build();
    }

    public CompletableFuture<ResT> getResultFuture() {
        return resultFuture;
    }

    public void attempt(ScheduledExecutorService scheduler) {
        // Captures the number before the request starts, so the completion callback reports this
        // attempt's number even if another attempt begins later.
        int attempt = attemptCounter.incrementAndGet();
        try {
            // whenComplete sees both success and failure; anything thrown while handling them
            // fails resultFuture instead of vanishing in the callback chain.
            requestSupplier.get().whenComplete((r, e) -> {
                try {
                    onAttemptComplete(attempt, scheduler, r, e);
                } catch (Throwable t) {
                    resultFuture.completeExceptionally(t);
                }
            });
        } catch (Throwable t) {
            // Covers a supplier that throws instead of returning a future.
            resultFuture.completeExceptionally(t);
        }
    }

    public void setResultFuture(CompletableFuture<ResT> resultFuture) {
        this.resultFuture = resultFuture;
    }

    public void setRequestSupplier(Supplier<CompletableFuture<ResT>> requestSupplier) {
        this.requestSupplier = requestSupplier;
    }

    public Supplier<CompletableFuture<ResT>> getRequestSupplier() {
        return requestSupplier;
    }

    public int resolveStatusCode(ResT response, HeaderMap exception) {

        // An exception's status code overrides one from the response, and the result is 0 with
        // neither. For example, an IntValueBean value of 200 together with an HttpStatusException2
        // of 503 gives 503.
        int statusCode = 0;
        if (response instanceof IntValueBean) {
            statusCode = ((IntValueBean) response).getValue();
        }
        if (exception instanceof HttpStatusException2) {
            statusCode = ((HttpStatusException2) exception).getStatusCode();
        }
        return statusCode;
    }

    public void logRetry(int attempt, long delay){
        // Attempt 1 reads as the first retry, which is the second request overall.
        LoggerHolder.getLogger().info("The request will retry for the {} time after {} milliseconds, and the max retry times is {}.", attempt, delay, maxRetries);
    }

}
