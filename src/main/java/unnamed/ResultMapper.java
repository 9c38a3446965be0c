package unnamed;

import androidx.annotation.NonNull;

public interface ResultMapper<T, Y> {

    void reset();

    @NonNull
    Result2<T, Y> map(@NonNull Selector selector);
}
