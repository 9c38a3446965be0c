package unnamed;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describes one HTTP call. newBuilder starts from an empty request whose method is GET and whose
 * content type field is "application/json".
 */
public interface HttpRequest {
    static HttpRequestBuilder newBuilder(){
        return new HttpRequestBuilder();
    }
    String getResolvedPath();
    String getName();
    Map<String,List<String>> getHeaders();
    Map<String,List<String>> getQueries();
    HttpRequestBuilder builder();

    InputStream getBody();

    String getContentType();

    String getEndpoint();

    String getHeader(String header);

    HttpMethod getMethod();

    String getPath();

    String getQueryString();

    Boolean hasHeader(String name);

    URL getUrl();

    Map<String, ValueHolder<?>> getParts();

    Dispatcher getConfig();


    /**
     * Mutable request filled in by HttpRequestBuilder. resolvedPath, queryString and url are
     * derived values, and they are recomputed only by applyPathParams, buildQueryString and
     * buildUrl, in that order.
     */
    class HttpRequestImpl implements HttpRequest , Cloneable{
        private final static Logger logger = LoggerFactory.getLogger(HttpRequestImpl.class);
        private HttpMethod method = HttpMethod.GET;
        private URL url;
        private String name;
        private InputStream body;
        private Map<String,List<String>> queries = new LinkedHashMap<>();
        private Map<String,List<String>> headers = new HashMap<>();
        private String contentType = "application/json";
        private String endpoint;
        private String resolvedPath;
        private String queryString;
        private String path;
        private Map<String,Object> pathParams = new LinkedHashMap<>();
        private Map<String,Object> pathValues = new LinkedHashMap<>();
        private Map<String, ValueHolder<?>> parts = new TreeMap<>();
        private Dispatcher config = Dispatcher.defaultDispatcher();



         private  HttpRequestImpl buildUrl(){
            try {
                // An empty or null query string leaves out the "?" entirely.
                if(!StringUtils2.isNullOrEmpty(queryString)){
                    url = new URL(endpoint+resolvedPath+"?"+queryString);
                }else{
                    url = new URL(endpoint+resolvedPath);
                }
            } catch (MalformedURLException e) {
                logger.error("region endpoint can not be found");
                throw new HeaderMap(e);
            }
            return this;
        }

         /**
          * Replaces every "{name}" occurrence. A null value throws NullPointerException.
          */
         private  void replacePathParam(String name, Object value){
             resolvedPath = resolvedPath.replace(String.format("{%s}",name),value.toString());
         }
         private static void appendQueries(StringBuilder queryBuilder, String key, List<String> values){
             // An empty value list still sends the key, as "key=".
             if(values.size()==0){
                 queryBuilder.append(String.format("%s=&",key));
             }
             values.forEach(value->appendQuery(queryBuilder,key,value));

         }

        /**
         * Always restarts from the raw path, so rebuilding never works on an already substituted
         * path. A null path becomes "". Path params are applied before path values, so a name in
         * both takes the path param value.
         */
        private  HttpRequestImpl applyPathParams(){
            resolvedPath = Objects.isNull(path)?"":path;
            pathParams.forEach(this::replacePathParam);
            pathValues.forEach(this::replacePathValue);
            return this;
        }

         private void replacePathValue(String name, Object value){
             resolvedPath = resolvedPath.replace(String.format("{%s}",name),value.toString());
         }

        /**
         * Empty values are written as "key=" without encoding. The key itself is appended as is.
         */
        private static void appendQuery(StringBuilder queryBuilder, String key, String value) {
            if (value.isEmpty())
                queryBuilder.append(String.format("%s=&", key));
            else
                queryBuilder.append(String.format("%s=%s&", key, UrlEncoder.encode(value, false)));
        }

