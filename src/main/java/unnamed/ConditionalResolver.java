/*
 * Combines two resolvers so that each of four lookups (flag, text, override, default) returns the
 * primary's answer and asks the fallback only when that answer is null. A resolver that does not
 * implement the conditional base is stored as null and contributes nothing, so with neither, every
 * lookup yields null.
 */
package unnamed;

public interface ConditionalResolver extends Resolver.ConditionalResolverBase {

	public static class OrCombiner extends CombinerBase implements ConditionalResolver {
		private static final long serialVersionUID = 1L;

		protected final Resolver.ConditionalResolverBase primary;
		protected final Resolver.ConditionalResolverBase fallback;

		public OrCombiner(final Resolver primary, final Resolver fallback) {
			super(primary, fallback);
			// Both raw resolvers still go to the superclass. Only these conditional views are set
			// to null on a type mismatch, so the lookups skip a plain resolver instead of casting
			// it.
			this.primary = (primary instanceof Resolver.ConditionalResolverBase) ? (Resolver.ConditionalResolverBase) primary : null;
			this.fallback = (fallback instanceof Resolver.ConditionalResolverBase) ? (Resolver.ConditionalResolverBase) fallback : null;
		}

		public static OrCombiner create(final Resolver primary, final Resolver fallback) {
			return new OrCombiner(primary, fallback);
		}

		@Override
		public Boolean resolveFlag(final TypeInfo<?> ti, final ReflectiveElement elem) {
			// A false from the primary counts as an answer and is returned as is; only null passes
			// on. For example, primary null and fallback true gives true.
			Boolean val = (primary == null) ? null : primary.resolveFlag(ti, elem);
			if (val == null) {
				val = (fallback == null) ? null : fallback.resolveFlag(ti, elem);
			}
			return val;
		}

		@Override
		public String resolveText(final TypeInfo<?> ti, final ReflectiveElement elem) {
			// Same order as the flag lookup, so an empty string from the primary wins over the
			// fallback.
			String val =  (primary == null) ? null : primary.resolveText(ti, elem);
			if (val == null) {
				val = (fallback == null) ? null : fallback.resolveText(ti, elem);
			}
			return val;
		}

		@Override
		public Boolean resolveOverride(final TypeInfo<?> ti, final ReflectiveElement elem) {
			Boolean val =  (primary == null) ? null : primary.resolveOverride(ti, elem);
			if (val == null) {
				val = (fallback == null) ? null : fallback.resolveOverride(ti, elem);
			}
			return val;
		}

		@Override
		public Boolean resolveDefault(final TypeInfo<?> ti, final ReflectiveElement elem) {
			Boolean val =  (primary == null) ? null : primary.resolveDefault(ti, elem);
			if (val == null) {
				val = (fallback == null) ? null : fallback.resolveDefault(ti, elem);
			}
			return val;
		}
	}
}
