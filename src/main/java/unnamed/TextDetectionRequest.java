/*
 * JSON request body with three lists, categories, white_glossaries and items, each left out of the
 * output while null. The add and edit methods create an empty ArrayList on first use and then
 * append to it or hand it to a consumer. The with and set methods store the given list reference
 * as is, replacing any earlier one. equals, hashCode and toString all cover the three lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class TextDetectionRequest {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("categories")
    private List<String> categories = null;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("white_glossaries")
    private List<String> whiteGlossaries = null;

    @JsonProperty("items")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private List<TextDetectionItemsReq> items;

    /**
     * Prints null for missing lists and indents the continuation lines of nested output by four
     * spaces.
     */
    private static String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * The consumer always receives a non-null list that it can modify in place; changes persist
     * because the field holds that same list.
     */
    public TextDetectionRequest editCategories(Consumer<List<String>> consumer) {
        if (this.categories == null) {
            this.categories = new ArrayList<>();
        }
        consumer.accept(this.categories);
        return this;
    }

    public List<String> getCategories() {
        return this.categories;
    }

    /**
     * Example: calling this twice on a fresh request leaves categories as a two-element list. A
     * null argument is stored as a null element.
     */
    public TextDetectionRequest addCategory(String categoriesItem) {
        if (this.categories == null) {
            this.categories = new ArrayList<>();
        }
        this.categories.add(categoriesItem);
        return this;
    }

    public List<TextDetectionItemsReq> getItems() {
        return this.items;
    }

    public List<String> getWhiteGlossaries() {
        return this.whiteGlossaries;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class match means a subclass instance is never equal.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        TextDetectionRequest that = (TextDetectionRequest) obj;
        return (Objects.equals(this.categories, that.categories))
                && (Objects.equals(this.whiteGlossaries, that.whiteGlossaries))
                && (Objects.equals(this.items, that.items));
    }

    @Override
    public int hashCode() {
        return Objects.hash(categories, whiteGlossaries, items);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show up here.
     * Passing null removes items from the JSON.
     */
    public TextDetectionRequest withItems(List<TextDetectionItemsReq> items) {
        this.items = items;
        return this;
    }

    public TextDetectionRequest addWhiteGlossary(String whiteGlossariesItem) {
        if (this.whiteGlossaries == null) {
            this.whiteGlossaries = new ArrayList<>();
        }
        this.whiteGlossaries.add(whiteGlossariesItem);
        return this;
    }

    public TextDetectionRequest editWhiteGlossaries(Consumer<List<String>> consumer) {
        if (this.whiteGlossaries == null) {
            this.whiteGlossaries = new ArrayList<>();
        }
        consumer.accept(this.whiteGlossaries);
        return this;
    }

    public void setItems(List<TextDetectionItemsReq> items) {
        this.items = items;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TextDetectionReq {\n");

        sb.append("    categories: ").append(indent(categories)).append("\n");
        sb.append("    whiteGlossaries: ").append(indent(whiteGlossaries)).append("\n");
        sb.append("    items: ").append(indent(items)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Creates the list on the first add; otherwise it appends to whatever list is currently
     * stored, including one passed to withItems or setItems.
     */
    public TextDetectionRequest addItem(TextDetectionItemsReq itemsItem) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.add(itemsItem);
        return this;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public TextDetectionRequest editItems(Consumer<List<TextDetectionItemsReq>> consumer) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        consumer.accept(this.items);
        return this;
    }

    public TextDetectionRequest withCategories(List<String> categories) {
        this.categories = categories;
        return this;
    }

    public TextDetectionRequest withWhiteGlossaries(List<String> whiteGlossaries) {
        this.whiteGlossaries = whiteGlossaries;
        return this;
    }

    public void setWhiteGlossaries(List<String> whiteGlossaries) {
        this.whiteGlossaries = whiteGlossaries;
    }
}
