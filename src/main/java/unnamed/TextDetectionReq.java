/*
 * Request bean for text detection, carrying an event type, a data payload and two lists of
 * glossary names. These map to snake_case JSON fields and are omitted when null. Each field can be
 * set through a plain setter or a fluent with-method. The lists also have add and edit methods
 * that create an ArrayList on first use, and data has an edit method that only fills a new
 * payload. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class TextDetectionReq {
  @JsonProperty("event_type")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private String eventType;

  @JsonProperty("data")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private TextDetectionData data;

  @JsonProperty("glossary_names")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private List<String> glossaryNames = null;

  @JsonProperty("white_glossary_names")
  @JsonInclude(value = JsonInclude.Include.NON_NULL)
  private List<String> whiteGlossaryNames = null;

  /**
   * Indents each line break in a nested value's text by four spaces so the value nests under its
   * label in toString; null prints as "null".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public TextDetectionReq withData(TextDetectionData data) {
    this.data = data;
    return this;
  }

  /**
   * The consumer works on the stored list itself, so its changes become part of the request; a
   * fresh list is created when none is set.
   */
  public TextDetectionReq editWhiteGlossaryNames(Consumer<List<String>> listFx) {
    if (whiteGlossaryNames == null) {
      whiteGlossaryNames = new ArrayList<>();
    }
    listFx.accept(whiteGlossaryNames);
    return this;
  }

  public String getEventType() {
    return eventType;
  }

  /**
   * Creates the list on first use; with no add or set call it stays null and "glossary_names" is
   * left out of the JSON.
   */
  public TextDetectionReq addGlossaryName(String glossaryName) {
    if (glossaryNames == null) {
      glossaryNames = new ArrayList<>();
    }
    glossaryNames.add(glossaryName);
    return this;
  }

  public List<String> getGlossaryNames() {
    return glossaryNames;
  }

  public List<String> getWhiteGlossaryNames() {
    return whiteGlossaryNames;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TextDetectionReq textDetectionReq = (TextDetectionReq) o;
    // Lists are compared by content and order, so two requests with the same names in a different
    // order are not equal.
    return Objects.equals(eventType, textDetectionReq.eventType)
        && Objects.equals(glossaryNames, textDetectionReq.glossaryNames)
        && Objects.equals(data, textDetectionReq.data)
        && Objects.equals(whiteGlossaryNames, textDetectionReq.whiteGlossaryNames);
  }

  @Override
  public int hashCode() {
    return Objects.hash(eventType, glossaryNames, data, whiteGlossaryNames);
  }

  /**
   * The consumer runs only when data was null, on a newly created TextDetectionData. If data is
   * already set, this call leaves it unchanged and dataFx is never called.
   */
  public TextDetectionReq editData(Consumer<TextDetectionData> dataFx) {
    if (data == null) {
      data = new TextDetectionData();
      dataFx.accept(data);
    }
    return this;
  }

  public TextDetectionData getData() {
    return data;
  }

  public TextDetectionReq editGlossaryNames(Consumer<List<String>> listFx) {
    if (glossaryNames == null) {
      glossaryNames = new ArrayList<>();
    }
    listFx.accept(glossaryNames);
    return this;
  }

  public void setWhiteGlossaryNames(List<String> whiteGlossaryNames) {
    this.whiteGlossaryNames = whiteGlossaryNames;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TextDetectionReq {\n");
    sb.append("    eventType: ").append(toIndentedString(eventType)).append("\n");
    sb.append("    glossaryNames: ").append(toIndentedString(glossaryNames)).append("\n");
    sb.append("    data: ").append(toIndentedString(data)).append("\n");
    sb.append("    whiteGlossaryNames: ").append(toIndentedString(whiteGlossaryNames)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  public TextDetectionReq addWhiteGlossaryName(String whiteGlossaryName) {
    if (whiteGlossaryNames == null) {
      whiteGlossaryNames = new ArrayList<>();
    }
    whiteGlossaryNames.add(whiteGlossaryName);
    return this;
  }

  public void setData(TextDetectionData data) {
    this.data = data;
  }

  public TextDetectionReq withEventType(String eventType) {
    this.eventType = eventType;
    return this;
  }

  /**
   * Stores the caller's list reference, so later changes the caller makes to that list show up in
   * this request.
   */
  public TextDetectionReq withWhiteGlossaryNames(List<String> whiteGlossaryNames) {
    this.whiteGlossaryNames = whiteGlossaryNames;
    return this;
  }

  public TextDetectionReq withGlossaryNames(List<String> glossaryNames) {
    this.glossaryNames = glossaryNames;
    return this;
  }

  public void setGlossaryNames(List<String> glossaryNames) {
    this.glossaryNames = glossaryNames;
  }
}
