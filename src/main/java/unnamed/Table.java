/*
 * Marks a class with a table name, and Repeatable lets one class carry several, which the compiler
 * wraps in Tables. CLASS retention, with BINARY on the Kotlin side, keeps it in class files but
 * not visible through runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
@Repeatable(Table.Tables.class)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
public @interface Table {
    /**
     * Has no default, so every use must give a name.
     */
    String tableName();

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.CLASS)
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    @kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
    @interface Tables{
        Table[] value();
    }
}
