package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * One page of the user's generated logos.
 */
public class GenerateRecordBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A generation. resultCode "0" means the image was made; status "2" (or none) lets the result
     * be opened. isSelect is the list's selection mark.
     */
    public static class RecordsBean {
        private Long id;
        private String resultCode;
        private String generateResultUrl;
        private String status;
        public boolean isSelect;

        public Long getId() {
            return id;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getGenerateResultUrl() {
            return generateResultUrl;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
