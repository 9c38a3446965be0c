/*
 * Holds an authentication token as a JSON-mapped object: a user, domain and project, issue and
 * expiry times kept as plain strings, and lists of methods, roles and catalog endpoints. Every
 * field carries NON_NULL inclusion, so a field left null is left out when the object is written as
 * JSON. Callers can chain the with* setters, or use the edit* and add* methods, which first create
 * an empty object or ArrayList when the field is null and then change it in place, so edits made
 * through the consumer stay on the token. Plain getters and setters sit alongside for bean-style
 * access.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.JsonInclude.Include;

public class AuthToken {
	@JsonProperty("user")
	@JsonInclude(Include.NON_NULL)
	private User user;
	@JsonProperty("expires_at")
	@JsonInclude(Include.NON_NULL)
	private String expiresAt;
	@JsonProperty("domain")
	@JsonInclude(Include.NON_NULL)
	private Domain domain;
	@JsonProperty("project")
	@JsonInclude(Include.NON_NULL)
	private Project project;
	@JsonProperty("issued_at")
	@JsonInclude(Include.NON_NULL)
	private String issuedAt;
	/**
	 * The three lists start as null rather than empty, so a token with no methods, roles or
	 * catalog entries omits those keys instead of writing empty arrays.
	 */
	@JsonProperty("methods")
	@JsonInclude(Include.NON_NULL)
	private List<String> methods = null;
	@JsonProperty("roles")
	@JsonInclude(Include.NON_NULL)
	private List<Role> roles = null;
	@JsonProperty("catalog")
	@JsonInclude(Include.NON_NULL)
	private List<RegionEndpoint> catalog = null;

	public AuthToken withMethods(List<String> methods) {
		this.methods = methods;
		return this;
	}

	/**
	 * A consumer that only reads still leaves an empty list behind, so afterwards the methods key
	 * is written as an empty array rather than left out.
	 */
	public AuthToken editMethods(Consumer<List<String>> modifier) {
		if (this.methods == null)
			this.methods = new ArrayList();
		modifier.accept(this.methods);
		return this;
	}

	public AuthToken withProject(Project project) {
		this.project = project;
		return this;
	}

	public AuthToken editProject(Consumer<Project> modifier) {
		if (this.project == null)
			this.project = new Project();
		modifier.accept(this.project);
		return this;
	}

	public AuthToken withIssuedAt(String issuedAt) {
		this.issuedAt = issuedAt;
		return this;
	}

	public AuthToken withUser(User user) {
		this.user = user;
		return this;
	}

	public AuthToken editUser(Consumer<User> modifier) {
		if (this.user == null)
			this.user = new User();
		modifier.accept(this.user);
		return this;
	}

	public User getUser() {
		return this.user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public AuthToken addCatalog(RegionEndpoint catalog) {
		if (this.catalog == null)
			this.catalog = new ArrayList();
		this.catalog.add(catalog);
		return this;
	}

	public AuthToken editCatalog(Consumer<List<RegionEndpoint>> modifier) {
		if (this.catalog == null)
			this.catalog = new ArrayList();
		modifier.accept(this.catalog);
		return this;
	}

	public List<RegionEndpoint> getCatalog() {
		return this.catalog;
	}

	public void setCatalog(List<RegionEndpoint> catalog) {
		this.catalog = catalog;
	}

	public AuthToken addRole(Role role) {
		if (this.roles == null)
			this.roles = new ArrayList();
		this.roles.add(role);
		return this;
	}

	public AuthToken editRoles(Consumer<List<Role>> modifier) {
		if (this.roles == null)
			this.roles = new ArrayList();
		modifier.accept(this.roles);
		return this;
	}

	public List<Role> getRoles() {
		return this.roles;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}

	public AuthToken withExpiresAt(String expiresAt) {
		this.expiresAt = expiresAt;
		return this;
	}

	public String getIssuedAt() {
		return this.issuedAt;
	}

	public void setIssuedAt(String issuedAt) {
		this.issuedAt = issuedAt;
	}

	public Domain getDomain() {
		return this.domain;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setExpiresAt(String expiresAt) {
		this.expiresAt = expiresAt;
	}

	public AuthToken addMethod(String method) {
		if (this.methods == null)
			this.methods = new ArrayList<String>();
		this.methods.add(method);
		return this;
	}

	/**
	 * Stores the caller's list itself, so a later addCatalog call, or a change the caller makes to
	 * that list, shows up in this token.
	 */
	public AuthToken withCatalog(List<RegionEndpoint> catalog) {
		this.catalog = catalog;
		return this;
	}

	public List<String> getMethods() {
		return this.methods;
	}

	public void setMethods(List<String> methods) {
		this.methods = methods;
	}

	public String getExpiresAt() {
		return this.expiresAt;
	}

	public Project getProject() {
		return this.project;
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public AuthToken withRoles(List<Role> roles) {
		this.roles = roles;
		return this;
	}

	public AuthToken withDomain(Domain domain) {
		this.domain = domain;
		return this;
	}

	/**
	 * With no domain set, the consumer receives a fresh Domain from its no-argument constructor,
	 * and the token keeps that instance whether or not the consumer fills it.
	 */
	public AuthToken editDomain(Consumer<Domain> modifier) {
		if (this.domain == null)
			this.domain = new Domain();
		modifier.accept(this.domain);
		return this;
	}
}
