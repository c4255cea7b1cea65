/*
 * Lists how a dangerous-operation prompt shows its details (table, text or no detail) and converts
 * configuration text into one of these constants.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 危险操作提示类型
 * 
 */
public enum DangerousOperDetailsType {
    TABLE("table"), TEXT("text"), NODETAIL("nodetail");
    
    private String description;

    /**
     * Null or "" gives null. Otherwise the text is trimmed and upper-cased in the English locale,
     * so "Table" gives TABLE. Text matching no constant name makes valueOf throw
     * IllegalArgumentException.
     */
    public static DangerousOperDetailsType getDangerousOperDetailsType(
            String description) {
        if (StringUtils.isEmpty(description)) {
            return null;
        }
        return DangerousOperDetailsType.valueOf(description.trim()
                .toUpperCase(Locale.ENGLISH));
    }

    private DangerousOperDetailsType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
