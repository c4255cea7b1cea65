package com.huawei.cloudsop.common.tokenhelper.token;

import java.util.Map;

/**
 * IAM token: the decoded JSON is used as it is, so its paths start at the top-level "token" member.
 */
public class IAMToken extends TokenMapObj {
    /**
     * No state of its own; only the type marks the token as IAM.
     */
    public IAMToken(Map<String, Object> tokenMapObj) {
        super(tokenMapObj);
    }
}
