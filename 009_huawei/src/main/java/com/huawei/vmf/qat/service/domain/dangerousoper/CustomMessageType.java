/*
 * Names the two kinds of custom prompt message and turns configuration text into a constant.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义危险操作提示信息类型
 * 
 */
public enum CustomMessageType {
    // 动态的自定义危险操作提示信息
    DYNAMIC("dynamic"),
    // 静态的自定义危险操作提示信息
    STATIC("static");

    /**
     * Lower-case text for each constant. getCustomMessageType does not read it.
     */
    private String description;

    /**
     * Null or "" gives null. Any other text is trimmed, upper-cased in the English locale and
     * matched by constant name, so " dynamic " gives DYNAMIC. Unknown text, or whitespace only
     * (which trims to ""), makes valueOf throw IllegalArgumentException.
     */
    public static CustomMessageType getCustomMessageType(
            String customMessageType) {
        if (StringUtils.isEmpty(customMessageType)) {
            return null;
        }
        return CustomMessageType.valueOf(customMessageType.trim().toUpperCase(
                Locale.ENGLISH));
    }

    private CustomMessageType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
