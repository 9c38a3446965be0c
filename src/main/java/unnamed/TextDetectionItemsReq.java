/*
 * A request model pairing a text with a type string, each left out of JSON when null. Both can be
 * set with plain setters or with with methods that return this for chaining, e.g. new
 * TextDetectionItemsReq().withText("hello").withType("content"). equals and hashCode compare both
 * fields, and toString prints each on its own indented line.
 */
package unnamed;

import java.util.Objects;

public class TextDetectionItemsReq {
  @JsonField("text")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private String text;

  @JsonField("type")
  @JsonInclude(JsonInclude.Include.NON_NULL)
  private String type;

  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    } else {
      return o.toString().replace("\n", "\n    ");
    }
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getText() {
    return text;
  }

  public TextDetectionItemsReq withText(String text) {
    this.text = text;
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Compares with getClass rather than instanceof, so only objects of exactly this class can be
    // equal.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    TextDetectionItemsReq textDetectionItemsReq = (TextDetectionItemsReq) obj;
    return Objects.equals(text, textDetectionItemsReq.text) && Objects.equals(type, textDetectionItemsReq.type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(text, type);
  }

  public void setText(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return "class TextDetectionItemsReq {" + '\n' +
      "    text: " + toIndentedString(text) + '\n' +
      "    type: " + toIndentedString(type) + '\n' +
      '}';
  }

  public String getType() {
    return type;
  }

  public TextDetectionItemsReq withType(String type) {
    this.type = type;
    return this;
  }
}
