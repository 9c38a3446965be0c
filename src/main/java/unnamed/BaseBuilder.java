/*
 * Lets subclasses build an annotation set through createAnnotations, and when a ProgressCallback
 * has been set through the fluent setDecorator, wraps that set in a DecoratedAnnotationSet before
 * returning it.
 */
package unnamed;

public abstract class BaseBuilder<P extends BaseBuilder<P>> extends AbstractBuilder<P> {

    private ProgressCallback decorator;

    public BaseBuilder(String type, ReflectMethod element) {
        super(type, element);
    }

    public final P setDecorator(ProgressCallback decorator) {
        this.decorator = decorator;
        return ((P) this);
    }

    @Override
    public final AnnotationSet buildAnnotations() {
        AnnotationSet annotations = createAnnotations();
        if (decorator != null) {
            annotations = new DecoratedAnnotationSet(annotations, decorator);
        }
        return annotations;
    }
}
