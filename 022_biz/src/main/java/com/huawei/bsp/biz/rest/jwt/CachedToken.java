package com.huawei.bsp.biz.rest.jwt;

/**
 * A token with the time it was fetched and its lifetime in milliseconds.
 */
public class CachedToken {
    private final String token;

    private final long timeOutSlot;

    private final long createTime = System.currentTimeMillis();

    public CachedToken(String token, long timeout) {
        this.token = token;
        this.timeOutSlot = timeout;
    }

    public boolean isTokenTimeout() {
        // The comparison is strictly greater. For example, with a timeout of 60000 ms, the token
        // is valid until 60000 ms after construction and expired from 60001 ms on.
        return (System.currentTimeMillis() - createTime) > timeOutSlot;
    }

    public String getToken() {
        return token;
    }
}
