/*
 * Deprecated loader of input streams that passes its fetcher straight to the base class. Its
 * Factory adds nothing to the base factory.
 */
package unnamed;

import java.io.InputStream;

@Deprecated
public class UrlStreamLoader extends StreamLoaderBase<InputStream> {

  public UrlStreamLoader(Result2<ModelData, InputStream> urlFetcher) {
    super(urlFetcher);
  }

  @Deprecated
  public static class Factory extends StreamLoaderBase.Factory {}
}
