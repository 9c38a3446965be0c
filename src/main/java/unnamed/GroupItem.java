package unnamed;

/**
 * One item of a parsed shape group.
 */
public interface GroupItem {
}
