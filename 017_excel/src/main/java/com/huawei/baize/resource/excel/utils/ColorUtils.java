package com.huawei.baize.resource.excel.utils;

import com.huawei.baize.resource.excel.model.style.elem.ExcelColor;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * ColorUtils
 * Color tool class
 * <p>
 */
public final class ColorUtils {
    /**
     * constructor
     */
    private ColorUtils() {
    }

    /**
     * Parse a color text: a hex RGB color such as "#FF8000", or the name of a predefined
     * ExcelColor constant such as "RED" (any case).
     *
     * @param color color text
     * @return color, null for a blank text
     */
    public static ExcelColor parseColor(String color) {
        if (StringUtils.isBlank(color)) {
            return null;
        }
        // Trimming lets " red " still match.
        String text = color.trim();
        if (text.startsWith("#")) {
            return ExcelColor.of(text);
        }
        try {
            // Names are looked up as public fields of ExcelColor in upper case, so "red" and "Red"
            // both resolve to RED.
            return (ExcelColor) ExcelColor.class.getField(text.toUpperCase(Locale.ROOT)).get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Unknown names surface as IllegalArgumentException carrying the text as given.
            throw new IllegalArgumentException("Illegal color: " + color, e);
        }
    }
}
