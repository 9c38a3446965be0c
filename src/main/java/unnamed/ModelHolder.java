/*
 * Holds a fixed owner and a settable model, returned by getEncoder and getDecoder respectively;
 * the registry map starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ModelHolder
  implements ConfigSource
{
  public final Map registry = new HashMap();
  public final FlowOperations owner;
  public BaseKey model;

  public ModelHolder(FlowOperations _owner)
  {
    this.owner = _owner;
  }

  @Override
  public BaseKey getDecoder()
  {
    return this.model;
  }

  @Override
  public FlowOperations getEncoder()
  {
    return this.owner;
  }
}
