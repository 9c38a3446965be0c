package unnamed;

/**
 * Typed callback of an ApiClient call, under the name the logo sign requests use. The reply is parsed
 * into T (the type argument of the anonymous subclass) and handed to onSuccess; failures go to
 * onFailure(code, message).
 */
public abstract class IResultModuleBack<T> extends TypeReference<T> {
}
