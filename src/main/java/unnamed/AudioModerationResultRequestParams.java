/*
 * Holds the request body for an audio moderation result: an event type, a callback string, a
 * ModerationData object and a list of category strings. Each field can be set through a plain
 * setter or through a fluent with-method that returns this for chaining, and the list and data
 * also have consume-methods that hand the object to a lambda. equals, hashCode and toString all
 * cover the same four fields, so two instances built with equal values compare equal and hash
 * alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class AudioModerationResultRequestParams {
    /**
     * The annotations tie each field to the JSON key given and mark it to be left out when its
     * value is null.
     */
    @JsonName("event_type")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private String eventType;

    @JsonName("callback")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private String callback;

    @JsonName("data")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private ModerationData data;

    @JsonName("categories")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private List<String> categories = null;

    /**
     * Indents every line after the first by four spaces so that a nested object's multi-line
     * toString lines up under its label; for example "a\nb" becomes "a\n    b". A null value
     * prints as the text null.
     */
    private  String indent(Object obj){
        String indent = "    ";
        if(obj == null)
            return "null";
        return obj.toString().replace("\n", "\n" + indent);
    }


    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up here
     * and in equals.
     */
    public AudioModerationResultRequestParams withCategories(List<String> categories){
        this.categories = categories;
        return this;
    }

    
    public ModerationData getData() {
        return data;
    }

    /**
     * Creates the list on first use, so a chain of addCategory calls works on a fresh instance;
     * duplicate and null items are appended as given.
     */
    public AudioModerationResultRequestParams addCategory(String categoriesItem){
        if(this.categories == null){
            this.categories = new ArrayList<>();
        }
        this.categories.add(categoriesItem);
        return this;
    }

    public String getEventType() {
        return eventType;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        // Comparing exact classes means a subclass instance is never equal to an instance of this
        // class.
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        AudioModerationResultRequestParams audioModerationResultRequestParams = (AudioModerationResultRequestParams) o;
        return Objects.equals(this.eventType, audioModerationResultRequestParams.eventType) &&
            Objects.equals(this.data, audioModerationResultRequestParams.data) &&
            Objects.equals(this.callback, audioModerationResultRequestParams.callback) &&
            Objects.equals(this.categories, audioModerationResultRequestParams.categories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventType, data, callback, categories);
    }

    /**
     * Passes the live list, creating an empty one first if needed, so additions the consumer makes
     * stay in this object.
     */
    public AudioModerationResultRequestParams consumeCategories(Consumer<List<String>> c){
        if(this.categories == null){
            this.categories = new ArrayList<>();
        }
        c.accept(this.categories);
        return this;
    }

    public List<String> getCategories() {
        return categories;
    }

    public AudioModerationResultRequestParams withEventType(String eventType){
        this.eventType = eventType;
        return this;
    }

    public void setData(ModerationData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "class AudioModerationResultRequestParams {\n" +
            "    eventType: " + this.indent(this.eventType) + "\n" +
            "    data: " + this.indent(this.data) + "\n" +
            "    callback: " + this.indent(this.callback) + "\n" +
            "    categories: " + this.indent(this.categories) + "\n" +
        "}";
    }

    
    public String getCallback() {
        return callback;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public AudioModerationResultRequestParams withData(ModerationData data){
        this.data = data;
        return this;
    }

    public AudioModerationResultRequestParams withCallback(String callback){
        this.callback = callback;
        return this;
    }

    public AudioModerationResultRequestParams consumeData(Consumer<ModerationData> c){
        if(this.data == null){
            this.data = new ModerationData();
            c.accept(this.data);
        }
        return this;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
