/*
 * Writes a MonthDay either as two numbers, month then day, or as a string, depending on whether
 * the provider asks for timestamps. The string is the formatter's output when a formatter is set,
 * otherwise MonthDay's own toString form. withFormat builds a copy of the serializer with a new
 * timestamp setting and formatter.
 */
package unnamed;

import java.io.IOException;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;

public class MonthDaySerializer extends DateTimeSerializerBase<MonthDay>
{
    private static final long serialVersionUID = 1L;

    public final static MonthDaySerializer INSTANCE = new MonthDaySerializer();

    /**
     * The default instance has no formatter, so strings come from toString, e.g. December 25
     * becomes --12-25.
     */
    protected MonthDaySerializer() { this(null); }

    @Override
    protected JsonToken getSchemaType(SerializerProvider provider) {
        // Timestamps give an array start, anything else gives a string; the type-handling path
        // passes this to the type handler as the expected shape.
        return useTimestamp(provider) ? JsonToken.START_ARRAY : JsonToken.VALUE_STRING;
    }

    /**
     * Writes only the two numbers, e.g. 12 then 25 for December 25; the caller must open and close
     * the array around them.
     */
    protected void writeArray(MonthDay value, JsonGenerator gen, SerializerProvider provider) throws IOException
    {
        gen.writeNumber(value.getMonthValue());
        gen.writeNumber(value.getDayOfMonth());
    }

    @Override
    public void serialize(MonthDay value, JsonGenerator gen, SerializerProvider provider, AbstractTypeHandler typeSer) throws IOException {
        // The branch below follows the shape the type handler settles on in typeIdDef, not the
        // provider setting, so the type prefix and the body written after it agree.
        WritableTypeId typeIdDef = typeSer.typeId(value, getSchemaType(provider));
        typeIdDef = typeSer.writeTypePrefix(gen, typeIdDef);

        if (typeIdDef.valueShape == JsonToken.START_ARRAY) {
            writeArray(value,gen,provider);
        } else {
            DateTimeFormatter dtf = formatter;
            gen.writeString((dtf == null) ? value.toString() : value.format(dtf));
        }
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }

    @Override
    public void serializeWithType(MonthDay value, JsonGenerator gen, SerializerProvider provider)
            throws IOException
    {
        if (useTimestamp(provider)) {
            gen.writeStartArray();
            writeArray(value, gen, provider);
            gen.writeEndArray();
        } else {
            DateTimeFormatter dtf = formatter;
            gen.writeString((dtf == null) ? value.toString() : value.format(dtf));
        }
    }

    @Override
    protected MonthDaySerializer withFormat(Boolean useTimestamp, DateTimeFormatter dtf, JsonFormat.Value formatOverrides) {
        return new MonthDaySerializer(this, useTimestamp, dtf);
    }

    private MonthDaySerializer(MonthDaySerializer base, Boolean useTimestamp, DateTimeFormatter dtf) {
        super(base, useTimestamp, dtf, null);
    }

    public MonthDaySerializer(DateTimeFormatter f) {
        super(MonthDay.class, f);
    }
}
