/*
 * Holds a moderation audio result's detail and suggestion for JSON binding, leaving each field out
 * of the output when it is null. Both fields can be set through plain setters or through chainable
 * with-methods that return this. equals, hashCode and toString all cover both fields.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class ModerationAudioResult {
	@JsonProperty("detail")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private ModerationDetail detail;
	@JsonProperty("suggestion")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String suggestion;

	/**
	 * Indents every continuation line of a nested value's text by four spaces, so a multi-line
	 * detail lines up under its field name; null prints as "null".
	 */
	private String formatField(Object field) {
	        if (field == null) return "null";
	        return field.toString().replace("\n", "\n    ");
	    }

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public ModerationDetail getDetail() {
		return detail;
	}

	public ModerationAudioResult withDetail(ModerationDetail detail) {
		this.detail = detail;
		return this;
	}

	@Override
	public boolean equals(Object o) {
	        if (this == o) return true;
	        if (o == null || getClass() != o.getClass()) return false;
	        ModerationAudioResult obj = (ModerationAudioResult)o;
	        return Objects.equals(this.detail, obj.detail) && Objects.equals(this.suggestion, obj.suggestion);
	    }

	@Override
	public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(new Object[]{this.detail, this.suggestion});
    }

	public void setDetail(ModerationDetail detail) {
		this.detail = detail;
	}

	public ModerationAudioResult withSuggestion(String suggestion) {
		this.suggestion = suggestion;
		return this;
	}

	@Override
	public String toString() {
	        StringBuilder sb = new StringBuilder();
	        sb.append("class RunModerationAudioResponseBodyResult {\n");

	        sb.append("    detail: ").append(formatField(detail)).append("\n");
	        sb.append("    suggestion: ").append(formatField(suggestion)).append("\n");
	        sb.append("}");
	        return sb.toString();
	    }

	public String getSuggestion() {
		return suggestion;
	}

	/**
	 * Creates a detail and passes it to modifier only when detail is null; an existing detail is
	 * left as it is and modifier is not called.
	 */
	public ModerationAudioResult ensureDetail(Consumer<ModerationDetail>modifier){
	    if(detail == null){
	        detail = new ModerationDetail();
	        modifier.accept(detail);
	    }
	    return this;
	}
}
