/*
 * Lets the bean annotations drive creator and naming decisions: a member carrying
 * ConstructorProperties counts as a creator and supplies each parameter's name by its position,
 * and Transient reports its own value. Each method returns null, not false, when its annotation is
 * absent, leaving the decision open.
 */
package unnamed;

import java.beans.ConstructorProperties;
import java.beans.Transient;

/**
 * Introspector that treats {@link ConstructorProperties} as a creator marker
 * and source of parameter names, and reads {@link Transient}.
 */
public class ConstructorPropertiesIntrospector extends AnnotationIntrospectorBase {
	private final Class<?> constructorPropertiesType = ConstructorProperties.class;

	@Override
	public Boolean hasCreatorAnnotation(ReflectiveElement a) {
		ConstructorProperties ann = (ConstructorProperties) a.getAnnotation(ConstructorProperties.class);
		if (ann != null) {
			return Boolean.TRUE;
		}
		return null;
	}

	@Override
	public ParamName findParameterName(ParameterInfo aAndP) {
		MemberBase member = aAndP.getOwner();
		if (member != null) {
			ConstructorProperties ann = member.getAnnotation(ConstructorProperties.class);
			if (ann != null) {
				String[] names = ann.value();
				int ix = aAndP.getIndex();
				// An index past the end of the listed names gives null rather than an exception.
				if (ix < names.length) {
					return ParamName.of(names[ix]);
				}
			}
		}
		return null;
	}

	@Override
	public Boolean hasTransientAnnotation(ReflectiveElement annotated) {
		Transient ann = annotated.getAnnotation(Transient.class);
		if (ann != null) {
			return ann.value();
		}
		return null;
	}

}
