package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * The user's bills; each history entry is one paid order with its invoice request state.
 */
public class Bills {
    private List<HistoryBean> history;

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    /**
     * One paid order. state is the invoice state ("1", "2" rejected with state_msg as the reason,
     * "3"); header_type is "1" for an enterprise header and "2" for a personal one. The header
     * fields hold what was sent with the last invoice request.
     */
    public static class HistoryBean {
        private String bill_id;
        private String tradeno;
        private String fee;
        private String state;
        private String state_msg;
        private String header_type;
        private String header_title;
        private String tax_id;
        private String email;
        private String phone;
        private String enterprise_phone;
        private String enterprise_address;
        private String open_bank;
        private String bank_account;
        private String id_card;

        public String getBill_id() {
            return bill_id;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getFee() {
            return fee;
        }

        public String getState() {
            return state;
        }

        public String getState_msg() {
            return state_msg;
        }

        public String getHeader_type() {
            return header_type;
        }

        public String getHeader_title() {
            return header_title;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getId_card() {
            return id_card;
        }
    }
}
