/*
 * Type builder bound to one owning data type that accepts no parameters: any parameter passed in
 * raises a parse error. The error text is looked up by key in a resource bundle and formatted
 * through MessageFormat.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

class RelaxngTypeBuilder implements TypeNode {
    protected static final String UNSUPPORTED_PARAMETER_KEY = "DataTypeBuilderImpl.ParameterUnsupported";
    private final DataType owner;

    RelaxngTypeBuilder(DataType dataType) {
        this.owner = dataType;
    }

    @Override // unnamed.TypeNode
    public DataType getOwner() {
        return this.owner;
    }

    protected String formatMessage(String propertyName, Object[] params) {
        return MessageFormat.format(ResourceBundle.getBundle("com.ctc.wstx.shaded.msv_core.grammar.relaxng.Messages").getString(propertyName), params);
    }

    @Override // unnamed.TypeNode
    public void rejectParameter(String paramName, String paramValue, Attribute attribute) throws ParseException2 {
        // The name, value and attribute are ignored, so every parameter gets the same message.
        throw new ParseException2(formatMessage(UNSUPPORTED_PARAMETER_KEY, null));
    }
}