         /**
          * Each pair ends with "&" and the last one is removed. For example {a:[1,2], b:[]} gives
          * "a=1&a=2&b=". No queries give "".
          */
         private HttpRequestImpl buildQueryString(){
            StringBuilder queryBuilder = new StringBuilder();
            queries.forEach((key,values)-> appendQueries(queryBuilder,key,values));
            queryString = (queryBuilder.length()>0? queryBuilder.deleteCharAt(queryBuilder.length() - 1):queryBuilder).toString();
            return this;
        }

        @Override
        public String getResolvedPath() {
            return resolvedPath;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Map<String, List<String>> getHeaders() {
            return headers;
        }

        @Override
        public Map<String, List<String>> getQueries() {
            return queries;
        }

        /**
         * The new builder edits a clone, so its header, query and path maps are separate from this
         * request. Body, parts and config stay shared.
         */
        @Override
        public HttpRequestBuilder builder() {
            try {
                return new HttpRequestBuilder(this.clone());
            } catch (CloneNotSupportedException e) {
                throw new HeaderMap("Can not create a new builder",e);
            }
        }

        @Override
        public InputStream getBody() {
            return body;
        }

        @Override
        public String getContentType() {
            return contentType;
        }

        @Override
        public String getEndpoint() {
            return endpoint;
        }

        /**
         * Exact key lookup, so header names are case sensitive. Returns the first value, or null
         * when the header is absent or has no values.
         */
        @Override
        public String getHeader(String header) {
            if(Objects.isNull(headers))
                return null;
            List<String> headerValues = headers.get(header);
            if(Objects.isNull(headerValues) || headerValues.isEmpty())
                return null;
            return headerValues.get(0);
        }

        @Override
        public HttpMethod getMethod() {
            return method;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public String getQueryString() {
            return queryString;
        }

        /**
         * True even when the key maps to an empty or null list.
         */
        @Override
        public Boolean hasHeader(String name) {
            if(Objects.isNull(headers))
                return Boolean.FALSE;
            return headers.containsKey(name);
        }

        @Override
        public URL getUrl() {
            return url;
        }

        @Override
        public Map<String, ValueHolder<?>> getParts() {
            return parts;
        }

        @Override
        public HttpRequestImpl clone() throws CloneNotSupportedException {
            HttpRequestImpl httpRequestImpl = (HttpRequestImpl) super.clone();
            httpRequestImpl.method  = this.method;
            httpRequestImpl.name = this.name;
            httpRequestImpl.contentType = this.contentType;
            httpRequestImpl.endpoint = this.endpoint;
            httpRequestImpl.path = this.path;
            // Copies the maps so that edits made through the new builder leave this request's maps
            // unchanged. The value lists inside them are still shared.
            httpRequestImpl.pathParams = new HashMap<>(this.pathParams);
            httpRequestImpl.pathValues = new HashMap<>(this.pathValues);
            // The copy is a HashMap, so the insertion order of queries, and with it the query
            // string order, may differ from this request.
            httpRequestImpl.queries = new HashMap<>(this.queries);
            httpRequestImpl.headers = new HashMap<>(this.headers);
            // Derives the path, query string and URL again from the copied inputs. This may throw
            // HeaderMap.
            return httpRequestImpl.applyPathParams().buildQueryString().buildUrl();
        }

        @Override
        public Dispatcher getConfig() {
            return config;
        }
    }


    /**
     * Works on a single request instance. build returns that same instance, so builder calls made
     * after build change its inputs.
     */
    class HttpRequestBuilder{
        private HttpRequestImpl request;


        /**
         * Set content type header for current request
         * @param contentType MIME type eg. application/json
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder contentType(String contentType){
            // A null content type clears the field but adds no header. Calling this twice appends
            // a second Content-Type value.
            request.contentType = contentType;
            if(Objects.nonNull(contentType))
                this.header("Content-Type", contentType);
            return this;
        }

        /**
         * Set a header for current request
         * @param headerName header key in map
         * @param headerValue header value in map
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder header(String headerName, String headerValue){
            // The first value is stored as an immutable singleton list, so adding a value copies
            // it into an ArrayList. A null entry is treated as absent.
            if(request.headers.containsKey(headerName) && Objects.nonNull(request.headers.get(headerName))) {
                List<String> headerValues = new ArrayList<>(request.headers.get(headerName));
                headerValues.add(headerValue);
                request.headers.put(headerName, headerValues);
            }
            else
                request.headers.put(headerName, Collections.singletonList(headerValue));
            return this;
        }

        public  HttpRequestBuilder pathValue(String pathName, String pathValue) {
            // The first value for a name wins and later calls are ignored. Compare pathValues,
            // which overwrites.
            request.pathValues.putIfAbsent(pathName,pathValue);
            return this;
        }

        /**
         * Set multiple headers for current request
         * @param headers key value map that are keys of header names and values of header values
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder headers(Map<String,String> headers){
            headers.forEach(this::header);
            return this;
        }

        /**
         * Set a pathParam for current request
         * @param name pathParam key in map
         * @param value pathParam value in map
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder pathParam(String name, Object value){
            // The first value for a name wins, as with pathValue.
            request.pathParams.putIfAbsent(name,value);
            return this;
        }

        /**
         * Set the endpoint url for current request
         * @param endpoint base url for endpoint
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder endpoint(String endpoint){
            request.endpoint = endpoint;
            return this;
        }


        /**
         * Add a form part for your multipart form requests
         * @param key the key name of your part in your form
         * @param value the key value of your file passed as a value holder
         * @return return current request builder for method chaining
         */
        public HttpRequestBuilder part(String key, ValueHolder<?> value){
            request.parts.put(key,value);
            return this;
        }

        /**
         * Set a request path for current request
         * @param path relative path for example v0.1/sites/{site-id}
         * @return return current request builder for method chaining
         */
        public HttpRequestBuilder path(String path){
            request.path = path;
            return this;
        }

        /**
         * Set request body for current request
         * @param body body for current request
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder body(InputStream body){
            request.body = body;
            return this;
        }



        /**
         * Put a query value in query parameter if is not present
         * @param name is the query parameter name
         * @param values query parameter values in string
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder query(String name, List<String> values){
            // The first list for a name wins. The list is stored as given, without a copy.
            request.queries.putIfAbsent(name,values);
            return this;
        }

        /**
         * Put multiple path values
         * @param pathValues path values in key, value map
         * @return return current request builder for method chaining
         */
        public HttpRequestBuilder pathValues(Map<String, Object> pathValues){
            // Overwrites names that are already set, unlike pathValue.
            request.pathValues.putAll(pathValues);
            return this;
        }

        /**
         * Put multiple path params
         * @param pathParams path values in key, value map
         * @return return current request builder for method chaining
         */
        public HttpRequestBuilder pathParams(Map<String, Object> pathParams){
            request.pathParams.putAll(pathParams);
            return this;
        }

        public HttpRequestBuilder parts(Map<String, ValueHolder<?>> parts){
            // Replaces the map by reference, so later part calls write into the caller's map.
            request.parts = parts;
            return this;
        }


        /**
         * Attach a dispatcher configuration for current request
         * @param config is the attached configuration object
         * @return return current request builder for method chaining
         */
        public  HttpRequestBuilder config(Dispatcher config) {
            request.config = config;
            return this;
        }

        /**
         * Set the name for current request
         * @param name the target name of current method
         * @return return current request builder for method chaining
         */
        public HttpRequestBuilder name(String name) {
            request.name = name;
            return this;
        }

        /**
         * Set the http method for current request
         * @param method the target http method
         * @return return current request builder for method chaining
         */
        public HttpRequestBuilder method(HttpMethod method) {
            request.method = method;
            return this;
        }

        /**
         * Build and return the request object
         * @return return created request object
         */
        public  HttpRequest build(){
            // The path must be resolved and the query built before the URL can be assembled.
            return request.applyPathParams().buildQueryString().buildUrl();
        }

        private HttpRequestBuilder() {
            this.request = new HttpRequestImpl();
        }

        private HttpRequestBuilder(HttpRequestImpl request) {
            this.request = request;
        }
    }
}
