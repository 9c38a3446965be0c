/*
 * Gathers static factories that pair a URL with an HTTP method constant and return a new spec
 * object. The prefix of each method name gives the verb and the suffix picks the spec type. GET
 * and HEAD get only a NoBodySpec factory each. POST, PUT, PATCH and DELETE each get RequestSpec,
 * CallSpec, FormSpec and BodySpec variants. Through its self-typed P parameter, the abstract class
 * also takes part in the builder, configurer, options and metadata interfaces.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class HttpRequestFactory<P extends HttpRequestFactory<P>> implements ParamBuilder<P>,
  ParamConfigurer<P>, ParamOptions<P>, MethodMetadata
{
  /**
   * The parameter is named request, but it is passed as the URL, the same as in the other
   * factories.
   */
  public static RequestSpec patchRequest(@NotNull String request) {
    return new RequestSpec(request, ReflectMethod.PATCH);
  }

  public static CallSpec patchCall(@NotNull String url) { return new CallSpec(url, ReflectMethod.PATCH); }

  public static RequestSpec postRequest(@NotNull String url) { return new RequestSpec(url, ReflectMethod.POST); }

  /**
   * This is a public, non-final static field, so any code may reassign this key name.
   */
  public static String DATA_DECRYPT = "data-decrypt";

  public static NoBodySpec headCall(@NotNull String url) { return new NoBodySpec(url, ReflectMethod.HEAD); }

  public static FormSpec postForm(@NotNull String url) { return new FormSpec(url, ReflectMethod.POST); }

  public static NoBodySpec getCall(@NotNull String url) { return new NoBodySpec(url, ReflectMethod.GET); }

  public static CallSpec postCall(@NotNull String url) { return new CallSpec(url, ReflectMethod.POST); }

  public static FormSpec patchForm(@NotNull String url) { return new FormSpec(url, ReflectMethod.PATCH); }

  public static RequestSpec putRequest(@NotNull String url) { return new RequestSpec(url, ReflectMethod.PUT); }

  public static RequestSpec deleteRequest(@NotNull String url) { return new RequestSpec(url, ReflectMethod.DELETE); }

  public static CallSpec deleteCall(@NotNull String url) { return new CallSpec(url, ReflectMethod.DELETE); }

  public static BodySpec deleteBody(@NotNull String url) {
    return new BodySpec(url, ReflectMethod.DELETE);
  }

  public static FormSpec deleteForm(@NotNull String url) { return new FormSpec(url, ReflectMethod.DELETE); }

  public static FormSpec putForm(@NotNull String url) { return new FormSpec(url, ReflectMethod.PUT); }

  public static BodySpec patchBody(@NotNull String url) { return new BodySpec(url, ReflectMethod.PATCH); }

  public static BodySpec postBody(@NotNull String url) { return new BodySpec(url, ReflectMethod.POST); }

  public static BodySpec putBody(@NotNull String url) { return new BodySpec(url, ReflectMethod.PUT); }

  public static CallSpec putCall(@NotNull String url) {return new CallSpec(url, ReflectMethod.PUT); }
}
