package unnamed;

/**
 * 占位字面类
 */
public final class ReservedPlaceholderB {

}
