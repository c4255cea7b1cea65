/*
 * Resolves a string like "en_US" to an installed Locale, returning the JVM default for blank or
 * unmatched input.
 */
package com.huawei.baize.resource.properties;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * LocaleUtils
 */
public final class LocaleUtils {
    private LocaleUtils() {

    }

    /**
     * getLocale
     * @param countryLanguage String
     * @return locale
     */
    public static Locale getLocale(String countryLanguage) {
        if (StringUtils.isBlank(countryLanguage)) {
            return Locale.getDefault();
        }
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale each : locales) {
            // Exact, case-sensitive match on toString(), so "en-US" finds nothing and yields the
            // default.
            if (countryLanguage.equals(each.toString())) {
                return each;
            }
        }
        return Locale.getDefault();
    }
}
