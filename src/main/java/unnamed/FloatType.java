/*
 * Singleton "float" datatype that converts between literals and Float values, with NaN, INF and
 * -INF as special spellings. fromString delegates to parseFloatOrNull, which returns null instead
 * of throwing, and stringify delegates to floatToString.
 */
package unnamed;

public class FloatType extends NumericType {

   private static final long serialVersionUID = 1L;
   public static final FloatType INSTANCE = new FloatType();

   private FloatType() {
      super("float");
   }

   public static Float parseFloatOrNull(String literal) {
      try {
         if(literal.equals("NaN")) {
            return new Float(Float.NaN);
         } else if(literal.equals("INF")) {
            return new Float(Float.POSITIVE_INFINITY);
         } else if(literal.equals("-INF")) {
            return new Float(Float.NEGATIVE_INFINITY);
         } else {
            // An empty literal, or one whose first or last character fails
            // NumericType.isNumericChar, yields null without parsing; anything else goes to
            // Float.valueOf, and a NumberFormatException from it is caught below.
            return literal.length() != 0 && NumericType.isNumericChar(literal.charAt(0)) && NumericType.isNumericChar(literal.charAt(literal.length() - 1))?Float.valueOf(literal):null;
         }
      } catch (NumberFormatException e) {
         return null;
      }
   }

   public static String floatToString(Float val) {
      // Example: NEGATIVE_INFINITY gives "-INF", while 1.5f falls through to Float.toString and
      // gives "1.5".
      return Float.isNaN(val.floatValue())?"NaN":(val.floatValue() == Float.POSITIVE_INFINITY?"INF":(val.floatValue() == Float.NEGATIVE_INFINITY?"-INF":val.toString()));
   }

   @Override
   public String stringify(Object value, Transformer custom) {
      if(!(value instanceof Float)) {
         // Any value that is not a Float, null included, is rejected.
         throw new IllegalArgumentException();
      } else {
         return floatToString((Float)value);
      }
   }

   @Override
   public Class getValueClass() {
      return Float.class;
   }

   @Override
   public final SimpleTypeDefinition getBaseType() {
      return AnySimpleType.INSTANCE;
   }

   @Override
   public Object fromString(String literal, Attribute ctxt) {
      return parseFloatOrNull(literal);
   }
}
