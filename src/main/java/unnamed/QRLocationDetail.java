/*
 * A JSON model for the top-left and bottom-right corner coordinates of a QR code region. Each
 * coordinate is a nullable Integer that maps to a snake_case JSON key and is left out of the
 * output when null. Plain setters and chained with methods change the same fields in place. equals
 * and hashCode compare all four values.
 */
package unnamed;

import java.util.Objects;

/**
    * 二维码左上、右下点坐标
*/
public class QRLocationDetail {
    /**
     * NON_NULL leaves this key out of the JSON when the value is null; the same applies to the
     * other three fields.
     */
    @JsonProperty("top_left_x")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private Integer topLeftX;
    
    @JsonProperty("top_left_y")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private Integer topLeftY;
    
    @JsonProperty("bottom_right_x")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private Integer bottomRightX;
    
    @JsonProperty("bottom_right_y")
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private Integer bottomRightY;
    
    /**
     * Gives one line per field. For example, only topLeftX = 3 set gives "topLeftX: 3" and the
     * other three lines reading "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class QRLocationDetail {\n");
        
        sb.append("    topLeftX: ").append(indent(topLeftX)).append("\n");
        sb.append("    topLeftY: ").append(indent(topLeftY)).append("\n");
        sb.append("    bottomRightX: ").append(indent(bottomRightX)).append("\n");
        sb.append("    bottomRightY: ").append(indent(bottomRightY)).append("\n");
        sb.append("}");
        return sb.toString();
    }
    
    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String indent(Object o) {
        // Indents every line after the first by four more spaces, so nested multi-line text lines
        // up under its field.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * 二维码左上点x坐标
     */
    public Integer getTopLeftX() {
        return topLeftX;
    }

    /**
     * 二维码左上点x坐标
     */
    public void setTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
    }

    /**
     * Sets the field on this same instance and returns it, so calls can be chained.
     */
    public QRLocationDetail withTopLeftX(Integer topLeftX) {
        this.topLeftX = topLeftX;
        return this;
    }

    /**
     * 二维码左上点y坐标
     */
    public Integer getTopLeftY() {
        return topLeftY;
    }

    /**
     * 二维码左上点y坐标
     */
    public void setTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
    }

    public QRLocationDetail withTopLeftY(Integer topLeftY) {
        this.topLeftY = topLeftY;
        return this;
    }

    /**
     * 二维码右下点x坐标
     */
    public Integer getBottomRightX() {
        return bottomRightX;
    }

    /**
     * 二维码右下点x坐标
     */
    public void setBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
    }

    public QRLocationDetail withBottomRightX(Integer bottomRightX) {
        this.bottomRightX = bottomRightX;
        return this;
    }

    /**
     * 二维码右下点y坐标
     */
    public Integer getBottomRightY() {
        return bottomRightY;
    }

    /**
     * 二维码右下点y坐标
     */
    public void setBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
    }

    public QRLocationDetail withBottomRightY(Integer bottomRightY) {
        this.bottomRightY = bottomRightY;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses an exact class match, so an instance of a subclass is never equal to this one.
        if ((o == null) || (getClass()!= o.getClass())) {
            return false;
        }
        QRLocationDetail rhs = ((QRLocationDetail) o);
        return (((((Objects.equals(this.topLeftX, rhs.topLeftX))&&(Objects.equals(this.topLeftY, rhs.topLeftY)))&&(Objects.equals(this.bottomRightX, rhs.bottomRightX)))&&(Objects.equals(this.bottomRightY, rhs.bottomRightY))));
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(this.topLeftX, this.topLeftY, this.bottomRightX, this.bottomRightY);
    }

}
