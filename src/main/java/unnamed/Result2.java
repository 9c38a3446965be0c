/*
 * Immutable response value holding a status code, a size, a typed body and headers. Instances come
 * only from the nested Builder, because both constructors are private. Unset builder fields stay 0
 * or null.
 */
package unnamed;

public final class Result2<ResT> {
    private final int code;
    private final int size;
    private final ResT body;
    private final HeaderMap headers;

    /**
     * The static generic method lets callers fix ResT at the call site, e.g.
     * Result2.<String>builder().
     */
    public static <ResT> Builder<ResT> builder() {
        return new Builder<>();
    }

    public int getCode() {
        return code;
    }

    public int getSize() {
        return size;
    }

    public ResT getBody() {
        return body;
    }

    public HeaderMap getHeaders() {
        return headers;
    }

    private Result2(int code, int size, ResT body, HeaderMap headers) {
        this.code = code;
        this.size = size;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Mutable and chainable. build() may be called many times: each call makes a new Result2 that
     * shares the same body and headers references.
     */
    public static class Builder<ResT> {
        private int code;
        private int size;
        private ResT body;
        private HeaderMap headers;

        public Builder<ResT> setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * Copies the current field values, so later setter calls do not change results that were
         * already built.
         */
        public Result2<ResT> build() {
            return new Result2<>(code, size, body, headers);
        }

        public Builder<ResT> setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder<ResT> setBody(ResT body) {
            this.body = body;
            return this;
        }

        public Builder<ResT> setHeaders(HeaderMap headers) {
            this.headers = headers;
            return this;
        }

        private Builder() {}
    }
}
