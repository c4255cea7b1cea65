/*
 * Holds shared string constants and two precompiled, fully anchored regex checks that classify URL
 * segments and authorization rule text; both checks return false for null.
 */
package com.huawei.cloudsop.common.tokenhelper.util.string;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public final class AuthStringUtil {
    /**
     * 斜杠
     */
    public static final String SLASH_MARK = "/";
    public static final String DOLLAR_MARK = "$";
    public static final String STAR_MARK = "*";
    public static final String END_STAR_MARK = "***";

    private AuthStringUtil() {
    }

    /**
     * 参数匹配占位字符串
     */
    private static final Pattern URL_PARAM_HOLDER_PATTERN = Pattern.compile(
            "^\\{(\\w|-|\\$)+\\}$");
    /**
     * 单个鉴权规则匹配占位字符串
     */
    private static final Pattern SINGLE_AUTH_RULE_PATTERN = Pattern.compile(
            "^\\w+:\\w+$");

    /**
     * 是否是Url匹配占位字符串
     *
     * @param paramStr 需要判定的字符串
     * @return 是否是Url占位字符串
     */
    public static boolean isUrlParamHolder(String paramStr) {
        // Null returns false instead of reaching the matcher.
        if (paramStr == null) {
            return false;
        }
        Matcher matcher = URL_PARAM_HOLDER_PATTERN.matcher(paramStr);
        // Because the pattern is anchored at both ends, find() succeeds only when the whole string
        // is a braced run of word characters, hyphens or dollar signs, e.g. {user-id} or {$id}; {}
        // and {a b} fail.
        return matcher.find();
    }

    /**
     * 是否是单个鉴权规则
     *
     * @param authRuleStr 鉴权规则
     * @return 是否是单个鉴权规则
     */
    public static boolean isSigleAuthRuleStr(String authRuleStr) {
        if (authRuleStr == null) {
            return false;
        }
        Matcher matcher = SINGLE_AUTH_RULE_PATTERN.matcher(authRuleStr);
        // Accepts exactly two runs of word characters joined by one colon, e.g. iam:read;
        // iam:read:all and iam: both fail.
        return matcher.find();
    }
}
