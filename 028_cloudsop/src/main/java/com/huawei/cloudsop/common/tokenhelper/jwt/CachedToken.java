/*
 * Pairs a token string with its creation time and a lifetime in milliseconds, so callers can tell
 * when it has expired.
 */
package com.huawei.cloudsop.common.tokenhelper.jwt;

/**
 * 缓存的token
 * 
 */
public class CachedToken
{
    
    private String token;
    
    private long timeOutSlot;
    
    private long createTime = System.currentTimeMillis();
    
    public CachedToken(String token, long timeout)
    {
        this.token = token;
        this.timeOutSlot = timeout;
    }
    
    public boolean isTokenTimeout()
    {
        // The comparison is strictly greater, so at exactly the lifetime the token still counts as
        // valid.
        return ((System.currentTimeMillis() - createTime) > timeOutSlot);
    }
    
    public String getToken()
    {
        return token;
    }
}
