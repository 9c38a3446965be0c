/*
 * Parsing exception that carries the rejected value and the target type, built either from a
 * ParserContext or through the deprecated context-free constructors.
 */
package unnamed;

public class ValueException extends BaseValueException{
    private static final long serialVersionUID = 1L;
    protected final Object value;

    @Deprecated
    public ValueException(String message,ValueAccessor accessor,Object value,Class<?> type){
        super(null,message,accessor);
        this.value = value;
        // type is inherited; these constructors set it directly, while the context constructor
        // passes it to super.
        this.type  = type;
    }

    public static ValueException create(ParserContext context,String message,Object value,Class<?> type){
        // Goes through the ParserContext constructor.
        return new ValueException(context, message, value, type);
    }

    public Object getValue(){
        return value;
    }

    @Deprecated
    public ValueException(String message,Object value,Class<?> type){
        super(null,message);
        this.value = value;
        this.type  = type;
    }

    public ValueException(ParserContext context,String message,Object value,Class<?> type){
        super(context, message, type);
        this.value = value;
    }
}
