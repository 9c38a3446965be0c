package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * One page of the user's collected templates.
 */
public class CollectionBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A collected template. recordId identifies the collection entry; isSelect is the list's
     * selection mark.
     */
    public static class RecordsBean {
        private String recordId;
        private String templateLabel;
        private String templateUrl;
        private boolean isSelect;

        public String getRecordId() {
            return recordId;
        }

        public String getTemplateLabel() {
            return templateLabel;
        }

        public String getTemplateUrl() {
            return templateUrl;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
