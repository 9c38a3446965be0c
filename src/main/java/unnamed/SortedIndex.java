package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;

/**
 * Annotation describing a sorted index.
 * This annotation supports a list of columns along with a sort order for each column.
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {})
public @interface SortedIndex
{
	/**
	 * The name of the index.
	 */
	String name() default "";

	/**
	 * The names of the columns in the index.
	 */
	String[] value();

	/**
	 * Whether the index's associated table's values must be unique.
	 */
	boolean unique() default false;

	/**
	 * The sort order of the columns in the index.
	 */
	Order[] orders() default {};

	/**
	 * Sort orders for columns.
	 */
	enum Order
	{
		/**
		 * The column values will be sorted in ascending order.
		 */
		ASC,
		/**
		 * The column values will be sorted in descending order.
		 */
		DESC
	}
}
