package unnamed;

import java.util.ArrayList;

/**
 * A list that elements can be added to, made by {@code newList()} and {@code newListOf(...)}.
 */
public class GrowableList<T> extends ArrayList<T> {

    public GrowableList() {
    }

    public GrowableList(int initialCapacity) {
        super(initialCapacity);
    }
}
