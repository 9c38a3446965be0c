/*
 * Repeatable annotation for classes that names a table and a column. It is kept in class files but
 * not at runtime, with matching Kotlin retention and target settings.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Table and column annotation.
 *
 */
@Repeatable(TableColumn.TableColumnContainer.class)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
public @interface TableColumn {

    /**
     * Defines table name.
     */
    String tableName();
    /**
     * Defines table's column name.
     */
    String columnName();

    /**
     * Container that holds several TableColumn annotations placed on one class; its value array
     * lists them.
     */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.TYPE)
    @kotlin.annotation.Retention(AnnotationRetention.BINARY)
    @kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
    @interface TableColumnContainer {
        TableColumn[] value();
    }

}
