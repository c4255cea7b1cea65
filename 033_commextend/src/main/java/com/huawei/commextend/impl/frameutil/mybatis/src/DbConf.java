/*
 * Plain mutable holder for one database's connection settings: user name, password, driver class
 * and URL, with no validation.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src;

/**
 * 功能描述: 一个数据库的连接参数
 **/
class DbConf {
    private String userName;

    /**
     * The getter and setter pass the same char array through, so clearing it elsewhere also clears
     * the stored password.
     */
    private char[] passWord;

    private String driver;

    private String url;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public char[] getPassWord() {
        return passWord;
    }

    public void setPassWord(char[] passWord) {
        this.passWord = passWord;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
