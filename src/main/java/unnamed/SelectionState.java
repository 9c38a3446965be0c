/*
 * Holds four integer positions of a selection: start, end, anchor and focus. Each starts at -1 and
 * changes only through its setter. No check on order or range is made, so start may exceed end.
 */
package unnamed;

@DslScope
public final class SelectionState {
	@BindField
	@IdResource
	private int startIndex;
	@BindField
	@IdResource
	private int endIndex;
	@BindField
	@IdResource
	private int anchorIndex;
	@BindField
	@IdResource
	private int focusIndex;

	public final int getFocusIndex() {
		return this.focusIndex;
	}

	public final int getStartIndex() {
		return this.startIndex;
	}

	public final void setStartIndex(int index) {
		this.startIndex = index;
	}

	public final void setEndIndex(int index) {
		this.endIndex = index;
	}

	public final int getAnchorIndex() {
		return this.anchorIndex;
	}

	public final void setFocusIndex(int index) {
		this.focusIndex = index;
	}

	public final int getEndIndex() {
		return this.endIndex;
	}

	public final void setAnchorIndex(int index) {
		this.anchorIndex = index;
	}

	/**
	 * -1 marks a position as not set; callers reading these values must handle -1 before using it
	 * as an index.
	 */
	public SelectionState() {
		super();
		this.startIndex = -1;
		this.endIndex = -1;
		this.anchorIndex = -1;
		this.focusIndex = -1;
	}
}
