package com.velvabex.logoai.network.bean;

import java.util.List;

/**
 * The user status reply; users holds the account's status entries, status "0" meaning not
 * banned.
 */
public class BanBean {
    private List<UsersDTO> users;

    public List<UsersDTO> getUsers() {
        return users;
    }

    public void setUsers(List<UsersDTO> users) {
        this.users = users;
    }

    public static class UsersDTO {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
