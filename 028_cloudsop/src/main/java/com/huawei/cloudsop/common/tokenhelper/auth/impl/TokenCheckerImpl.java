/*
 * Rejects a decoded token whose expiry time is not strictly after the current time. It reads the
 * token's "yyyy-MM-ddTHH:mm:ssZ" text, removes every "T" and "Z", parses the rest as UTC, and
 * compares the result with the clock.
 */
package com.huawei.cloudsop.common.tokenhelper.auth.impl;

import com.huawei.cloudsop.common.tokenhelper.auth.inf.ITokenChecker;
import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.token.TokenMapObj;
import com.huawei.cloudsop.common.tokenhelper.util.log.LogUtil;
import com.huawei.cloudsop.common.tokenhelper.util.validate.ValidateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户Token为当前鉴权判定的输入，基于解析后的用户信息完成鉴权判断。
 */
public class TokenCheckerImpl implements ITokenChecker {
    private static final Logger logger = LoggerFactory.getLogger(TokenCheckerImpl.class);

    /**
     * 通过token提取相关字段，完成本地时间与消息中的过期时间的比较，进行简单过滤
     *
     * @param tokenJson token对象
     * @throws AuthServiceException 鉴权异常
     */
    @Override
    public void checkToken(TokenMapObj tokenJson) throws AuthServiceException {
        // ① 验证 结构体校验, 必要字段校验, 时间校验
        ValidateUtil.assertNotNull(tokenJson, "tokenJson");
        // 判断token的过期时间，去掉 "T" 和 "Z" 后按 UTC 解析
        String expiresTime = tokenJson.getTokenExpireTime();
        ValidateUtil.assertNotNull(expiresTime, "expiresTime");
        // For example, "…-05T10:00:00Z" becomes "…-0510:00:00", which fits the
        // "yyyy-MM-ddHH:mm:ss" pattern below. parse(String) ignores text that follows a valid
        // prefix, so fractional seconds would be dropped without an error.
        expiresTime = expiresTime.replace("T", "").replace("Z", "");
        //判断是否过期
        Calendar c = Calendar.getInstance();
        //当前时间
        long cur = c.getTimeInMillis();
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
            // Without UTC, the formatter would read the stripped text in the JVM's default zone
            // and shift the expiry by that zone's offset.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            c.setTime(dateFormat.parse(expiresTime));
        } catch (ParseException e) {
            logger.error("checkToken failed >> parse expiresTime error >> expiresTime : {}", LogUtil.normalize(expiresTime));
            throw new AuthServiceException("authentication.bad_param", e);
        }
        long expiredTime = c.getTimeInMillis();

        // An expiry equal to the current millisecond already counts as expired.
        if (expiredTime <= cur) {
            logger.error("checkTokenexpired!expired time:{}, curr time:{}", expiredTime, cur);
            throw new AuthServiceException("authentication.expires_at_time_out");
        }
    }
}
