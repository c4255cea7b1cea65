package com.huawei.bsp.biz.rest.model;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * access token
 *
 */
@Data
@NoArgsConstructor
public class AccessToken {
    /**
     * access token字串
     */
    private String accessToken;

    /**
     * 存活時間, unit sec
     */
    private int expire;

    /**
     * 建立時間, unit ms
     */
    private long createTime;

    private static final long ONE_SEC = 1000L;

    /**
     * 構建一個AccessToken
     * @param token 字串
     * @param ttl 存活時間
     */
    public AccessToken(String token, int ttl) {
        accessToken = token;
        expire = ttl;
        // Expiry counts from construction; the no-arg constructor leaves createTime at zero.
        createTime = System.currentTimeMillis();
    }

    /**
     * 判斷有效性, 當expire=0時, 永不過期
     * @return true 當前有效
     */
    public boolean valid() {
        if (expire == 0) {
            return true;
        }
        // expire is in seconds and createTime in milliseconds, so ttl 60 allows 60000 ms; the
        // bound is inclusive.
        return (System.currentTimeMillis() - createTime) <= (ONE_SEC * expire);
    }

}
