package unnamed;

public class DefaultItemFactory implements RequestCall
{

    @Override
    @u3007oou300788Oou3007
    public Object execute(@u3007u3007oO880oo RequestConfig config, @u3007u3007oO880oo KeyValueStore store) 
    {
    	// Both config and store are ignored, and every call returns a new DefaultItem.
    	return new DefaultItem();
    }

}
