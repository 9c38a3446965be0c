/*
 * Mutable holder for an image detection result, mapped to JSON through annotations that rename
 * fields to snake_case keys and leave out null fields on output. Each of the four fields has a
 * getter, a setter and a fluent setter that returns this for chaining. The detail and category map
 * also have edit methods that take a consumer, and the map has a put method that creates it
 * lazily. equals and hashCode cover all four fields, and toString prints them with nested lines
 * indented.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * ImageDetectionResultBody
 */

public class ImageDetectionResultBody {
    @JsonProperty("detail")
    @JsonInclude(value = JsonInclude.Include.NON_NULL
    )
    private ImageDetectionResultDetail detail;

    @JsonProperty("suggestion")
    @JsonInclude(value = JsonInclude.Include.NON_NULL
    )
    private String suggestion;

    @JsonProperty("category_suggestions")
    @JsonInclude(value = JsonInclude.Include.NON_NULL
    )
    private Map<String, String> categorySuggestions = null;

    @JsonProperty("ocr_text")
    @JsonInclude(value = JsonInclude.Include.NON_NULL
    )
    private String ocrText;


    @java.lang.Override
    public java.lang.String toString() {

        // Produces one labelled line per field, with nested multi-line values indented to sit
        // under their label.
        return "class ImageDetectionResultBody {\n" +
                "    detail: " + indentValue(detail) + "\n" +
                "    suggestion: " + indentValue(suggestion) + "\n" +
                "    categorySuggestions: " + indentValue(categorySuggestions) + "\n" +
                "    ocrText: " + indentValue(ocrText) + "\n" +
                "}";
    }

    private java.lang.String indentValue(java.lang.Object o) {
        // Indents every line after the first: "a\nb" becomes "a\n    b", and a null field prints
        // as the word null.
        return (o == null) ? "null" : o.toString().replace("\n", "\n    ");
    }


    public ImageDetectionResultBody detail(ImageDetectionResultDetail detail) {
        this.detail = detail;
        return this;
    }


    public ImageDetectionResultDetail getDetail() {
        return detail;
    }

    public void setDetail(ImageDetectionResultDetail detail) {
        this.detail = detail;
    }

    public ImageDetectionResultBody editDetail(Consumer<ImageDetectionResultDetail> detailSupplier) {
        if (detail == null) {
            detail = new ImageDetectionResultDetail();
            detailSupplier.accept(detail);
        }
        return this;
    }


    /**
     * Get suggestion
     *
     * @return suggestion
     **/
    public String getSuggestion() {
        return suggestion;
    }


    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }


    public ImageDetectionResultBody suggestion(String suggestion) {
        this.suggestion = suggestion;
        return this;
    }


    /**
     * Stores the caller's map reference, so later put or edit calls write into that same map
     * object.
     */
    public ImageDetectionResultBody categorySuggestions(Map<String, String> categorySuggestions) {
        this.categorySuggestions = categorySuggestions;
        return this;
    }

    /**
     * Creates a HashMap on first use, and a repeated key replaces the earlier suggestion.
     */
    public ImageDetectionResultBody putCategorySuggestion(String key, String categorySuggestion) {
        if (this.categorySuggestions == null) {
            this.categorySuggestions = new HashMap<>();
        }
        this.categorySuggestions.put(key, categorySuggestion);
        return this;
    }


    public Map<String, String> getCategorySuggestions() {
        return categorySuggestions;
    }

    public void setCategorySuggestions(Map<String, String> categorySuggestions) {
        this.categorySuggestions = categorySuggestions;
    }

    /**
     * Always runs the consumer, creating an empty HashMap first if needed, so the consumer never
     * receives null.
     */
    public ImageDetectionResultBody editCategorySuggestions(Consumer<Map<String, String>> categorySuggestionsSupplier) {
        if (this.categorySuggestions == null) {
            this.categorySuggestions = new HashMap<>();
        }
        categorySuggestionsSupplier.accept(this.categorySuggestions);
        return this;
    }


    /**
     * Get ocrText
     *
     * @return ocrText
     **/
    public String getOcrText() {
        return ocrText;
    }


    public void setOcrText(String ocrText) {
        this.ocrText = ocrText;
    }


    public ImageDetectionResultBody ocrText(String ocrText) {
        this.ocrText = ocrText;
        return this;
    }


    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to a plain
        // instance.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageDetectionResultBody imageDetectionResultBody = (ImageDetectionResultBody) o;
        // Map fields compare by content through Map.equals, not by identity.
        return Objects.equals(this.detail, imageDetectionResultBody.detail) &&
                Objects.equals(this.suggestion, imageDetectionResultBody.suggestion) &&
                Objects.equals(this.categorySuggestions, imageDetectionResultBody.categorySuggestions) &&
                Objects.equals(this.ocrText, imageDetectionResultBody.ocrText);
    }

    @java.lang.Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, keeping equal objects on equal hash
        // codes.
        return Objects.hash(detail, suggestion, categorySuggestions, ocrText);
    }


}
