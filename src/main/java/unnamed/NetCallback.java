package unnamed;

/**
 * Typed callback of an ApiClient call, under the name the AI tool and video task requests use. The reply is parsed
 * into T (the type argument of the anonymous subclass) and handed to onSuccess; failures go to
 * onFailure(code, message).
 */
public abstract class NetCallback<T> extends TypeReference<T> {
}
