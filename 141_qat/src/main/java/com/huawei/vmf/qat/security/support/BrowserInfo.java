/*
 * Holds the mutable state of one browser process: the device it addresses, its HTTP session id and
 * a liveness flag. Identity rests on browserId alone, so two instances with different devices or
 * sessions are equal and hash alike.
 */
package com.huawei.vmf.qat.security.support;

public class BrowserInfo {
    // 每个浏览器进程的唯一标识
    private String browserId;

    // 当前的devId
    private Integer devId;

    // 当前浏览器正在访问的设备IP
    private String devIp;

    private boolean isAlive;

    // 当前浏览器所用的 HTTP session ID
    private String httpSessionId;

    /**
     * httpSessionId is not set here and stays null until setHttpSessionId is called.
     */
    public BrowserInfo(String browserId, Integer devId, String devIp, boolean isAlive) {
        super();
        this.browserId = browserId;
        this.devId = devId;
        this.devIp = devIp;
        this.isAlive = isAlive;
    }

    public boolean isAlive() {
        return isAlive;
    }

    public void setAlive(boolean isAlive) {
        this.isAlive = isAlive;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowserInfo)) {
            return false;
        }
        BrowserInfo info = (BrowserInfo) obj;
        // browserId must be non-null here and in hashCode, since both dereference it.
        return browserId.equals(info.getBrowserId());
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Changing browserId through setBrowserId while the object sits in a hash-based collection
        // leaves it under its old bucket.
        return browserId.hashCode() * prime;
    }

    public String getBrowserId() {
        return browserId;
    }

    public void setBrowserId(String browserId) {
        this.browserId = browserId;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public Integer getDevId() {
        return devId;
    }

    public void setDevId(Integer devId) {
        this.devId = devId;
    }

    public String getHttpSessionId() {
        return httpSessionId;
    }

    public void setHttpSessionId(String httpSessionId) {
        this.httpSessionId = httpSessionId;
    }
}
