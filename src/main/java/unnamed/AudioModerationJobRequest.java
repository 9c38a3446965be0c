/*
 * Holds a single AudioJobBody that is serialized under the JSON key "body" and left out when null.
 * The fluent with and edit methods and the plain setter all share that one field, and equality,
 * hash code and text output are all derived from it.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

public class AudioModerationJobRequest {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonProperty("body")
    private AudioJobBody body;

    /**
     * Renders null as the word null and shifts each following line of a multi-line value right by
     * four spaces, so a nested toString lines up under its field label.
     */
    private static String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public AudioModerationJobRequest withBody(AudioJobBody body) {
        this.body = body;
        return this;
    }

    public AudioJobBody getBody() {
        return this.body;
    }

    public AudioModerationJobRequest editBody(Consumer<AudioJobBody> consumer) {
        if (this.body == null) {
            this.body = new AudioJobBody();
            consumer.accept(this.body);
        }
        return this;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals
        // this class.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }
        AudioModerationJobRequest that = (AudioModerationJobRequest) obj;
        return (Objects.equals(this.body, that.body));
    }

    @Override
    public int hashCode() {
        return Objects.hash(body);
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class RunCreateAudioModerationJobRequest {\n");

        sb.append("    body: ").append(indent(body)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public void setBody(AudioJobBody body) {
        this.body = body;
    }
}
