/*
 * Holds an audio moderation outcome made of a suggestion, the recognised audio text and a list of
 * detail entries, with JSON names set by the field annotations. Suggestion is an open set of
 * values. Three shared constants cover the known values, and fromValueOrCreate turns any other
 * string into a new instance that compares equal by its value. Setters and with-methods write the
 * same fields, and the with-forms return this for chaining. equals, hashCode and toString all use
 * all three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public class AudioModerationResult {
  /**
   * Review suggestion; known values are block, pass and review.
   */
  public static final class Suggestion {
    public static final Suggestion BLOCK = new Suggestion("block");
    public static final Suggestion PASS = new Suggestion("pass");
    public static final Suggestion REVIEW = new Suggestion("review");
    private String value;
    /**
     * Declared after the three constants, so they already exist when createValueMap runs during
     * class initialisation; if it were placed before them, the map would store nulls.
     */
    private static final Map<String, Suggestion> BY_VALUE = createValueMap();
    private static Map<String, Suggestion> createValueMap() {
      Map<String,Suggestion> map = new HashMap<String,Suggestion>();
      map.put("block", BLOCK);
      map.put("pass", PASS);
      map.put("review", REVIEW);
      return Collections.unmodifiableMap(map);
    }
    Suggestion(String v) {
      this.value = v;
    }

    @Override
    public boolean equals(Object obj) {
      // Equality and hashing depend only on value, so two instances made from the same unknown
      // string by fromValueOrCreate are equal.
      if (obj instanceof Suggestion) {
        return this.value.equals(((Suggestion)obj).value);
      }
    return false;
    }

    @Override
    public int hashCode() {
      return this.value.hashCode();
    }

    /**
     * Marked to serialise as the bare string value and not as an object.
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Strict lookup: null gives null, a known value gives its shared constant, and any other
     * string throws IllegalArgumentException.
     */
    public static Suggestion fromValue(String value) {
      if (value == null) {
        return null;
      }
      Suggestion result = BY_VALUE.get(value);
      if (result == null) {
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
      }
      return result;
    }

    /**
     * Lenient lookup marked as the JSON creator: an unknown string produces a new Suggestion
     * instead of an error, and getValue writes that same string back out.
     */
    @JsonCreator
    public static Suggestion fromValueOrCreate(String value) {
      if (value == null) {
        return null;
      }
      Suggestion result = BY_VALUE.get(value);
      if (result == null) {
        result = new Suggestion(value);
      }
      return result;
    }
  }

  @SerializedName("suggestion")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private Suggestion suggestion;

  @SerializedName("audio_text")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private String audioText;

  @SerializedName("details")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private List<AudioModerationDetail> details = null;

  /**
   * @param suggestion
   * @return AudioModerationResult
  **/
  public AudioModerationResult withSuggestion(Suggestion suggestion) {
    this.suggestion = suggestion;
    return this;
  }

   /**
   * @return suggestion
  **/
  public Suggestion getSuggestion() {
    return suggestion;
  }

  /**
   * get details
   * @return details
  **/
  public List<AudioModerationDetail> getDetails() {
    return details;
  }

  /**
   * set details
   * @param details
  **/
  public void setDetails(List<AudioModerationDetail> details) {
    this.details
    = details;
  }

  /**
   * @param details
   * @return AudioModerationResult
  **/
  public AudioModerationResult withDetails(List<AudioModerationDetail> details) {
    this.details = details;
    return this;
  }

  /**
   * Add the given object to the `details` list.
   * @param detailsItem set details custom model object
   * @return AudioModerationResult
  */
  public AudioModerationResult addDetail(AudioModerationDetail detailsItem) {
    // The list is created on the first add. A list passed to setDetails or withDetails is added to
    // directly, so it must be mutable.
    if (this.details == null) {
      this.details = new ArrayList<>();
    }
    this.details
    .add(detailsItem);
    return this;
  }

  /**
   * Passes the details list, created if missing, to the given consumer.
   * @param modifier receives the List&lt;AudioModerationDetail&gt; to modify
   * @return the updated AudioModerationResult with the details list modified by the Modifier
   */
  public AudioModerationResult updateDetails(Consumer<List<AudioModerationDetail>> modifier) {
    if (this.details == null) {
      this.details = new ArrayList<>();
    }
    // The consumer receives the stored list itself, not a copy, so its changes remain in this
    // object.
    modifier.accept(this.details);
    return this;
  }

   /**
   * @return audioText
  **/
  public String getAudioText() {
    return audioText;
  }


  public void setSuggestion(Suggestion suggestion) {
    this.suggestion = suggestion;
  }


  public void setAudioText(String audioText) {
    this.audioText = audioText;
  }


  /**
   * @param audioText
   * @return AudioModerationResult
  **/
  public AudioModerationResult withAudioText(String audioText) {
    this.audioText = audioText;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because getClass is compared, an instance of a subclass never equals a plain
    // AudioModerationResult.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AudioModerationResult audiomoderationresult = (AudioModerationResult) o;
    return Objects.equals(this.suggestion, audiomoderationresult.suggestion) &&
        Objects.equals(this.details, audiomoderationresult.details) &&
        Objects.equals(this.audioText, audiomoderationresult.audioText);
  }

  @Override
  public int hashCode() {
    return Objects.hash(suggestion, details, audioText);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AudioModerationResultResult {\n");
    sb.append("    suggestion: ").append(indentValue(suggestion)).append("\n");
    sb.append("    details: ").append(indentValue(details)).append("\n");
    sb.append("    audioText: ").append(indentValue(audioText)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Indents the continuation lines of a nested value by four spaces, so multi-line output from a
   * detail list stays under its field name; null prints as "null".
   */
  private String indentValue(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
