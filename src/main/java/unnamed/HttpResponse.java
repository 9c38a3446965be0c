/*
 * Read-only view of an HTTP response: status, headers, content length and type, and the body as a
 * stream.
 */
package unnamed;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface HttpResponse {

	Map<String, List<String>> getHeaders();

	String getHeader(String name);

	InputStream getBody();

	long getContentLength();

	String getContentType();

	int getStatusCode();

	String getStatusMessage();
}
