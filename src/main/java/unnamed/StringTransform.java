/*
 * Defines pluggable hooks that turn type names, member names, property names and values into new
 * strings, plus a serializable factory that builds such transforms for a type and member in a
 * plain, named or lenient way. The default implementation returns null from the type, member and
 * value hooks and passes property names through unchanged.
 */
package unnamed;

import java.io.Serializable;

public abstract class StringTransform {

	public abstract String transformTypeName(ClassInfo constainer, String originalName);
	
	public abstract String transformMemberName(ClassInfo container, String originalName);

	public abstract String transformPropertyName(PropertyInfo property, String originalValue);
	
	public abstract String transformValue(ClassInfo container, String value);
	
	/**
	 * Keeps property names unchanged and gives no result for the other names.
	 */
	public static class DefaultStringTransform extends StringTransform implements Serializable{
		private static final long serialVersionUID = 1L;

		@Override
		public String transformTypeName(ClassInfo container, String originalName) {
			return null;
		}

		@Override
		public String transformMemberName(ClassInfo container, String originalName) {
			return null;
		}

		@Override
		public String transformValue(ClassInfo container, String originalName) {
			return null;
		}

		/**
		 * Returning the input keeps every property under its given name.
		 */
		@Override
		public String transformPropertyName(PropertyInfo container, String originalValue) {
			return originalValue;
		}
	}
	
	public static abstract class StringTransformFactory implements Serializable{
		private static final long serialVersionUID = 1L;

		public abstract StringTransform create(TypeInfo<?> type, MemberInfo member, BeanDescription beanDesc);
		
		public abstract StringTransform createNamed(TypeInfo<?> type, MemberInfo member);
		
		public abstract StringTransform createLenient(TypeInfo<?> type, MemberInfo member);
	}
}
