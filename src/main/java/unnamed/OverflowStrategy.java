/*
 * Enumerates three overflow policies: raise an error, drop the oldest item, or drop the latest.
 */
package unnamed;

public enum OverflowStrategy
{
    ERROR, 
    DROP_OLDEST, 
    DROP_LATEST;
}
