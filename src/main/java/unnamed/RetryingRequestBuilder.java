/*
 * Collects per-request settings through chained setters that return the subclass type DerivedT:
 * headers, a retry count checked against 0 and MAX_RETRY_TIMES, a retry predicate, a backoff
 * policy, exchange data and the chain's executor. execute resolves the policy, builds a
 * RetryController from count, predicate and policy, hands it a new result future and the request
 * supplier, starts it and returns that future. The ExchangeData action copies the request's name,
 * method and URI into the MediaInfo it receives.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class RetryingRequestBuilder<ReqT,ResT,DerivedT extends RetryingRequestBuilder<ReqT,ResT,DerivedT>> {
    public static final int MAX_RETRY_TIMES = 30;
    /**
     * Null until the first addHeader; the TreeMap keeps names sorted and a repeated name keeps the
     * last value.
     */
    Map<String,String> headers;
    int retryTimes;
    BackoffPolicy retryPolicy;
    BiFunction<ResT,HeaderMap,Boolean> retryPredicate;
    ExchangeData builder;
    Spec chain;

    Request<ReqT,ResT> request;

    ReqT requestValue;

    public static <ResT> BiFunction<ResT,HeaderMap,Boolean> defaultRetryPredicate(){
        return (value,headers)->shouldRetry(value,headers);
    }

    public RetryingRequestBuilder(final ReqT requestValue, Request<ReqT,ResT> request, Spec chain){
        this.builder = new ExchangeData().withAction(info->applyRequest(request,info));
        this.chain = chain;
        this.request = request;
        this.requestValue = requestValue;
    }
    @SuppressWarnings("unchecked")
    private DerivedT self(){
        // The unchecked cast holds only when a subclass declares itself as DerivedT.
        return (DerivedT)this;
    }

    @SuppressWarnings("unchecked")
    private static void applyRequest(Request request, MediaInfo info){
        info.withName(request.getName()).withUrl(request.getMethod().toString()).withPath(request.getUri());
    }
    /**
     * Returns true only when headers is non-null and its runtime class is a RetryableException
     * subtype; null headers give false.
     */
    private static Boolean shouldRetry(Object value, HeaderMap headers){
            if(Objects.nonNull(headers)) {
                return RetryableException.class.isAssignableFrom(headers.getClass());
            }
            return false;
    }
    public DerivedT setRetryTimes(int retryTimes){
        this.retryTimes = RangeChecks.checkInRange(retryTimes,0,MAX_RETRY_TIMES,"retryTimes");
        return self();
    }

    public DerivedT setRetryPolicy(BackoffPolicy policy){
        this.retryPolicy = policy;
        return self();
    }

    /**
     * A null policy is replaced by a default: retryWith(3, predicate, null) stores
     * BackoffPolicies.defaultPolicy(), while with no predicate set BackoffPolicy.DEFAULT is used.
     */
    public void applyPolicy(BackoffPolicy policy){
        if(Objects.isNull(policy)){
            if(Objects.nonNull(this.retryPredicate)){
                this.retryPolicy = BackoffPolicies.defaultPolicy();
            }else{
                this.retryPolicy = BackoffPolicy.DEFAULT;
            }
        }else{
            this.retryPolicy = policy;
        }
    }

    public DerivedT addHeader(String name, String value){
        if(Objects.isNull(headers)){
            this.headers = new TreeMap<>();
        }
        headers.put(name,value);
        return self();
    }

    public DerivedT retryWith(int retryTimes, BiFunction<ResT,HeaderMap,Boolean> retryPredicate,BackoffPolicy policy){
        this.retryTimes = RangeChecks.checkInRange(retryTimes,0,MAX_RETRY_TIMES,"retryTimes");
        this.retryPredicate = retryPredicate;
        applyPolicy(policy);
        return self();
    }

    CompletableFuture<ResT> execute(Supplier<CompletableFuture<ResT>> requestSupplier){
        CompletableFuture<ResT> resultFuture = new CompletableFuture<>();
        // Fills in a policy when none was set, so the controller gets one chosen by whether a
        // predicate exists.
        applyPolicy(this.retryPolicy);
        RetryController<ResT> retryController = new RetryController<>(this.retryTimes,this.retryPredicate,this.retryPolicy);
        retryController.setResultFuture(resultFuture);
        retryController.setRequestSupplier(requestSupplier);
        retryController.start();
        return resultFuture;
    }

    public DerivedT configure(Consumer<ExchangeData> dataSetting){
        if(Objects.nonNull(dataSetting)) {
            // A null consumer leaves the exchange data unchanged.
            dataSetting.accept(builder);
        }
        return self();
    }
    public DerivedT setRetryPredicate(BiFunction<ResT,HeaderMap,Boolean> predicate){
        this.retryPredicate = predicate;
        return self();
    }

    public DerivedT retry(int maxCount,BiFunction<ResT,HeaderMap,Boolean> shouldRetry){
        return retryWith(maxCount,shouldRetry,this.retryPolicy);
    }

    @SuppressWarnings("unchecked")
    public <T extends AsyncExecutor > DerivedT modify(Class<T> executorClass,Consumer<T> configure){
        // configure runs on the result of copy(), and the chain is swapped for one using it only
        // when the type matches; otherwise configure is never called.
        AsyncExecutor executor = this.chain.getExecutor().copy();
        if(executorClass.isAssignableFrom(executor.getClass())){
            configure.accept((T) executor);
            this.chain =  this.chain.withExecutor(executor);
        }
        return self();
    }
}
