/*
 * Repeatable class-level annotation that names a table and two of its columns, a from column and a
 * to column. Several uses on one class are gathered into TableMappings. It is kept in class files
 * but not at runtime, matching Kotlin BINARY retention.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Repeatable(TableMapping.TableMappings.class)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
public @interface TableMapping {
    public String tableName();
    public String fromColumnName();
    public String toColumnName();

    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    @kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
    public static @interface TableMappings {
        TableMapping[] value();
    }
}
