/*
 * Names four choices for hiding or showing the status and navigation bars.
 */
package unnamed;

public enum BarVisibilityFlag {
	FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
