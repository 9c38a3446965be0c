/*
 * Plain data model for a template record and its nested parts: remark blocks, details, and a list
 * of plans whose privileges each carry a list of shapes. Apart from the empty Meta, every class
 * holds private fields with getter and setter pairs and no other logic, so nothing is validated,
 * defaulted or copied. Setters store the given reference and getters return it. Lists are
 * therefore shared with whoever passed them in, and unset fields read as null, 0 or false.
 */
package unnamed;

import java.util.List;

/**
 * Has no equals, hashCode or toString override, so two templates with the same values still
 * compare unequal and lists of them match by identity.
 */
public class Template {

    private String thumbnailUrl;
    /**
     * Whole-number price, 0 when never set; nothing stops it being negative.
     */
    private int basePrice;
    private String name;
    private PriceRemark priceRemark;
    /**
     * Plans of this template; null until setItems is called, and the list given there is stored as
     * is.
     */
    private List<Plan> items;
    private String type;
    private SimpleRemark simpleRemark;
    /**
     * Names of payment channels as plain strings; no set of allowed values is enforced here.
     */
    private List<String> paymentChannels;
    /**
     * Wildcard element type: entries can only be read back as Object, and setPrice accepts a list
     * of any element type.
     */
    private List<?> price;
    /**
     * Same wildcard typing as price, so the element type is not checked when stored.
     */
    private List<?> requiredFeatures;
    /**
     * String id, null until setId is called; nothing checks it for uniqueness.
     */
    private String id;
    /**
     * Free-form string with no set of allowed values enforced.
     */
    private String style;
    /**
     * Meta declares no members, so this field carries only whether an instance is present.
     */
    private Meta meta;
    /**
     * Details of type Attribute, whose own meta is a String and not the Meta class used by the
     * field above.
     */
    private Attribute details;
    /**
     * false until setEnable(true) is called.
     */
    private boolean enable;
    private List<?> tags;
    /**
     * Remark block of the richer Remark type, separate from simpleRemark and priceRemark; each of
     * the three may be set or left null independently.
     */
    private Remark remark;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setDetails(Attribute details) {
        this.details = details;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRequiredFeatures(List<?> requiredFeatures) {
        this.requiredFeatures = requiredFeatures;
    }

    public SimpleRemark getSimpleRemark() {
        return simpleRemark;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }

    public void setSimpleRemark(SimpleRemark simpleRemark) {
        this.simpleRemark = simpleRemark;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this template and by
     * anyone else holding it.
     */
    public List<Plan> getItems() {
        return items;
    }

    public int getBasePrice() {
        return basePrice;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setPrice(List<?> price) {
        this.price = price;
    }

    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public void setPriceRemark(PriceRemark priceRemark) {
        this.priceRemark = priceRemark;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declares no fields or methods; instances differ only by identity.
     */
    public static class Meta {
    }

    public List<?> getPrice() {
        return price;
    }

    public Attribute getDetails() {
        return details;
    }

    public List<String> getPaymentChannels() {
        return paymentChannels;
    }

    public List<?> getTags() {
        return tags;
    }

    public boolean isEnable() {
        return enable;
    }

    public List<?> getRequiredFeatures() {
        return requiredFeatures;
    }

    public void setItems(List<Plan> items) {
        this.items = items;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public PriceRemark getPriceRemark() {
        return priceRemark;
    }

    public void setPaymentChannels(List<String> paymentChannels) {
        this.paymentChannels = paymentChannels;
    }

    /**
     * Two strings, meta and type, with no relation enforced between them.
     */
    public static class Attribute {

        private String meta;
        private String type;

        public void setType(String type) {
            this.type = type;
        }

        public String getMeta() {
            return meta;
        }

        public void setMeta(String meta) {
            this.meta = meta;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Text content plus a foreground color kept as a raw string; its format is not parsed or
     * checked.
     */
    public static class PriceRemark {

        private String content;
        private String foregroundColor;

        public void setForegroundColor(String foregroundColor) {
            this.foregroundColor = foregroundColor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }
    }

    /**
     * Holds the same content and foreground color as the simpler remarks, plus an image URL, a
     * background color and a uri, all unchecked strings.
     */
    public static class Remark {

        private String imageUrl;
        private String backgroundColor;
        private String uri;
        private String foregroundColor;
        private String content;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getUri() {
            return uri;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public void setForegroundColor(String foregroundColor) {
            this.foregroundColor = foregroundColor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /**
     * Same two fields as PriceRemark but a separate class, so one cannot be assigned where the
     * other is expected.
     */
    public static class SimpleRemark {

        private String content;
        private String foregroundColor;

        public void setForegroundColor(String foregroundColor) {
            this.foregroundColor = foregroundColor;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getForegroundColor() {
            return foregroundColor;
        }
    }

    /**
     * One entry of Template.items: a type and id, an integer term, a trial flag and one Privilege.
     */
    public static class Plan {

        private String type;
        /**
         * Single Privilege object per plan, null until setPrivilege is called.
         */
        private Privilege privilege;
        private String id;
        /**
         * 0 when never set; no range is enforced.
         */
        private int term;
        /**
         * false unless setTrial(true) is called.
         */
        private boolean trial;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public boolean isTrial() {
            return trial;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getTerm() {
            return term;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public Privilege getPrivilege() {
            return privilege;
        }

        public void setPrivilege(Privilege privilege) {
            this.privilege = privilege;
        }

        public void setTrial(boolean trial) {
            this.trial = trial;
        }

        /**
         * Holds string descriptors such as URLs, format and color mode, a download flag, and both
         * a shapes list and a separate count.
         */
        public static class Privilege {

            /**
             * Stored on its own: neither setShapes nor setShapeCount updates the other, so this
             * count can differ from shapes.size().
             */
            private int shapeCount;
            private String iconUrl;
            /**
             * Read through isCanDownloadAll; false when never set.
             */
            private boolean canDownloadAll;
            private String id;
            private String name;
            private String type;
            private String downloadUrl;
            /**
             * null until setShapes is called; the given list is kept as is, not copied.
             */
            private List<Shape> shapes;
            private String format;
            private String coverUrl;
            private String colorMode;
            private String ownership;
            private String uri;
            private String note;
            /**
             * usageType and ownership are free strings with no allowed values checked.
             */
            private String usageType;
            private String label;

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            /**
             * Replaces the list reference only; shapeCount keeps its previous value.
             */
            public void setShapes(List<Shape> shapes) {
                this.shapes = shapes;
            }

            public List<Shape> getShapes() {
                return shapes;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

            public void setColorMode(String colorMode) {
                this.colorMode = colorMode;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setOwnership(String ownership) {
                this.ownership = ownership;
            }

            public String getId() {
                return id;
            }

            public String getColorMode() {
                return colorMode;
            }

            public String getName() {
                return name;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public void setUsageType(String usageType) {
                this.usageType = usageType;
            }

            public String getOwnership() {
                return ownership;
            }

            public String getType() {
                return type;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public boolean isCanDownloadAll() {
                return canDownloadAll;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getNote() {
                return note;
            }

            /**
             * Sets the count without looking at shapes.
             */
            public void setShapeCount(int shapeCount) {
                this.shapeCount = shapeCount;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel() {
                return label;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getUri() {
                return uri;
            }

            public void setCanDownloadAll(boolean canDownloadAll) {
                this.canDownloadAll = canDownloadAll;
            }

            public int getShapeCount() {
                return shapeCount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUsageType() {
                return usageType;
            }

            public String getFormat() {
                return format;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            /**
             * Single shape entry with its own id, a packetId, URLs, a color mode and integer width
             * and height.
             */
            public static class Shape {

                private String iconUrl;
                private String colorMode;
                private String name;
                /**
                 * Stored as given; nothing in these classes ties it to any other id.
                 */
                private String packetId;
                private String url;
                /**
                 * width and height are plain ints, 0 when never set and not checked for sign.
                 */
                private int height;
                private String type;
                private String id;
                private int width;

                public void setIconUrl(String iconUrl) {
                    this.iconUrl = iconUrl;
                }

                public void setWidth(int width) {
                    this.width = width;
                }

                public String getId() {
                    return id;
                }

                public String getColorMode() {
                    return colorMode;
                }

                public String getName() {
                    return name;
                }

                public String getPacketId() {
                    return packetId;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getIconUrl() {
                    return iconUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setColorMode(String colorMode) {
                    this.colorMode = colorMode;
                }

                public String getUrl() {
                    return url;
                }

                public int getHeight() {
                    return height;
                }

                public String getType() {
                    return type;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setPacketId(String packetId) {
                    this.packetId = packetId;
                }

                public int getWidth() {
                    return width;
                }
            }
        }
    }
}
