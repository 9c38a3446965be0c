/*
 * Implements RequestCall so each execute call ignores its arguments and returns a new DefaultItem.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

public class DefaultItemFactory implements RequestCall
{

    @Override
    @Nullable
    public Object execute(@NonNull RequestConfig config, @NonNull KeyValueStore store) 
    {
    	return new DefaultItem();
    }

}
