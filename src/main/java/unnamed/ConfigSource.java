/*
 * Serializable source that exposes a FlowOperations through getEncoder and a BaseKey through
 * getDecoder.
 */
package unnamed;

import java.io.Serializable;

public interface ConfigSource extends Serializable {

    FlowOperations getEncoder();

    BaseKey getDecoder();

}
