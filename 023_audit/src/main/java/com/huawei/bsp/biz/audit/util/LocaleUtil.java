package com.huawei.bsp.biz.audit.util;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.util.Locale;

/**
 * The two languages audit logs are written in: the system language (OSS_LANG) and the other one.
 * As for the trace ID text, en_US means English and any other language Chinese.
 */
public final class LocaleUtil {
    private static final String EN_US = "en_us";

    private LocaleUtil() {
    }

    /**
     * @return Locale.US for an en_US system, else Locale.CHINA
     */
    public static Locale getDefaultLang() {
        return isEnglish() ? Locale.US : Locale.CHINA;
    }

    /**
     * @return the language that is not the default one
     */
    public static Locale getSecondLang() {
        // This always returns the opposite of getDefaultLang, so the two never give the same
        // locale.
        return isEnglish() ? Locale.CHINA : Locale.US;
    }

    private static boolean isEnglish() {
        // The locale's toString is compared, e.g. "en_US", ignoring case. "en" alone or "en_GB"
        // count as Chinese.
        return EN_US.equalsIgnoreCase(DefaultEnvUtil.getOssLocale().toString());
    }
}
