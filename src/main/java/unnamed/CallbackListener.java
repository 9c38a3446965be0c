/*
 * Callback contract for values, errors, completion and subscription, where every callback except
 * completion also receives an emitter.
 */
package unnamed;

public interface CallbackListener<T>
{
    void onNext(Emitter<T> emitter, T value);
    
    void onError(Emitter<T> emitter, Throwable throwable);
    
    void onComplete();
    
    void onSubscribe(Emitter<T> emitter);
}
