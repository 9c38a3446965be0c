/*
 * After base initialization, sets the options' header from the config key and default value.
 */
package unnamed;

public class ConfigurableNode extends BaseNode
{
    protected ConfigurableNode(String name)
    {
        super(name);
    }

    @Override
    protected void init()
    {
        super.init();
        Options opt = this.getOptions();
        opt.header = new Header(this.config.key, this.defaultValue);
    }
}
