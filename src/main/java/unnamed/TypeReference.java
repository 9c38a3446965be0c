/*
 * Captures a generic type argument at runtime through a subclass, and also acts as a callback with
 * success and failure handlers for that type.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型引用。
 *
 * <p> 由于类型擦除的存在，<b>不能直接使用</b> <code>Class&lt;T&gt;</code>
 * 或 <code>ParameterizedType&lt;?&gt;</code> 来保留T类型的信息。
 *
 * <p> 为了实现泛型捕获，将当前类声明为抽象类，来捕获泛型参数，
 * 利用匿名内部类方式创建对象，从而避免类型擦除
 */
public abstract class TypeReference<T> {
  /**
   * Resolved once per instance from the runtime class: an anonymous new
   * TypeReference<List<String>>() {...} yields List<String>.
   */
  private final Type type = resolveTypeArgument(getClass());

  static Type resolveTypeArgument(Class<?> clazz) {
    Type superType = clazz.getGenericSuperclass();

    // Only the direct superclass is inspected; if it carries no type arguments, construction
    // throws.
    if (superType instanceof ParameterizedType) {
      return ((ParameterizedType) superType).getActualTypeArguments()[0];
    } else {
      // 当前对象不能直接实例化，需要定义子类来声明泛型参数
      throw new RuntimeException("Missing type parameter.");
    }
  }

  public Type getType() {
    return type;
  }

  /** 处理成功响应 */
  public abstract void onSuccess(T data);

  /** 处理错误响应 */
  public abstract void onFailure(String code, String message);
}
