/*
 * Completes with an item passed to onNext. On onComplete while not yet done, it completes with
 * defaultItem if hasDefault is set, or otherwise fails with NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleDefaultObserver<T> extends StageSubscriber<T> {

    final boolean hasDefault;
    final T defaultItem;

    public SingleDefaultObserver(boolean hasDefault, T defaultItem){
        this.hasDefault = hasDefault;
        this.defaultItem = defaultItem;
    }


    @Override
    public void onComplete() {
        // Skips everything when a result is already set, so onComplete after onNext has no effect.
        if(!isDone()){
            clear();
            if(hasDefault){
                complete(defaultItem);
            }else{
                completeExceptionally(new NoSuchElementException());
            }
        }
    }



    @Override
    public void onNext(T t) {
        complete(t);
    }
}
