/*
 * Holds two optional lists of glossary names, stored under the black_glossary_names and
 * white_glossary_names keys, with setters, fluent with/add/edit methods, and value-based equals,
 * hashCode and toString. Both lists start as null; add and edit create an empty ArrayList on first
 * use, while set and with keep the caller's list itself, so later changes to that list show
 * through the getters and in equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public class ImgTextConfig {

    /**
     * Null until set or first added to; for equals, null and an empty list differ.
     */
    @ConfigKey("black_glossary_names")
    @InclusionPolicy(InclusionPolicy.Mode.NON_NULL)
    private List<String> blackGlossaryNames = null;
    @ConfigKey("white_glossary_names")
    @InclusionPolicy(InclusionPolicy.Mode.NON_NULL)
    private List<String> whiteGlossaryNames = null;

    /**
     * Returns the given object as a string with every line after the first indented.
     */
    private String indentValue(Object value) {
        if (value == null) {
            return "null";
        } else {
            // E.g. "a\nb" becomes "a\n    b", matching the field indent used in toString.
            return value.toString().replace("\n", "\n    ");
        }
    }

    /**
     * Get whiteGlossaryNames
     * @return whiteGlossaryNames
     */
    public List<String> getWhiteGlossaryNames() {
        return whiteGlossaryNames;
    }

    /**
     * Appends to the current list, creating an ArrayList if none exists; duplicates are kept, and
     * a list supplied through a setter is changed in place and must allow add.
     */
    public ImgTextConfig addBlackGlossaryName(String blackGlossaryNamesItem) {
        if (this.blackGlossaryNames == null) {
            this.blackGlossaryNames = new ArrayList<>();
        }
        this.blackGlossaryNames.add(blackGlossaryNamesItem);
        return this;
    }

    public void setBlackGlossaryNames(List<String> blackGlossaryNames) {
        this.blackGlossaryNames = blackGlossaryNames;
    }

    public void setWhiteGlossaryNames(List<String> whiteGlossaryNames) {
        this.whiteGlossaryNames = whiteGlossaryNames;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if(this != o) {
            // Requires the exact same class, so a subclass instance is never equal; each list goes
            // through Objects.equals, so null matches only null.
            if(o != null && this.getClass() == o.getClass()) {
                ImgTextConfig imgTextConfig = (ImgTextConfig)o;
                if(!Objects.equals(this.blackGlossaryNames, imgTextConfig.blackGlossaryNames) || !Objects.equals(this.whiteGlossaryNames, imgTextConfig.whiteGlossaryNames))
                    return false;
                return true;
            }

            return false;
        }
        return true;
    }

    /**
     * Create a stable hash code for this object.
     *
     * @return a value that is stable across multiple invocations of this object assuming
     *         the values do not change.
     */
    @Override
    public int hashCode() {
        return Objects.hash(blackGlossaryNames, whiteGlossaryNames);
    }

    /**
     * Get blackGlossaryNames
     * @return blackGlossaryNames
     */
    public List<String> getBlackGlossaryNames() {
        return blackGlossaryNames;
    }

    /**
     * Fluent form of the setter; keeps the given list reference as it is.
     */
    public ImgTextConfig withWhiteGlossaryNames(List<String> whiteGlossaryNames) {
        this.whiteGlossaryNames = whiteGlossaryNames;
        return this;
    }

    public ImgTextConfig withBlackGlossaryNames(List<String> blackGlossaryNames) {
        this.blackGlossaryNames = blackGlossaryNames;
        return this;
    }

    /**
     * Describes this config with both glossary name lists.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class ImgTextConfig {\n");
        sb.append("    blackGlossaryNames: ").append(this.indentValue(blackGlossaryNames)).append("\n");
        sb.append("    whiteGlossaryNames: ").append(this.indentValue(whiteGlossaryNames)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Same pattern as addBlackGlossaryName, for the white list.
     */
    public ImgTextConfig addWhiteGlossaryName(String whiteGlossaryNamesItem) {
        if (this.whiteGlossaryNames == null) {
            this.whiteGlossaryNames = new ArrayList<>();
        }
        this.whiteGlossaryNames.add(whiteGlossaryNamesItem);
        return this;
    }

    /**
     * Hands the editor the live list, creating an empty one first if null. Afterwards the field is
     * never null, so even an editor that adds nothing makes this config unequal to one whose list
     * is still null.
     */
    public ImgTextConfig editWhiteGlossaryNames(Consumer<List<String>> whiteGlossaryNamesEditor) {
        if (this.whiteGlossaryNames == null) {
            this.whiteGlossaryNames = new ArrayList<>();
        }
        whiteGlossaryNamesEditor.accept(this.whiteGlossaryNames);
        return this;
    }

    /**
     * Same as editWhiteGlossaryNames, for the black list.
     */
    public ImgTextConfig editBlackGlossaryNames(Consumer<List<String>> blackGlossaryNamesEditor) {
        if (this.blackGlossaryNames == null) {
            this.blackGlossaryNames = new ArrayList<>();
        }
        blackGlossaryNamesEditor.accept(this.blackGlossaryNames);
        return this;
    }

}
