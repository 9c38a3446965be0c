package com.velvabex.logoai.bean;

import java.util.List;

/**
 * A template's layout: the elements drawn on the canvas.
 */
public class TemplateDetailBean {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public void setElements(List<ElementsBean> elements) {
        this.elements = elements;
    }

    /**
     * One element. type names its kind (e.g. "stroke"); url is its image; zIndex orders the
     * elements from back to front; opacity runs from 0 to 255; rotationAngle is in thousandths of a
     * degree.
     */
    public static class ElementsBean {
        private String type;
        private String url;
        private int zIndex;
        private int opacity;
        private int rotationAngle;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public int getZIndex() {
            return zIndex;
        }

        public int getOpacity() {
            return opacity;
        }

        public int getRotationAngle() {
            return rotationAngle;
        }
    }
}
