package unnamed;

/**
 * Base of the small holder classes, such as {@link CounterHolder}.
 */
class Holder {
}
