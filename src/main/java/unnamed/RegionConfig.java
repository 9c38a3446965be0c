/*
 * Holds an optional list of Region2 entries, serialized as regions and left out when null.
 * addRegion and editRegions create an empty ArrayList on first use, so they never work on a null
 * list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RegionConfig extends IntValueBean {

	@FieldName("regions")
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private List<Region2> regions = null;

	public List<Region2> getRegions() {
		return regions;
	}

	public void setRegions(List<Region2> regions) {
		this.regions = regions;
	}

	public RegionConfig withRegions(List<Region2> regions) {
		this.regions = regions;
		return this;
	}

	public RegionConfig addRegion(Region2 regionsItem) {
		if (this.regions == null) {
			this.regions = new ArrayList<>();
		}
		this.regions.add(regionsItem);
		return this;
	}

	/**
	 * The consumer receives the live list, so its changes stay in this object.
	 */
	public RegionConfig editRegions(Consumer<List<Region2>> consumer) {
		if (this.regions == null) {
			this.regions = new ArrayList<>();
		}
		consumer.accept(this.regions);
		return this;
	}

}
