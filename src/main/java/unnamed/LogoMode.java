/*
 * Enumerates the two modes, BASIC and WPCOMP, in declaration order.
 */
package unnamed;

public enum LogoMode {
    BASIC, //基础版
    WPCOMP,
}
