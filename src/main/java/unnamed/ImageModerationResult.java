/*
 * Holds one image moderation result as a mutable bean. @JsonKey maps each field to its JSON key,
 * and @ApiRequired marks every field NON_NULL. Each field has a getter, a setter and a fluent
 * with... method that assigns it and returns this, so calls can be chained. configureDetail
 * creates and fills the nested detail in place. equals and hashCode cover all seven fields, and
 * toString prints them as an indented block, one field per line.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * ImageModerationResult
 */
public class ImageModerationResult {


    /**
     * 原始图片的url
     */
    @JsonKey("url")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private String url;


    /**
     * 审核结果的建议
     */
    @JsonKey("suggestion")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private String suggestion;


    /**
     * Nested detail object under the JSON key "detail". It can be built in place through
     * configureDetail instead of being passed in ready-made.
     */
    @JsonKey("detail")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private ImageDetectionResultDetail detail;


    /**
     * 其他标签结果
     */
    @JsonKey("category_suggestions")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private Object categorySuggestions;

    /**
     * 图像中间的文字内容
     */
    @JsonKey("ocr_text")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private String ocrText;

    /**
     * Error code under the JSON key "error_code", stored as a String rather than a number.
     */
    @JsonKey("error_code")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private String errorCode;

    /**
     * Error message text under the JSON key "error_msg", read through getErrorMsg.
     */
    @JsonKey("error_msg")
    @ApiRequired(ApiRequired.Include.NON_NULL)
    private String errorMsg;


    /**
     * Pushes the continuation lines of a value's toString four spaces right, so multi-line nested
     * values such as detail line up inside the block. For example, "a\nb" becomes "a\n    b". A
     * null value prints as the text "null".
     */
    private String indent(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * 获取检测到的风险标签
     */
    public Object getCategorySuggestions() {
        return categorySuggestions;
    }


    public String getErrorMsg() {
        return errorMsg;
    }


    /**
     * Fluent setter that assigns and returns this, e.g. new
     * ImageModerationResult().withUrl(u).withSuggestion(s).
     */
    public ImageModerationResult withUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ImageModerationResult withSuggestion(String suggestion) {
        this.suggestion = suggestion;
        return this;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public ImageModerationResult withDetail(ImageDetectionResultDetail detail) {
        this.detail = detail;
        return this;
    }

    /**
     * Acts only when detail is null: it creates a fresh ImageDetectionResultDetail, stores it,
     * then passes it to the consumer. If detail is already set, the consumer is never called and
     * nothing changes.
     */
    public ImageModerationResult configureDetail(Consumer<ImageDetectionResultDetail> consumer) {
        if (this.detail == null) {
            this.detail = new ImageDetectionResultDetail();
            consumer.accept(this.detail);
        }
        return this;
    }

    public ImageDetectionResultDetail getDetail() {
        return detail;
    }

    public void setDetail(ImageDetectionResultDetail detail) {
        this.detail = detail;
    }

    public ImageModerationResult withCategorySuggestions(Object categorySuggestions) {
        this.categorySuggestions = categorySuggestions;
        return this;
    }


    public void setCategorySuggestions(Object categorySuggestions) {
        this.categorySuggestions = categorySuggestions;
    }

    public ImageModerationResult withOcrText(String ocrText) {
        this.ocrText = ocrText;
        return this;
    }

    public String getOcrText() {
        return ocrText;
    }

    public void setOcrText(String ocrText) {
        this.ocrText = ocrText;
    }

    public ImageModerationResult withErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public ImageModerationResult withErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals a base instance,
        // even when all field values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageModerationResult imageBatchModerationResultBody = (ImageModerationResult) o;
        return Objects.equals(this.url, imageBatchModerationResultBody.url) &&
                Objects.equals(this.suggestion, imageBatchModerationResultBody.suggestion) &&
                Objects.equals(this.detail, imageBatchModerationResultBody.detail) &&
                Objects.equals(this.categorySuggestions, imageBatchModerationResultBody.categorySuggestions) &&
                Objects.equals(this.ocrText, imageBatchModerationResultBody.ocrText) &&
                Objects.equals(this.errorCode, imageBatchModerationResultBody.errorCode) &&
                Objects.equals(this.errorMsg, imageBatchModerationResultBody.errorMsg);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects always get equal
        // hash codes.
        return Objects.hash(url, suggestion, detail, categorySuggestions, ocrText, errorCode, errorMsg);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class ImageBatchModerationResultBody {\n");

        // Each field goes on its own line, indented four spaces, with its value passed through
        // indent.
        sb.append("    url: ").append(indent(url)).append("\n");
        sb.append("    suggestion: ").append(indent(suggestion)).append("\n");
        sb.append("    detail: ").append(indent(detail)).append("\n");
        sb.append("    categorySuggestions: ").append(indent(categorySuggestions)).append("\n");
        sb.append("    ocrText: ").append(indent(ocrText)).append("\n");
        sb.append("    errorCode: ").append(indent(errorCode)).append("\n");
        sb.append("    errorMsg: ").append(indent(errorMsg)).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
