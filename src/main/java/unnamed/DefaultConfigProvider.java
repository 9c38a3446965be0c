/*
 * Specializes BaseConfig2 so getKind always reports Expression.ANY.
 */
package unnamed;

public class DefaultConfigProvider extends BaseConfig2 {
    @Override
    protected Expression getKind() {
        return Expression.ANY;
    }
}
