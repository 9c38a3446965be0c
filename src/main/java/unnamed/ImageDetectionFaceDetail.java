package unnamed;

import java.util.Objects;

/**
 * Bounding box of one detected face, read from and written to the JSON keys h, w, x and y. Null
 * fields are left out of the JSON.
 */
public class ImageDetectionFaceDetail {
    /**
     * Height of the bounding box.
     */
    @JsonProperty("h")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer height;

    /**
     * Width of the bounding box.
     */
    @JsonProperty("w")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer width;

    /**
     * Left coordinate of the bounding box.
     */
    @JsonProperty("x")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer left;

    /**
     * Top coordinate of the bounding box.
     */
    @JsonProperty("y")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private Integer top;


    /**
     * Indents every continuation line of a multi-line value by four spaces so that it lines up
     * under its field.
     */
    private String formatValue(Object o) {
        if (o == null)
            return "null";
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Left coordinate of the bounding box.
     * @param left
     */
    public ImageDetectionFaceDetail withLeft(Integer left) {
        this.left = left;
        return this;
    }

    /**
     * Top coordinate of the bounding box.
     * @return top
     */
    
    public Integer getTop() {
        return top;
    }

    /**
     * Height of the bounding box.
     * @return height
     */
    
    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal to this one. Fields are
     * compared null-safely.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageDetectionFaceDetail imageDetectionFaceDetail = (ImageDetectionFaceDetail) o;
        return Objects.equals(this.height, imageDetectionFaceDetail.height)
                && Objects.equals(this.width, imageDetectionFaceDetail.width)
                && Objects.equals(this.left, imageDetectionFaceDetail.left)
                && Objects.equals(this.top, imageDetectionFaceDetail.top);
    }

    /**
     * Uses the same four fields as equals. Keep the two methods in step.
     */
    @Override
    public int hashCode() {
        return Objects.hash(height, width, left, top);
    }

    /**
     * Top coordinate of the bounding box.
     * @param top
     */
    public ImageDetectionFaceDetail withTop(Integer top) {
        this.top = top;
        return this;
    }

    /**
     * Left coordinate of the bounding box.
     * @return left
     */
    
    public Integer getLeft() {
        return left;
    }

    /**
     * Height of the bounding box.
     * @param height
     */
    public ImageDetectionFaceDetail withHeight(Integer height) {
        this.height = height;
        return this;
    }

    public void setTop(Integer top) {
        this.top = top;
    }

    @Override
    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ImageDetectionResultDetailFaceDetail {\n");
        
        sb.append("    h: ").append(formatValue(height)).append("\n");
        sb.append("    w: ").append(formatValue(width)).append("\n");
        sb.append("    x: ").append(formatValue(left)).append("\n");
        sb.append("    y: ").append(formatValue(top)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Width of the bounding box.
     * @return width
     */
    
    public Integer getWidth() {
        return width;
    }

    public void setLeft(Integer left) {
        this.left = left;
    }

    /**
     * Width of the bounding box.
     * @param width
     */
    public ImageDetectionFaceDetail withWidth(Integer width) {
        this.width = width;
        return this;
    }

}
