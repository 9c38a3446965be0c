/*
 * Mutable holder for a domain record that is mapped to JSON under the keys description, name,
 * domain_id and parent_id. Each field has a getter, a setter and a with-method. The with-method
 * sets the value and returns this, so a record can be built in one chained expression such as new
 * DomainDto().withName(n).withParentId(p). No value is checked, and any field may stay null.
 */
package unnamed;

public class DomainDto {
    /**
     * Each field carries its JSON key name and a NON_NULL inclusion setting.
     */
    @JsonName("description")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String description;

    @JsonName("name")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String name;

    @JsonName("domain_id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String domainId;

    @JsonName("parent_id")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String parentId;

    /**
     * Returns this same instance, not a copy, so every call in a chain changes one object.
     */
    public DomainDto withParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }

    public String getName() {
        return name;
    }

    public DomainDto withDomainId(String domainId) {
        this.domainId = domainId;
        return this;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DomainDto withName(String name) {
        this.name = name;
        return this;
    }

    public DomainDto withDescription(String description) {
        this.description = description;
        return this;
    }

}
