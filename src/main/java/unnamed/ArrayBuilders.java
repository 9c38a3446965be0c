package unnamed;

import java.util.Arrays;

/**
 * Helpers for small arrays.
 */
public final class ArrayBuilders {
    private ArrayBuilders() {
    }

    /**
     * A new array with {@code element} first, followed by the elements of {@code array} other
     * than {@code element} itself.
     */
    public static <T> T[] insertInListNoDup(T[] array, T element) {
        int len = array.length;
        for (int i = 0; i < len; i++) {
            if (array[i] == element) {
                if (i == 0) {
                    return array;
                }
                T[] result = Arrays.copyOf(array, len);
                System.arraycopy(array, 0, result, 1, i);
                result[0] = element;
                return result;
            }
        }
        T[] result = Arrays.copyOf(array, len + 1);
        System.arraycopy(array, 0, result, 1, len);
        result[0] = element;
        return result;
    }
}
