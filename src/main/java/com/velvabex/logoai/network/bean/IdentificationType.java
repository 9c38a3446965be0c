package com.velvabex.logoai.network.bean;

/**
 * An ID photo size: sizeStr is the print size in millimetres, pixelStr the size in pixels.
 */
public class IdentificationType {
    private int typeId;
    private String typeName;
    private String sizeStr;
    private String pixelStr;

    public IdentificationType(int typeId, String typeName, String sizeStr, String pixelStr) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.sizeStr = sizeStr;
        this.pixelStr = pixelStr;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public String getPixelStr() {
        return pixelStr;
    }
}
