package unnamed;

/**
 * Mutable holder of a name, path and URL, with plain setters and chainable with* variants.
 */
public class MediaInfo{
    private String name;
    private String path;
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setName(String name) {
        this.name = name;
    }
    public void setPath(String path) {
        this.path = path;
    }
    public String getPath() {
        return path;
    }

    /**
     * Changes this instance and returns it, so with* calls can be chained; no copy is made.
     */
    public MediaInfo withName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public MediaInfo withUrl(String url) {
        this.url = url;
        return this;
    }

    public MediaInfo withPath(String path) {
        this.path = path;
        return this;
    }
}
