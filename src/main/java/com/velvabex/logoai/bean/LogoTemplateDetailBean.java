/*
 * Describes a logo template as a list of ElementsBean entries. Each entry places one item by
 * position, size, rotation and opacity, and adds text styling, an image URL or fill, and an
 * optional list of GradientColor stops. The outer class holds only the list; the two nested
 * classes carry all the detail. Primitive fields read 0 or false when unset, while scale,
 * gradientColors and the strings read null.
 */
package com.velvabex.logoai.bean;

import java.util.List;

public class LogoTemplateDetailBean {

    private List<ElementsBean> list;

    public List<ElementsBean> getList() {
        return list;
    }

    public void setList(List<ElementsBean> list) {
        this.list = list;
    }

    /**
     * One positioned item of the template. The same class carries both the text fields and url,
     * and type is a free String that this class never checks.
     */
    public static class ElementsBean {
        private String fill;
        private String fontName;
        /**
         * An int, unlike the float size fields, so a fractional font size cannot be stored.
         */
        private int fontSize;
        /**
         * Null when not set, not an empty list.
         */
        private List<GradientColor> gradientColors;
        private float height;
        private String id;
        private float letterSpacing;
        private float lineSpace;
        private float opacity;
        private float rotate;
        /**
         * Boxed Float starting at null, so a missing scale can be told apart from 0; the primitive
         * floats around it cannot make that distinction.
         */
        private Float scale = null;
        private String text;
        private String type;
        private String url;
        private boolean vertical;
        private float width;
        private float x;
        private float y;

        public String getFill() {
            return fill;
        }

        public String getFontName() {
            return fontName;
        }

        public int getFontSize() {
            return fontSize;
        }

        public List<GradientColor> getGradientColors() {
            return gradientColors;
        }

        public float getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public float getLetterSpacing() {
            return letterSpacing;
        }

        public float getLineSpace() {
            return lineSpace;
        }

        public float getOpacity() {
            return opacity;
        }

        public float getRotate() {
            return rotate;
        }

        /**
         * May return null. Assigning the result to a float unboxes it and throws
         * NullPointerException when scale was never set.
         */
        public Float getScale() {
            return scale;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public float getWidth() {
            return width;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public boolean isVertical() {
            return vertical;
        }

        public void setFill(String fill) {
            this.fill = fill;
        }

        public void setFontName(String fontName) {
            this.fontName = fontName;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public void setGradientColors(List<GradientColor> gradientColors) {
            this.gradientColors = gradientColors;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLetterSpacing(float letterSpacing) {
            this.letterSpacing = letterSpacing;
        }

        public void setLineSpace(float lineSpace) {
            this.lineSpace = lineSpace;
        }

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }

        public void setRotate(float rotate) {
            this.rotate = rotate;
        }

        public void setScale(Float scale) {
            this.scale = scale;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVertical(boolean vertical) {
            this.vertical = vertical;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setX(float x) {
            this.x = x;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    /**
     * One colour entry with two string forms, color and hex, and a float pst. No rule here ties
     * color to hex or bounds pst.
     */
    public static class GradientColor {
        private String color;
        private String hex;
        private float pst;

        public String getColor() {
            return color;
        }

        public String getHex() {
            return hex;
        }

        public float getPst() {
            return pst;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setHex(String hex) {
            this.hex = hex;
        }

        public void setPst(float pst) {
            this.pst = pst;
        }
    }
}
