/*
 * Wraps one value and writes it into JSON output, choosing how by the value's runtime type. A
 * JsonSerializable value handles its own writing. A ByteEncodable value is written as binary.
 * Anything else is written unescaped as the text of String.valueOf. writeTo, serializeWithType and
 * writeValue all follow this split. equals and hashCode compare the wrapped values.
 */
package unnamed;

import java.io.IOException;

public class RawValue
    implements JsonSerializable
{
    /*
    /**********************************************************************
    /* Base property
    /**********************************************************************
     */

    /**
     * Contents; of type determined by the constructor used.
     */
    protected Object value;
    
    /*
    /**********************************************************************
    /* Life-cycle
    /**********************************************************************
     */

    /**
     * Constructor that can only be used by sub-classes.
     */
    protected RawValue(Object v, boolean unused) {
        // The boolean only gives subclasses a distinct signature and is not stored.
        value = v;
    }

    public RawValue(final String v) {
        value = v;
    }
    
    public RawValue(JsonSerializable ob) {
        value = ob;
    }

    public RawValue(ByteEncodable byteEncodable) {
        value = byteEncodable;
    }

    @Override
    public void writeTo(final JsonGenerator out, final Event event, final AbstractTypeHandler contentType) 
            throws IOException
    {
        // A JsonSerializable value gets the content type; other values go through
        // serializeWithType, which ignores it.
        if (value instanceof JsonSerializable) {
            ((JsonSerializable) value).writeTo(out, event, contentType);
        } else {
            serializeWithType(out, event);
        }
    }

    public void writeValue(JsonGenerator jgen) throws IOException
    {
        // JsonSerializable values go through the generator's object writing; all others are
        // written raw.
        if (value instanceof JsonSerializable) {
            jgen.writeObject(value);
        } else {
            writeRawValue(jgen);
        }
    }

    protected void writeRawValue(final JsonGenerator out) throws IOException {
        if (value instanceof ByteEncodable) {
            out.writeBinary((ByteEncodable) value);
        } else {
            // Raw output is not quoted or escaped; a null value writes the bare text null.
            out.writeRaw(String.valueOf(value));
        }
    }

    /*
    /**********************************************************************
    /* Standard methods
    /**********************************************************************
     */

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof RawValue)) return false;
        RawValue other = (RawValue) o;
        
        // Identity also covers two null values, so two wrappers of null are equal.
        if (value == other.value) return true;
        return (value != null) && value.equals(other.value);
    }
    
    @Override
    public int hashCode() {
        // Matches equals: equal wrapped values give equal hashes, and null hashes to 0.
        return (value == null) ? 0 : value.hashCode();
    }

    /**
     * Reports only the value's type so that the contents never appear in logs.
     */
    @Override
    public String toString()
    {
        // only a type indicator, not the contents
        return String.format("[RawValue of type %s]", TypeNames.describe(value));
    }

    @Override
    public void serializeWithType(final JsonGenerator out, final Event event) 
            throws IOException
    {
        if (value instanceof JsonSerializable) {
            ((JsonSerializable)value).serializeWithType(out, event);
        } else {
            writeRawValue(out);
        }
    }

    public Object getValue() {
        return value;
    }
}
