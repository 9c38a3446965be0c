/*
 * Facet registered under the name minInclusive that accepts only certain compare results.
 */
package unnamed;

public class MinInclusiveFacet extends BaseFacet {
   private static final long serialVersionUID = 1L;

   protected MinInclusiveFacet(String elemName, String nsPrefix, TypeSpace typeSpace, Object minValue, boolean isFixed) throws ParseException2 {
      super(elemName, nsPrefix, typeSpace, "minInclusive", minValue, isFixed);
   }

   @Override
   protected final boolean isAcceptable(int compareToResult) {
      // Only the exact values -1 and 0 pass, so a comparison returning another negative number is
      // rejected.
      return compareToResult == -1 || compareToResult == 0;
   }
}
