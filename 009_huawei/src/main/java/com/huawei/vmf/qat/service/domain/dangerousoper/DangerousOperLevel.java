/*
 * Lists dangerous-operation levels and converts either a level name or a level number into a
 * constant. Numbers 1 to 4 map in order to HIGHRISK, RISK, WARNING and CONFIRM. PRIVACY can only
 * be reached through the string form.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 危险操作级别
 * 
 */
public enum DangerousOperLevel {
    // 危险操作级别：高风险
    HIGHRISK("highRisk"),
    // 危险操作级别：风险
    RISK("risk"),
    // 危险操作级别：警告
    WARNING("warning"),
    // 危险操作级别：确认
    CONFIRM("confirm"),
    // 危险操作级别：隐私
    PRIVACY("privacy");

    /**
     * Camel-case text for each level. Neither lookup method reads it.
     */
    private String description;

    private static final Logger LOGGER = LoggerFactory
            .getLogger(Logger.class);

    /**
     * Null or "" gives null. Otherwise the text is trimmed and upper-cased in the English locale,
     * so "highRisk" gives HIGHRISK. Unknown names make valueOf throw IllegalArgumentException.
     */
    public static DangerousOperLevel getDangerousOperLevel(
            String dangerousOperLevel) {
        if (StringUtils.isEmpty(dangerousOperLevel)) {
            return null;
        }
        return DangerousOperLevel.valueOf(dangerousOperLevel.trim()
                .toUpperCase(Locale.ENGLISH));
    }

    /**
     * Numeric lookup. For example, 3 gives WARNING, while 0, 5 or null is logged as an error and
     * gives null.
     */
    public static DangerousOperLevel getDangerousOperLevel(
            Integer dangerousOperLevel) {
        // Null is checked before the comparisons, because unboxing a null Integer would throw
        // NullPointerException.
        if (null == dangerousOperLevel
                || dangerousOperLevel <= 0 || dangerousOperLevel > 4 ) {
            LOGGER.error("DangerousOperLevel is illegal : "
                    + (dangerousOperLevel == null ? "null"
                            : dangerousOperLevel));
            return null;
        }
        // The range check above already limits the value to 1 to 4, so the default branch is not
        // reached.
        switch (dangerousOperLevel) {
            case 1:
                return HIGHRISK;
            case 2:
                return RISK;
            case 3:
                return WARNING;
            case 4:
                return CONFIRM;
            default:
                return null;
        }
    }

    private DangerousOperLevel(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
