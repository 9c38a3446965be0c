/*
 * Sorts the given list in place with the comparator and returns that same list, so the list must
 * be modifiable.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorter<T> implements ThrowingFunction2<List<T>, List<T>> {

    final Comparator<? super T> comparator;

    public ListSorter(Comparator<? super T> comparator) {
        this.comparator = comparator;
    }

    @Override
    public List<T> apply(List<T> list) throws Exception {
        Collections.sort(list, comparator);
        return list;
    }
}
