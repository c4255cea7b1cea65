package com.huawei.baize.resource.excel.enums;

/**
 * Cell border type <br>
 *
 */
public enum ExcelBorderType {

    /**
     * No border (default)
     */
    NONE(0, "No border (default)"),

    /**
     * Thin border
     */
    THIN(1, "Thin border"),

    /**
     * Medium border
     */
    MEDIUM(2, "Medium border"),

    /**
     * dash border
     */
    DASHED(3, "dash border"),

    /**
     * dot border
     */
    DOTTED(4, "dot border"),

    /**
     * Thick border
     */
    THICK(5, "Thick border"),

    /**
     * double-line border
     */
    DOUBLE(6, "double-line border"),

    /**
     * hair-line border
     */
    HAIR(7, "hair-line border"),

    /**
     * Medium dashed border
     */
    MEDIUM_DASHED(8, "Medium dashed border"),

    /**
     * dash-dot border
     */
    DASH_DOT(9, "dash-dot border"),

    /**
     * medium dash-dot border
     */
    MEDIUM_DASH_DOT(10, "medium dash-dot border"),

    /**
     * dash-dot-dot border
     */
    DASH_DOT_DOT(11, "dash-dot-dot border"),

    /**
     * medium dash-dot-dot border
     */
    MEDIUM_DASH_DOT_DOT(12, "medium dash-dot-dot border"),

    /**
     * slanted dash-dot border
     */
    SLANTED_DASH_DOT(13, "slanted dash-dot border"),

    /**
     * INVALID
     */
    INVALID(14, "INVALID");

    /**
     * Codes run from 0 (NONE) to 13 in declaration order, with INVALID as 14 after the last real
     * style.
     */
    private final String desc;

    private final int code;

    /**
     * Each code must be kept unique per constant, because code is the value exposed through
     * getCode.
     */
    ExcelBorderType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * getter for property of desc
     *
     * @return desc
     */
    public String getDesc() {
        return desc;
    }

    /**
     * getter for property of code
     *
     * @return code
     */
    public int getCode() {
        return code;
    }
}
