/*
 * Mutable data bean for an endpoint's region id, id, URL, region and interface name. Each field is
 * bound to a JSON key and marked to be left out when null. Fields can be set with plain setters or
 * with the with-methods, which return this so calls can be chained.
 */
package unnamed;

public class RegionEndpoint {
    @JsonFieldName("region_id")
    @SerializeInclusion(SerializeInclusion.Policy.NON_NULL)
    private String regionId;

    @JsonFieldName("id")
    @SerializeInclusion(SerializeInclusion.Policy.NON_NULL)
    private String id;

    @JsonFieldName("url")
    @SerializeInclusion(SerializeInclusion.Policy.NON_NULL)
    private String url;

    @JsonFieldName("region")
    @SerializeInclusion(SerializeInclusion.Policy.NON_NULL)
    private String region;

    /**
     * Bound to the JSON key interface, a reserved word in Java that cannot be used as the field
     * name.
     */
    @JsonFieldName("interface")
    @SerializeInclusion(SerializeInclusion.Policy.NON_NULL)
    private String interfaceName;

    /**
     * Stores the name and returns this same instance, so calls such as withRegion(r).withUrl(u)
     * can follow.
     */
    public RegionEndpoint withInterfaceName(String s) {
        interfaceName = s;
        return this;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RegionEndpoint withRegion(String region) {
        this.region = region;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public void setUrl(String u) {
        url = u;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public RegionEndpoint withRegionId(String regionId) {
        this.regionId = regionId;
        return this;
    }

    public RegionEndpoint withId(String id) {
        this.id = id;
        return this;
    }

    public RegionEndpoint withUrl(String url) {
        this.url = url;
        return this;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
