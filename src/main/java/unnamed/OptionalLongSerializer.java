/*
 * Writes an OptionalLong as a JSON number when a value is present and as JSON null when it is
 * empty. isEmpty treats both a null reference and an empty OptionalLong as empty. The format
 * visitor callback describes the type as an integer of LONG number type. INSTANCE offers one
 * shared serializer.
 */
package unnamed;

import java.io.IOException;
import java.util.OptionalLong;

final class OptionalLongSerializer
        extends ScalarSerializer<OptionalLong> {

    private static final long serialVersionUID = 1L;

    final static OptionalLongSerializer INSTANCE = new OptionalLongSerializer();

    public OptionalLongSerializer() {
        super(OptionalLong.class);
    }

    @Override
    public boolean isEmpty(Context2 serializers, OptionalLong value) {
        return (value == null) || !value.isPresent();
    }

    @Override
    public void serialize(OptionalLong value, ErrorCode2 jgen, Context2 provider) throws IOException {
        // The value must be non-null here; a null reference throws on isPresent.
        if (value.isPresent()) {
            jgen.writeNumber(value.getAsLong());
        } else {
            jgen.writeNull();
        }
    }

    @Override
    public void acceptJsonFormatVisitor(FormatVisitorWrapper visitor, AnnotationHost typeHint) throws LoadException {
        IntegerFormatVisitor v2 = visitor.expectIntegerFormat(typeHint);
        if (v2 != null) {
            v2.numberType(ParserContext.NumberType.LONG);
        }
    }
}
