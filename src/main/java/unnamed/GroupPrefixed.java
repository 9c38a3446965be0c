package unnamed;

import androidx.annotation.RestrictTo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source-only type annotation restricted to the library group prefix.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public
@interface GroupPrefixed {
}
