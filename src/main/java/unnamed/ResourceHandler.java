/*
 * Deprecated abstract callback whose handle gets a resource, its model, target, data source and
 * first/last flags, and returns a boolean.
 */
package unnamed;

@Deprecated
public abstract class ResourceHandler<ResourceT> implements ResourceCallback<ResourceT> {

    public abstract boolean handle(ResourceT resource, Object model, ImageTarget<ResourceT> target, DataSource dataSource, boolean isFirstResource, boolean isLastResource);
}
