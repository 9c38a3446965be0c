/*
 * Holds four independent, nullable result lists: politics, porn, terrorism and ad. Each list
 * carries a JsonProperty name and a NON_NULL JsonInclude setting. A list can be replaced whole by
 * a setter or a fluent with-method, appended to by an add-method, or changed in place by an
 * edit-method that takes a Consumer. Add- and edit-methods first create an empty ArrayList when
 * the field is null, while setters and with-methods may store null. Getters return the live list,
 * and equals, hashCode and toString all read the same four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * 结果明细
 *
 */
public class ImageDetectionResultDetail {
    /**
     * Starts as null so that a missing list can be told apart from an empty one; addPolitics and
     * editPolitics allocate it on first use.
     */
    @JsonProperty("politics")
    /**
     * 政治敏感检查结果明细
     **/
    
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private List<PoliticsItem> politics = null;
    @JsonProperty("porn")
    /**
     * 敏感图检查结果明细
     **/
    
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private List<DetectionItem> porn = null;
    @JsonProperty("terrorism")
    /**
     * 暴恐检查结果明细
     **/
    
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private List<DetectionItem> terrorism = null;
    @JsonProperty("ad")
    /**
     * 广告检查结果
     **/
    
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    private List<AdItem> ad = null;

    /**
     * Indents every line after the first by four spaces, so nested multi-line toString output
     * lines up under its field label; null prints as the text null.
     */
    private String myToIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Unlike withPorn, this never leaves porn null: the consumer always receives a list it can
     * change in place, and the instance is returned for chaining.
     */
    public ImageDetectionResultDetail editPorn(Consumer<List<DetectionItem>> action) {
        if (porn == null) {
            porn = new ArrayList<>();
        }
        action.accept(porn);
        return this;
    }

    public void setTerrorism(List<DetectionItem> terrorism) {
        this.terrorism = terrorism;
    }

    /**
     * Stores the given reference as it is, null included, so later changes to the caller's list
     * show up here.
     */
    public ImageDetectionResultDetail withPorn(List<DetectionItem> porn) {
        this.porn = porn;
        return this;
    }

    public ImageDetectionResultDetail addTerrorism(DetectionItem terrorismItem) {
        if (this.terrorism == null) {
            this.terrorism = new ArrayList<>();
        }
        this.terrorism.add(terrorismItem);
        return this;
    }

    public ImageDetectionResultDetail addAd(AdItem adItem) {
        if (this.ad == null) {
            this.ad = new ArrayList<>();
        }
        this.ad.add(adItem);
        return this;
    }

    
    public List<AdItem> getAd() {
        return ad;
    }

    
    public List<PoliticsItem> getPolitics() {
        return politics;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal to this one. It then
     * compares the four lists with Objects.equals, so a null list and an empty list count as
     * different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ImageDetectionResultDetail that = (ImageDetectionResultDetail) o;
        return Objects.equals(this.politics, that.politics) &&
                Objects.equals(this.porn, that.porn) &&
                Objects.equals(this.terrorism, that.terrorism) &&
                Objects.equals(this.ad, that.ad);
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(politics, porn, terrorism, ad);
    }

    public ImageDetectionResultDetail addPorn(DetectionItem pornItem) {
        if (this.porn == null) {
            this.porn = new ArrayList<>();
        }
        this.porn.add(pornItem);
        return this;
    }

    public ImageDetectionResultDetail withPolitics(List<PoliticsItem> politics) {
        this.politics = politics;
        return this;
    }

    public ImageDetectionResultDetail withTerrorism(List<DetectionItem> terrorism) {
        this.terrorism = terrorism;
        return this;
    }

    public void setPolitics(List<PoliticsItem> politics) {
        this.politics = politics;
    }

    public ImageDetectionResultDetail editTerrorism(Consumer<List<DetectionItem>> action) {
        if (terrorism == null) {
            terrorism = new ArrayList<>();
        }
        action.accept(terrorism);
        return this;
    }

    
    public List<DetectionItem> getTerrorism() {
        return terrorism;
    }

    /**
     * Prints a class header, one four-space-indented line per field and a closing brace; for
     * example, an empty ad list prints as ad: [] and unset lists print null.
     */
    @Override
    public String toString() {
        
        StringBuilder sb = new StringBuilder();
        sb.append("class ImageDetectionResultDetail {\n");
        sb.append("    politics: ").append(myToIndentedString(politics)).append("\n");
        sb.append("    porn: ").append(myToIndentedString(porn)).append("\n");
        sb.append("    terrorism: ").append(myToIndentedString(terrorism)).append("\n");
        sb.append("    ad: ").append(myToIndentedString(ad)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    public ImageDetectionResultDetail addPolitics(PoliticsItem politicsItem) {
        if (this.politics == null) {
            this.politics = new ArrayList<>();
        }
        this.politics.add(politicsItem);
        return this;
    }

    
    public List<DetectionItem> getPorn() {
        return porn;
    }

    public ImageDetectionResultDetail withAd(List<AdItem> ad) {
        this.ad = ad;
        return this;
    }

    public ImageDetectionResultDetail editPolitics(Consumer<List<PoliticsItem>> action) {
        if (politics == null) {
            politics = new ArrayList<>();
        }
        action.accept(politics);
        return this;
    }

    public void setPorn(List<DetectionItem> porn) {
        this.porn = porn;
    }

    public ImageDetectionResultDetail editAd(Consumer<List<AdItem>> action) {
        if (ad == null) {
            ad = new ArrayList<>();
        }
        action.accept(ad);
        return this;
    }

    public void setAd(List<AdItem> ad) {
        this.ad = ad;
    }
}
