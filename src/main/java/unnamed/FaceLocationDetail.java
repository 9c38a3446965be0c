/*
 * Holds four nullable Integer coordinates describing a box by its top-left and bottom-right
 * corners. Each coordinate can be changed through a void setter or through a with method that
 * returns this for chaining. equals and hashCode compare all four values null-safely, and toString
 * prints them as an indented multi-line block.
 */
package unnamed;

import java.util.Objects;

public class FaceLocationDetail {
    /**
     * Stored as Integer rather than int, so a coordinate stays null until it is set.
     */
    @FieldName("top_left_x")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private Integer topLeftX;

    @FieldName("top_left_y")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private Integer topLeftY;

    @FieldName("bottom_right_x")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private Integer bottomRightX;

    @FieldName("bottom_right_y")
    @IncludeRule(IncludeRule.Mode.NON_NULL)
    private Integer bottomRightY;

    /**
     * Formats a value for toString. Null prints as the word null, and every line after the first
     * is indented by four spaces so that nested multi-line text stays under its field label. For
     * example, "a\nb" becomes "a\n    b".
     */
    private String indent(Object obj) {
        if (obj == null) return "null";
        String base = obj.toString();
        return base.replace("\n", "\n    ");
    }

    /**
     * 左上角x坐标
     *
     * @param topLeftX The topLeftX to set should the value be set.
     */
    public FaceLocationDetail withTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
        // Returning this lets calls chain, as in new
        // FaceLocationDetail().withTopLeftX(1).withTopLeftY(2).
        return this;
    }

    /**
     * 左上角y坐标
     *
     * @return topLeftY
     */
    public Integer getTopLeftY() {
        return topLeftY;
    }

    /**
     * 右下角x坐标
     *
     * @return bottomRightX
     */
    public Integer getBottomRightX() {
        return bottomRightX;
    }

    /**
     * 右下角x坐标
     */
    public void setBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
    }

    /**
     * 右下角y坐标
     */
    public void setBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact runtime classes instead of using instanceof means a subclass instance
        // never equals a plain FaceLocationDetail, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FaceLocationDetail that = (FaceLocationDetail) o;
        // Objects.equals counts two nulls as equal, so two instances with nothing set compare
        // equal.
        return Objects.equals(this.topLeftX, that.topLeftX) &&
               Objects.equals(this.topLeftY, that.topLeftY) &&
               Objects.equals(this.bottomRightX, that.bottomRightX) &&
               Objects.equals(this.bottomRightY, that.bottomRightY);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects share a hash. Null
        // fields are accepted.
        return Objects.hash(topLeftX, topLeftY, bottomRightX, bottomRightY);
    }

    /**
     * 左上角y坐标
     *
     * @param topLeftY The topLeftY to set should the value be set.
     */
    public FaceLocationDetail withTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
        return this;
    }

    /**
     * 左上角x坐标
     *
     * @return topLeftX
     */
    public Integer getTopLeftX() {
        return topLeftX;
    }

    /**
     * 右下角x坐标
     *
     * @param bottomRightX The bottomRightX to set should the value be set.
     */
    public FaceLocationDetail withBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
        return this;
    }

    /**
     * 左上角y坐标
     */
    public void setTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For a box with topLeftX 10 and nothing else set, this yields the header, then "
        // topLeftX: 10", three lines ending in null, and a closing brace.
        sb.append("class FaceLocationDetail {\n");
        sb.append("    topLeftX: ").append(indent(topLeftX)).append("\n");
        sb.append("    topLeftY: ").append(indent(topLeftY)).append("\n");
        sb.append("    bottomRightX: ").append(indent(bottomRightX)).append("\n");
        sb.append("    bottomRightY: ").append(indent(bottomRightY)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * 右下角y坐标
     *
     * @return bottomRightY
     */
    public Integer getBottomRightY() {
        return bottomRightY;
    }

    /**
     * 左上角x坐标
     */
    public void setTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
    }

    /**
     * 右下角y坐标
     *
     * @param bottomRightY The bottomRightY to set should the value be set.
     */
    public FaceLocationDetail withBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
        return this;
    }
}
