package unnamed;

/**
 @Description 对值进行包裹的容器。
 */
public class ValueHolder<T> {
    /**
     用来保存值的容器。
     */
    private T value;

    /**
     @param value 要保存的值。
     */
    public ValueHolder(T value) {
        this.value = value;
    }

    /**
     获取保存的值。
     @return 原数据。
     */
    public T getValue() {
        return this.value;
    }

    /**
     @return 源数据的字符串。
     */
    @Override
    public String toString() {
        // Returns "null" when the held value is null, since the constructor and
        // setValue both accept null.
        return String.valueOf(this.value);
    }

    /**
     设置新值。
     @param value 新值。
     @return 当前对象，以链式操作。
     */
    public ValueHolder<T> setValue(T value) {
        this.value = value;
        return this;
    }
}
