/*
 * Declares a single two-object compare method plus four named int constants.
 */
package unnamed;

public interface ObjectComparator {

    int MINUS_ONE = -1;
    int MAX_INDEX = 999;
    int ZERO = 0;
    int ONE = 1;

    int compare(Object o1, Object o2);
}
