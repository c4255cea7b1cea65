package com.huawei.u2020.frame.error.util;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * Resolves the request language: the x-local-lang header wins over the locale cookie, which wins
 * over the OSS default.
 */
public final class LocalLangHelper {

    private static final String DEFAULT_LANG = DefaultEnvUtil.getOssLang();

    private LocalLangHelper() {

    }

    public static String getLang(HttpServletRequest request) {
        String lang = DEFAULT_LANG;
        // A header that is present but empty still blocks the cookie lookup and falls back to the
        // default below.
        if (request.getHeader("x-local-lang") != null) {
            lang = request.getHeader("x-local-lang");
        } else if (request.getCookies() != null) {
            for (int i = 0, len = request.getCookies().length; i < len; i++) {
                // Only the first cookie named locale, in any case, is used.
                if ("locale".equalsIgnoreCase(request.getCookies()[i]
                        .getName())) {
                    lang = request.getCookies()[i].getValue();
                    break;
                }
            }
        }
        // Covers an empty header or cookie value, and a null value.
        if (StringUtils.isEmpty(lang)) {
            lang = DEFAULT_LANG;
        }
        // Any value other than zh_cn or zh-cn, such as "zh" or "fr_FR", becomes en_US.
        return langAdapter(lang);
    }

    /**
     * Maps the value read from the header or cookies to a lang value that
     * includes the country field.
     *
     * @param lang The value read from the header or cookies
     * @return "zh_CN" for Chinese, otherwise "en_US".
     */
    private static String langAdapter(String lang) {
        if ("zh_cn".equalsIgnoreCase(lang) || "zh-cn".equalsIgnoreCase(lang)) {
            return "zh_CN";
        } else {
            return "en_US";
        }
    }
}
