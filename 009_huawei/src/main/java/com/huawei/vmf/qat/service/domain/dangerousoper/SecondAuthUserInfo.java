package com.huawei.vmf.qat.service.domain.dangerousoper;

/**
 * The user of a second authentication: the name and the encrypted password the client sends.
 */
public class SecondAuthUserInfo {
    private String userName;

    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the text as set; nothing here decrypts or clears it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
