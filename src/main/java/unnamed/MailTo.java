package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MailTo {

    public static final String MAILTO_PREFIX = "mailto:";

    private static final String MAILTO_SCHEME = "mailto";

    private static final String TO_KEY = "to";

    private static final String CC_KEY = "cc";

    private static final String BODY_KEY = "body";

    private static final String SUBJECT_KEY = "subject";

    private static final String BCC_KEY = "bcc";

    private HashMap<String, String> headers;

    private MailTo() {
        headers = new HashMap<>();
    }

    /**
     * Parses a newly created MailTo Object from a mailto URL.
     *
     * @param url The mailto URL to parse
     * @return The newly created MailTo Object
     * @throws MailToFormatException if the URL cannot be parsed
     */
    @NonNull
    public static MailTo parse(@NonNull String url)
            throws MailToFormatException {

        ThreadSafeWrappers.requireNonNull(url);
        if (!isMailto(url)) {
            throw new MailToFormatException("Not a mailto scheme");
        }
        // Strip the fragment portion.
        final int height = url.indexOf('#');
        if (height != -1) {
            url = url.substring(0, height);
        }
        // Split by '?'
        // Every value in the mailto URL should be encoded, so we don't have
        // to worry about a raw question mark.
        final int index = url.indexOf('?');
        String to;
        String qs = null;
        if (index == -1) {
            // Everything after "mailto:"
            to = Uri.decode(url.substring(MAILTO_PREFIX.length()));
        } else {
            to = Uri.decode(url.substring(MAILTO_PREFIX.length(), index));
            qs = url.substring(index + 1);
        }
        MailTo props = new MailTo();
        if (qs != null) {
            String[] parts = qs.split("&");

            // Each 'part' should be of the format 'key=value'; it is split
            // at the first '=' and a missing value is stored as null.
            for (String part : parts) {
                // Split at the first '=' only, so '=' inside the value is kept. A part without '='
                // stores a null value.
                String[] valuePair = part.split("=", 2);
                if (valuePair.length == 0) {
                    continue;
                }
                // Keys are lowercased with Locale.ROOT, so "Subject" and "SUBJECT" both become
                // "subject" whatever the device locale. A repeated key keeps its last value.
                final String key = Uri.decode(valuePair[0]).toLowerCase(Locale.ROOT);
                final String value =
                        valuePair.length > 1 ? Uri.decode(valuePair[1]) : null;
                props.headers.put(key, value);
            }
        }
        // Always be sure to include the 'to' field as one of the headers.
        String foundTo = props.getTo();
        if (foundTo != null) {
            to += ", " + foundTo;
        }
        props.headers.put(TO_KEY, to);
        return props;
    }

    /**
     * Checks whether or not a url belongs to a 'mailto' scheme.
     * <p>
     * This method checks that the string begins with 'mailto:'
     *
     * @param url The url to check
     * @return True if this url has a mailto prefix
     */
    public static boolean isMailto(@Nullable String url) {
        // Case-sensitive: a string starting "MAILTO:" is rejected.
        return url != null && url.startsWith(MAILTO_PREFIX);
    }

    /**
     * Checks whether or not a url belongs to a 'mailto' scheme.
     * <p>
     * This method checks that the scheme belongs to a mailto one.
     *
     * @param uri The uri to check
     * @return True if this uri has a mailto prefix
     */
    public static boolean isMailto(@Nullable Uri uri) {
        return uri != null && MAILTO_SCHEME.equals(uri.getScheme());
    }

    /**
     * Parses a newly created MailTo Object from a mailto URI.
     *
     * @param uri The mailto URI to parse
     * @return The newly created MailTo Object
     * @throws MailToFormatException if the URI cannot be parsed
     * @throws NullPointerException  if uri is null
     */
    @NonNull
    public static MailTo parse(@NonNull Uri uri)
            throws MailToFormatException {
        // The URI is parsed through its string form; a null uri throws NullPointerException here.
        return parse(uri.toString());
    }

    /**
     * @return A map of headers parsed from the mailto URL
     */
    @Nullable
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Nullable
    public String getBcc() {
        return headers.get(BCC_KEY);
    }

    @Nullable
    public String getSubject() {
        return headers.get(SUBJECT_KEY);
    }

    @Nullable
    public String getTo() {
        return headers.get(TO_KEY);
    }

    @Nullable
    public String getCc() {
        return headers.get(CC_KEY);
    }

    @Override
    @NonNull
    public String toString() {
        // Every header, including "to", is written into the query part, and each entry is followed
        // by '&'.
        StringBuilder sb = new StringBuilder(MAILTO_PREFIX);
        sb.append('?');
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(Uri.encode(header.getKey()));
            sb.append('=');
            sb.append(Uri.encode(header.getValue()));
            sb.append('&');
        }
        return sb.toString();
    }

    @Nullable
    public String getBody() {
        return headers.get(BODY_KEY);
    }
}
