package com.huawei.baize.resource.excel.utils;

import java.util.TimeZone;

/**
 * Constants
 * Excel tool constants
 * <p>
 */
public final class Constants {
    /**
     * Default time zone ID
     */
    public static final String DEFAULT_TIME_ZONE_ID = TimeZone.getDefault().getID();

    /**
     * Default date template
     */
    public static final String DEFAULT_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Default null value
     */
    public static final String DEFAULT_NULL_SHOW = "N/A";

    /**
     * Default column width
     */
    public static final int DEFAULT_WIDTH = 15;

    /**
     * Column width is automatic
     */
    public static final int AUTO_WIDTH = -1;

    /**
     * UTF-8 BOM
     */
    public static final char UTF_8_BOM_CHAR = '\ufeff';

    /**
     * UTF-8 BOM
     */
    public static final String UTF_8_BOM_STR = "\ufeff";

    /**
     * constructor
     */
    private Constants() {
    }
}
