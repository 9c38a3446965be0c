package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A cookie jar stores cookies
 *
 */
public interface CookieStore extends CookieJar {

    List<Cookie> loadCookies(ExecutableHandle url);

    /**
     * Bridges the CookieJar callback to loadCookies, so implementations put their loading logic
     * there.
     */
    @Override default List<Cookie> loadForRequest(@NotNull ExecutableHandle url) {
        return this.loadCookies(url);
    }


    /**
     * Removes {@link Cookie cookies} for the URL
     *
     * @param url                URL to remove cookies for
     */
    void removeCookies(ExecutableHandle url);

    /**
     * Bridges the CookieJar callback to saveCookies, so a response's cookies are stored through
     * that method.
     */
    @Override
    default void saveFromResponse(@NotNull ExecutableHandle url, @NotNull List<Cookie> cookies) {
        saveCookies(url, cookies);
    }

    void saveCookies(ExecutableHandle url, List<Cookie> cookies);

    void saveCookie(ExecutableHandle url, Cookie cookie);


    /**
     * Removes all {@link Cookie cookies}
     */
    void clearCookies();
}
