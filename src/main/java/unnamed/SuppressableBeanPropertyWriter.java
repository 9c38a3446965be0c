/*
 * A property writer that omits a property whose value is null or equals a fixed suppressable
 * value, and otherwise serializes it through the base writer. Renamed copies and copies with a new
 * serializer keep the same suppressable value.
 */
package unnamed;

public class SuppressableBeanPropertyWriter extends BasePropertyWriter {
    private static final long serialVersionUID = 1L;

    protected final Object suppressableValue;

    protected SuppressableBeanPropertyWriter(BasePropertyWriter src, Object suppressableValue) {
        super(src);
        this.suppressableValue = suppressableValue;
    }

    @Override
    protected BasePropertyWriter rename(NameConverter transformer) {
        return new SuppressableBeanPropertyWriter(this, transformer);
    }

    @Override
    public BasePropertyWriter withSerializer(FieldSerializer ser) {
        return new SuppressableValueWriter(this, ser, this.suppressableValue);
    }

    protected SuppressableBeanPropertyWriter(SuppressableBeanPropertyWriter src, NameConverter rename) {
        super(src, rename);
        this.suppressableValue = src.suppressableValue;
    }

    @Override
    public void serializeAsField(Object bean, ErrorCode2 gen, Event prov) throws Exception {
        // Suppression applies only when no null serializer is set. With one, every value,
        // including null and the suppressable value, goes to the base writer.
        if (this.nullSerializer == null) {
            Object value = getValue(bean);
            if ((value == null) || (value.equals(this.suppressableValue))) {
                return;
            }
        }
        super.serializeAsField(bean, gen, prov);
    }
}
