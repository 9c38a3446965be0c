/*
 * Kotlin DSL marker kept at runtime, stopping implicit access to outer receivers inside marked
 * builder scopes.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

@Retention(RetentionPolicy.RUNTIME)
@DslMarker
public @interface DslScope {}
